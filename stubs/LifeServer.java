/*
 * Stand-in for the life-account (趣智校园, qzxy) API that cn.torvera.app.api.NetworkModule /
 * ApiService and AuthRepository call; point the app here with -Dtorvera.life.url=<url()>.
 * State in memory: accounts (password, SMS codes it issues, login code, projects, dryer use code,
 * wallet, bills), devices and the orders running on them. Answers use the BaseResponse envelope
 * {success, data, errorCode, errorMessage}; a stale login code is told to log in again.
 */
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public final class LifeServer {
    private static final class Account {
        String password, loginCode = "", smsCode = "", useCode = "", telephone;
        int useCodeStatus = 1;
        double realMoney = 20, givenMoney = 0;
        final Map<String, String> projects = new LinkedHashMap<>();
        final List<Map<String, Object>> bills = new ArrayList<>();
    }

    private static final class Device {
        String sn, mac, name, emoji, projectId;
        boolean drinking;
        double pricePerMinute;
        String orderNo, orderOwner;
        long orderStart;
    }

    private final HttpServer server;
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Random random = new Random();
    private final Gson gson = new Gson();
    private int orders = 0;

    public LifeServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void addAccount(String phone, String password) {
        Account a = new Account();
        a.telephone = phone;
        a.password = password;
        a.useCode = code(6);
        accounts.put(phone, a);
    }

    public synchronized void addProject(String phone, String projectId, String accountId) {
        accounts.get(phone).projects.put(projectId, accountId);
    }

    public synchronized void addDevice(String sn, String mac, String name, String emoji, String projectId, boolean drinking, double pricePerMinute) {
        Device d = new Device();
        d.sn = sn; d.mac = mac; d.name = name; d.emoji = emoji; d.projectId = projectId;
        d.drinking = drinking; d.pricePerMinute = pricePerMinute;
        devices.put(sn, d);
    }

    /** The SMS code last sent to [phone]: what the user reads on the phone. */
    public synchronized String smsCode(String phone) {
        return accounts.get(phone).smsCode;
    }

    /** Another user starts [sn]. */
    public synchronized void occupy(String sn) {
        Device d = devices.get(sn);
        d.orderNo = "OTHER" + (++orders);
        d.orderOwner = "";
    }

    /** The device ends its order by itself (water finished), billing it. */
    public synchronized void autoClose(String sn) {
        finish(devices.get(sn));
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = params(ex.getRequestURI().getRawQuery());
        p.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String path = ex.getRequestURI().getPath();
        Object answer;
        switch (path) {
            case "/user/login": answer = login(p.get("telephone"), p.get("password"), null); break;
            case "/user/sms/login": answer = login(p.get("telephone"), null, p.get("code")); break;
            case "/user/sms/send": {
                Account a = accounts.get(p.get("telephone"));
                if (a == null) { answer = fail(0, "该手机号未注册"); break; }
                a.smsCode = code(6);
                answer = ok(null);
                break;
            }
            default: {
                String phone = first(p.get("telephone"), ex.getRequestHeaders().getFirst("telephone"));
                String loginCode = first(p.get("loginCode"), ex.getRequestHeaders().getFirst("loginCode"));
                Account a = phone == null ? null : accounts.get(phone);
                if (a == null || a.loginCode.isEmpty() || !a.loginCode.equals(loginCode)) {
                    answer = fail(401, "登录状态已失效，请重新登录");
                } else {
                    answer = account(a, path, p);
                }
            }
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    private Object login(String phone, String password, String smsCode) {
        Account a = phone == null ? null : accounts.get(phone);
        if (a == null) return fail(0, "该手机号未注册");
        if (password != null && !password.equals(encrypt(a.password))) return fail(0, "密码错误");
        if (smsCode != null && (a.smsCode.isEmpty() || !a.smsCode.equals(smsCode))) return fail(0, "验证码错误");
        a.smsCode = "";
        a.loginCode = code(16);
        Map<String, Object> data = new HashMap<>();
        data.put("loginCode", a.loginCode);
        return ok(data);
    }

    private Object account(Account a, String path, Map<String, String> p) {
        switch (path) {
            case "/user/projects": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map.Entry<String, String> e : a.projects.entrySet()) {
                    Map<String, Object> item = new HashMap<>();
                    item.put("userId", Long.parseLong(a.telephone));
                    item.put("projectId", Long.parseLong(e.getKey()));
                    item.put("accountId", Long.parseLong(e.getValue()));
                    list.add(item);
                }
                return ok(list);
            }
            case "/device/info": {
                Device d = device(p.get("snCode"));
                if (d == null) return fail(0, null);
                Map<String, Object> data = new HashMap<>();
                data.put("snCode", d.sn);
                data.put("displayName", d.name);
                data.put("macAddress", d.mac);
                data.put("typeEmoji", d.emoji);
                data.put("projectId", d.projectId == null ? null : Integer.parseInt(d.projectId));
                data.put("isDrinkingWater", d.drinking);
                return ok(data);
            }
            case "/device/start": {
                Device d = device(p.get("snCode"));
                if (d == null) return fail(0, "未找到该设备");
                if (d.orderNo != null) return fail(307, "设备使用中");
                String accountId = d.projectId == null ? null : a.projects.get(d.projectId);
                if (accountId != null && !accountId.equals(p.get("accountId"))) return fail(0, "账户与设备项目不符");
                d.orderNo = "ORD" + (++orders);
                d.orderOwner = a.telephone;
                d.orderStart = System.currentTimeMillis();
                return ok(null);
            }
            case "/device/using": {
                Device d = device(p.get("snCode"));
                if (d == null) return fail(0, "未找到该设备");
                if (d.orderNo == null) return fail(0, "设备未在使用");
                if (!a.telephone.equals(d.orderOwner)) return fail(307, "设备使用中");
                Map<String, Object> data = new HashMap<>();
                data.put("orderNo", d.orderNo);
                return ok(data);
            }
            case "/order/stop": {
                for (Device d : devices.values()) {
                    if (d.orderNo != null && d.orderNo.equals(p.get("orderNo")) && a.telephone.equals(d.orderOwner)) {
                        finish(d);
                        return ok(null);
                    }
                }
                return fail(0, "订单不存在或已结束");
            }
            case "/bill/list": {
                long since = Long.parseLong(first(p.get("startTime"), "0"));
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = a.bills.size() - 1; i >= 0; i--) {
                    if ((Long) a.bills.get(i).get("sortTimestamp") >= since) list.add(a.bills.get(i));
                }
                return ok(list);
            }
            case "/useCode": return ok(useCode(a));
            case "/useCode/generate":
                a.useCode = code(6);
                return ok(useCode(a));
            case "/useCode/status":
                a.useCodeStatus = Integer.parseInt(p.get("status"));
                return ok(null);
            case "/wallet": {
                Map<String, Object> data = new HashMap<>();
                data.put("accountRealMoney", a.realMoney);
                data.put("accountGivenMoney", a.givenMoney);
                data.put("money", String.format(Locale.ROOT, "%.2f", a.realMoney + a.givenMoney));
                return ok(data);
            }
            default: return null;
        }
    }

    /** Ends the device's order: price per started minute, taken from the wallet and billed. */
    private void finish(Device d) {
        Account owner = accounts.get(d.orderOwner);
        if (owner != null) {
            long minutes = Math.max(1, (System.currentTimeMillis() - d.orderStart + 59_999) / 60_000);
            double amount = d.pricePerMinute * minutes;
            owner.realMoney -= amount;
            Map<String, Object> dto = new HashMap<>();
            dto.put("orderId", d.orderNo);
            dto.put("consumeMoney", String.format(Locale.ROOT, "%.2f", amount));
            dto.put("consumeDate", String.valueOf(System.currentTimeMillis()));
            Map<String, Object> bill = new HashMap<>();
            bill.put("billType", 1);
            bill.put("consumeBillDTO", dto);
            bill.put("sortTimestamp", System.currentTimeMillis());
            bill.put("source", "qzxy");
            owner.bills.add(bill);
        }
        d.orderNo = null;
        d.orderOwner = null;
    }

    private Device device(String key) {
        for (Device d : devices.values()) if (d.sn.equals(key) || d.mac.equals(key)) return d;
        return null;
    }

    private static Map<String, Object> useCode(Account a) {
        Map<String, Object> data = new HashMap<>();
        data.put("useCode", a.useCode);
        data.put("useCodeStatus", a.useCodeStatus);
        return data;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new HashMap<>();
        m.put("success", true);
        m.put("data", data);
        m.put("errorCode", 0);
        return m;
    }

    private static Map<String, Object> fail(int errorCode, String message) {
        Map<String, Object> m = new HashMap<>();
        m.put("success", false);
        m.put("data", null);
        m.put("errorCode", errorCode);
        m.put("errorMessage", message);
        return m;
    }

    /** The app's password transform: MD5, upper case, last ten characters. */
    static String encrypt(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            String hex = String.format("%032X", new BigInteger(1, digest));
            return hex.substring(hex.length() - 10);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String code(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    private static String first(String a, String b) {
        return a != null ? a : b;
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) m.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }
}
