/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 *
 * Routes of the Home tab: cities (hot list, A-Z list, search, area code to city).
 */
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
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

    public static void register(StandInServer s) {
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
}
