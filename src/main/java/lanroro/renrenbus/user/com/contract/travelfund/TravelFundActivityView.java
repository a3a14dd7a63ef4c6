/*
 * Gives one callback for each campaign request: the campaign itself, the help progress, a newly
 * launched campaign, the recommend info and the share picture. A bare success-and-message result
 * gets its own callback, and everything else comes from BaseView.
 */
package lanroro.renrenbus.user.com.contract.travelfund;

import lanroro.renrenbus.user.com.bean.HelpProgressBean;
import lanroro.renrenbus.user.com.bean.LaunchCampaignBean;
import lanroro.renrenbus.user.com.bean.RecommendInfoBean;
import lanroro.renrenbus.user.com.bean.SharePicBean;
import lanroro.renrenbus.user.com.bean.TravelFundActivityBean;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.net.data.BaseView;

/**
 * View of the travel-fund campaign presenter (presenter/travel/ActivityPresenter).
 */
public interface TravelFundActivityView extends BaseView {

    /**
     * Receives the status, the grades and the time left together in one bean.
     */
    void showActivity(TravelFundActivityBean bean);

    void showHelpProgress(HelpProgressBean bean);

    void showLaunchCampaign(LaunchCampaignBean bean);

    void showRecommendInfo(RecommendInfoBean bean);

    /** The campaign ended or its money was extracted. */
    void showResult(BaseResult result);

    void showSharePic(SharePicBean bean);
}
