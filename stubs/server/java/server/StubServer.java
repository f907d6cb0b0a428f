/*
 * Stands in for the app's backend at http://api.farming.example/, which can't be had here. The
 * app reaches it through the JVM proxy settings (http.proxyHost / http.proxyPort): OkHttp then
 * sends absolute-form request lines ("POST http://api.farming.example/api/... HTTP/1.1"), and this
 * server answers them by path. State is kept in memory (Store); reference data and operator
 * content come from the JSON files in stubs/server/data.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The backend stand-in: an HTTP server on the loopback interface that routes every request path
 * of api.RequestApi to a handler working on the in-memory {@link Store}.
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Store db;
    private final Map<String, Api.H> routes = new HashMap<>();

    private final File dir;

    private StubServer(HttpServer http, Store db, File dir) {
        this.http = http;
        this.dir = dir;
        this.db = db;
        for (Api api : new Api[]{new Accounts(db), new Community(db), new Questions(db), new Market(db), new Wallet(db), new Analysis(db)}) {
            api.routes(routes);
        }
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
    }

    /**
     * Starts the stand-in on the loopback interface; port 0 picks a free port. Data files are read
     * from the system property stubserver.data (default stubs/server/data).
     */
    public static StubServer start(int port) throws IOException {
        File dir = new File(System.getProperty("stubserver.data", "stubs/server/data"));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer server = new StubServer(http, new Store(Api.load(dir)), dir);
        http.start();
        log("backend stand-in listening on 127.0.0.1:" + server.port() + " (data " + dir.getAbsolutePath() + ")");
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** The last SMS code sent to the phone, or null when none was sent. */
    public String lastCode(String phone) {
        synchronized (db) {
            return db.sent.get(phone);
        }
    }

    /** Starts on the port given as the first argument (default 8089) and runs until killed. */
    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Route the app here with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port());
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
        System.out.flush();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path == null || path.isEmpty()) {
                path = "/";
            }
            byte[] in = readAll(ex.getRequestBody());
            if (path.startsWith("/uploads/")) {
                byte[] file;
                String type;
                synchronized (db) {
                    Store.Upload u = db.files.get(path.substring("/uploads/".length()));
                    file = u == null ? null : u.bytes;
                    type = u == null ? null : u.type;
                }
                if (file == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, type, file);
                }
                return;
            }
            if (path.startsWith("/files/") && !path.contains("..")) {
                // Pictures of the operator content in the data folder.
                File f = new File(dir, path.substring(1));
                if (f.isFile()) {
                    send(ex, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", java.nio.file.Files.readAllBytes(f.toPath()));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            if (path.startsWith("/share/") || path.equals("/invite")) {
                String html;
                synchronized (db) {
                    html = page(path, ex.getRequestURI().getQuery());
                }
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", (html == null ? "not found" : html).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Api.H h = routes.get(path);
            Reply reply;
            if (h == null) {
                log(ex.getRequestMethod() + " " + path + " -> no such endpoint");
                reply = new Reply(404, "no such endpoint: " + path, null, null);
            } else {
                String host = ex.getRequestHeaders().getFirst("Host");
                Req r = new Req(db, ex.getRequestHeaders().getFirst("X-Token"),
                        ex.getRequestHeaders().getFirst("Content-Type"), in, "http://" + (host == null ? "api.farming.example" : host) + "/");
                synchronized (db) {
                    try {
                        Object out = h.on(r);
                        reply = out instanceof Reply ? (Reply) out : Api.ok(out);
                    } catch (Api.Fail f) {
                        reply = new Reply(f.code, f.getMessage(), null, null);
                    }
                }
                log(path + " -> " + reply.code + (reply.code == 200 ? "" : " " + reply.msg));
            }
            send(ex, 200, "application/json; charset=utf-8", reply.json().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject o = new JsonObject();
            o.addProperty("code", 500);
            o.addProperty("msg", String.valueOf(e));
            send(ex, 200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The web page behind a share link (/share/<kind>/<id>) or an invite link (/invite?yqm=). */
    private String page(String path, String query) {
        String title;
        String body;
        if (path.equals("/invite")) {
            title = "邀请注册";
            body = "使用邀请码 " + (query == null ? "" : query.replace("yqm=", "")) + " 注册";
        } else {
            String[] p = path.split("/");
            JsonObject row = p.length == 4 && p[3].matches("\\d+") ? db.get(p[2], Integer.parseInt(p[3])) : null;
            if (row == null) {
                return null;
            }
            title = Api.str(row, "title");
            body = Api.str(row, row.has("content") ? "content" : row.has("drug") ? "drug" : "synthesize");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><div>" + body + "</div></body></html>";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** What every endpoint answers: BaseBean's code, msg, data and subjoin. */
    static final class Reply {
        final int code;
        final String msg;
        final Object data;
        final Object subjoin;

        Reply(int code, String msg, Object data, Object subjoin) {
            this.code = code;
            this.msg = msg;
            this.data = data;
            this.subjoin = subjoin;
        }

        String json() {
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("msg", msg);
            if (data != null) {
                o.add("data", strip(GSON.toJsonTree(data)));
            }
            if (subjoin != null) {
                o.add("subjoin", strip(GSON.toJsonTree(subjoin)));
            }
            return GSON.toJson(o);
        }

        /** Copies the tree without the store's private keys (those starting with "_" but not "_$"). */
        private static JsonElement strip(JsonElement e) {
            if (e.isJsonObject()) {
                JsonObject o = new JsonObject();
                for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                    if (!en.getKey().startsWith("_") || en.getKey().startsWith("_$")) {
                        o.add(en.getKey(), strip(en.getValue()));
                    }
                }
                return o;
            }
            if (e.isJsonArray()) {
                com.google.gson.JsonArray a = new com.google.gson.JsonArray();
                for (JsonElement x : e.getAsJsonArray()) {
                    a.add(strip(x));
                }
                return a;
            }
            return e;
        }
    }

    static JsonElement parse(String s) {
        return JsonParser.parseString(s);
    }
}
