/*
 * Enumerates the seven charter order types, each holding a description and a code from 1 to 7, and
 * maps codes to constants. getByStringOrderType resolves a code string leniently, with CUSTOM as
 * the fallback. getEnum resolves an int strictly and returns null when nothing matches. toList and
 * toMap expose all types as value/desc string pairs. Setters alter the shared constants for every
 * caller.
 */
package lanroro.renrenbus.user.com.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum OrderTypeEnum {
    CUSTOM("定制包车", 1),
    BRAND("品牌包车", 2),
    DOWNWIND("回程车", 3),
    TRANSIT("公交包车", 4),
    LONGTIME("长期包车", 5),
    HOTORDER("热门订单", 6),
    EXCLUSIVECUSTOMER("专属客户", 7);


    OrderTypeEnum(String desc, int value) {
        this.desc = desc;
        this.value = value;
    }

    private String desc;

    private int value;

    /**
     * 根据传入的订单类型获取对应的枚举类型
     *
     * @param orderType
     * @return
     */
    public static OrderTypeEnum getByStringOrderType(String orderType) {
        // CUSTOM doubles as the result for "1" and for anything unmatched, e.g. "0", "8" or "". A
        // null argument throws NullPointerException.
        OrderTypeEnum orderTypeEnum = OrderTypeEnum.CUSTOM;
        switch (orderType) {
            case "2":
                orderTypeEnum = OrderTypeEnum.BRAND;
                break;
            case "3":
                orderTypeEnum = OrderTypeEnum.DOWNWIND;
                break;
            case "4":
                orderTypeEnum = OrderTypeEnum.TRANSIT;
                break;
            case "5":
                orderTypeEnum = OrderTypeEnum.LONGTIME;
                break;
            case "6":
                orderTypeEnum = OrderTypeEnum.HOTORDER;
                break;
			case "7":
			    orderTypeEnum = OrderTypeEnum.EXCLUSIVECUSTOMER;
			    break;
        }
        return orderTypeEnum;
    }

    /**
     * 获取订单类型对应的枚举类型
     * @param value
     * @return
     */
    public static OrderTypeEnum getEnum(int value){
        OrderTypeEnum[] orderTypeEnum = OrderTypeEnum.values();
        for (int i = 0; i < orderTypeEnum.length; i++) {
            // Compares against each constant's current code, so getEnum(3) returns DOWNWIND and
            // getEnum(8) returns null.
            if (orderTypeEnum[i].getValue() == value){
                return orderTypeEnum[i] ;
            }
        }
        return null ;
    }

    /**
     * 获取订单类型名称与类型值列表
     * @return
     */
    public static List toList(){
        OrderTypeEnum[] orderTypeEnum = OrderTypeEnum.values();
        List list = new ArrayList();
        for (int i = 0; i < orderTypeEnum.length; i++) {
            // Each row is a raw HashMap with "value" held as a string, e.g. "6" paired with
            // HOTORDER's description. Rows are listed in declaration order, codes 1 to 7.
            Map map = new HashMap();
            map.put("value",orderTypeEnum[i].getValue()+"");
            map.put("desc",orderTypeEnum[i].getDesc());
            list.add(map);
        }
        return  list;
    }
    /**
     * 获取订单类型名称与类型值map
     * @return
     */
    public static Map<String,Map<String,Object>> toMap(){
        OrderTypeEnum[] orderTypeEnum = OrderTypeEnum.values();
        Map<String,Map<String,Object>> map = new HashMap();
        for (int i = 0; i < orderTypeEnum.length; i++) {
            Map<String,Object> mapChild = new HashMap<String,Object>();
            // The key is the constant name, e.g. "BRAND"; the outer HashMap keeps no particular
            // order.
            String key = getEnum(orderTypeEnum[i].getValue())+"";
            mapChild.put("value",orderTypeEnum[i].getValue()+"");
            mapChild.put("desc",orderTypeEnum[i].getDesc());
            map.put(key,mapChild);
        }
        return  map;
    }

    public String getDesc() {
        return desc;
    }

    public int getValue() {
        return value;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
