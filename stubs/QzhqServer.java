/*
 * Stand-in for the logistics hot-water (趣智热水后勤, Qzhq) API that cn.torvera.app.api.QzhqNetwork
 * calls; point the app here with -Dtorvera.qzhq.url=<url()>. JSON bodies in, {code, message, data}
 * out (code 200 = success). State in memory: accounts with password, the SMS codes it issues, login
 * code, project, and the 8-digit bath code as a 5-digit prefix the user picks plus 3 random digits.
 */
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public final class QzhqServer {
    private static final class Account {
        String password, projectId, smsCode = "", loginCode = "", prefix, random;
        int status = 1;
    }

    private final HttpServer server;
    private final Map<String, Account> accounts = new HashMap<>();
    private final Random random = new Random();
    private final Gson gson = new Gson();

    public QzhqServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** An account whose bath code starts with [prefix]. */
    public synchronized void addAccount(String phone, String password, String projectId, String prefix) {
        Account a = new Account();
        a.password = password;
        a.projectId = projectId;
        a.prefix = prefix;
        a.random = digits(3);
        accounts.put(phone, a);
    }

    public synchronized String smsCode(String phone) {
        return accounts.get(phone).smsCode;
    }

    /** The full code the shower reader accepts for [phone]. */
    public synchronized String bathCode(String phone) {
        Account a = accounts.get(phone);
        return a.prefix + a.random;
    }

    public synchronized int status(String phone) {
        return accounts.get(phone).status;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        JsonObject in = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        String phone = in.has("phone") ? in.get("phone").getAsString() : "";
        Account a = accounts.get(phone);
        Map<String, Object> out;
        String path = ex.getRequestURI().getPath();
        if (a == null) {
            out = answer(404, "账号不存在", null);
        } else if (path.equals("/login") || path.equals("/sms/login")) {
            boolean ok = path.equals("/login")
                    ? in.get("password").getAsString().equals(LifeServer.encrypt(a.password))
                    : !a.smsCode.isEmpty() && a.smsCode.equals(in.get("code").getAsString());
            if (ok) {
                a.smsCode = "";
                a.loginCode = digits(12);
                Map<String, Object> data = new HashMap<>();
                data.put("loginCode", a.loginCode);
                data.put("projectId", a.projectId);
                out = answer(200, "登录成功", data);
            } else {
                out = answer(400, path.equals("/login") ? "" : "验证码错误", null);
            }
        } else if (path.equals("/sms/send")) {
            // No text message goes out. The code is only stored for smsCode() to read, unlike the
            // real service, which sends it to the phone.
            a.smsCode = digits(6);
            out = answer(200, "发送成功", null);
        } else if (!in.has("loginCode") || a.loginCode.isEmpty() || !a.loginCode.equals(in.get("loginCode").getAsString())) {
            out = answer(401, "登录已过期，请重新登录", null);
        } else if (path.equals("/useCode/get")) {
            Map<String, Object> data = new HashMap<>();
            data.put("randomCode", a.random);
            data.put("useCodeStatus", a.status);
            out = answer(200, "", data);
        } else if (path.equals("/useCode/set")) {
            String code = in.get("useCode").getAsString();
            if (code.matches("[0-9]{5}")) {
                a.prefix = code;
                a.random = digits(3);
                out = answer(200, "修改成功", null);
            } else {
                out = answer(400, "使用码须为5位数字", null);
            }
        } else if (path.equals("/useCode/status")) {
            a.status = in.get("status").getAsInt();
            out = answer(200, "", null);
        } else {
            out = answer(404, "接口不存在", null);
        }
        byte[] body = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private static Map<String, Object> answer(int code, String message, Object data) {
        Map<String, Object> m = new HashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }
}
