/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 */
package standin;

import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** What a handler sees of one HTTP request. */
public final class Request {
    private final StandInServer server;
    private final String verb;
    private final String path;
    private final Headers headers;
    private final String body;
    private final Map<String, List<String>> params;
    private final Map<String, String> pathParams;

    Request(StandInServer server, String verb, String path, Headers headers, String body,
            Map<String, List<String>> params, Map<String, String> pathParams) {
        this.server = server;
        this.verb = verb;
        this.path = path;
        this.headers = headers;
        this.body = body;
        this.params = params;
        this.pathParams = pathParams;
    }

    public StandInServer server() { return server; }

    /** Upper-case HTTP verb. */
    public String verb() { return verb; }

    /** Normalized path (no query string, no duplicate slashes). */
    public String path() { return path; }

    /** Raw request body ("" when none). */
    public String body() { return body; }

    /**
     * First present value of a query or form-body parameter (query first, then body).
     * "null" and "" count as absent; null when none is present.
     */
    public String param(String name) {
        for (String v : params(name)) {
            return v;
        }
        return null;
    }

    /** All present values of a parameter, in order (e.g. a repeated {@code files} field). */
    public List<String> params(String name) {
        List<String> raw = params.get(name);
        if (raw == null) return Collections.emptyList();
        List<String> out = new ArrayList<>();
        for (String v : raw) {
            if (!isAbsent(v)) out.add(v);
        }
        return out;
    }

    /** All parameters as received (absent values included). */
    public Map<String, List<String>> allParams() { return Collections.unmodifiableMap(params); }

    /** A {name} segment of the route's path, URL-decoded; null when the route has no such parameter. */
    public String pathParam(String name) { return pathParams.get(name); }

    /** A request header (case-insensitive name), or null. */
    public String header(String name) { return headers.getFirst(name); }

    /** The user of the Access-Token header's live session, or null. */
    public Long userId() { return server.state.userIdFor(header("Access-Token")); }

    /** The Access-Token header, or null. */
    public String token() { return header("Access-Token"); }

    static boolean isAbsent(String v) {
        return v == null || v.isEmpty() || "null".equals(v);
    }

    /** Parses {@code a=1&b=2} (URL-encoded) into name -> values, appending to {@code into}. */
    static Map<String, List<String>> parseForm(String s, Map<String, List<String>> into) {
        if (into == null) into = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return into;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return into;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s; // malformed escape: keep it as sent
        }
    }
}
