package stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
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

/**
 * Stands in for the school's campus-card REST API (ykt.ujs.edu.cn): bills and month totals, the
 * dorm electricity fee item, order status, user record and card style, card list and payment code.
 * State is in memory; every request needs a token this server issued (or the token of an order it
 * stored), sent as "synjones-auth: bearer TOKEN". Replies carry code 200 like the school's.
 */
public final class SchoolServer {
    static final class User {
        final String sno, name;
        final List<Map<String, Object>> cards = new ArrayList<>(), bills = new ArrayList<>(), orders = new ArrayList<>();
        User(String sno, String name) { this.sno = sno; this.name = name; }
    }

    private final HttpServer server;
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, User> tokens = new ConcurrentHashMap<>();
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

    public void addCard(String sno, String account, long balanceFen) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("account", account); card.put("cardname", "校园卡"); card.put("name", users.get(sno).name); card.put("sno", sno);
        card.put("elec_accamt", balanceFen); card.put("unsettle_amount", 0); card.put("accinfo", new ArrayList<>(List.of(Map.of("type", "###", "name", "电子账户"))));
        users.get(sno).cards.add(card);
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
                map.put("showData", level == 4 ? Map.of("房间", q.get("room"), "剩余电量", "42.5 度") : Map.of());
                map.put("customPrice", level == 4 ? "0.53" : "");
                map.put("notPay", false); map.put("tipinfo", ""); map.put("minMoney", "1"); map.put("money", "");
                reply.put("map", map);
                break;
            }
            case "/charge/feeitem/singleFeeitem":
                reply.put("feeitem", Map.of("price", "0.53", "retain_money", "1", "maxmoney", "500", "remark", "<p>缴费后约 10 分钟到账</p>"));
                break;
            case "/charge/order/personal_data": {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> o : user.orders) if (o.get("orderid").equals(q.get("orderid"))) found.add(o);
                reply.put("orderList", found);
                break;
            }
            case "/berserker-base/user":
                reply.put("data", Map.of("name", user.name, "sno", user.sno, "departmentName", "计算机学院", "identityName", "本科生"));
                break;
            case "/berserker-app/cardStyle": {
                Map<String, Object> styles = new LinkedHashMap<>();
                for (Map<String, Object> c : user.cards) styles.put((String) c.get("account"), Map.of("model",
                        "<img class=\"card-img-bg\" src=\"/card/bg.png\"><img class=\"card-img-user\" style=\"left: 12%; top: 30%; width: 20%\" src=\"/card/u.png\">"
                                + "<div class=\"card-info-custom\">" + user.name + "</div>"));
                reply.put("data", styles);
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
