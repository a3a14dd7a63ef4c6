/*
 * Carries three string values (code, orderInfo and resultStatus) on top of whatever BaseResponse
 * supplies. Each has a plain getter and setter with no checks, so any of them may be null until
 * set.
 */
package lanroro.renrenbus.user.com.bean;

import lanroro.renrenbus.user.com.net.data.BaseResponse;

public class AliPayBean extends BaseResponse {

    private String code;
    private String orderInfo;
    private String resultStatus;

    public String getCode() {
        return code;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }
}
