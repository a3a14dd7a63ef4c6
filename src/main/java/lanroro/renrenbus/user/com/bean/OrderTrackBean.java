/*
 * Pairs a track name with a track time, both kept as plain strings. Because the time is stored as
 * text, no parsing, ordering or validation happens here.
 */
package lanroro.renrenbus.user.com.bean;

public class OrderTrackBean {

    private String orderTrackName;
    private String orderTrackTime;

    public String getOrderTrackName() {
        return orderTrackName;
    }

    public String getOrderTrackTime() {
        return orderTrackTime;
    }

    public void setOrderTrackName(String orderTrackName) {
        this.orderTrackName = orderTrackName;
    }

    public void setOrderTrackTime(String orderTrackTime) {
        this.orderTrackTime = orderTrackTime;
    }
}
