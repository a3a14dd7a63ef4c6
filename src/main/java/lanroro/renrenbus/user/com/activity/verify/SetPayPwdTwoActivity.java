/*
 * Second step of setting a payment password: the user types the password again, and it is checked
 * against the first entry passed in the launching intent's extras under "onePwd". A match is sent
 * MD5-hashed to PayPwdPresenter.resetPayPwd. The presenter answers through the TokenCallback2
 * methods, and onResult closes the progress dialog. On success it shows a confirmation dialog
 * whose confirm button closes this screen and the earlier screens of the flow.
 */
package lanroro.renrenbus.user.com.activity.verify;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.me.editpassword.PayPwdVerifyNumberActivity;
import lanroro.renrenbus.user.com.base.ActivityStackManager;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.contract.TokenCallback2;
import lanroro.renrenbus.user.com.presenter3.PayPwdPresenter;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.Md5Util;
import lanroro.renrenbus.user.com.view.PwdEditText;
import lanroro.renrenbus.user.com.view.dialog.CommonDialog2;

public class SetPayPwdTwoActivity extends BaseActivity implements TokenCallback2 {

    @BindView(R.id.pwd_edit_text)
    PwdEditText pwdEditText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pay_pwd_des)
    TextView tvPayPwdDes;


    /**
     * First password from the previous step. It stays null when the intent has no extras, and then
     * no entry can match, so every attempt is rejected.
     */
    private String onePwd;
    private CommonDialog2 confirmDialog;
    private PayPwdPresenter payPwdPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
        ButterKnife.bind(this);

        initView();

        initPwdInput();
    }

    private void initPwdInput() {
        pwdEditText.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChanged(String s) {

                // Waits until the field holds the full length reported by getTextLength, so
                // partial input is ignored. For example, with a length of 6, nothing happens until
                // the sixth character is typed.
                if (s.length() == pwdEditText.getTextLength()) {
                    if (s.equals(onePwd)) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                        // Only the MD5 hash of the entry is handed to the presenter, and the
                        // progress dialog shown above is closed again in onResult.
                        payPwdPresenter.resetPayPwd(Md5Util.md5(s));
                    } else {
                        // On a mismatch the field is emptied, so the next full-length entry is
                        // checked from scratch.
                        pwdEditText.clearInput();
                        showToast2("您两次输入的密码不一致,请重试");
                    }

                }
            }
        });
    }

    private void initView() {
        tvTitle.setText("支付密码");
        tvPayPwdDes.setText("请再次输入密码");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            onePwd = bundle.getString("onePwd");
        }
        // progressDialog is inherited from BaseActivity and is created here, before any input can
        // reach the listener that shows it.
        progressDialog = new LoadingDialog2(this, R.style.progressDialog);
        progressDialog.setCanceledOnTouchOutside(false);
        if (payPwdPresenter == null) {
            payPwdPresenter = new PayPwdPresenter();
        }
        // Hands this activity, which implements TokenCallback2, to the presenter.
        // onSendCodeFailure and onResult below are the callbacks it can invoke.
        payPwdPresenter.showPaymentDialog(null, null, this);
    }

    @Override
    public void onSendCodeFailure(String msg) {
        showToast2(msg);
    }


    @Override
    public void onResult(BaseResult baseResult) {
        if (progressDialog != null)
            progressDialog.dismiss();
        // A failed result shows the server message and leaves the screen open for another try.
        if (!baseResult.getSuccess()) {
            showToast2(baseResult.getMsg());
            return;
        }

        // The cancel button is hidden and the dialog is set not dismissible, so confirm is the
        // path out of it.
        confirmDialog = new CommonDialog2(this, R.style.common_dialog_theme)
                .setConfirmText("确定")
                .setConfirmTextColor(R.color.color_333333)
                .setConfirmTextSize(16)
                .setContentText("支付密码设置成功")
                .setCancelVisible(false)
                .setDismissible(false)
                .setRootBackground(R.drawable.bg_common_shape)
                .setCancelListener(new CommonDialog2.CancelListener() {
                    @Override
                    public void onCancel() {
                        confirmDialog.dismiss();
                    }
                })
                .setConfirmListener(new CommonDialog2.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Finishes this screen, then asks ActivityStackManager to finish the
                        // earlier screens of the flow by class.
                        finish();
                        ActivityStackManager.getInstance().finishActivityByClass(SetPayPwdActivity.class);
                        ActivityStackManager.getInstance().finishActivityByClass(VerifyPhoneActivity.class);
                        ActivityStackManager.getInstance().finishActivityByClass(GetSmsCodeActivity.class);
                        ActivityStackManager.getInstance().finishActivityByClass(PayPwdVerifyNumberActivity.class);
                    }
                })
                .showFullWidth();
    }


    /**
     * Bound to the back button ll_back by SetPayPwdTwoActivity_ViewBinding.
     */
    @OnClick
    public void onClick() {
        finish();
    }

}
