package lanroro.renrenbus.user.com.bean;

/** A recharge amount offered by the wallet recharge screen and whether it is chosen. */
public class RechargeBean {
    private String money;
    private boolean check;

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

    public void setCheck(boolean check) {
        this.check = check;
    }
}
