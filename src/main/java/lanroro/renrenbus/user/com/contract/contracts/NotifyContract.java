/*
 * Groups the view callbacks of several presenters. Each view has its own showError for failed
 * requests, and each success method takes the parsed bean of one request. A membership bought
 * through WeChat reuses the wallet recharge answer type.
 */
package lanroro.renrenbus.user.com.contract.contracts;

import lanroro.renrenbus.user.com.bean.AliPayBean;
import lanroro.renrenbus.user.com.bean.InterestBean;
import lanroro.renrenbus.user.com.bean.MemberH5Bean;
import lanroro.renrenbus.user.com.bean.MemberInfoBean;
import lanroro.renrenbus.user.com.bean.PayDetailBean;
import lanroro.renrenbus.user.com.bean.RecordListBean;
import lanroro.renrenbus.user.com.bean.WalletWXAdvanceChargeBean;
import lanroro.renrenbus.user.com.bean.mine.DeviceManageBean;
import lanroro.renrenbus.user.com.net.base.BaseBean;

/**
 * Views of the member, membership purchase, record and device-notification presenters.
 */
public interface NotifyContract {

    /**
     * Receives the member data, the member page's data, or an error text.
     */
    interface MemberInfoView {
        void showMemberInfo(MemberInfoBean memberInfoBean);

        void showMemberH5(MemberH5Bean memberH5Bean);

        void showError(String errorMsg);
    }

    /** The device's push settings: bind = all pushes, info = content pushes, unbind = advertising pushes. */
    interface DeviceManageView {
        /**
         * Each method receives the answer to its own push-setting request.
         */
        void showDeviceBind(DeviceManageBean deviceManageBean);

        void showDeviceInfo(DeviceManageBean deviceManageBean);

        void showDeviceUnbind(DeviceManageBean deviceManageBean);

        void showError(String errorMsg);
    }

    /** Membership purchases, a page at a time. */
    interface PayDetailView {
        void showPayDetail(PayDetailBean payDetailBean);

        void showError(String errorMsg);
    }

    /** Buying a membership: the products, the Alipay or WeChat order, and the paid result. */
    interface RechargeView {
        void showInterest(InterestBean interestBean);

        void showAliPay(AliPayBean aliPayBean);

        /**
         * Takes the wallet recharge bean, so its result holds the WeChat pay request parameters.
         */
        void showWxCharge(WalletWXAdvanceChargeBean wxChargeBean);

        /**
         * Gets only the BaseBean envelope: success, msg and page.
         */
        void showResult(BaseBean baseBean);

        void showError(String errorMsg);
    }

    /** Recommended users, a page at a time. */
    interface RecordListView {
        void showRecordList(RecordListBean recordListBean);

        void showError(String errorMsg);
    }
}
