/*
 * Holds one selectable travel-fund line of the order confirmation; the title is fixed at
 * construction, and only the ticked state changes afterwards.
 */
package lanroro.renrenbus.user.com.bean;

/** A travel-fund choice of the order confirmation: its text and whether it is ticked. */
public class TravelFundBean {
    private String title;
    private boolean check;

    public TravelFundBean(String title, boolean check) {
        this.title = title;
        this.check = check;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
