/*
 * A stand-in for the school's server: a small working replacement of the web service the app talks
 * to, used by the tests (started in-process) and by the README's run command (started alone).
 * Plain JDK http server and Gson; its data lives in memory (Store), seeded at start from
 * stubs/server/seed.json. Routes are grouped one file per area (StartRoutes, InfoRoutes, ...).
 *
 * Paths: /auth/api/... (AuthApi), /core/api/[v2/|v3/]... (SchoolApi; the version segment is
 * optional because the app calls the same methods under several bases), /api/... (SliderApi),
 * and the stored files under /files/... and /[core/]public/storage/school/<school>/<file>.
 */
package schoolserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SchoolServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Router router = new Router();
    private boolean verbose;

    private SchoolServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.pool = Executors.newFixedThreadPool(8);
        StartRoutes.register(router);
        InfoRoutes.register(router);
        AttendanceRoutes.register(router);
        MarksRoutes.register(router);
        HomeworkRoutes.register(router);
        OnlineExamRoutes.register(router);
        OnlineClassRoutes.register(router);
        registerFiles(router);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
    }

    /** Starts on 127.0.0.1 (port 0 = a free port), seeded from the system property "seed" or stubs/server/seed.json. */
    public static SchoolServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("seed", "stubs/server/seed.json")));
    }

    public static SchoolServer start(int port, Path seed) throws IOException {
        Store store = Store.load(seed);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        SchoolServer server = new SchoolServer(http, store);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The OTP last generated for that number (null when none is pending). */
    public String otpFor(String phone) {
        synchronized (store) {
            Store.Otp otp = store.otps.get(phone);
            return otp == null ? null : otp.code;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = Paths.get(args.length > 1 ? args[1] : System.getProperty("seed", "stubs/server/seed.json"));
        SchoolServer server = start(port, seed);
        server.verbose = true;
        server.store.verbose = true;
        System.out.println("School server stand-in at " + server.baseUrl() + " (seed " + seed.toAbsolutePath() + ")");
    }

    /** Stored files: uploads and seed files by unique name; student photos under the school's storage path. */
    private static void registerFiles(Router r) {
        Handler serve = req -> {
            Store.StoredFile f = req.store.files.get(req.pathParam("name"));
            if (f == null) {
                throw new HttpError(404, "No such file");
            }
            return Reply.bytes(f.data, f.contentType);
        };
        r.raw("GET", "/files/{name}", serve);
        r.raw("GET", "/public/storage/school/{school}/{name}", serve);
        r.raw("GET", "/core/public/storage/school/{school}/{name}", serve);
    }

    // ---------------------------------------------------------------------------------------------
    // HTTP plumbing

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Request req = new Request(ex, store);
            synchronized (store) {
                reply = router.dispatch(req);
            }
        } catch (HttpError e) {
            reply = Reply.json(e.status, e.body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.json(500, Json.obj("message", "Server error: " + e));
        }
        if (verbose) {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status);
        }
        byte[] bytes = reply.bytes;
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        if (reply.status == 204 || bytes.length == 0) {
            ex.sendResponseHeaders(reply.status, -1);
        } else {
            ex.sendResponseHeaders(reply.status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    /** One endpoint's work: returns a Reply, or any other object, which is sent as JSON with 200. */
    interface Handler {
        Object handle(Request req);
    }

    /** Routes by method and path pattern; "{name}" in a pattern matches one path segment. */
    static final class Router {
        private final List<Object[]> routes = new ArrayList<>();

        /** SchoolApi paths: /core/api/, /core/api/v2/ and /core/api/v3/ alike. */
        void core(String method, String path, Handler h) {
            add(method, "/core/api/(?:v[23]/)?" + pattern(path), h);
        }

        /** AuthApi paths: /auth/api/... */
        void auth(String method, String path, Handler h) {
            add(method, "/auth/api/" + pattern(path), h);
        }

        /** SliderApi paths: /api/... */
        void portal(String method, String path, Handler h) {
            add(method, "/api/" + pattern(path), h);
        }

        void raw(String method, String path, Handler h) {
            add(method, pattern(path), h);
        }

        private void add(String method, String regex, Handler h) {
            routes.add(new Object[]{method, Pattern.compile(regex + "/?"), h});
        }

        private static String pattern(String path) {
            StringBuilder sb = new StringBuilder();
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            int last = 0;
            while (m.find()) {
                sb.append(Pattern.quote(path.substring(last, m.start())));
                sb.append("(?<").append(m.group(1)).append(">[^/]+)");
                last = m.end();
            }
            sb.append(Pattern.quote(path.substring(last)));
            return sb.toString();
        }

        Reply dispatch(Request req) {
            boolean pathKnown = false;
            for (Object[] route : routes) {
                Matcher m = ((Pattern) route[1]).matcher(req.path);
                if (!m.matches()) {
                    continue;
                }
                pathKnown = true;
                if (!route[0].equals(req.method)) {
                    continue;
                }
                Matcher names = Pattern.compile("\\(\\?<(\\w+)>").matcher(((Pattern) route[1]).pattern());
                while (names.find()) {
                    req.pathParams.put(names.group(1), decode(m.group(names.group(1))));
                }
                Object result = ((Handler) route[2]).handle(req);
                return result instanceof Reply ? (Reply) result : Reply.json(200, result);
            }
            if (pathKnown) {
                return Reply.json(405, Json.obj("message", "Method not allowed"));
            }
            return Reply.json(404, Json.obj("message", "Not found: " + req.path));
        }
    }

    /** A refusal: the status and the JSON body to send. */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final Object body;

        HttpError(int status, String message) {
            this(status, Json.obj("message", message));
        }

        HttpError(int status, Object body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }
    }

    static final class Reply {
        final int status;
        final byte[] bytes;
        final String contentType;

        Reply(int status, byte[] bytes, String contentType) {
            this.status = status;
            this.bytes = bytes;
            this.contentType = contentType;
        }

        static Reply json(int status, Object body) {
            return new Reply(status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        static Reply bytes(byte[] bytes, String contentType) {
            return new Reply(200, bytes, contentType);
        }
    }

    /** One uploaded multipart part. */
    static final class Part {
        String name;
        String filename;
        String contentType;
        byte[] data;
    }

    static final class Request {
        final String method;
        final String path;
        final String base;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> pathParams = new LinkedHashMap<>();
        final List<Part> parts = new ArrayList<>();
        final String authorization;
        final String contentType;
        final byte[] body;
        final Store store;

        Request(HttpExchange ex, Store store) throws IOException {
            this.store = store;
            this.method = ex.getRequestMethod().toUpperCase();
            this.path = ex.getRequestURI().getRawPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            this.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
            this.authorization = ex.getRequestHeaders().getFirst("Authorization");
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            this.contentType = type == null ? "" : type;
            this.body = readAll(ex.getRequestBody());
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), params);
            } else if (contentType.startsWith("multipart/")) {
                parseMultipart();
            }
        }

        /** A query, form or multipart text value; null when absent. */
        String param(String name) {
            return params.get(name);
        }

        String param(String name, String fallback) {
            String v = params.get(name);
            return v == null ? fallback : v;
        }

        /** A value that must be there and not be empty, else 422. */
        String required(String name) {
            String v = params.get(name);
            if (v == null || v.trim().isEmpty()) {
                throw new HttpError(422, Json.obj("message", "The given data was invalid.",
                        "errors", Json.obj(name, List.of("The " + name + " field is required."))));
            }
            return v.trim();
        }

        String pathParam(String name) {
            return pathParams.get(name);
        }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    return e.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // falls through to the refusal below
            }
            throw new HttpError(400, "The body must be a JSON object");
        }

        /** The signed-in teacher named by "Authorization: bearer <token>" (the scheme in any case); else 401. */
        Store.Session session() {
            String token = authorization == null ? "" : authorization.trim();
            if (token.regionMatches(true, 0, "bearer ", 0, 7)) {
                token = token.substring(7).trim();
            }
            Store.Session s = store.sessions.get(token);
            if (s == null) {
                throw new HttpError(401, "Unauthenticated.");
            }
            return s;
        }

        /** Files sent as parts with a file name (the app's empty placeholder part is skipped). */
        List<Part> uploads() {
            List<Part> files = new ArrayList<>();
            for (Part p : parts) {
                if (p.filename != null && !p.filename.isEmpty() && p.data.length > 0) {
                    files.add(p);
                }
            }
            return files;
        }

        String url(String rest) {
            return base + rest;
        }

        private void parseMultipart() {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (!m.find()) {
                throw new HttpError(400, "multipart body without boundary");
            }
            byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2; // CRLF after the delimiter
                int next = indexOf(body, delimiter, start);
                if (next < 0) {
                    break;
                }
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0 || headerEnd > next) {
                    break;
                }
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                Part part = new Part();
                int dataEnd = next - 2; // CRLF before the next delimiter
                part.data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
                for (String line : headers.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        part.name = headerValue(line, "name");
                        part.filename = headerValue(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        part.contentType = line.substring(line.indexOf(':') + 1).trim();
                    }
                }
                parts.add(part);
                if (part.filename == null && part.name != null) {
                    params.put(part.name, new String(part.data, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String headerValue(String line, String key) {
            Matcher m = Pattern.compile("[;\\s]" + key + "=\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(line);
            return m.find() ? m.group(1).replace("\\\"", "\"") : null;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // small helpers

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.put(key, value);
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Builds JSON objects and arrays as ordered maps and lists (nulls are sent as null). */
    static final class Json {
        static Map<String, Object> obj(Object... keysAndValues) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                m.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
            return m;
        }

        static String str(JsonObject o, String key) {
            JsonElement e = o.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }
}
