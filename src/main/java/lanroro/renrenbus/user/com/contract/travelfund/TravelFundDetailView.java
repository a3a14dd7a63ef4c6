/*
 * Gets either a page of fund records with the balance and tip, or the empty call that swaps in the
 * retry view.
 */
package lanroro.renrenbus.user.com.contract.travelfund;

import lanroro.renrenbus.user.com.bean.TravelFundDetailBean;
import lanroro.renrenbus.user.com.net.data.BaseView;

/**
 * View of the travel-fund record list (presenter/travel/TravelFundDetailPresenter).
 */
public interface TravelFundDetailView extends BaseView {

    /** The request failed: show the retry view. */
    void showEmpty();

    void showTravelFundDetail(TravelFundDetailBean bean);
}
