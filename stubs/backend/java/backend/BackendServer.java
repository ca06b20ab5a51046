// Stand-in backend server for the app's /api/<area>/<action> endpoints (written from the app's
// callers and the endpoint inventory): an HTTP server on 127.0.0.1 that answers the app's form
// POSTs and file uploads with the JSON envelope {Tag, Message, Description, Result, TotalCount},
// keeping all state in memory for its run.
package backend;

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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The server. {@code main(port)} runs it; tests call {@link #start(int)} and read the state through
 * {@link #store()}. Seed data comes from the folder named by the system property
 * "yinbaohui.backend.data", else from stubs/backend/data found from the working directory upwards.
 */
public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final OrderApi orders;
    private final Map<String, Api.Handler> routes = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend listening on " + server.baseUrl());
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store(dataDir(), "http://127.0.0.1:" + http.getAddress().getPort());
        orders = new OrderApi(store);
        for (Api api : new Api[] {new UserApi(store), new JobApi(store), new ResumeApi(store),
                new CompanyApi(store), new SocialApi(store), new MarketApi(store), new MessageApi(store), orders}) {
            api.register(routes);
        }
        http.createContext("/", this::handle);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT */
    public String baseUrl() {
        return store.base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The server's state, for tests. */
    public Store store() {
        return store;
    }

    private static File dataDir() {
        String prop = System.getProperty("yinbaohui.backend.data");
        if (prop != null && !prop.isEmpty()) {
            return new File(prop);
        }
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/backend/data");
            if (f.isDirectory()) {
                return f;
            }
        }
        return new File("stubs/backend/data");
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                String name = path.substring("/files/".length());
                byte[] data;
                String type;
                synchronized (store) {
                    data = store.files.get(name);
                    type = store.fileTypes.get(name);
                }
                send(ex, data == null ? 404 : 200, type == null ? "application/octet-stream" : type,
                        data == null ? new byte[0] : data);
            } else if (path.startsWith("/static/")) {
                send(ex, 200, "image/png", image(path.substring("/static/".length())));
            } else {
                int at = path.indexOf("/api/");
                String key = at < 0 ? "" : path.substring(at + 5).replaceAll("/+$", "");
                Api.Handler h = routes.get(key);
                Api.Resp resp = h == null ? new Api.Resp(0, "接口不存在", null, 0) : call(h, ex);
                JsonObject o = new JsonObject();
                o.addProperty("Tag", resp.tag);
                o.addProperty("Message", resp.message);
                o.addProperty("Description", "");
                o.add("Result", GSON.toJsonTree(resp.result));
                o.addProperty("TotalCount", resp.total);
                send(ex, h == null ? 404 : 200, "application/json; charset=utf-8",
                        GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Api.Resp call(Api.Handler h, HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        List<Api.Part> files = new ArrayList<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type, params, files);
        } else if (type.contains("json") && body.length > 0) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                    JsonElement v = m.getValue();
                    params.put(m.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
                }
            }
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        String token = ex.getRequestHeaders().getFirst("AccessToken");
        if (token == null || token.isEmpty()) {
            token = params.containsKey("AccessToken") ? params.get("AccessToken") : params.get("token");
        }
        if (token != null && !token.isEmpty() && store.sessionUser(token) == null) {
            return new Api.Resp(-1, "登录已失效，请重新登录", null, 0);
        }
        Api.Req req = new Api.Req(params, token, files, store);
        synchronized (store) {
            try {
                return h.handle(req);
            } catch (Api.Fail f) {
                return new Api.Resp(0, f.getMessage(), f.result, 0);
            } catch (RuntimeException e) {
                e.printStackTrace();
                return new Api.Resp(0, "服务器错误：" + e, null, 0);
            }
        }
    }

    private static void parseForm(String raw, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text fields go to params, file parts to files. */
    private static void parseMultipart(byte[] body, String type, Map<String, String> params, List<Api.Part> files) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the next boundary
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            String name = headerParam(head, "name");
            String fileName = headerParam(head, "filename");
            if (fileName != null) {
                String ct = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        ct = line.substring(13).trim();
                    }
                }
                files.add(new Api.Part(fileName, ct, data));
            } else if (name != null) {
                params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String key) {
        for (String piece : head.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) {
                return p.substring(key.length() + 1).replace("\"", "").split("\r\n")[0];
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    // ---------------------------------------------------------------- generated images

    /** A 64×64 one-colour PNG whose colour follows the name (banners, icons, QR placeholders). */
    private synchronized byte[] image(String name) throws IOException {
        byte[] png = images.get(name);
        if (png == null) {
            int rgb = name.hashCode() & 0xFFFFFF;
            int size = 64;
            byte[] raw = new byte[size * (1 + size * 3)];
            for (int y = 0, i = 0; y < size; y++) {
                raw[i++] = 0; // filter: none
                for (int x = 0; x < size; x++) {
                    raw[i++] = (byte) (rgb >> 16);
                    raw[i++] = (byte) (rgb >> 8);
                    raw[i++] = (byte) rgb;
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw);
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!d.finished()) {
                z.write(buf, 0, d.deflate(buf));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            byte[] ihdr = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
            chunk(out, "IHDR", ihdr);
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            png = out.toByteArray();
            images.put(name, png);
        }
        return png;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        writeInt(out, data.length);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
