/*
 * Shows the user's credit profile: avatar, name, optional company, credit score and whichever
 * upgrade button fits the current authentication. onCreate binds the views and runs initPresenter,
 * which prepares preferences, the loading dialog and an AuthPresenter with this activity bound as
 * its view. onResume then shows loading and calls loadAgreement on every resume, so the data
 * reloads on return from the authentication screen. Results arrive in showPersonalAuth or
 * showError5. The enterprise upgrade goes through a confirm dialog, the agency upgrade opens
 * EnterPriseAuthActivity at once, and a tap on the bare root view closes the screen.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.PersonalAuthInfoBean;
import lanroro.renrenbus.user.com.contract.AgreementPresenter;
import lanroro.renrenbus.user.com.contract.PersonalAuthCallback;
import lanroro.renrenbus.user.com.presenter3.AuthPresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.image.ImageLoader;
import lanroro.renrenbus.user.com.view.dialog.CommonDialog2;

public class MineCreditActivity extends BaseActivity implements PersonalAuthCallback {
    @BindView(R.id.iv_user_heard)
    ImageView ivUserHeard;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_user_credit_score)
    TextView tvUserCreditScore;
    @BindView(R.id.tv_user_credit_score_des)
    TextView tvUserCreditScoreDes;
    @BindView(R.id.btn_update_enter_prise_auth)
    Button btnUpdateEnterPriseAuth;
    @BindView(R.id.btn_update_travel_agency_auth)
    Button btnUpdateTravelAgencyAuth;

    /**
     * Opened on the "data" preferences file; only its "headPhoto" entry is read here.
     */
    SharedPreferences preferences;
    private AgreementPresenter authPresenter;
    /**
     * Rebuilt on each enterprise-upgrade tap and closed by either of its buttons.
     */
    private CommonDialog2 authDialog;

    //初始化数据
    private void initPresenter() {
        // Each step is guarded, so repeated calls keep the existing objects.
        if (preferences == null) preferences = getSharedPreferences("data", MODE_PRIVATE);
        if (progressDialog == null) progressDialog = new LoadingDialog2(this, R.style.progressDialog);
        progressDialog.setCanceledOnTouchOutside(false);
        if (authPresenter == null)authPresenter = new AuthPresenter();
        // Binding here, inside onCreate, happens before the first loadAgreement call in onResume.
        authPresenter.bindAgreementView(this);

    }

    @Override
    public void showError5(String errorMsg) {
        if (progressDialog != null)
            progressDialog.dismiss();
        showToast2(errorMsg);
    }

    //显示个人认证结果
    @SuppressLint("SetTextI18n")
    @Override
    public void showPersonalAuth(PersonalAuthInfoBean bean) {
        if (progressDialog != null)
            progressDialog.dismiss();
        // A null detail counts as failure, and only the bean's message is toasted.
        if (bean.getDetail() != null) {
            //显示头像
            ImageLoader.loadImageNoPlaceholder(this, preferences.getString("headPhoto", ""), ivUserHeard, R.mipmap.icon_mine_heard);
            // authType 1 shows only the enterprise button, with realName. authType 2 shows only
            // the agency button, with applicationPerson. Any other type hides the enterprise
            // button and shows the agency one only for authStatus 2 or 0; for example, type 0 with
            // status 1 hides both.
            if (bean.getDetail().getAuthType() == 1) {  //展示企业认证
                btnUpdateEnterPriseAuth.setVisibility(View.VISIBLE);
                btnUpdateTravelAgencyAuth.setVisibility(View.GONE);
                tvUserName.setText(bean.getDetail().getRealName());
            } else if (bean.getDetail().getAuthType() == 2) { //展示代理商认证
                btnUpdateEnterPriseAuth.setVisibility(View.GONE);
                btnUpdateTravelAgencyAuth.setVisibility(View.VISIBLE);
                tvUserName.setText(bean.getDetail().getApplicationPerson());
            } else {
                btnUpdateEnterPriseAuth.setVisibility(View.GONE);
                if (bean.getDetail().getAuthStatus() == 2 || bean.getDetail().getAuthStatus() == 0) { //「升级代理商」按钮可见
                    btnUpdateTravelAgencyAuth.setVisibility(View.VISIBLE);
                } else {
                    btnUpdateTravelAgencyAuth.setVisibility(View.GONE);
                }
                tvUserName.setText(bean.getDetail().getApplicationPerson());
            }
            // Appending "" turns the score into a string, so setText never treats it as a resource
            // id.
            tvUserCreditScore.setText(bean.getDetail().getCreditScore() + "");
            // A null company hides the line; any other value is shown and made visible.
            if (bean.getDetail().getCompanyName() != null) {
                tvCompanyName.setText(bean.getDetail().getCompanyName());
                tvCompanyName.setVisibility(View.VISIBLE);
            } else {
                tvCompanyName.setVisibility(View.GONE);
            }
        } else {
            showToast2(bean.getMsg());
        }
    }

    //进入企业认证
    private void goEnterPriseAuth(Bundle bundle) {
        // The bundle is the one created by the onClick that opened this dialog and captured by its
        // lambda. Type 1 selects enterprise authentication for EnterPriseAuthActivity.
        authDialog.dismiss();
        bundle.putInt("type", 1);
        ActivityNavigator.startWithExtras(MineCreditActivity.this, EnterPriseAuthActivity.class, bundle);
    }

    //关闭认证弹窗
    private void dismissAuthDialog() {
        authDialog.dismiss();
    }

    //控件点击事件集合
    @OnClick({R.id.iv_back, R.id.btn_update_enter_prise_auth, R.id.btn_update_travel_agency_auth})
    public void onClick(View view) {
        // A fresh bundle is made per click, and only the upgrade cases fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_update_enter_prise_auth:
                // The labels are swapped against the slots: the cancel slot reads 确定 and proceeds
                // to goEnterPriseAuth, while the confirm slot reads 取消 and only dismisses.
                authDialog = new CommonDialog2(MineCreditActivity.this, R.style.common_dialog_theme)
                        .setContentText("升级为企业认证后，将不能退回个人认证，确定继续吗？")
                        .setContentTextColor(R.color.color_333333)
                        .setCancelText("确定")
                        .setCancelTextColor(R.color.color_333333)
                        .setConfirmText("取消")
                        .setConfirmTextColor(R.color.color_333333)
                        .setCancelListener(() -> goEnterPriseAuth(bundle))
                        .setConfirmListener(() -> dismissAuthDialog())
                        .showFullWidth();
                break;
            case R.id.btn_update_travel_agency_auth: //升级代理商
                bundle.putInt("type", 2);
                ActivityNavigator.startWithExtras(MineCreditActivity.this, EnterPriseAuthActivity.class, bundle);
                break;
        }
    }
    @OnClick()
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_credit);
        ButterKnife.bind(this);
        setStatusBarTextDark();
        initPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (authPresenter != null) {
            if (progressDialog != null)
                progressDialog.show();
            // Runs on every resume, including the first after onCreate; the spinner stays up until
            // showPersonalAuth or showError5 dismisses it.
            authPresenter.loadAgreement();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with bindAgreementView in initPresenter.
        if (authPresenter != null) authPresenter.unbindAgreementView(this);
    }
}
