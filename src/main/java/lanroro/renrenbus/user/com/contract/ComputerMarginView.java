/*
 * Charter custom order view: receives the order bean and the computed margin bean, and errors come
 * through showError2.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.ComputerMarginBean;
import lanroro.renrenbus.user.com.bean.CustomOrderBean;

/**
 *
 *
 * 包车定制订单
 */
public interface ComputerMarginView {
    void showCustomOrder(CustomOrderBean customOrderBean);

    void showComputerMargin(ComputerMarginBean computerMarginBean);

    void showError2(String errorMessage);

}
