package lanroro.renrenbus.user.com.contract.contracts;

import lanroro.renrenbus.user.com.bean.MemberH5Bean;
import lanroro.renrenbus.user.com.bean.MemberInfoBean;
import lanroro.renrenbus.user.com.bean.mine.DeviceManageBean;

/**
 * Views of the member and device-notification presenters.
 */
public interface NotifyContract {

    interface MemberInfoView {
        void showMemberInfo(MemberInfoBean memberInfoBean);

        void showMemberH5(MemberH5Bean memberH5Bean);

        void showError(String errorMsg);
    }

    /** The device's push settings: bind = all pushes, info = content pushes, unbind = advertising pushes. */
    interface DeviceManageView {
        void showDeviceBind(DeviceManageBean deviceManageBean);

        void showDeviceInfo(DeviceManageBean deviceManageBean);

        void showDeviceUnbind(DeviceManageBean deviceManageBean);

        void showError(String errorMsg);
    }
}
