/*
 * Holds the pay-status answer on top of the BaseResult fields.
 */
package lanroro.renrenbus.user.com.bean;

import lanroro.renrenbus.user.com.net.base.BaseResult;

/**
 * Whether an order is paid: isPay 1 when it is.
 */
public class OrderPayStatusBean extends BaseResult {

    /**
     * A primitive, so an absent value reads 0 and the order counts as unpaid.
     */
    private int isPay;

    public int getIsPay() {
        return isPay;
    }
}
