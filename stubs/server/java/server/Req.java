/*
 * Stands in for the app's backend (see StubServer): one request as the handlers see it, with the
 * JSON body that the models send through Retrofit (@Body Map), the multipart files of the upload
 * calls, and the X-Token header.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** A parsed request. Missing parameters read as "" or the given default. */
final class Req {
    final Store db;
    final String token;
    final String base;
    final JsonObject body = new JsonObject();
    /** Files of a multipart body, in the order sent. */
    final List<Store.Upload> files = new ArrayList<>();

    Req(Store db, String token, String contentType, byte[] raw, String base) {
        this.db = db;
        this.token = token;
        this.base = base;
        String ct = contentType == null ? "" : contentType.toLowerCase();
        if (ct.startsWith("multipart/")) {
            multipart(raw, contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (raw.length > 0) {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                JsonElement e = StubServer.parse(text);
                for (String k : e.getAsJsonObject().keySet()) {
                    body.add(k, e.getAsJsonObject().get(k));
                }
            } else {
                for (String kv : text.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) {
                        body.addProperty(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
                    }
                }
            }
        }
    }

    private static String decode(String s) {
        return java.net.URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void multipart(byte[] raw, String boundary) {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attr(headers, "name");
            String filename = attr(headers, "filename");
            if (filename == null) {
                if (name != null) {
                    body.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
                continue;
            }
            String type = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            filename = new String(filename.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            files.add(new Store.Upload(filename, type, content.getBytes(StandardCharsets.ISO_8859_1)));
        }
    }

    private static String attr(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    boolean has(String k) {
        return !s(k).isEmpty();
    }

    /** The parameter as text ("" when absent or null). */
    String s(String k) {
        JsonElement e = body.get(k);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (e.isJsonPrimitive()) {
            String v = e.getAsString();
            // Gson sends whole numbers put as Integer without a fraction, but a Double as "2.0".
            return e.getAsJsonPrimitive().isNumber() && v.endsWith(".0") ? v.substring(0, v.length() - 2) : v.trim();
        }
        return e.toString();
    }

    int i(String k, int def) {
        try {
            return (int) Double.parseDouble(s(k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    double d(String k) {
        try {
            return Double.parseDouble(s(k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    int page() {
        return Math.max(1, i("page", 1));
    }

    /** Page size from "num" (or "size"), else the given default. */
    int size(int def) {
        int n = i("num", i("size", def));
        return n > 0 ? n : def;
    }

    /** The caller's account, or null without a valid token. */
    JsonObject userOrNull() {
        Integer id = token == null ? null : db.tokens.get(token);
        return id == null ? null : db.get("user", id);
    }

    /** The caller's account; answers 401 without a valid token. */
    JsonObject user() {
        JsonObject u = userOrNull();
        if (u == null) {
            throw new Api.Fail(401, "请先登录");
        }
        return u;
    }

    int uid() {
        return user().get("id").getAsInt();
    }

    /** The caller's id, or 0 for a guest. */
    int uidOrZero() {
        JsonObject u = userOrNull();
        return u == null ? 0 : u.get("id").getAsInt();
    }
}
