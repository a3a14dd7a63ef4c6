/*
 * Charter custom order view with the same two beans as ComputerMarginView, but errors arrive
 * through showError.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.ComputerMarginBean;
import lanroro.renrenbus.user.com.bean.CustomOrderBean;

/**
 *
 *
 * 包车定制订单
 */
public interface CustomOrderView {
    void showCustomOrder(CustomOrderBean customOrderBean);

    void showComputerMargin(ComputerMarginBean computerMarginBean);

    void showError(String errorMessage);
}
