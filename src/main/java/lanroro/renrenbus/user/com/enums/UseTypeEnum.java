/*
 * Enumerates the three charter categories with codes 1 to 3 and converts between codes and
 * constants. getByStringUseType resolves a code string with GENERAL as the fallback, and getEnum
 * resolves an int or returns null. toList and toMap list every category as value/desc string
 * pairs. Setters change the shared constants for every caller.
 */
package lanroro.renrenbus.user.com.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum UseTypeEnum {

    GENERAL("普通包车",1),
    AIRCRAFT("接飞机",2),
    TRAIN("接高铁/动车",3);


    UseTypeEnum(String desc, int value) {
        this.desc = desc;
        this.value = value;
    }

    private String desc;

    private int value;

    /**
     * 根据传入的包车分类获取对应的枚举类型
     * @param useType
     * @return
     */
    public static UseTypeEnum getByStringUseType(String useType){
        // GENERAL covers "1" and every unmatched string, e.g. "4" or "". A null argument throws
        // NullPointerException.
        UseTypeEnum useTypeEnum = UseTypeEnum.GENERAL ;
        switch (useType){
            case "2":
                useTypeEnum = UseTypeEnum.AIRCRAFT;
                break;
            case "3":
                useTypeEnum = UseTypeEnum.TRAIN ;
                break;
        }
        return useTypeEnum ;
    }

    /**
     * 获取包车分类对应的枚举类型
     * @return
     */
    public static UseTypeEnum getEnum(int value){
        UseTypeEnum[] useTypeEnums = UseTypeEnum.values();
        // For example, getEnum(2) returns AIRCRAFT and getEnum(4) returns null, with no fallback
        // to GENERAL.
        for (int i = 0; i < useTypeEnums.length; i++) {
            if (useTypeEnums[i].getValue() == value){
                return useTypeEnums[i] ;
            }
        }
        return null ;
    }

    /**
     * 获取包车类名称与类型值列表
     * @return
     */
    public static List toList(){
        UseTypeEnum[] useTypeEnums = UseTypeEnum.values();
        List list = new ArrayList();
        for (int i = 0; i < useTypeEnums.length; i++) {
            Map map = new HashMap();
            // Codes are stored as strings, e.g. "3", in declaration order.
            map.put("value",useTypeEnums[i].getValue()+"");
            map.put("desc",useTypeEnums[i].getDesc());
            list.add(map);
        }
        return  list;
    }
    /**
     * 获取包车类名称与类型值map
     * @return
     */
    public static Map<String,Map<String,Object>> toMap(){
        UseTypeEnum[] useTypeEnums = UseTypeEnum.values();
        Map<String,Map<String,Object>> map = new HashMap();
        for (int i = 0; i < useTypeEnums.length; i++) {
            Map<String,Object> mapChild = new HashMap<String,Object>();
            // The key is the constant name, e.g. "TRAIN", taken from the enum's toString.
            String key = getEnum(useTypeEnums[i].getValue())+"";
            mapChild.put("value",useTypeEnums[i].getValue()+"");
            mapChild.put("desc",useTypeEnums[i].getDesc());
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
