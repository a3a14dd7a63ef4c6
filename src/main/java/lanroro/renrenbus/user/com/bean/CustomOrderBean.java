/*
 * Extends BaseResult with the two identifiers of a newly saved order; both are strings with
 * getters only, so nothing here sets them.
 */
package lanroro.renrenbus.user.com.bean;

import lanroro.renrenbus.user.com.net.base.BaseResult;

/**
 * Answer of the order save calls: the new order's numeric id and its order number.
 */
public class CustomOrderBean extends BaseResult {

    private String id;
    private String orderId;

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }
}
