/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 *
 * Rules it follows (see the endpoint notes, §1, §2, §7): every answer is HTTP 200 with
 * Content-Type application/json;charset=UTF-8 unless a handler returns a Raw; envelopes are flat
 * {success: boolean, msg: string, ...payload}; identity comes from the Access-Token header.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** In-memory HTTP stand-in for the app's backend, bound to 127.0.0.1. */
public final class StandInServer {
    public static final String JSON_TYPE = "application/json;charset=UTF-8";
    public static final String MSG_OK = "操作成功";
    public static final String MSG_TOKEN_INVALID = "Access-Token无效,登录信息已失效";
    public static final String MSG_NO_ROUTE = "接口不存在";

    /** The Gson used for every answer; route classes may use it to parse JSON parameters. */
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** The in-memory stores. Every handler runs while holding this object's lock. */
    public final State state = new State();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Handler> exact = new LinkedHashMap<>();   // "VERB /path" -> handler
    private final List<Template> templates = new ArrayList<>();         // routes with {name} segments

    private StandInServer(HttpServer http) {
        this.http = http;
        this.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::dispatch);
    }

    /** Binds 127.0.0.1:port (0 = any free port), registers all route groups and starts serving. */
    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StandInServer s = new StandInServer(http);
        registerAll(s);
        http.start();
        return s;
    }

    /** Every route group; add new groups here. */
    private static void registerAll(StandInServer s) {
        StartRoutes.register(s);
        HomeRoutes.register(s);
        RecommendRoutes.register(s);
        InvoiceRoutes.register(s);
        BillRoutes.register(s);
        OrderRoutes.register(s);
        PayRoutes.register(s);
        MeRoutes.register(s);
        LoginRoutes.register(s);
        WalletRoutes.register(s);
        CouponRoutes.register(s);
        RedPacketRoutes.register(s);
        TravelFundRoutes.register(s);
        MemberRoutes.register(s);
        CompanyRoutes.register(s);
        MessageRoutes.register(s);
        BookingRoutes.register(s);
        EvaluationRoutes.register(s);
        TripRoutes.register(s);
        AuthRoutes.register(s);
    }

    public int port() { return http.getAddress().getPort(); }

    /** {@code http://127.0.0.1:<port>} (no trailing slash). */
    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try {
            pool.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---------------------------------------------------------------- routes

    /** A public route. {@code path} may contain {name} segments, duplicate slashes or a query (ignored). */
    public void route(String verb, String path, Handler h) {
        String v = verb.toUpperCase(Locale.ROOT);
        String p = normalize(path);
        String key = v + " " + p;
        if (exact.containsKey(key) || templates.stream().anyMatch(t -> t.key.equals(key))) {
            throw new IllegalStateException("route registered twice: " + key);
        }
        if (p.contains("{")) templates.add(new Template(v, p, h));
        else exact.put(key, h);
    }

    /** A route that needs a live Access-Token; without one it answers {@link #MSG_TOKEN_INVALID}. */
    public void authRoute(String verb, String path, Handler h) {
        route(verb, path, req -> req.userId() == null ? fail(MSG_TOKEN_INVALID) : h.handle(req));
    }

    /** Registered routes as "VERB /path", in registration order (exact ones first). */
    public Set<String> routeKeys() {
        Set<String> out = new LinkedHashSet<>(exact.keySet());
        for (Template t : templates) out.add(t.key);
        return Collections.unmodifiableSet(out);
    }

    /** Collapses duplicate slashes, drops the query string and a trailing slash, ensures a leading slash. */
    public static String normalize(String path) {
        String p = path == null ? "" : path;
        int q = p.indexOf('?');
        if (q >= 0) p = p.substring(0, q);
        p = ("/" + p).replaceAll("/{2,}", "/");
        if (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    // ---------------------------------------------------------------- envelopes

    /** {success:true, msg:"操作成功"}; a handler may add keys. */
    public static Map<String, Object> ok() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", true);
        m.put("msg", MSG_OK);
        return m;
    }

    /** {success:false, msg}. */
    public static Map<String, Object> fail(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", false);
        m.put("msg", msg == null ? "" : msg);
        return m;
    }

    public static void log(String line) {
        System.err.println("[standin] " + line);
    }

    // ---------------------------------------------------------------- dispatch

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String verb = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            URI uri = ex.getRequestURI();
            String path = normalize(uri.getRawPath());
            String body;
            try (InputStream in = ex.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Map<String, List<String>> params = Request.parseForm(uri.getRawQuery(), null);
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.toLowerCase(Locale.ROOT).contains("application/x-www-form-urlencoded")) {
                Request.parseForm(body, params);
            }

            Map<String, String> pathParams = new LinkedHashMap<>();
            Handler h = find(verb, path, pathParams);
            Object result;
            if (h == null) {
                log("unknown route: " + verb + " " + uri);
                result = fail(MSG_NO_ROUTE);
            } else {
                Request req = new Request(this, verb, path, ex.getRequestHeaders(), body, params, pathParams);
                try {
                    synchronized (state) {
                        result = h.handle(req);
                    }
                } catch (Exception e) {
                    log("handler failed: " + verb + " " + uri + ": " + e);
                    e.printStackTrace();
                    result = fail("服务器内部错误");
                }
            }
            send(ex, result);
        } finally {
            ex.close();
        }
    }

    private Handler find(String verb, String path, Map<String, String> pathParams) {
        Handler h = exact.get(verb + " " + path);
        if (h != null) return h;
        String[] segs = path.split("/", -1);
        for (Template t : templates) {
            if (t.verb.equals(verb) && t.matches(segs, pathParams)) return t.handler;
        }
        return null;
    }

    /** null → ok(); Raw → as is; anything else → Gson JSON. */
    private static void send(HttpExchange ex, Object result) throws IOException {
        String type;
        byte[] bytes;
        if (result instanceof Raw) {
            type = ((Raw) result).contentType;
            bytes = ((Raw) result).body;
        } else {
            type = JSON_TYPE;
            bytes = GSON.toJson(result == null ? ok() : result).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static final class Template {
        final String verb;
        final String key;
        final String[] segs;
        final Handler handler;

        Template(String verb, String path, Handler handler) {
            this.verb = verb;
            this.key = verb + " " + path;
            this.segs = path.split("/", -1);
            this.handler = handler;
        }

        boolean matches(String[] actual, Map<String, String> out) {
            if (actual.length != segs.length) return false;
            Map<String, String> found = new LinkedHashMap<>();
            for (int i = 0; i < segs.length; i++) {
                String s = segs[i];
                if (s.length() > 2 && s.startsWith("{") && s.endsWith("}")) {
                    if (actual[i].isEmpty()) return false;
                    found.put(s.substring(1, s.length() - 1), Request.decode(actual[i].replace("+", "%2B")));
                } else if (!s.equals(actual[i])) {
                    return false;
                }
            }
            out.putAll(found);
            return true;
        }
    }

    // ---------------------------------------------------------------- manual runs

    /** Starts on the port in args[0] (default 0 = any free port) and waits until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StandInServer s = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        log("listening on " + s.baseUrl() + "/ (" + s.routeKeys().size() + " routes)");
        new CountDownLatch(1).await();
    }
}
