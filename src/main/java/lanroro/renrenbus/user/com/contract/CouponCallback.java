/*
 * Receives selectable coupons as a SelectCouponBean, or error text on failure.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.SelectCouponBean;

public interface CouponCallback {
    void onCoupon(SelectCouponBean bean);
    void onError(String error);
}
