/*
 * Shows the user's credit-period account: the amount due, the latest pay date and a pay button
 * whose state follows that amount. onCreate binds the views, initView registers with EventBus and
 * builds the loading dialog, and initPresenter creates the account presenter and asks for a
 * refresh. That answer arrives in onAccountInfo or showError. A PaySuccessEvent runs initPresenter
 * again, so the figures reload after a payment. The phone link passes a CALL_PHONE permission
 * check before a confirm dialog, and the invite icon asks ActivityPresenter for the campaign,
 * which is answered in showLaunchCampaign.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.me.travelfund.TravelFundOperateActivity;
import lanroro.renrenbus.user.com.application.AppConfig;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.AccountManagerInfoBean;
import lanroro.renrenbus.user.com.bean.HelpProgressBean;
import lanroro.renrenbus.user.com.bean.LaunchCampaignBean;
import lanroro.renrenbus.user.com.bean.RecommendInfoBean;
import lanroro.renrenbus.user.com.bean.SharePicBean;
import lanroro.renrenbus.user.com.bean.TravelFundActivityBean;
import lanroro.renrenbus.user.com.contract.AccountInfoListener;
import lanroro.renrenbus.user.com.contract.PagedListPresenter;
import lanroro.renrenbus.user.com.contract.travelfund.TravelFundActivityView;
import lanroro.renrenbus.user.com.event.PaySuccessEvent;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.presenter.travel.ActivityPresenter;
import lanroro.renrenbus.user.com.presenter3.AccountManagerPresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.view.dialog.CommonBigDialog;
import lanroro.renrenbus.user.com.view.dialog.CommonDefaultDialog;
import lanroro.renrenbus.user.com.view.dialog.TravelGoldDialog;

public class MineAccountManagerActivity extends BaseActivity implements AccountInfoListener, TravelFundActivityView {
    @BindView(R.id.ll_pend_pay_view)
    LinearLayout llPendPayView;
    @BindView(R.id.tv_pend_pay_money)
    TextView tvPendPayMoney;
    @BindView(R.id.tv_pend_pay_time)
    TextView tvPendPayTime;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_call_phone)
    TextView tvCallPhone;
    @BindView(R.id.tv_account_manager_bill)
    TextView tvAccountManagerBill;

    /**
     * Created once and reused when a payment event reloads the page.
     */
    private PagedListPresenter accountPresenter;
    //拨打电话对话框
    private CommonBigDialog callDialog;
    private DecimalFormat decimalFormat;
    /**
     * Held in a field so the confirm listener, built inside the same dialog chain, can dismiss it.
     */
    private CommonDefaultDialog tipDialog;
    /**
     * Receives this activity as its TravelFundActivityView; the answer to fetchLaunchCampaign
     * comes back through showLaunchCampaign.
     */
    private ActivityPresenter inviteFriendHelper;

    //初始化数据
    private void initPresenter() {
        // Lazy creation keeps the same account presenter across reloads, while inviteFriendHelper
        // below is replaced on every call.
        if (accountPresenter == null) {
            accountPresenter = new AccountManagerPresenter();
        }
        accountPresenter.loadInitialPage(this, null);
        inviteFriendHelper = new ActivityPresenter(this);
        // The spinner stays visible until onAccountInfo, showError or hideLoading dismisses it;
        // progressDialog exists here only because initView ran first.
        showLoading();
        accountPresenter.refreshList();
    }

    //初始化UI数据
    private void initView() {
        // Needed for onAccountPayEvent to fire, and paired with unregister in onDestroy; EventBus
        // throws on a second register of the same subscriber, so initView must run only once per
        // instance.
        EventBus.getDefault().register(this);
        tvTitle.setText("信用账期");
        // progressDialog is assigned here, so showLoading and the dismiss calls do nothing until
        // initView has run.
        progressDialog = new LoadingDialog2(this, R.style.progressDialog);
        progressDialog.setCanceledOnTouchOutside(false);
        decimalFormat = new DecimalFormat("###################.###########");
    }

    //关闭拨打电话弹窗
    private void dismissCallDialog() {
        // callDialog is only set in requestCallPermission, and this method is reached only from
        // that dialog's cancel button, so the field is set by then.
        callDialog.dismiss();
    }

    //拨打客服电话
    private void callServicePhone() {
        callDialog.dismiss();
        // ACTION_CALL dials at once instead of opening the dialer, which is why CALL_PHONE is
        // checked before this dialog can appear; the number comes from
        // AppConfig.companyInfo.getTele400().
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + AppConfig.companyInfo.getTele400())));
    }

    @Override
    public void showLoading() {
        if (progressDialog != null)
            progressDialog.show();
    }

    @Override
    public void showError(String error) {
        if (progressDialog != null)
            progressDialog.dismiss();
        // Any failure hides the spinner before the message is shown, so the screen is not left
        // blocked.
        showToast2(error);
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    //拨打客服电话权限
    @TargetApi(Build.VERSION_CODES.M)
    void requestCallPermission() {
        // When the permission is missing, this only asks with request code 1 and returns without
        // showing the dialog, so the user taps the phone link again once
        // onRequestPermissionsResult reports success.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            callDialog = new CommonBigDialog(this, R.style.common_dialog_theme)
                    .setContentText("是否拨打客服电话？")
                    .setContentTextColor(R.color.color_111a34)
                    .setConfirmText("是")
                    .setConfirmTextColor(R.color.color_007aff)
                    .setCancelText("否")
                    .setCancelTextColor(R.color.color_111a34)
                    .setCancelListener(() -> dismissCallDialog())
                    .setConfirmListener(() -> callServicePhone())
                    .showFullWidth();
        }
    }

    //用于获取选择完拨打电话权限
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Code 2 is the app-settings screen opened from onRequestPermissionsResult. resultCode
            // is not consulted; the permission is read again directly and the outcome is toasted.
            if (requestCode == 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
                int readPermission = androidx.core.content.ContextCompat.checkSelfPermission(this, permissions[0]);
                if (readPermission != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show("打电话权限获取失败，请重新获取权限");
                } else {
                    ToastUtil.show("手动获取打电话权限成功");
                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                ToastUtil.show("选择错误，请重新选择");
            }
        }
        // super runs after the check on every path, including when the check throws.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //请求拨号权限结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //requestCode即所声明的权限获取码，在requestPermissions时传入
        switch (requestCode) {
            case 1: //判断是否授权
                // An empty grantResults means the request was interrupted before the user
                // answered; the else branch below handles it like a permanent denial.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.show("获取打电话权限成功");
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // After a denial, true means the system would still prompt again, so
                            // only a toast is shown. False means it would not, so the user is sent
                            // to this app's settings page with request code 2, which
                            // onActivityResult handles.
                            if (shouldShowRequestPermissionRationale(permissions[0])) {
                                ToastUtil.show("您还没有获取打电话权限，会影响您的使用");
                            } else {
                                ToastUtil.show("您还没有获取打电话权限，会影响您的使用，请手动设置权限");
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivityForResult(intent, 2);
                            }
                        }
                    }
                } else {
                    ToastUtil.show("您还没有获取打电话权限，会影响您的使用，请手动设置权限");
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, 2);
                }
                break;
        }
    }

    //显示账期信息
    @SuppressLint("SetTextI18n")
    @Override
    public void onAccountInfo(AccountManagerInfoBean info) {
        // Dismissed before any check so that a null or failed result still clears the spinner.
        if (progressDialog != null)
            progressDialog.dismiss();
        if (info != null) {
            if (info.isSuccess()) {
                // A null or empty date shows the no-pending text instead; visibility is set only
                // in the first branch, so otherwise the view keeps whatever visibility it already
                // has.
                if (info.getPayDate() != null && !info.getPayDate().equals("")) {
                    tvPendPayTime.setVisibility(View.VISIBLE);
                    tvPendPayTime.setText("最近付款日" + info.getPayDate());
                } else {
                    tvPendPayTime.setText("暂无待付款金额");
                }
                // Amounts at or below zero disable the button and tint it with alpha 0x66, about
                // 40% of #007AFF. For example, "0" or "-3.5" disables it and "12.5" enables it.
                // getNeedPay must hold a numeric string, because parseDouble throws on null or on
                // non-numeric text.
                if (Double.parseDouble(info.getNeedPay()) <= 0) {
                    btnPay.setEnabled(false);
                    btnPay.setText("无需付款");
                    btnPay.setTextColor(Color.parseColor("#66007AFF"));
                } else {
                    btnPay.setEnabled(true);
                    btnPay.setText("我要付款");
                    btnPay.setTextColor(Color.parseColor("#007AFF"));
                }
                // The raw string is shown, not decimalFormat output; btn_pay's handler compares
                // this exact text with "0".
                tvPendPayMoney.setText("" + info.getNeedPay());
            } else {
                showToast2(info.getMsg());
            }
        }
    }

    //付款后刷新数据
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountPayEvent(PaySuccessEvent event) {
        // Delivered on the main thread, so it can update views. It repeats the whole load,
        // including showLoading and a fresh ActivityPresenter.
        initPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Left empty: among the TravelFundActivityView callbacks, this screen only acts on
     * showLaunchCampaign.
     */
    @Override
    public void showRecommendInfo(RecommendInfoBean bean) {

    }

    @Override
    public void showActivity(TravelFundActivityBean travelFund) {

    }

    @Override
    public void showLaunchCampaign(LaunchCampaignBean launchCampaignBean) {
        if (launchCampaignBean.isSuccess()) {
            // For a new user, the dialog gets the price and the gap to the next grade; for
            // example, price 20 and next grade 50 give 30. Other users go straight to
            // TravelFundOperateActivity.
            if (launchCampaignBean.getIsNew() == 1) {
                TravelGoldDialog dialog = new TravelGoldDialog(this, R.style.common_dialog_theme, launchCampaignBean.getPrice(),
                        launchCampaignBean.getNextGrade() - launchCampaignBean.getPrice());
                dialog.showDialog();
            } else {
                ActivityNavigator.start(this, TravelFundOperateActivity.class);
            }
        } else {
            tipDialog = new CommonDefaultDialog(this, R.style.common_dialog_theme)
                    .setTitleText("温馨提示")
                    .setContentText("平台检测到您的账号涉嫌违规，无法参与出行金活动，如有异议，请在【我的>客服服务】联系我们~")
                    .setContentTextSize(14)
                    .setCancelAndDividerVisible(false)
                    .setConfirmText("我知道了")
                    .setConfirmTextColor(R.color.color_333333)
                    .setConfirmListener(new CommonDefaultDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            tipDialog.dismiss();
                        }
                    })
                    .showFullWidth();
            // With back and outside taps disabled, the confirm button is the only way to close
            // this notice.
            tipDialog.setCancelable(false);
            tipDialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void showSharePic(SharePicBean bean) {

    }

    @Override
    public void showHelpProgress(HelpProgressBean bean) {

    }

    @Override
    public void showResult(BaseResult bean) {

    }

    //控件点击事件集合
    @OnClick({R.id.iv_back, R.id.btn_usage_record, R.id.btn_pay_record,
            R.id.btn_pay, R.id.iv_invite_friend, R.id.tv_call_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_invite_friend:
                showLoading();
                // The answer to this request is delivered to showLaunchCampaign.
                inviteFriendHelper.fetchLaunchCampaign();
                break;
            case R.id.tv_call_phone:
                // Below Android 6.0 the tap does nothing, since requestCallPermission uses the
                // runtime-permission calls added in that version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestCallPermission();
                }
                break;
            case R.id.btn_usage_record: //使用记录
                ActivityNavigator.start(MineAccountManagerActivity.this, AccountUsageRecordActivity.class);
                break;
            case R.id.btn_pay_record: //付款记录
                ActivityNavigator.start(MineAccountManagerActivity.this, AccountPayRecordActivity.class);
                break;
            case R.id.btn_pay:
                // Matches only the exact text "0" set by onAccountInfo. Other zero forms such as
                // "0.00" never get here, because onAccountInfo disables the button for them and a
                // disabled button receives no clicks.
                if (tvPendPayMoney.getText().toString().equals("0")) {
                    showToast2("暂无付款金额");
                } else {
                    ActivityNavigator.start(MineAccountManagerActivity.this, AccountPayAbleActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife binds, binding must precede
        // initView writing tvTitle, and initView must precede initPresenter so the dialog exists
        // for showLoading.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_account_manager);
        ButterKnife.bind(this);
        initView();
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in initView so that payment events stop reaching this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        if (accountPresenter != null) {
            accountPresenter.loadNextPage(this, null);
        }
    }
}
