/*
 * Insurance order view on BaseView: receives the order detail bean, and separately a plain
 * BaseResult.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.InsuranceOrderDetailBean;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.net.data.BaseView;

/**
 *
 * 保险订单
 */
public interface InsuranceOrderView extends BaseView {
    void showInsuranceOrder(InsuranceOrderDetailBean orderDetailBean);

    void showBaseResult(BaseResult baseResult);
}
