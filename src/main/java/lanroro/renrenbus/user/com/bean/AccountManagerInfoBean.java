/*
 * Carries the server's status and message plus the amount to pay and its due date, both kept as
 * the strings received.
 */
package lanroro.renrenbus.user.com.bean;

/** Response of GET /api/v4/bill/getAllBill (UserApi2.getAllBill). */
public class AccountManagerInfoBean {
    /**
     * Primitive, so false until a response or setSuccess sets it.
     */
    private boolean success;
    private String msg;
    private String needPay;
    private String payDate;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getNeedPay() {
        return needPay;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNeedPay(String needPay) {
        this.needPay = needPay;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }
}
