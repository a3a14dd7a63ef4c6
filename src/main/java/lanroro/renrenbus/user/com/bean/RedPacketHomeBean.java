/*
 * Holds a red packet home response: a success flag, a msg, a cash back text, a money amount and
 * two status fields. It has no base class and no Gson annotations, and the header sample lists
 * keys that match the field names as written.
 */
package lanroro.renrenbus.user.com.bean;

public class RedPacketHomeBean {
    /**
     * cashBack : 微信返现15元
     * isBinding :
     * isReceive : 1
     * money : 0
     * msg :
     * success : true
     */

    private String cashBack;
    /**
     * isBinding is a String while isReceive is an int. So isReceive is compared with a number such
     * as the sample's 1, and isBinding by string equality. money is also a String and needs
     * parsing before arithmetic.
     */
    private String isBinding;
    private int isReceive;
    private String money;
    private String msg;
    private boolean success;

    public String getCashBack() {
        return cashBack;
    }

    public String getIsBinding() {
        return isBinding;
    }

    public int getIsReceive() {
        return isReceive;
    }

    public String getMoney() {
        return money;
    }

    public String getMsg() {
        return msg;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setCashBack(String cashBack) {
        this.cashBack = cashBack;
    }

    public void setIsBinding(String isBinding) {
        this.isBinding = isBinding;
    }

    public void setIsReceive(int isReceive) {
        this.isReceive = isReceive;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
