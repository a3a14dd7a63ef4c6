package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.OrderRemarkBean;

/**
 * Used by RemarkApi.setRemarkCallback; delivers the remark bean or error text.
 */
public interface RemarkCallback {

    void onRemark(OrderRemarkBean bean);

    void onError(String error);
}
