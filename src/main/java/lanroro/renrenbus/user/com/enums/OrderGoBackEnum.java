/*
 * Defines the four trip-direction kinds, each pairing a display description with an integer code
 * from 1 to 4, and converts between codes and constants. Lookups come in a lenient string form
 * that falls back to BACK_AND_FORTH and a strict int form that returns null when nothing matches.
 * toList and toMap expose every constant as value/desc string pairs. The setters mutate the shared
 * enum constants, so a change is seen by every caller and affects later getEnum lookups.
 */
package lanroro.renrenbus.user.com.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum OrderGoBackEnum {

    ONE_WAY("单程",1),
    BACK_AND_FORTH("往返",2),
    ONE_BY_ONE("一接一送",3),
    SINGLE_DELIVERY("单接单送",4);


    OrderGoBackEnum(String desc, int value) {
        this.desc = desc;
        this.value = value;
    }

    private String desc;

    private int value;

    /**
     * 根据传入的单程类型获取对应的枚举类型，未匹配时为往返
     * 1单程，2往返，3一接一送，4单接单送
     * @param orderGoBackType
     * @return
     */
    public static OrderGoBackEnum getByOrderGoBackType(String orderGoBackType){
        // Default result: any string other than "1", "3" or "4" ends here as BACK_AND_FORTH,
        // including "2", "5" and "". A null argument throws NullPointerException, since a switch
        // on a String dereferences it.
        OrderGoBackEnum orderGoBackEnum = OrderGoBackEnum.BACK_AND_FORTH ;
        switch (orderGoBackType){
            case "1":
                orderGoBackEnum = OrderGoBackEnum.ONE_WAY;
                break;
            case "3":
                orderGoBackEnum = OrderGoBackEnum.ONE_BY_ONE ;
                break;
            case "4":
                orderGoBackEnum = OrderGoBackEnum.SINGLE_DELIVERY ;
                break;
        }
        return orderGoBackEnum ;
    }

    /**
     * 获取单程对应的枚举类型
     * @return
     */
    public static OrderGoBackEnum getEnum(int value){
        OrderGoBackEnum[] orderGoBackEnums = OrderGoBackEnum.values();
        // Scans in declaration order, so if setValue ever gave two constants the same code, the
        // first one declared wins. For example, 5 matches nothing and yields null.
        for (int i = 0; i < orderGoBackEnums.length; i++) {
            if (orderGoBackEnums[i].getValue() == value){
                return orderGoBackEnums[i] ;
            }
        }
        return null ;
    }

    /**
     * 获取单程名称与类型值列表
     * @return
     */
    public static List toList(){
        OrderGoBackEnum[] orderGoBackEnums = OrderGoBackEnum.values();
        List list = new ArrayList();
        for (int i = 0; i < orderGoBackEnums.length; i++) {
            Map map = new HashMap();
            map.put("value",orderGoBackEnums[i].getValue()+"");
            map.put("desc",orderGoBackEnums[i].getDesc());
            list.add(map);
        }
        return  list;
    }
    /**
     * 获取单程名称与类型值map
     * @return
     */
    public static Map<String,Map<String,Object>> toMap(){
        OrderGoBackEnum[] orderGoBackEnums = OrderGoBackEnum.values();
        Map<String,Map<String,Object>> map = new HashMap();
        for (int i = 0; i < orderGoBackEnums.length; i++) {
            Map<String,Object> mapChild = new HashMap<String,Object>();
            // The key is the constant's name, e.g. "ONE_WAY", because concatenating the enum with
            // "" uses its toString.
            String key = getEnum(orderGoBackEnums[i].getValue())+"";
            mapChild.put("value",orderGoBackEnums[i].getValue()+"");
            mapChild.put("desc",orderGoBackEnums[i].getDesc());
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
