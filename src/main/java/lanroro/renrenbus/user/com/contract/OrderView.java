/*
 * Order submission view with the same four data callbacks as OrderDetailView, named without the 2
 * suffix, and errors arrive through showError.
 */
package lanroro.renrenbus.user.com.contract;

import java.util.Map;

import lanroro.renrenbus.user.com.bean.CarSeat;
import lanroro.renrenbus.user.com.bean.ComputerMarginBean;
import lanroro.renrenbus.user.com.bean.CustomOrderBean;

/**
 *
 *
 * 订单提交
 */
public interface OrderView {
    void showCustomOrder(CustomOrderBean customOrderBean);

    void showComputerMargin(ComputerMarginBean computerMarginBean);

    void showOrderParams(Map<String, Object> requestParams);

    void showCarSeat(CarSeat carSeat);

    void showError(String errorMessage);

}
