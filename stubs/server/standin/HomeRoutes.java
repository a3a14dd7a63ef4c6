/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 *
 * Routes of the Home tab: the home page's items, cities (hot list, A-Z list, search, area code to
 * city), tour products (types, list, detail, like and collect, share), third-party H5 pages, start-up
 * popup ads and the update check.
 */
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

public final class HomeRoutes {
    private HomeRoutes() {}

    /** A city the app can choose: its code (the adcode of the whole city), name, pinyin and hot rank (0 = not hot). */
    static final class City {
        final String code;
        final String name;
        final String pinyin;
        final int hot;

        City(String code, String name, String pinyin, int hot) {
            this.code = code;
            this.name = name;
            this.pinyin = pinyin;
            this.hot = hot;
        }
    }

    public static final List<City> CITIES = Collections.unmodifiableList(List.of(
            new City("110100", "北京市", "beijing", 1),
            new City("310100", "上海市", "shanghai", 2),
            new City("510100", "成都市", "chengdu", 3),
            new City("440100", "广州市", "guangzhou", 4),
            new City("330100", "杭州市", "hangzhou", 5),
            new City("500100", "重庆市", "chongqing", 6),
            new City("440300", "深圳市", "shenzhen", 0),
            new City("610100", "西安市", "xian", 0),
            new City("420100", "武汉市", "wuhan", 0),
            new City("320100", "南京市", "nanjing", 0),
            new City("530100", "昆明市", "kunming", 0),
            new City("540100", "拉萨市", "lasa", 0)));

    private static final String APP = "lanroro.renrenbus.user.com.activity.";

    /** Third-party H5 services by code: their page titles. */
    public static final Map<String, String> H5_PAGES = Map.of(
            "insurance", "驾乘意外险", "member", "权益代充", "oil", "加油优惠", "guide", "包车指南");

    /** Tour product types: type -> name. */
    public static final Map<String, String> PRODUCT_TYPES = new TreeMap<>(Map.of("1", "周边游", "2", "国内游", "3", "出境游"));

    public static void register(StandInServer s) {
        String base = s.baseUrl();
        seedProducts(s.state, base);

        // UserApi.getHomeInfo: the home page's banner, labels, service cards and ad banner. The booking
        // forms are opened by class name (jumpType 2); jumpType 1 opens an H5 page, jumpType 3 asks for
        // the H5 address of a code.
        s.route("GET", "/api/v3.1/user/homeInfo", req -> {
            Map<String, Object> m = ok();
            m.put("banner", List.of(
                    item("bannerIcon", base + "/static/img/banner1.png", "bannerJumpUrl", base + "/static/h5/guide.html",
                            "jumpTitle", "包车指南", "jumpType", 1, "imgCode", "guide"),
                    item("bannerIcon", base + "/static/img/banner2.png", "jumpTitle", "定制包车", "jumpType", 2,
                            "android", APP + "custom.CustomCarActivity")));
            m.put("userInterface", List.of(
                    label("定制包车", 2, APP + "custom.CustomCarActivity", "", ""),
                    label("接送站", 2, APP + "custom.TransferStationActivity", "", ""),
                    label("回程车", 2, APP + "trainplane.TrainAirReturnActivity", "", ""),
                    label("优享约车", 2, APP + "enjoyment.EnjoymentCompanyActivity", "", ""),
                    label("市内接送", 2, APP + "custom.PickUpCarActivity", "", ""),
                    label("旅行社包车", 2, "", "", ""),
                    label("驾乘意外险", 1, "", base + "/static/h5/insurance.html", "insurance"),
                    label("权益代充", 3, "", "", "member")));
            m.put("serviceExtra", List.of(
                    item("serviceExtraIcon", base + "/static/img/card1.png", "jumpTitle", "包车指南", "jumpType", 1,
                            "jumpH5Url", base + "/static/h5/guide.html", "imgCode", "guide"),
                    item("serviceExtraIcon", base + "/static/img/card2.png", "jumpTitle", "定制包车", "jumpType", 2,
                            "android", APP + "custom.CustomCarActivity"),
                    item("serviceExtraIcon", base + "/static/img/card3.png", "jumpTitle", "回程车", "jumpType", 2,
                            "android", APP + "trainplane.TrainAirReturnActivity"),
                    item("serviceExtraIcon", base + "/static/img/card4.png", "jumpTitle", "加油优惠", "jumpType", 3,
                            "imgCode", "oil")));
            m.put("serviceAttach", List.of(
                    item("serviceAttachIcon", base + "/static/img/ad1.png", "jumpTitle", "加油优惠", "jumpType", 3,
                            "imgCode", "oil")));
            m.put("travelProductShow", !s.state.travelProducts.isEmpty());
            return m;
        });

        // TravelFundApi.getH5Url: the address of a third-party H5 service.
        s.route("GET", "/api/v4/third/party/getH5Url", req -> {
            String code = req.param("code");
            if (code == null || !H5_PAGES.containsKey(code)) return fail("服务暂未开通");
            Map<String, Object> m = ok();
            m.put("h5Url", base + "/static/h5/" + code + ".html");
            return m;
        });

        // TravelFundApi.countThirdPartyData: records a visit of a third-party page.
        s.route("POST", "/api/v4/third/party/countData", req -> {
            Map<String, Object> visit = new LinkedHashMap<>();
            for (String k : List.of("accessUrl", "payStatus", "onlyCode", "type")) visit.put(k, req.param(k));
            s.state.thirdPartyVisits.add(visit);
            return ok();
        });

        // The pictures the home data names (a plain picture each).
        s.route("GET", "/static/img/{file}", req -> req.pathParam("file").endsWith(".png")
                ? new Raw("image/png", RecommendRoutes.png(200, 100, 0x3A8DFF)) : fail("文件不存在"));

        // A third-party H5 page.
        s.route("GET", "/static/h5/{page}", req -> {
            String code = req.pathParam("page").replace(".html", "");
            String title = H5_PAGES.get(code);
            if (title == null) return fail("页面不存在");
            return Raw.html("<html><head><meta charset=utf-8><title>" + title + "</title></head><body><h1>" + title
                    + "</h1><p>合作方服务页（" + code + "）</p></body></html>");
        });

        // TravelFundApi.getAdvert: the start-up popup ads.
        s.route("GET", "/api/v3.1/user/picturemanagement/remind", req -> {
            List<Map<String, Object>> advList = new ArrayList<>();
            for (Map<String, Object> ad : s.state.popupAds) advList.add(new LinkedHashMap<>(ad));
            Map<String, Object> m = ok();
            m.put("result", Map.of("advList", advList));
            return m;
        });

        // UserApi.getBanner: the pictures shared from the home page (type 1, imgType 8) or from an H5
        // service page (imgType 9, imgCode = the service's code).
        s.route("GET", "/api/v3.1/user/picturemanagement/banana", req -> {
            String code = req.param("imgCode");
            List<Map<String, Object>> advList = new ArrayList<>();
            if (code == null) {
                advList.add(item("imgUrl", base + "/static/img/share1.png", "imgName", "星途客运", "jumpUrl",
                        base + "/static/h5/guide.html", "jumpTitle", "包车就上星途客运", "jumpType", 1));
            } else if (H5_PAGES.containsKey(code)) {
                advList.add(item("imgUrl", base + "/static/img/share_" + code + ".png", "imgName", H5_PAGES.get(code),
                        "jumpUrl", base + "/static/h5/" + code + ".html", "jumpTitle", H5_PAGES.get(code), "jumpType", 1,
                        "imgCode", code));
            }
            Map<String, Object> m = ok();
            m.put("result", Map.of("advList", advList));
            return m;
        });

        // TravelFundApi.getVersionInfo and UserApi3.updateUserInfo: the newest version of the app.
        s.route("GET", "/api/v3/user/update", req -> {
            Map<String, Object> result = new LinkedHashMap<>(s.state.latestVersion);
            result.put("updateUrl", base + "/static/app/renrenbus-" + result.get("versionName") + ".apk");
            result.put("appName", "星途客运");
            result.put("appType", 1);
            result.put("status", 1);
            Map<String, Object> m = ok();
            m.put("result", result);
            return m;
        });

        // The package of a version of the app (its bytes are only a stand-in for a real package).
        s.route("GET", "/static/app/{file}", req -> {
            String file = req.pathParam("file");
            if (!file.equals("renrenbus-" + s.state.latestVersion.get("versionName") + ".apk")) return fail("文件不存在");
            byte[] apk = new byte[64 * 1024];
            byte[] name = file.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            for (int i = 0; i < apk.length; i++) apk[i] = name[i % name.length];
            return new Raw("application/vnd.android.package-archive", apk);
        });

        // UserApi.getTravelTypes: the types that have products.
        s.route("GET", "/api/v4/travel/home/typeList", req -> {
            Set<String> types = new HashSet<>();
            for (Map<String, Object> p : s.state.travelProducts) types.add((String) p.get("type"));
            List<Map<String, Object>> list = new ArrayList<>();
            PRODUCT_TYPES.forEach((type, name) -> {
                if (types.contains(type)) list.add(Map.of("type", type, "typeName", name));
            });
            Map<String, Object> m = ok();
            m.put("list", list);
            return m;
        });

        // UserApi.listTravelProducts: one page of the products of a type, for a city (largeArea) or all.
        s.route("GET", "/api/v4/travel/home/productList", req -> {
            String type = req.param("type");
            String area = req.param("largeArea");
            int page = Math.max(1, Integer.parseInt(orDefault(req.param("currentPage"), "1")));
            int size = Math.max(1, Integer.parseInt(orDefault(req.param("pageSize"), "20")));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> p : s.state.travelProducts) {
                String pArea = (String) p.get("largeArea");
                if ((type == null || type.equals(p.get("type"))) && (area == null || pArea.isEmpty() || pArea.equals(area))) {
                    found.add(p);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                Map<String, Object> p = found.get(i);
                Map<String, Object> row = new LinkedHashMap<>();
                for (String k : List.of("id", "title", "introduction", "pageUrl", "realPrice", "high", "width", "isMain")) {
                    row.put(k, p.get(k));
                }
                list.add(row);
            }
            Map<String, Object> m = ok();
            m.put("nextType", type == null ? 0 : Integer.parseInt(type) + 1);
            m.put("page", Map.of("hasNextPage", page * size < found.size()));
            m.put("list", list);
            return m;
        });

        // UserApi.getTravelProductDetail: the product, with whether the signed-in user likes or collected it.
        s.route("GET", "/api/v4/travel/home/productDetail", req -> {
            Map<String, Object> p = product(s.state, req.param("id"));
            if (p == null) return fail("产品不存在");
            Long user = req.userId();
            Map<String, Object> detail = new LinkedHashMap<>(p);
            detail.put("isLike", user != null && s.state.productLikes.getOrDefault(user, Set.of()).contains(p.get("id")) ? 1 : 0);
            detail.put("isCollect", user != null && s.state.productCollects.getOrDefault(user, Set.of()).contains(p.get("id")) ? 1 : 0);
            Map<String, Object> m = ok();
            m.put("travelProduct", detail);
            return m;
        });

        // UserApi.likeOrCollectProduct: type 1 likes, type 2 collects; a second time takes it back.
        s.authRoute("POST", "/api/v4/travel/home/likeOrCollect", req -> {
            Map<String, Object> p = product(s.state, req.param("productId"));
            if (p == null) return fail("产品不存在");
            String type = req.param("type");
            Map<Long, Set<String>> store = "1".equals(type) ? s.state.productLikes
                    : "2".equals(type) ? s.state.productCollects : null;
            if (store == null) return fail("操作类型错误");
            Set<String> ids = store.computeIfAbsent(req.userId(), k -> new HashSet<>());
            boolean added = ids.add((String) p.get("id"));
            if (!added) ids.remove(p.get("id"));
            String what = "1".equals(type) ? "点赞" : "收藏";
            Map<String, Object> m = ok();
            m.put("msg", added ? what + "成功" : "已取消" + what);
            return m;
        });

        // UserApi.countProductOperate: counts a share (id 3) or a call (id 4) of a product.
        s.route("POST", "/api/v4/travel/home/countOperate", req -> {
            Map<String, Object> p = product(s.state, req.param("productId"));
            if (p == null) return fail("产品不存在");
            String key = "operate" + req.param("id");
            p.put(key, ((Number) p.getOrDefault(key, 0)).intValue() + 1);
            return ok();
        });

        // UserApi.getProductShare: the mini-program card of a product.
        s.route("GET", "/api/v4/travel/home/productShare", req -> {
            Map<String, Object> p = product(s.state, req.param("id"));
            if (p == null) return fail("产品不存在");
            Map<String, Object> m = ok();
            m.put("shareTitle", p.get("title"));
            m.put("shareUrl", p.get("pageUrl"));
            m.put("path", "pages/product/detail?id=" + p.get("id"));
            m.put("appletUserName", "gh_renrenbus");
            return m;
        });

        // PerfectOrderApi.getHotCities: the hot cities by rank, and every city grouped by the first
        // letter of its pinyin.
        s.route("GET", "/api/v4/order/perfect/hotCity", req -> {
            List<City> hot = new ArrayList<>();
            for (City c : CITIES) if (c.hot > 0) hot.add(c);
            hot.sort((a, b) -> a.hot - b.hot);
            List<Map<String, Object>> hotCity = new ArrayList<>();
            for (City c : hot) hotCity.add(Map.of("cityCode", c.code, "cityName", c.name, "number", c.hot));
            TreeMap<String, List<Map<String, Object>>> byLetter = new TreeMap<>();
            for (City c : CITIES) {
                String letter = c.pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
                byLetter.computeIfAbsent(letter, k -> new ArrayList<>())
                        .add(Map.of("city", c.name, "pinyin", c.pinyin, "cityCode", c.code));
            }
            List<Map<String, Object>> cityList = new ArrayList<>();
            byLetter.forEach((letter, cities) -> cityList.add(Map.of("letter", letter, "listMap", cities)));
            Map<String, Object> m = ok();
            m.put("hotCity", hotCity);
            m.put("cityList", cityList);
            return m;
        });

        // PerfectOrderApi.searchCity: cities whose name or pinyin contains the key word.
        s.route("GET", "/api/v4/order/perfect/cityQuery", req -> {
            String key = req.param("keyWord");
            if (key == null) return fail("请输入城市名");
            List<Map<String, Object>> list = new ArrayList<>();
            for (City c : CITIES) {
                if (c.name.contains(key) || c.pinyin.contains(key.toLowerCase(Locale.ROOT))) {
                    list.add(Map.of("adCode", c.code, "cityName", c.name));
                }
            }
            Map<String, Object> m = ok();
            m.put("page", Map.of("hasNextPage", false));
            m.put("list", list);
            return m;
        });

        // PerfectOrderApi.getCityByArea: the city a district's area code lies in (same first four digits).
        s.route("GET", "/api/v4/order/perfect/areaToCity", req -> {
            City city = cityOfArea(req.param("arearCode"));
            if (city == null) return fail("暂未开通该城市");
            Map<String, Object> m = ok();
            m.put("cityCode", city.code);
            return m;
        });
    }

    /** The city whose code shares the area code's first four digits, or null. */
    static City cityOfArea(String areaCode) {
        if (areaCode == null || areaCode.length() < 4) return null;
        for (City c : CITIES) {
            if (c.code.startsWith(areaCode.substring(0, 4))) return c;
        }
        return null;
    }

    private static Map<String, Object> item(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isLogin", 0);
        m.put("closeType", 0);
        m.put("jumpTitleType", 0);
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static Map<String, Object> label(String name, int jumpType, String android, String h5Url, String code) {
        return item("itemName", name, "itemIcon", "", "itemHotStatus", "回程车".equals(name), "jumpType", jumpType,
                "android", android, "jumpH5Url", h5Url, "imgCode", code);
    }

    private static String orDefault(String v, String dflt) {
        return v == null ? dflt : v;
    }

    static Map<String, Object> product(State state, String id) {
        for (Map<String, Object> p : state.travelProducts) {
            if (p.get("id").equals(id)) return p;
        }
        return null;
    }

    private static void seedProducts(State state, String base) {
        Object[][] rows = {
                {"1", "青城山一日游", "道教名山，含往返包车", "899", 1, "510100"},
                {"1", "都江堰熊猫基地", "水利工程与大熊猫", "699", 0, "510100"},
                {"1", "西湖环湖包车", "一车一导，随走随停", "599", 0, "330100"},
                {"2", "川西环线五日", "四姑娘山、稻城亚丁", "4999", 1, ""},
                {"2", "云南大理丽江六日", "苍山洱海、玉龙雪山", "5299", 0, ""},
                {"3", "泰国曼谷芭提雅", "含接送机与市内包车", "6999", 0, ""}};
        for (Object[] r : rows) {
            Map<String, Object> p = new LinkedHashMap<>();
            String id = String.valueOf(9001 + state.travelProducts.size());
            p.put("id", id);
            p.put("type", r[0]);
            p.put("typeName", PRODUCT_TYPES.get(r[0]));
            p.put("title", r[1]);
            p.put("introduction", r[2]);
            p.put("pageUrl", base + "/static/img/product" + id + ".png");
            p.put("realPrice", r[3]);
            p.put("high", "300");
            p.put("width", "300");
            p.put("isMain", r[4]);
            p.put("contactPerson", "028-66668888");
            p.put("largeArea", r[5]);
            state.travelProducts.add(p);
        }
    }
}
