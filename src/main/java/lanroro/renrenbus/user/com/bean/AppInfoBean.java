/*
 * Holds a flat set of values, each with one getter and setter and no logic: a success flag and
 * msg, the mKey string, a CompanyInfoVo, three description strings and two int counts. Unlike most
 * beans here it extends no base class, so success and msg are its own fields.
 */
package lanroro.renrenbus.user.com.bean;

public class AppInfoBean {

    /**
     * The accessors follow this field's spelling as getmKey and setmKey, with a lower-case m right
     * after get and set.
     */
    private String mKey;
    private CompanyInfoVo companyInfoVo;
    private boolean success;
    private String wxPayDes;
    private String aliPayDes;
    private String expenseDescription;
    private String msg;
    /**
     * pointNum and meowPay are primitive ints, so an unset value reads as 0 and cannot be told
     * apart from a real 0.
     */
    private int pointNum;
    private int meowPay;

    public String getAliPayDes() {
        return aliPayDes;
    }

    public CompanyInfoVo getCompanyInfoVo() {
        return companyInfoVo;
    }

    public String getExpenseDescription() {
        return expenseDescription;
    }

    public int getMeowPay() {
        return meowPay;
    }

    public String getMsg() {
        return msg;
    }

    public int getPointNum() {
        return pointNum;
    }

    public String getWxPayDes() {
        return wxPayDes;
    }

    public String getmKey() {
        return mKey;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAliPayDes(String aliPayDes) {
        this.aliPayDes = aliPayDes;
    }

    public void setCompanyInfoVo(CompanyInfoVo companyInfoVo) {
        this.companyInfoVo = companyInfoVo;
    }

    public void setExpenseDescription(String expenseDescription) {
        this.expenseDescription = expenseDescription;
    }

    public void setMeowPay(int meowPay) {
        this.meowPay = meowPay;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setWxPayDes(String wxPayDes) {
        this.wxPayDes = wxPayDes;
    }

    public void setmKey(String mKey) {
        this.mKey = mKey;
    }
}
