/*
 * Stand-in for the app's update source (the manifest hosts and the APK download hosts that
 * cn.torvera.app.utils.UpdateManager reaches; point it here with -Dtorvera.update.url=<url()>).
 * GET /update.json gives the release it holds, in the fields UpdateInfo is read from, with a
 * downloadUrl back at this server; GET /app.apk gives an APK-shaped zip built in memory at start.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class UpdateServer {
    private final HttpServer server;
    private final byte[] apk;
    private final int versionCode;
    private final String versionName;
    private final String changelog;

    public UpdateServer(int versionCode, String versionName, String changelog) throws IOException {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.changelog = changelog;
        // This zip holds a plain-text manifest and no signature, so Android's package installer
        // will not accept it, unlike a real APK. It only has the shape and size of one.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"cn.torvera.app\" android:versionCode=\"" + versionCode + "\"/>").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(new byte[64 * 1024]);
        }
        apk = bytes.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/update.json", exchange -> send(exchange, "application/json", manifest()));
        server.createContext("/app.apk", exchange -> send(exchange, "application/vnd.android.package-archive", apk));
        server.start();
    }

    /** Base URL, the value for torvera.update.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private byte[] manifest() {
        String json = "{\"versionCode\":" + versionCode + ",\"versionName\":\"" + versionName + "\",\"title\":\"TorveRa v" + versionName
                + "\",\"changelog\":\"" + changelog.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n")
                + "\",\"downloadUrl\":\"" + url() + "/app.apk\",\"mirrors\":[]}";
        return json.getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
