/*
 * Lets the user switch content pushes and advertising pushes on or off. initPresenter builds a
 * DevicePresenter and requests the current settings. Results come back through the
 * NotifyContract.DeviceManageView callbacks: showDeviceInfo sets the content switch and
 * showDeviceUnbind the advertising switch. When no access token is held, each toggle shows a
 * not-logged-in toast. Otherwise it sends the new state: content through loadOnlineDevices,
 * advertising through loadDevices.
 */
package lanroro.renrenbus.user.com.activity.me.personaldata;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suke.widget.SwitchButton;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.mine.DeviceManageBean;
import lanroro.renrenbus.user.com.contract.contracts.NotifyContract;
import lanroro.renrenbus.user.com.mvp.recommend.DevicePresenter;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.LoadingDialog2;

/**
 * 接收通知设置
 */
public class PrivacySettingActivity extends BaseActivity implements NotifyContract.DeviceManageView {

  @BindView(R.id.tv_title)
  TextView tvTitle;

  @BindView(R.id.bt_advertis_enable_push_setting)
  SwitchButton advertisSwitchButton;

  @BindView(R.id.bt_content_enable_push_setting)
  SwitchButton contentSwitchButton;

  private SharedPreferences prefs;
  /**
   * Package-private editor on the "data" preferences file, set in initPresenter.
   */
  SharedPreferences.Editor editor;
  private DevicePresenter devicePresenter;

  private void initPresenter() {
    devicePresenter = new DevicePresenter(this);
    if (prefs == null) {
      prefs = getSharedPreferences("data",
          Context.MODE_PRIVATE);
    }
    editor = prefs.edit();
    // progressDialog is inherited from BaseActivity; it is created here and cannot be dismissed by
    // tapping outside it.
    progressDialog = new LoadingDialog2(this, R.style.progressDialog);
    progressDialog.setCanceledOnTouchOutside(false);
    devicePresenter.loadAllDevices(this);
  }

  /**
   * A null token and an empty one both count as logged out.
   */
  private boolean isTokenMissing() {
    return ProjectApplication.accessToken == null || "".equals(ProjectApplication.accessToken);
  }

  @OnClick({R.id.ll_back})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_back:        //取消
        finish();
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_privacy_notify_setting);
    ButterKnife.bind(this);
    // initPresenter must come before the listeners so devicePresenter is set before any switch can
    // fire.
    initPresenter();
    initTitle();
    // Captured so the anonymous listeners can pass the activity; inside them, this refers to the
    // listener.
    PrivacySettingActivity that = this;

    contentSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // With no token only the toast is shown and nothing is sent.
        if (isTokenMissing()) {
          showToast2(AppConstants.notLoggedInMessage);
        } else {
          devicePresenter.loadOnlineDevices(that, isChecked);
        }
      }
    });

    advertisSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        if (isTokenMissing()) {
          showToast2(AppConstants.notLoggedInMessage);
        } else {
          devicePresenter.loadDevices(that, isChecked);
        }
      }
    });
  }

  @SuppressLint("SetTextI18n")
  void initTitle() {
    tvTitle.setText("隐私设置");
  }

  @Override
  public void showError(String errorMsg) {
    showToast2(errorMsg);
  }

  @Override
  public void showDeviceInfo(DeviceManageBean deviceManageBean) {
    // A flag of 1 checks the switch and any other value unchecks it; getResult must be non-null
    // here.
    contentSwitchButton.setChecked(deviceManageBean.getResult().getEnableContentPush() == 1);
  }

  @Override
  public void showDeviceBind(DeviceManageBean deviceManageBean) {

  }

  @Override
  public void showDeviceUnbind(DeviceManageBean deviceManageBean) {
    // The advertising switch is refreshed from this callback, with 1 meaning checked.
    advertisSwitchButton.setChecked(deviceManageBean.getResult().getEnableAdvertisPush() == 1);
  }
}
