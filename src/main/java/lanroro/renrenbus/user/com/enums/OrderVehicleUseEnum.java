/*
 * Enumerates vehicle-use purposes, each with a description and a code in steps of 100 from 100 to
 * 700, plus ERROR at -100 as a catch-all. getByIntStatus resolves any int to a constant, mapping
 * every unknown code to ERROR. getByIntOrderVehicleUseToName builds on it to return a description.
 * getEnum instead matches codes strictly and returns null on no match. toList and toMap render all
 * constants, ERROR included, as value/desc string pairs. Setters change the shared constants for
 * all callers.
 */
package lanroro.renrenbus.user.com.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum OrderVehicleUseEnum {


    ERROR("错误", -100),
    TOURISM("旅游", 100),
    MEETING("会务", 200),
    WEDDING("婚庆", 300),
    SWEEPING_THE_GRAVE("扫墓", 400),
    FUNERAL("白事", 500),
    SCHOOL("校务", 600),
    OTHER("其他", 700);


    OrderVehicleUseEnum(String desc, int value) {
        this.desc = desc;
        this.value = value;
    }
    /**
     * Display text, returned by getByIntOrderVehicleUseToName.
     */
    private String desc;

    private int value;


    /**
     * 根据传入的订单车辆用途获取对应车辆用途文案内容
     * 100旅游，200会务，300婚庆，400扫墓，500白事，600校务，700其他，其余为错误
     *
     * @param status
     * @return
     */

    public static String getByIntOrderVehicleUseToName(int status) {
        // getByIntStatus never returns null, so the switch below cannot throw. For example, 150
        // becomes ERROR and the method returns ERROR's description, while 300 returns WEDDING's.
        OrderVehicleUseEnum type = getByIntStatus(status);
        String name = "";
        switch (type) {
            case TOURISM:
                name = TOURISM.getDesc();
                break;
            case MEETING:
                name = MEETING.getDesc();
                break;
            case WEDDING:
                name = WEDDING.getDesc();
                break;
            case SWEEPING_THE_GRAVE:
                name = SWEEPING_THE_GRAVE.getDesc();
                break;
            case FUNERAL:
                name = FUNERAL.getDesc();
                break;
            case SCHOOL:
                name = SCHOOL.getDesc();
                break;
            case OTHER:
                name = OTHER.getDesc();
                break;
            case ERROR:
                name = ERROR.getDesc();
                break;
            default:
                name ="";
        }
        return name;
    }

    public static OrderVehicleUseEnum getByIntStatus(int status) {
        // Cases are literal codes rather than each constant's value. So -100 reaches ERROR only
        // through the default branch, and codes changed via setValue are not reflected here.
        switch (status) {
            case 100:
                return TOURISM;
            case 200:
                return MEETING;
            case 300:
                return WEDDING;
            case 400:
                return SWEEPING_THE_GRAVE;
            case 500:
                return FUNERAL;
            case 600:
                return SCHOOL;
            case 700:
                return OTHER;
            default:
                return ERROR;
        }
    }

    /**
     * 获取车辆用途对应的枚举类型
     * @return
     */
    public static OrderVehicleUseEnum getEnum(int value){
        OrderVehicleUseEnum[] orderVehicleUseEnums = OrderVehicleUseEnum.values();
        // Unlike getByIntStatus, an unknown code such as 150 yields null here, while -100 matches
        // ERROR directly.
        for (int i = 0; i < orderVehicleUseEnums.length; i++) {
            if (orderVehicleUseEnums[i].getValue() == value){
                return orderVehicleUseEnums[i] ;
            }
        }
        return null ;
    }

    /**
     * 获取车辆使用目的名称与类型值列表
     * @return
     */
    public static List toList(){
        OrderVehicleUseEnum[] orderVehicleUseEnums = OrderVehicleUseEnum.values();
        List list = new ArrayList();
        // Rows follow declaration order, so ERROR with "-100" comes first, followed by 100 through
        // 700.
        for (int i = 0; i < orderVehicleUseEnums.length; i++) {
            Map map = new HashMap();
            map.put("value",orderVehicleUseEnums[i].getValue()+"");
            map.put("desc",orderVehicleUseEnums[i].getDesc());
            list.add(map);
        }
        return  list;
    }
    /**
     * 获取车辆使用目的名称与类型值map
     * @return
     */
    public static Map<String,Map<String,Object>> toMap(){
        OrderVehicleUseEnum[] orderVehicleUseEnums = OrderVehicleUseEnum.values();
        Map<String,Map<String,Object>> map = new HashMap();
        for (int i = 0; i < orderVehicleUseEnums.length; i++) {
            Map<String,Object> mapChild = new HashMap<String,Object>();
            // The key is the constant name, e.g. "TOURISM"; iteration order of the outer HashMap
            // is unspecified.
            String key = getEnum(orderVehicleUseEnums[i].getValue())+"";
            mapChild.put("value",orderVehicleUseEnums[i].getValue()+"");
            mapChild.put("desc",orderVehicleUseEnums[i].getDesc());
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
