/*
 * Holds the order list's filter labels, grouped by filter, all parsed from one answer. Every group
 * uses the same Label shape; the subclasses add nothing and only tell the groups apart by type.
 * Label is Serializable, so labels can be put in an Intent or a Bundle, but the outer class is
 * not.
 */
package lanroro.renrenbus.user.com.contract.contracts;

import java.io.Serializable;
import java.util.List;

/**
 * GET /api/order/listInfo: the order list's filter labels. Each label's value goes back as the
 * matching filter of the order list request; key is the text shown; check is kept on the phone.
 */
public class OrderLabelBean {
    /**
     * Primitive, so a missing field reads as false.
     */
    private boolean success;
    private String msg;
    private List<OrderTypeBean> orderType;
    private List<CarQueryBean> carQuery;
    private List<NumQueryBean> numQuery;
    private List<IsInsuranceBean> isInsurance;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<OrderTypeBean> getOrderType() {
        return orderType;
    }

    public List<CarQueryBean> getCarQuery() {
        return carQuery;
    }

    public List<NumQueryBean> getNumQuery() {
        return numQuery;
    }

    public List<IsInsuranceBean> getIsInsurance() {
        return isInsurance;
    }

    /** One label: its text (key), the value sent as the filter, and whether it is ticked. */
    public static class Label implements Serializable {
        private String key;
        private String value;
        /**
         * Starts false after parsing; only setCheck changes it.
         */
        private boolean check;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * An empty subclass with the same Label fields, used only as the element type of orderType.
     */
    public static class OrderTypeBean extends Label {
    }

    public static class CarQueryBean extends Label {
    }

    public static class NumQueryBean extends Label {
    }

    public static class IsInsuranceBean extends Label {
    }
}
