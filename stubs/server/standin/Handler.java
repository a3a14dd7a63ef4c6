/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 */
package standin;

/**
 * One route's behaviour. The result is serialized with Gson (Maps, Lists, Strings, numbers),
 * unless it is a {@link Raw}, which is sent as is.
 */
@FunctionalInterface
public interface Handler {
    Object handle(Request req) throws Exception;
}
