/*
 * Holds the reply to a verification-code request. LoginPresenter checks isSuccess on it and then
 * either hands the whole bean to the view or shows getMsg as an error.
 */
package lanroro.renrenbus.user.com.bean.paypwd;

public class SendCodeBean {
    private int isNew;
    private String msg;
    /**
     * Keeps the underscore name, and its getter and setter use the same spelling.
     */
    private String sms_token;
    private boolean success;

    public int getIsNew() {
        return this.isNew;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getSms_token() {
        return this.sms_token;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSms_token(String sms_token) {
        this.sms_token = sms_token;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
