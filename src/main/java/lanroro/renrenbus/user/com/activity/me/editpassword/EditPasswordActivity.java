/*
 * Lets a signed-in user change their login password. The confirm tap checks three text fields in
 * order, MD5-hashes the three values and sends them through a Retrofit service, then shows the
 * server's reply as a toast. onCreate must create the service and the loading dialog before
 * initViews wires the fields, because the click and text handlers use all of them. Each edit in
 * any field restyles the confirm button by whether all three fields are filled.
 */
package lanroro.renrenbus.user.com.activity.me.editpassword;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.KeyboardUtils;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.Md5Util;
import lanroro.renrenbus.user.com.util.ToastUtil;

/**
 * 修改登录密码
 */

public class EditPasswordActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * These views are looked up by hand in initViews, not bound by ButterKnife, so they stay null
     * until initViews runs.
     */
    private TextView tvSure;
    private EditText etOldPwd, etNewPwd, etConfirmNewPwd;
    UserApi2 userService;
    private LoadingDialog2 loadingDialog;

    //防止按钮短时间内快速点击
    private final int CLICK_INTERVAL = 1000;
    /**
     * Timestamps of the last tap for debounce slots 0, 1 and 2; the shown code only uses slot 0.
     * They start at 0, so the first tap on a slot is always accepted.
     */
    private long lastClickTime1;
    private long lastClickTime2;
    private long lastClickTime3;


    /**
     * Must run after setContentView and ButterKnife.bind, since it looks up views and writes to
     * tvTitle. The activity registers itself as the watcher of all three fields, so
     * afterTextChanged runs for an edit in any of them.
     */
    void initViews() {
        etOldPwd = (EditText) findViewById(R.id.et_oldpwd);
        etNewPwd = (EditText) findViewById(R.id.et_newpwd);
        etConfirmNewPwd = (EditText) findViewById(R.id.et_confirm_newpwd);
        tvSure = (TextView) findViewById(R.id.tv_sure);
        etOldPwd.addTextChangedListener(this);
        etNewPwd.addTextChangedListener(this);
        etConfirmNewPwd.addTextChangedListener(this);
        tvTitle.setText("修改密码");
    }


    /**
     * A tap on a slot is accepted only if at least CLICK_INTERVAL ms have passed since the
     * previous tap on that slot. Rejected taps also store their time. For example, taps at 1000,
     * 1500 and 2600 ms: 1500 is rejected because the gap is 500, and 2600 is then measured from
     * 1500, giving 1100, so it is accepted. Any other id returns false.
     */
    public boolean isValidClick(int viewId) {
        if (viewId == 0) {
            long currentTime = System.currentTimeMillis();
            long timeDuration = currentTime - lastClickTime1;
            if (timeDuration >= CLICK_INTERVAL) {
                Log.d("currentClickTime", "time1=" + timeDuration);
                lastClickTime1 = currentTime;
                return true;
            } else {
                lastClickTime1 = currentTime;
                return false;
            }
        } else if (viewId == 1) {
            long currentTime = System.currentTimeMillis();
            long timeDuration = currentTime - lastClickTime2;
            if (timeDuration >= CLICK_INTERVAL) {
                Log.d("currentClickTime", "time2=" + timeDuration);
                lastClickTime2 = currentTime;
                return true;
            } else {
                lastClickTime2 = currentTime;
                return false;
            }
        } else if (viewId == 2) {
            long currentTime = System.currentTimeMillis();
            long timeDuration = currentTime - lastClickTime3;
            if (timeDuration >= CLICK_INTERVAL) {
                Log.d("currentClickTime", "time3=" + timeDuration);
                lastClickTime3 = currentTime;
                return true;
            } else {
                lastClickTime3 = currentTime;
                return false;
            }
        }
        return false;
    }


    @OnClick({R.id.ll_back, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                KeyboardUtils.hideKeyboard(this);
                if (!isValidClick(0)) {
                    ToastUtil.show(AppConstants.fastClickMessage);
                    return;
                }
                // The checks run in order, and the first one that fails shows its message and
                // returns before any request is sent. The login check only triggers when the token
                // is non-null and equal to the empty string.
                if (ProjectApplication.accessToken != null && ProjectApplication.accessToken.equals("")) {
                    showToast2("请先登录");
                    return;
                } else if (etOldPwd.getText() != null && etOldPwd.getText().toString().equals("")) {
                    showToast2("请您输入旧密码");
                    return;
                } else if (etNewPwd.getText() != null && etNewPwd.getText().toString().equals("")) {
                    ToastUtil.show("请您输入新密码");
                    showToast2("请您输入新密码");
                    return;
                } else if (etNewPwd.getText() != null && etNewPwd.getText().length() < 6) {
                    showToast2("新密码指至少6位数");
                    return;
                } else if (etConfirmNewPwd.getText() != null && etConfirmNewPwd.getText().length() < 6) {
                    showToast2("新密码指至少6位数");
                    return;
                } else if (!etNewPwd.getText().toString().equals(etConfirmNewPwd.getText().toString())) {
                    showToast2("两次输入密码不一致");
                    return;
                }
                changePassword(etOldPwd.getText().toString(), etNewPwd.getText().toString(), etConfirmNewPwd.getText().toString());
                break;
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The service receives the Md5Util output of all three inputs, not the typed text. The dialog
     * shown here is closed by whichever callback runs.
     */
    void changePassword(String oldPwd, String newPwd, String confirmPwd) {
        loadingDialog.show();
        userService.updatePassword(Md5Util.md5(oldPwd), Md5Util.md5(newPwd), Md5Util.md5(confirmPwd)).enqueue(new Callback<Map<String, Object>>() {
            @Override
            public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtil.show("网络错误");
            }

            @Override
            public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                loadingDialog.dismiss();
                // If a reply has no body, nothing is shown and the screen stays open. The
                // "success" value is cast to boolean. A non-empty server "msg" takes priority over
                // the default text in both branches.
                if (response != null && response.body() != null) {
                    if (response.body().get("success") != null && (boolean) response.body().get("success")) {
                        if (response.body().get("msg") != null && !"".equals(response.body().get("msg").toString())) {
                            ToastUtil.show(response.body().get("msg").toString());
                        } else {
                            ToastUtil.show("修改密码成功");
                        }
                        // The screen closes only on success. On failure the form stays filled so
                        // the user can edit it and retry.
                        finish();
                    } else {
                        if (response.body().get("msg") != null && !"".equals(response.body().get("msg").toString())) {
                            ToastUtil.show(response.body().get("msg").toString());
                        } else {
                            ToastUtil.show("修改密码失败");
                        }

                    }

                }
            }
        });
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Checks all three fields on every edit, not only the field that changed. The background
        // shape shows whether the form is complete, and the button is set enabled in both
        // branches.
        if (!etOldPwd.getText().toString().equals("") && !etNewPwd.getText().toString().equals("") && !etConfirmNewPwd.getText().toString().equals("")) {
            tvSure.setBackgroundResource(R.drawable.bg_btn_charter_use_shape);
            tvSure.setEnabled(true);
        } else {
            tvSure.setBackgroundResource(R.drawable.bg_submit_audit_check_shape);
            tvSure.setEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_password);
        ButterKnife.bind(this);
        // The service is created only if this instance does not already have one.
        if (userService == null) userService = ApiClient.getRetrofit().create(UserApi2.class);
        loadingDialog = new LoadingDialog2(this, R.style.progressDialog);
        // Stops a tap outside the dialog from closing it while the request is running.
        loadingDialog.setCanceledOnTouchOutside(false);
        initViews();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes a dialog still showing when the screen stops. A callback that arrives later still
        // calls dismiss on the same dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
