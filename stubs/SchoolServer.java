import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

/**
 * Stands in for the school's campus-card REST API (ykt.ujs.edu.cn): bills and month totals, the
 * dorm electricity fee items and rooms, order status, user record, card styles and their images, card
 * list, payment code and recharge form rules. State is in memory; every request but the card images
 * needs a token this server issued (or the token of an order it stored), sent as
 * "synjones-auth: bearer TOKEN". Replies carry code 200 like the school's.
 */
public final class SchoolServer {
    static final class User {
        final String sno, name;
        String department = "", identity = "";
        final List<Map<String, Object>> cards = new ArrayList<>(), bills = new ArrayList<>(), orders = new ArrayList<>();
        Map<String, Object> recharge = Map.of("accountType", "2", "codeRefreshSeconds", 60,
                "amountOptions", Map.of("minAmount", "1", "maxAmount", "500", "selectLayout", List.of(10, 50, 100, 200), "isEnter", true, "onlyInt", false));
        User(String sno, String name) { this.sno = sno; this.name = name; }
    }

    private final HttpServer server;
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, User> tokens = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> feeItems = new ConcurrentHashMap<>(), rooms = new ConcurrentHashMap<>();
    private final Map<String, Integer> cardColours = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private int codeCounter;

    private SchoolServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on a free port of this machine. */
    public static SchoolServer start() throws IOException { return new SchoolServer(); }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    /** Signs the student in (creating the record on first use) and returns a new access token. */
    public String issueToken(String sno, String name) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, users.computeIfAbsent(sno, s -> new User(s, name)));
        return token;
    }

    /** The student's record as /berserker-base/user gives it. */
    public void setStudent(String sno, String department, String identity) {
        users.get(sno).department = department; users.get(sno).identity = identity;
    }

    /** The student's recharge form: target type ("1" sub-accounts, "2" the card itself), code refresh, amounts in yuan. */
    public void setRecharge(String sno, String accountType, int codeRefreshSeconds, String minYuan, String maxYuan,
                            List<Integer> presetsYuan, boolean custom, boolean wholeYuan) {
        users.get(sno).recharge = Map.of("accountType", accountType, "codeRefreshSeconds", codeRefreshSeconds, "amountOptions",
                Map.of("minAmount", minYuan, "maxAmount", maxYuan, "selectLayout", presetsYuan, "isEnter", custom, "onlyInt", wholeYuan));
    }

    /** A card; its style's face is filled with rgb and the holder's photo with its inverse, PNGs under /card/ACCOUNT/. */
    public void addCard(String sno, String account, long balanceFen, String cardName, int rgb) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("account", account); card.put("cardname", cardName); card.put("name", users.get(sno).name); card.put("sno", sno);
        card.put("elec_accamt", balanceFen); card.put("unsettle_amount", 0); card.put("accinfo", new ArrayList<>(List.of(Map.of("type", "###", "name", "电子账户"))));
        users.get(sno).cards.add(card);
        cardColours.put(account, rgb);
    }

    /** A fee item as /charge/feeitem/singleFeeitem gives it: unit price, range in yuan, notice. */
    public void addFeeItem(String feeitemid, String price, String minYuan, String maxYuan, String notice) {
        feeItems.put(feeitemid, Map.of("price", price, "retain_money", minYuan, "maxmoney", maxYuan, "remark", "<p>" + notice + "</p>"));
    }

    /** A dorm room (the id its floor's list gives, e.g. "111"): electricity left in kWh and its unit price. */
    public void addRoom(String room, String kwhLeft, String price) {
        rooms.put(room, Map.of("balance", kwhLeft + " 度", "price", price));
    }

    /** Another sub-account of the card; the app offers each as a payment method. */
    @SuppressWarnings("unchecked")
    public void addPayAccount(String sno, String account, String type, String name) {
        for (Map<String, Object> c : users.get(sno).cards) if (c.get("account").equals(account)) ((List<Object>) c.get("accinfo")).add(Map.of("type", type, "name", name));
    }

    /** One turnover record; fen is signed like the school's tranamt, direction "1" in, "2" out. */
    public void addBill(String sno, String orderId, String time, long fen, String typeId, String merchant, String payName, String direction) {
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("orderId", orderId); bill.put("effectdateStr", time); bill.put("tranamt", fen); bill.put("typeId", typeId);
        bill.put("toMerchant", merchant); bill.put("payName", payName); bill.put("typeFrom", direction); bill.put("cardBalance", 0);
        users.get(sno).bills.add(bill);
    }

    /** An order the school holds; its token also lets the order URL query it. Returns that token. */
    public String addOrder(String sno, String orderId, int status, String tranamt) {
        users.get(sno).orders.add(new LinkedHashMap<>(Map.of("orderid", orderId, "status", status, "tranamt", tranamt)));
        String token = UUID.randomUUID().toString();
        tokens.put(token, users.get(sno));
        return token;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] segments = exchange.getRequestURI().getPath().split("/");
        if (segments.length == 4 && segments[1].equals("card")) { sendImage(exchange, segments[2], segments[3]); return; }
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        String auth = String.valueOf(exchange.getRequestHeaders().getFirst("synjones-auth"));
        User user = auth.startsWith("bearer ") ? tokens.get(auth.substring(7)) : null;
        if (user == null) { send(exchange, 401, Map.of("code", 401, "msg", "未登录")); return; }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 200);
        switch (exchange.getRequestURI().getPath()) {
            case "/berserker-search/search/personal/turnover": {
                List<Map<String, Object>> all = new ArrayList<>();
                for (Map<String, Object> b : user.bills) if (q.getOrDefault("type", "").isEmpty() || q.get("type").equals(b.get("typeId"))) all.add(b);
                int size = Integer.parseInt(q.getOrDefault("size", "10")), current = Integer.parseInt(q.getOrDefault("current", "1"));
                int from = Math.min(all.size(), (current - 1) * size);
                reply.put("data", Map.of("records", all.subList(from, Math.min(all.size(), from + size)), "current", current,
                        "pages", (all.size() + size - 1) / size, "total", all.size()));
                break;
            }
            case "/berserker-search/statistics/turnover/count": {
                long income = 0, expenses = 0;
                for (Map<String, Object> b : user.bills) {
                    LocalDate day = LocalDate.parse(((String) b.get("effectdateStr")).substring(0, 10));
                    if (q.containsKey("timeFrom") && (day.isBefore(LocalDate.parse(q.get("timeFrom"))) || day.isAfter(LocalDate.parse(q.get("timeTo"))))) continue;
                    long fen = Math.abs((Long) b.get("tranamt"));
                    if ("1".equals(b.get("typeFrom"))) income += fen; else expenses += fen;
                }
                reply.put("data", Map.of("income", income, "expenses", expenses));
                break;
            }
            case "/charge/feeitem/getThirdData": {
                int level = Integer.parseInt(q.getOrDefault("level", "0"));
                String parent = level == 1 ? "" : level == 2 ? q.get("building") : q.getOrDefault("floor", "");
                List<Map<String, String>> data = new ArrayList<>();
                if (level < 4) for (int i = 1; i <= 3; i++) data.add(Map.of("value", parent + i, "name", parent + i + (level == 1 ? "号楼" : level == 2 ? "层" : "室")));
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("data", data);
                Map<String, String> room = level == 4 ? rooms.get(q.getOrDefault("room", "")) : null;
                map.put("showData", room != null ? Map.of("房间", q.get("room"), "剩余电量", room.get("balance")) : Map.of());
                map.put("customPrice", room != null ? room.get("price") : "");
                map.put("notPay", false); map.put("tipinfo", ""); map.put("minMoney", "1"); map.put("money", "");
                reply.put("map", map);
                break;
            }
            case "/charge/feeitem/singleFeeitem":
                if (!feeItems.containsKey(q.getOrDefault("feeitemid", ""))) { send(exchange, 200, Map.of("code", 500, "msg", "缴费项目不存在")); return; }
                reply.put("feeitem", feeItems.get(q.get("feeitemid")));
                break;
            case "/charge/order/personal_data": {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> o : user.orders) if (o.get("orderid").equals(q.get("orderid"))) found.add(o);
                reply.put("orderList", found);
                break;
            }
            case "/berserker-base/user":
                reply.put("data", Map.of("name", user.name, "sno", user.sno, "departmentName", user.department, "identityName", user.identity));
                break;
            case "/berserker-app/cardStyle": {
                Map<String, Object> styles = new LinkedHashMap<>();
                for (Map<String, Object> c : user.cards) styles.put((String) c.get("account"), Map.of("model",
                        "<img class=\"card-img-bg\" src=\"/card/" + c.get("account") + "/bg.png\"><img class=\"card-img-user\" style=\"left: 12%; top: 30%; width: 20%\" src=\"/card/"
                                + c.get("account") + "/photo.png\"><div class=\"card-info-custom\">" + c.get("cardname") + " " + user.name + "</div>"));
                reply.put("data", styles);
                break;
            }
            case "/berserker-app/ykt/tsm/rechargeConfig": {
                Map<String, Object> data = new LinkedHashMap<>(user.recharge);
                data.put("accountName", user.name);
                reply.put("data", data);
                break;
            }
            case "/berserker-app/ykt/tsm/queryCard":
                reply.put("data", Map.of("card", user.cards));
                break;
            case "/berserker-app/ykt/tsm/batchGetBarCodeGet": {
                boolean owned = false;
                for (Map<String, Object> c : user.cards) owned |= c.get("account").equals(q.get("account"))
                        && ((List<Map<String, Object>>) c.get("accinfo")).stream().anyMatch(a -> a.get("type").equals(q.get("payacc")));
                reply.put("data", Map.of("barcode", owned ? List.of(String.format("1%017d", ++codeCounter)) : List.of(), "validSeconds", 60));
                break;
            }
            default:
                send(exchange, 404, Map.of("code", 404, "msg", "无此接口"));
                return;
        }
        send(exchange, 200, reply);
    }

    /** The face (bg.png, card-shaped, the card's colour) or photo (photo.png, portrait, the inverse colour) of a card. */
    private void sendImage(HttpExchange exchange, String account, String file) throws IOException {
        Integer rgb = cardColours.get(account);
        if (rgb == null || !(file.equals("bg.png") || file.equals("photo.png"))) { send(exchange, 404, Map.of("code", 404, "msg", "无此图片")); return; }
        // Each PNG is one flat colour, the card's rgb or its inverse, unlike the school's real
        // card faces and holder photos.
        BufferedImage png = file.equals("bg.png") ? new BufferedImage(86, 54, BufferedImage.TYPE_INT_RGB) : new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < png.getWidth(); x++) for (int y = 0; y < png.getHeight(); y++) png.setRGB(x, y, file.equals("bg.png") ? rgb : 0xFFFFFF ^ rgb);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(png, "png", bytes);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, bytes.size());
        try (OutputStream out = exchange.getResponseBody()) { bytes.writeTo(out); }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) for (String pair : raw.split("&")) {
            String[] p = pair.split("=", 2);
            q.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }

    private void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
    }
}
