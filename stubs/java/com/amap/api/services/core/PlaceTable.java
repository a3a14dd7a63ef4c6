/* Stand-in's own place list, standing for AMap's search servers: the few places and cities the stand-in PoiSearch, Inputtips, GeocodeSearch and RouteSearch know, with distances between points (haversine) and the main-thread delivery their callbacks use. */
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class PlaceTable {

    /** The assumed driving speed for route durations: 40 km/h. */
    public static final double DRIVING_METRES_PER_SECOND = 40000.0 / 3600;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Places: title, address, latitude, longitude, province, city, city code, district, district code. */
    private static final String[][] PLACES = {
            {"天府广场", "人民南路一段86号", "30.657401", "104.065837", "四川省", "成都市", "028", "青羊区", "510105"},
            {"宽窄巷子", "长顺上街127号", "30.663758", "104.053686", "四川省", "成都市", "028", "青羊区", "510105"},
            {"杜甫草堂", "青华路37号", "30.660460", "104.028680", "四川省", "成都市", "028", "青羊区", "510105"},
            {"春熙路", "春熙路步行街", "30.655822", "104.080989", "四川省", "成都市", "028", "锦江区", "510104"},
            {"武侯祠", "武侯祠大街231号", "30.646260", "104.047960", "四川省", "成都市", "028", "武侯区", "510107"},
            {"锦里古街", "武侯祠大街231号附1号", "30.645100", "104.049900", "四川省", "成都市", "028", "武侯区", "510107"},
            {"成都站", "二环路北二段", "30.696610", "104.073380", "四川省", "成都市", "028", "金牛区", "510106"},
            {"成都东站", "邛崃山路333号", "30.628950", "104.141410", "四川省", "成都市", "028", "成华区", "510108"},
            {"成都大熊猫繁育研究基地", "熊猫大道1375号", "30.733350", "104.146820", "四川省", "成都市", "028", "成华区", "510108"},
            {"成都双流国际机场", "机场路", "30.578528", "103.947086", "四川省", "成都市", "028", "双流区", "510116"},
            {"解放碑", "民族路", "29.557330", "106.577050", "重庆市", "重庆市", "023", "渝中区", "500103"},
            {"重庆北站", "昆仑大道51号", "29.606540", "106.551540", "重庆市", "重庆市", "023", "渝北区", "500112"},
            {"天安门", "长安街", "39.909230", "116.397428", "北京市", "北京市", "010", "东城区", "110101"},
            {"北京南站", "永外大街车站路12号", "39.865220", "116.378620", "北京市", "北京市", "010", "丰台区", "110106"},
    };

    /** Cities: name, province, city code, administrative code, latitude, longitude of the centre. */
    private static final String[][] CITIES = {
            {"成都市", "四川省", "028", "510100", "30.572815", "104.066801"},
            {"重庆市", "重庆市", "023", "500000", "29.563009", "106.551556"},
            {"北京市", "北京市", "010", "110000", "39.904989", "116.405285"},
    };

    private PlaceTable() {
    }

    /** Every place, in the table's order. */
    public static List<PoiItem> places() {
        List<PoiItem> items = new ArrayList<>();
        for (String[] p : PLACES) {
            items.add(new PoiItem(p[0], p[1], new LatLonPoint(Double.parseDouble(p[2]), Double.parseDouble(p[3])),
                    p[4], p[5], p[6], p[7], p[8]));
        }
        return items;
    }

    /** True if the keyword is empty or found in the place's name, address, district, city or province. */
    public static boolean matches(PoiItem item, String keyword) {
        String k = keyword == null ? "" : keyword.trim();
        return k.isEmpty() || item.getTitle().contains(k) || item.getSnippet().contains(k) || item.getAdName().contains(k)
                || item.getCityName().contains(k) || item.getProvinceName().contains(k);
    }

    /** True if the city is empty or names the place's city (by name, with or without 市, city code or district code). */
    public static boolean inCity(PoiItem item, String city) {
        String c = city == null ? "" : city.trim();
        return c.isEmpty() || item.getCityName().equals(c) || item.getCityName().equals(c + "市")
                || item.getCityCode().equals(c) || item.getAdCode().equals(c);
    }

    /** The city named (with or without 市), as a place at its centre with the city's codes, or null. */
    public static PoiItem city(String name) {
        String n = name == null ? "" : name.trim();
        for (String[] c : CITIES) {
            if (!n.isEmpty() && (c[0].equals(n) || c[0].equals(n + "市"))) {
                return new PoiItem(c[0], "", new LatLonPoint(Double.parseDouble(c[4]), Double.parseDouble(c[5])),
                        c[1], c[0], c[2], "", c[3]);
            }
        }
        return null;
    }

    /** The great-circle distance in metres (haversine, earth radius 6371 km). */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** Runs an answer on the main thread, after the caller's current work, as the vendor's callbacks arrive. */
    public static void deliver(Runnable answer) {
        MAIN.post(answer);
    }
}
