/*
 * Lists the order lifecycle states, each with a description and an integer code. Negative codes
 * are for refund and cancellation states and 0 is for not payable. Positive codes rise from
 * creation (100) to completion (700), with 110 and 120 declared last. getByStringOrderStatus maps
 * a code string to a state, with CAN_NOT_PAY as the fallback; getEnum matches an int code or
 * returns null. toList and toMap render every state as value/desc string pairs. Setters change the
 * shared constants for all callers.
 */
package lanroro.renrenbus.user.com.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum OrderStatusEnum {

    REFUND_SUCCESS("退款成功", -600),
    REFUND_DENY("拒绝退款", -500),
    REFUND_FALSE("退款失败", -400),
    REFUND_ING("退款中", -300),
    REFUND_APPLY("退款申请中",-200),
    CANCELED("取消订单", -100),
    CAN_NOT_PAY("订单不可支付", 0),
    CREATED("订单已创建，待支付", 100),
    PAY_PREPAYMENTS("已支付保证金，待接单", 200),
    GET_ORDER("已接单，待安排车", 300),
    ARRANGEMENT_CAR("已安排车，待出发", 400),
    GET_CLIENT("已接到客户，行驶中", 500),
    SEND_BILL("已发送账单，待支付尾款", 600),
    SUCCESS("完成订单", 700),
    WATTING_PAY("待支付", 120),
    WATTING_PAY_FOR_ORDERS("待接单", 110);


    OrderStatusEnum(String desc, int value) {
        this.desc = desc;
        this.value = value;
    }

    private String desc;

    private int value;

    /**
     * 根据传入的订单状态获取对应的枚举类型
     *
     * @param OrderStatus
     * @return
     */
    public static OrderStatusEnum getByStringOrderStatus(String OrderStatus) {
        // Fallback for any unmatched text: e.g. "0" and "999" both give CAN_NOT_PAY, and so do "
        // 100" or "+100", because cases compare whole strings exactly. A null argument throws
        // NullPointerException.
        OrderStatusEnum orderStatusEnum = OrderStatusEnum.CAN_NOT_PAY;
        // The cases are fixed literals, not read from the constants' current codes. They therefore
        // ignore any change made through setValue, and a new constant needs its own case here.
        switch (OrderStatus) {
            case "120":
                orderStatusEnum = OrderStatusEnum.WATTING_PAY;
                break;
            case "110":
                orderStatusEnum = OrderStatusEnum.WATTING_PAY_FOR_ORDERS;
                break;
            case "-200":
                orderStatusEnum = OrderStatusEnum.REFUND_APPLY;
                break;
            case "-500":
                orderStatusEnum = OrderStatusEnum.REFUND_DENY;
                break;
            case "-600":
                orderStatusEnum = OrderStatusEnum.REFUND_SUCCESS;
                break;
            case "-100":
                orderStatusEnum = OrderStatusEnum.CANCELED;
                break;
            case "100":
                orderStatusEnum = OrderStatusEnum.CREATED;
                break;
            case "200":
                orderStatusEnum = OrderStatusEnum.PAY_PREPAYMENTS;
                break;
            case "300":
                orderStatusEnum = OrderStatusEnum.GET_ORDER;
                break;
            case "400":
                orderStatusEnum = OrderStatusEnum.ARRANGEMENT_CAR;
                break;
            case "500":
                orderStatusEnum = OrderStatusEnum.GET_CLIENT;
                break;
            case "600":
                orderStatusEnum = OrderStatusEnum.SEND_BILL;
                break;
            case "700":
                orderStatusEnum = OrderStatusEnum.SUCCESS;
                break;
            case "-300":
                orderStatusEnum = OrderStatusEnum.REFUND_ING;
                break;
            case "-400":
                orderStatusEnum = OrderStatusEnum.REFUND_FALSE;
                break;
        }
        return orderStatusEnum;
    }

    /**
     * 获取订单状态对应的枚举类型
     * @param value
     * @return
     */
    public static OrderStatusEnum getEnum(int value){
        OrderStatusEnum[] orderStatusEnums = OrderStatusEnum.values();
        // Linear scan over the sixteen constants in declaration order. For example, 120 returns
        // WATTING_PAY, while 150 returns null rather than a fallback.
        for (int i = 0; i < orderStatusEnums.length; i++) {
            if (orderStatusEnums[i].getValue() == value){
                return orderStatusEnums[i] ;
            }
        }
        return null ;
    }

    /**
     * 获取订单状态名称与类型值列表
     * @return
     */
    public static List toList(){
        OrderStatusEnum[] orderStatusEnums = OrderStatusEnum.values();
        List list = new ArrayList();
        // Entries follow declaration order, not numeric order: the list runs from -600 up to 700
        // and then ends with 120 and 110. Each value is stored as a String, e.g. "-600".
        for (int i = 0; i < orderStatusEnums.length; i++) {
            Map map = new HashMap();
            map.put("value",orderStatusEnums[i].getValue()+"");
            map.put("desc",orderStatusEnums[i].getDesc());
            list.add(map);
        }
        return  list;
    }
    /**
     * 获取订单状态名称与类型值map
     * @return
     */
    public static Map<String,Map<String,Object>> toMap(){
        OrderStatusEnum[] orderStatusEnums = OrderStatusEnum.values();
        // A HashMap, so iteration order is unspecified, unlike the ordered list from toList.
        Map<String,Map<String,Object>> map = new HashMap();
        for (int i = 0; i < orderStatusEnums.length; i++) {
            Map<String,Object> mapChild = new HashMap<String,Object>();
            // The key is the state's constant name, e.g. "REFUND_SUCCESS", since concatenating the
            // enum with "" uses its toString.
            String key = getEnum(orderStatusEnums[i].getValue())+"";
            mapChild.put("value",orderStatusEnums[i].getValue()+"");
            mapChild.put("desc",orderStatusEnums[i].getDesc());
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
