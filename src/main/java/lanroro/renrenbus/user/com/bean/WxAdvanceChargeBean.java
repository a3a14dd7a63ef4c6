/*
 * Adds the WeChat prepay parameters and an order code to the success flag and message of
 * BaseResult. With no setters, both fields are filled only by reflection when the answer is
 * parsed.
 */
package lanroro.renrenbus.user.com.bean;

import lanroro.renrenbus.user.com.net.base.BaseResult;

/**
 * Answer of the WeChat payment calls: the prepay parameters the WeChat SDK needs (the same
 * parameters as the wallet recharge's answer).
 */
public class WxAdvanceChargeBean extends BaseResult {

    private WalletWXAdvanceChargeBean.ResultBean result;
    private String code;

    public WalletWXAdvanceChargeBean.ResultBean getResult() {
        return result;
    }

    /** The payment's order code, for the later pay-result query. */
    public String getCode() {
        return code;
    }
}
