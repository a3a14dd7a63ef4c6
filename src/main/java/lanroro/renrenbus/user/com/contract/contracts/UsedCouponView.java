/*
 * Extends BaseView to receive a UsedCouponEntity or an error message.
 */
package lanroro.renrenbus.user.com.contract.contracts;

import lanroro.renrenbus.user.com.bean.UsedCouponEntity;
import lanroro.renrenbus.user.com.net.data.BaseView;

public interface UsedCouponView extends BaseView {
    void onUsedCouponLoaded(UsedCouponEntity data);
    void onError(String errMsg);
}
