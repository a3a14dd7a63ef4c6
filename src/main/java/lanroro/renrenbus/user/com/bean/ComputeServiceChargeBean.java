/*
 * Holds two money values, rateMoney and realMoney, as Strings on top of BaseResult. No numeric
 * form is kept, so parse them before doing arithmetic.
 */
package lanroro.renrenbus.user.com.bean;

import lanroro.renrenbus.user.com.net.base.BaseResult;

public class ComputeServiceChargeBean extends BaseResult{

    private String rateMoney;
    private String realMoney;

    public String getRateMoney() {
        return rateMoney;
    }

    public String getRealMoney() {
        return realMoney;
    }

    public void setRateMoney(String rateMoney) {
        this.rateMoney = rateMoney;
    }

    public void setRealMoney(String realMoney) {
        this.realMoney = realMoney;
    }
}
