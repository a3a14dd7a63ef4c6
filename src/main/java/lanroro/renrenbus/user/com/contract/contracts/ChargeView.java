/*
 * Extends BaseView with callbacks for a WxAdvanceChargeBean, an AliPayBean or a generic
 * BaseResponse, plus one shared error message callback.
 */
package lanroro.renrenbus.user.com.contract.contracts;

import lanroro.renrenbus.user.com.bean.AliPayBean;
import lanroro.renrenbus.user.com.bean.WxAdvanceChargeBean;
import lanroro.renrenbus.user.com.net.data.BaseResponse;
import lanroro.renrenbus.user.com.net.data.BaseView;

public interface ChargeView extends BaseView {
    void onWxChargeLoaded(WxAdvanceChargeBean data);
    void onError(String errMsg);
    void onDataLoaded(BaseResponse data);
    void onAliPayLoaded(AliPayBean data);
}
