/*
 * Coupon record view: receives the record bean, or a message when loading fails.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.DiscountRecordBean;

/**
 * 优惠券记录
 *
 */
public interface DiscountRecordView {
    void showDiscountRecords(DiscountRecordBean discountRecordBean);

    void showLoadFailure(String errorMessage);
}
