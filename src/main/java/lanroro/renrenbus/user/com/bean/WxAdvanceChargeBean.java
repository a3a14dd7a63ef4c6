package lanroro.renrenbus.user.com.bean;

import lanroro.renrenbus.user.com.net.base.BaseResult;

/**
 * Answer of the WeChat payment calls: the prepay parameters the WeChat SDK needs.
 */
public class WxAdvanceChargeBean extends BaseResult {

    private ResultBean result;
    private String code;

    public ResultBean getResult() {
        return result;
    }

    /** The payment's order code, for the later pay-result query. */
    public String getCode() {
        return code;
    }

    public static class ResultBean {
        private String appid;
        private String mch_id;
        private String prepay_id;
        private String nonce_str;
        private String timeStamp;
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
    }
}
