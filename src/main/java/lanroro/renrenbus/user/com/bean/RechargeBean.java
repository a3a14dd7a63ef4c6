/*
 * Holds one amount on the recharge screen, built by the client rather than parsed.
 */
package lanroro.renrenbus.user.com.bean;

/**
 * One preset recharge amount and whether it is the chosen one.
 */
public class RechargeBean {

    private String money;
    private boolean check;

    /**
     * The amount is fixed at construction; only the check flag changes afterward.
     */
    public RechargeBean(String money, boolean check) {
        this.money = money;
        this.check = check;
    }

    public String getMoney() {
        return money;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Setting one item true does not clear the others; the caller must do that to keep a single
     * choice.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }
}
