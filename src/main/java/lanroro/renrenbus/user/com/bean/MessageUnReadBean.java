package lanroro.renrenbus.user.com.bean;

import lanroro.renrenbus.user.com.net.base.BaseBean;

public class MessageUnReadBean extends BaseBean {

    /**
     * ---------- 官方消息 ----------
     */
    // 未读消息个数
    private int officialCount;
    private String officialTime;

    /**
     * ---------- 订单提醒 ----------
     */
    // 未读消息个数
    private int orderCount;
    private String orderTime;

    /**
     * ---------- 车险提醒 ----------
     */
    // 未读消息个数
    private int insuranceCount;
    private String insuranceTime;

    // 是否已关注公众号
    private int isAttentionPublic;


    /**
     * ---------- 系统消息 ----------
     */
    // 未读消息个数
    private int systemCount;
    private String systemTime;

    public int getInsuranceCount() {
        return insuranceCount;
    }

    public String getInsuranceTime() {
        return insuranceTime;
    }

    public int getIsAttentionPublic() {
        return isAttentionPublic;
    }

    public int getOfficialCount() {
        return officialCount;
    }

    public String getOfficialTime() {
        return officialTime;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public int getSystemCount() {
        return systemCount;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public void setInsuranceCount(int insuranceCount) {
        this.insuranceCount = insuranceCount;
    }

    public void setInsuranceTime(String insuranceTime) {
        this.insuranceTime = insuranceTime;
    }

    public void setIsAttentionPublic(int isAttentionPublic) {
        this.isAttentionPublic = isAttentionPublic;
    }

    public void setOfficialCount(int officialCount) {
        this.officialCount = officialCount;
    }

    public void setOfficialTime(String officialTime) {
        this.officialTime = officialTime;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setSystemCount(int systemCount) {
        this.systemCount = systemCount;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }
}
