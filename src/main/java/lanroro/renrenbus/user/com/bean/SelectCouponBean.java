/*
 * Describes the effect of a selected coupon: the amount still to pay, the discount amount and a
 * title text.
 */
package lanroro.renrenbus.user.com.bean;

import lanroro.renrenbus.user.com.net.base.BaseResult;

public class SelectCouponBean extends BaseResult {
    /**
     * payMoney : 0.1
     * preferentialMoney : 1
     * title : 抵扣金额为1元
     */

    private String payMoney;
    /**
     * preferentialMoney is an int while payMoney is a String. In the sample, 1 is held as a number
     * and 0.1 as text, so payMoney must be parsed before arithmetic.
     */
    private int preferentialMoney;
    private String title;

    public String getPayMoney() {
        return payMoney;
    }

    public int getPreferentialMoney() {
        return preferentialMoney;
    }

    public String getTitle() {
        return title;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setPreferentialMoney(int preferentialMoney) {
        this.preferentialMoney = preferentialMoney;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
