/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 *
 * Routes of inviting friends and recommending orders (endpoint notes, group K): the counts and income
 * lines come from the user's Recommend record, the reward calculator computes from the amount sent.
 */
package standin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

public final class RecommendRoutes {
    private RecommendRoutes() {}

    /** The invite page a user's info links to (opened in the invite screen's WebView). */
    public static final String INVITE_PAGE = "/static/recommend/invite-travel.html";

    /** Pictures the server makes for a user: name -> {width, height, colour}. */
    private static final Map<String, int[]> PICTURES = new LinkedHashMap<>();
    static {
        PICTURES.put("poster", new int[]{300, 480, 0xFA7B09});
        PICTURES.put("poster-small", new int[]{150, 240, 0xFA7B09});
        PICTURES.put("share", new int[]{100, 80, 0x1E6FFF});
    }

    public static void register(StandInServer s) {
        // RecommendApi.getOrderCount (award screen) and getPosterLink (invite screen): counts and mini-program share.
        s.authRoute("GET", "/api/v4/recommend/order/count", req -> info(s, req.userId()));
        s.authRoute("GET", "/api/v4/user/generate/poster/link", req -> info(s, req.userId()));

        // RecommendApi.getPoster: the user's poster, full size and small (the one saved to the gallery).
        s.authRoute("GET", "/api/v4/user/generate/poster", req -> {
            Map<String, Object> m = ok();
            m.put("url", picture(s, "poster", req.userId()));
            m.put("smallUrl", picture(s, "poster-small", req.userId()));
            return m;
        });

        // RecommendApi.calculateReward(money): the reward an order of that money earns.
        s.authRoute("POST", "/api/v4/recommend/reward/cal", req -> {
            BigDecimal money;
            try {
                money = new BigDecimal(req.param("money").trim());
            } catch (RuntimeException e) {
                return fail("请输入正确的订单金额");
            }
            if (money.signum() <= 0 || money.scale() > 2) return fail("请输入正确的订单金额");
            Map<String, Object> m = ok();
            m.put("calMoney", String.valueOf(Recommend.reward(money)));
            return m;
        });

        // RecommendApi.getIncomeDetails(currentPage, pageSize): the income lines, newest first.
        s.authRoute("GET", "/api/v4/recommend/order/record", req -> {
            int page = Math.max(1, intParam(req, "currentPage", 1));
            int size = Math.max(1, intParam(req, "pageSize", 20));
            List<Map<String, Object>> all = new ArrayList<>(s.state.recommend(req.userId()).incomes);
            Collections.reverse(all);
            int from = Math.min(all.size(), (page - 1) * size);
            int to = Math.min(all.size(), from + size);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> line : all.subList(from, to)) list.add(new LinkedHashMap<>(line));
            int totalPage = (all.size() + size - 1) / size;
            Map<String, Object> pageInfo = new LinkedHashMap<>();
            pageInfo.put("beginIndex", from);
            pageInfo.put("currentPage", page);
            pageInfo.put("everyPage", size);
            pageInfo.put("totalCount", all.size());
            pageInfo.put("totalPage", totalPage);
            pageInfo.put("hasNextPage", page < totalPage);
            pageInfo.put("hasPrePage", page > 1);
            Map<String, Object> m = ok();
            m.put("total", all.size());
            m.put("page", pageInfo);
            m.put("list", list);
            return m;
        });

        // The pictures named above, as PNG files.
        s.route("GET", "/static/recommend/{file}", req -> {
            String file = req.pathParam("file");
            if (file.equals(INVITE_PAGE.substring(INVITE_PAGE.lastIndexOf('/') + 1))) {
                return Raw.html("<html><head><meta charset=utf-8><title>邀请好友出行</title></head>"
                        + "<body><h1>邀请好友出行</h1><p>好友通过你的分享注册并出行，你可获得奖励。</p></body></html>");
            }
            int dash = file.lastIndexOf('-');
            int[] p = dash < 0 || !file.endsWith(".png") ? null : PICTURES.get(file.substring(0, dash));
            if (p == null) return fail("文件不存在");
            return new Raw("image/png", png(p[0], p[1], p[2]));
        });
    }

    /** Counts, total reward and the mini-program share of the user. */
    private static Map<String, Object> info(StandInServer s, long userId) {
        Recommend r = s.state.recommend(userId);
        Map<String, Object> m = ok();
        m.put("peopleNum", r.invitees.size());
        m.put("orderNum", r.doneOrders());
        m.put("totalMoney", r.totalReward());
        m.put("shareTitle", "邀请你一起包车出行");
        m.put("shareUrl", picture(s, "share", userId));
        m.put("path", "pages/index/index?inviterId=" + userId);
        m.put("appletUserName", "gh_standin0001");
        return m;
    }

    private static String picture(StandInServer s, String name, long userId) {
        return s.baseUrl() + "/static/recommend/" + name + "-" + userId + ".png";
    }

    private static int intParam(Request req, String name, int dflt) {
        try {
            return Integer.parseInt(req.param(name));
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static byte[] png(int width, int height, int rgb) throws java.io.IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
