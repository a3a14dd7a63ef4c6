/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Pages a list the way the app's list endpoints do (currentPage from 1, pageSize). */
public final class Paging {
    private Paging() {}

    /**
     * The page the request asks for (currentPage, pageSize; defaults 1 and 20). Puts the page
     * block {beginIndex, currentPage, everyPage, totalCount, totalPage, hasNextPage, hasPrePage}
     * under "page" in {@code envelope}.
     */
    public static <T> List<T> slice(List<T> all, Request req, Map<String, Object> envelope) {
        int current = Math.max(1, intParam(req, "currentPage", 1));
        int size = Math.max(1, intParam(req, "pageSize", 20));
        int total = all.size();
        int totalPage = (total + size - 1) / size;
        int begin = (current - 1) * size;
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("beginIndex", begin);
        page.put("currentPage", current);
        page.put("everyPage", size);
        page.put("totalCount", total);
        page.put("totalPage", totalPage);
        page.put("hasNextPage", current < totalPage);
        page.put("hasPrePage", current > 1);
        envelope.put("page", page);
        return new ArrayList<>(all.subList(Math.min(begin, total), Math.min(begin + size, total)));
    }

    private static int intParam(Request req, String name, int fallback) {
        try {
            String v = req.param(name);
            return v == null ? fallback : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
