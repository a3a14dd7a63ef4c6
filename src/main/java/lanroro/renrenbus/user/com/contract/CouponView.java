/*
 * View contract for coupon selection: it shows a coupon list, an order detail, and error text
 * through showError8.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.OrderDetailBean;
import lanroro.renrenbus.user.com.bean.SelectCouponBean;

public interface CouponView {

    void showCoupons(SelectCouponBean resultBean);
    void showOrderDetail(OrderDetailBean item);

    void showError8(String s);
}
