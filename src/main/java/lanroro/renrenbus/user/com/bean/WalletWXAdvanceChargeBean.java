/*
 * Holds the wallet recharge answer: the success flag, message and code, plus the WeChat pay
 * request parameters in result. WxAdvanceChargeBean reuses ResultBean, so a change to its fields
 * changes what both answers can carry.
 */
package lanroro.renrenbus.user.com.bean;

/** Response of POST /api/v3/user/pay/weixin/changeWallet (UserApi2.changeWxWallet). */
public class WalletWXAdvanceChargeBean {
    /**
     * Boxed, so it is null when absent; check for null before unboxing.
     */
    private Boolean success;
    private String msg;
    /**
     * A text code from the server; nothing here interprets it.
     */
    private String code;
    /**
     * Null when the answer has no result object; check it before reading the pay parameters.
     */
    private ResultBean result;

    public Boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /** The `result` object: WeChat pay request parameters. */
    public static class ResultBean {
        /**
         * These names follow the keys of WeChat's pay parameters; all values are passed through as
         * text, unchanged.
         */
        private String appid;
        private String mch_id;
        private String prepay_id;
        private String nonce_str;
        /**
         * Kept as a string, the form in which the pay request carries it; it is not parsed here.
         */
        private String timeStamp;
        /**
         * The signature is used as received; nothing here computes or checks it.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getMch_id() {
            return mch_id;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setMch_id(String mch_id) {
            this.mch_id = mch_id;
        }

        public void setPrepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
        }

        public void setNonce_str(String nonce_str) {
            this.nonce_str = nonce_str;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
