/*
 * Order detail view: the custom order, the margin, the request parameter map and the car seat each
 * arrive through their own callback, and errors go to showError2.
 */
package lanroro.renrenbus.user.com.contract;

import java.util.Map;

import lanroro.renrenbus.user.com.bean.CarSeat;
import lanroro.renrenbus.user.com.bean.ComputerMarginBean;
import lanroro.renrenbus.user.com.bean.CustomOrderBean;

public interface OrderDetailView {
    void showCustomOrder2(CustomOrderBean customOrderBean);

    void showComputerMargin2(ComputerMarginBean computerMarginBean);

    void showOrderParams(Map<String, Object> requestParams);

    void showCarSeat(CarSeat carSeat);

    void showError2(String errorMessage);

}
