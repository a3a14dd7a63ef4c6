/*
 * Carries a pay-password status reply: a success flag with a message, plus a phone number, an ID
 * card and an isSetPassword value. Each is kept in its own field with a plain getter and setter.
 */
package lanroro.renrenbus.user.com.bean.paypwd;

public class PayPwdInfoBean {
    private String idCard;
    /**
     * An int rather than a boolean, so it reads 0 until set; the code attaches no meaning to any
     * of its values.
     */
    private int isSetPassword;
    private String msg;
    private String phone;
    private boolean success;

    public String getIdCard() {
        return this.idCard;
    }

    public int getIsSetPassword() {
        return this.isSetPassword;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getPhone() {
        return this.phone;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIsSetPassword(int isSetPassword) {
        this.isSetPassword = isSetPassword;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
