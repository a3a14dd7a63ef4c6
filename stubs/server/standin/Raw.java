/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 */
package standin;

import java.nio.charset.StandardCharsets;

/** A handler result sent verbatim (HTML pages, bare JSON strings, files) instead of through Gson. */
public final class Raw {
    public final String contentType;
    public final byte[] body;

    public Raw(String contentType, byte[] body) {
        this.contentType = contentType;
        this.body = body;
    }

    public Raw(String contentType, String body) {
        this(contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    /** An HTML page. */
    public static Raw html(String html) {
        return new Raw("text/html;charset=UTF-8", html);
    }

    /** Already-encoded JSON text, e.g. a bare JSON string such as {@code "1700000000000"} with the quotes. */
    public static Raw json(String jsonText) {
        return new Raw(StandInServer.JSON_TYPE, jsonText);
    }
}
