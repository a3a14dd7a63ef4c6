/*
 * onCreate asks DevicePresenter for the device's settings. The server's enablePush arrives in
 * showDeviceBind, which sets savedPush and the switch. When the user flips the switch, the new
 * value is sent through loadBoundDevices only if it differs from savedPush and a token exists.
 */
package lanroro.renrenbus.user.com.activity.me.personaldata;

import android.os.Bundle;
import android.widget.TextView;

import com.suke.widget.SwitchButton;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.mine.DeviceManageBean;
import lanroro.renrenbus.user.com.contract.contracts.NotifyContract;
import lanroro.renrenbus.user.com.mvp.recommend.DevicePresenter;
import lanroro.renrenbus.user.com.util.AppConstants;

/**
 * 消息通知设置: the device's main push switch (enablePush), read and written through
 * DevicePresenter's bind section.
 */
public class NotifySettingActivity extends BaseActivity implements NotifyContract.DeviceManageView {

    private SwitchButton pushSwitchButton;
    private DevicePresenter devicePresenter;
    /** The push setting the server holds; the switch reports reaching it too, which needs no saving. */
    private boolean savedPush;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_setting);
        ((TextView) findViewById(R.id.tv_title)).setText("消息通知");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        pushSwitchButton = findViewById(R.id.bt_enable_push_setting);
        devicePresenter = new DevicePresenter(this);
        devicePresenter.loadAllDevices(this);
        // Registered after loadAllDevices is started. The answer's setChecked therefore also
        // reaches this listener.
        pushSwitchButton.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked == savedPush) {
                return;
            }
            // A null or empty token counts as logged out, and nothing is sent.
            if (ProjectApplication.accessToken == null || "".equals(ProjectApplication.accessToken)) {
                showToast2(AppConstants.notLoggedInMessage);
            } else {
                devicePresenter.loadBoundDevices(this, isChecked);
            }
        });
    }

    @Override
    public void showDeviceBind(DeviceManageBean deviceManageBean) {
        // A value of 1 means on, and any other value means off. savedPush is set before
        // setChecked, so the listener sees the two equal and sends nothing back.
        savedPush = deviceManageBean.getResult().getEnablePush() == 1;
        pushSwitchButton.setChecked(savedPush);
    }

    @Override
    public void showDeviceInfo(DeviceManageBean deviceManageBean) {
    }

    @Override
    public void showDeviceUnbind(DeviceManageBean deviceManageBean) {
    }

    @Override
    public void showError(String errorMsg) {
        showToast2(errorMsg);
    }
}
