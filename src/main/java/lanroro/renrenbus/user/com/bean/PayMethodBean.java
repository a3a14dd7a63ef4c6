/*
 * Describes one selectable payment option: a name, an int res, a checked flag and a pay type.
 * Depending on which constructor built it, the option also carries either a content text or wallet
 * data.
 */
package lanroro.renrenbus.user.com.bean;

public class PayMethodBean {

    private String payName;
    private int res;
    private boolean isCheck;
    private int isEnough;
    private String userWallet;
    private int payType;
    private String content;

    /**
     * Leaves isEnough at 0 and userWallet null. Only the six-argument constructor below fills
     * those two fields.
     */
    public PayMethodBean(String payName, int res, boolean isCheck, int payType, String content) {
        this.payName = payName;
        this.res = res;
        this.isCheck = isCheck;
        this.payType = payType;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getIsEnough() {
        return isEnough;
    }

    public String getPayName() {
        return payName;
    }

    public int getPayType() {
        return payType;
    }

    public int getRes() {
        return res;
    }

    public String getUserWallet() {
        return userWallet;
    }

    /**
     * isCheck and setCheck together form the JavaBeans property check.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsEnough(int isEnough) {
        this.isEnough = isEnough;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public void setUserWallet(String userWallet) {
        this.userWallet = userWallet;
    }

    /**
     * Fills isEnough and userWallet but leaves content null, so getContent on an instance built
     * this way returns null until setContent is called.
     */
    public PayMethodBean(String payName, int res, boolean isCheck, int payType, int isEnough, String userWallet) {
        this.payName = payName;
        this.res = res;
        this.isCheck = isCheck;
        this.payType = payType;
        this.isEnough = isEnough;
        this.userWallet = userWallet;
    }
}
