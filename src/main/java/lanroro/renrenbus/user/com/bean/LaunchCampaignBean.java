/*
 * Holds a result made of a success flag, a message, a price, an isNew indicator and nextGrade. It
 * has no @SerializedName annotations, so any JSON mapping relies on the field names themselves.
 * Missing primitives read as false or 0, and a missing msg reads as null.
 */
package lanroro.renrenbus.user.com.bean;

public class LaunchCampaignBean {

    private boolean success;
    private String msg;
    private double price;
    private int isNew;
    private double nextGrade;

    public int getIsNew() {
        return isNew;
    }

    public String getMsg() {
        return msg;
    }

    public double getNextGrade() {
        return nextGrade;
    }

    public double getPrice() {
        return price;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNextGrade(double nextGrade) {
        this.nextGrade = nextGrade;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
