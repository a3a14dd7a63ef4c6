/*
 * Holds one coupon row from the coupon list, mostly as the server sent it, plus the client-only
 * open flag. Money and discount are strings so the text is shown as sent, while type, status and
 * userPort are numeric codes that the screen compares against.
 */
package lanroro.renrenbus.user.com.bean;

/** One `list` row of GET /api/v4/coupon/user/list; `open` is set by the screen. */
public class MeCouponBean {
    private int id;
    private String driverId;
    private String companyName;
    /**
     * Text, not a number; parse it before doing arithmetic.
     */
    private String money;
    private String discount;
    /**
     * Primitives like type and status read 0 when the key is missing.
     */
    private int type;
    private int status;
    private String desc;
    private String useRule;
    private String showString;
    private String jointTimeStr;
    private int userPort;
    /**
     * Not in the server's JSON, so it is false for every row just parsed and changes only through
     * setOpen.
     */
    private boolean open;

    public int getId() {
        return id;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getMoney() {
        return money;
    }

    public String getDiscount() {
        return discount;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    public String getUseRule() {
        return useRule;
    }

    public String getShowString() {
        return showString;
    }

    public String getJointTimeStr() {
        return jointTimeStr;
    }

    public int getUserPort() {
        return userPort;
    }

    public boolean isOpen() {
        return open;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setUseRule(String useRule) {
        this.useRule = useRule;
    }

    public void setShowString(String showString) {
        this.showString = showString;
    }

    public void setJointTimeStr(String jointTimeStr) {
        this.jointTimeStr = jointTimeStr;
    }

    public void setUserPort(int userPort) {
        this.userPort = userPort;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
