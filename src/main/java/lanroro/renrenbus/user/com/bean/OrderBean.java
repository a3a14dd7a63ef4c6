/*
 * Holds one page of orders: the success flag and message, the paging object and the order rows.
 */
package lanroro.renrenbus.user.com.bean;

import java.util.List;

/**
 * GET api/v4/user/new/order-all: one page of the user's orders.
 */
public class OrderBean {
    /**
     * Boxed, so null when the key is absent.
     */
    private Boolean success;
    private String msg;
    /**
     * The package's Page, whose isHasNextPage turns a missing flag into false.
     */
    private Page pageList;
    private List<Result> resultList;

    public Boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public Page getPageList() {
        return pageList;
    }

    public List<Result> getResultList() {
        return resultList;
    }

    /** A stop of an order row (the row's stopList). */
    public static class stopPoint {
    }
}
