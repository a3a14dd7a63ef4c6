/*
 * Wraps one row of a multi-type list for the BaseRecyclerViewAdapterHelper adapter, which calls
 * getItemType() to choose the layout for each row. Alongside the type code it holds four lists of
 * OrderLabelBean entries, each read and written through plain accessors.
 */
package lanroro.renrenbus.user.com.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import lanroro.renrenbus.user.com.contract.contracts.OrderLabelBean;

public class OrderEntity implements MultiItemEntity {

    /**
     * Row type codes for getItemType(); the class does not check that itemType is one of them or
     * that any matching list is filled.
     */
    public static final int orderType = 1;
    public static final int useCountType = 2;
    public static final int passNumType = 3;
    public static final int insuranceType = 4;

    private int itemType;
    private List<OrderLabelBean.OrderTypeBean> orderTypeL;
    private List<OrderLabelBean.CarQueryBean> carQuery;
    private List<OrderLabelBean.NumQueryBean> numQuery;
    private List<OrderLabelBean.IsInsuranceBean> isInsurance;


    /**
     * Leaves itemType at 0, which matches none of the four codes, so the row reports type 0 until
     * setItemType is called.
     */
    public OrderEntity() {
    }

    public OrderEntity(int itemType) {
        this.itemType = itemType;
    }

    public List<OrderLabelBean.CarQueryBean> getCarQuery() {
        return carQuery;
    }

    public List<OrderLabelBean.IsInsuranceBean> getIsInsurance() {
        return isInsurance;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<OrderLabelBean.NumQueryBean> getNumQuery() {
        return numQuery;
    }

    public List<OrderLabelBean.OrderTypeBean> getOrderTypeL() {
        return orderTypeL;
    }

    public void setCarQuery(List<OrderLabelBean.CarQueryBean> carQuery) {
        this.carQuery = carQuery;
    }

    public void setIsInsurance(List<OrderLabelBean.IsInsuranceBean> isInsurance) {
        this.isInsurance = isInsurance;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setNumQuery(List<OrderLabelBean.NumQueryBean> numQuery) {
        this.numQuery = numQuery;
    }

    public void setOrderTypeL(List<OrderLabelBean.OrderTypeBean> orderTypeL) {
        this.orderTypeL = orderTypeL;
    }
}
