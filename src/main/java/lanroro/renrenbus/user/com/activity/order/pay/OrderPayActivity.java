/*
 * Drives the payment screen for one order. On creation it reads the order ids, order type and
 * insurance values from the launching intent, then asks three presenters for the payment detail,
 * the account data and the payment-password info. showOrderPayDetail stores the detail, starts a
 * countdown whose end posts a timeout dialog through timeoutHandler, and preselects the wallet
 * when the balance is enough or WeChat otherwise. Confirming routes by payMethod (1 wallet, 2
 * Alipay, 3 WeChat) and by orderType ("7", "8" or anything else) to different presenter calls, and
 * their results come back through the view callbacks below. Success callbacks open
 * PayOrderSuccessActivity, and the shared AppConstants counters gate the status re-check in
 * onResume.
 */
package lanroro.renrenbus.user.com.activity.order.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.me.mywallet.PayWalletActivity;
import lanroro.renrenbus.user.com.activity.verify.VerifyPhoneActivity;
import lanroro.renrenbus.user.com.application.AppConfig;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.OrderPayDetailBean;
import lanroro.renrenbus.user.com.bean.OrderPayStatusBean;
import lanroro.renrenbus.user.com.bean.paypwd.PayPwdInfoBean;
import lanroro.renrenbus.user.com.contract.BindPhoneView;
import lanroro.renrenbus.user.com.contract.OrderPayContract;
import lanroro.renrenbus.user.com.contract.PayPwdInfoCallback;
import lanroro.renrenbus.user.com.contract.TokenCallback2;
import lanroro.renrenbus.user.com.presenter.pay.OrderDetailPresenter;
import lanroro.renrenbus.user.com.presenter3.BankCardPresenter;
import lanroro.renrenbus.user.com.presenter3.PayPwdPresenter;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.Md5Util;
import lanroro.renrenbus.user.com.util.SpUtil;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.view.PayPasswordView;
import lanroro.renrenbus.user.com.view.dialog.CommonDialog2;

/**
 * Acts as the view attached to OrderDetailPresenter in loadPayDetail, and passes itself as the
 * callback to PayPwdPresenter and BankCardPresenter, so every network result lands in one of the
 * override methods of this class.
 */
public class OrderPayActivity extends BaseActivity implements OrderPayContract.OrderPayView,
    PayPwdInfoCallback, TokenCallback2, BindPhoneView {
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_lead_up_name)
  TextView tvLeadUpName;
  @BindView(R.id.tv_lead_up_des)
  TextView tvLeadUpDes;
  @BindView(R.id.ll_lead_up_view)
  LinearLayout llLeadUpView;
  @BindView(R.id.iv_advance_pay_tips)
  ImageView ivAdvancePayTips;
  @BindView(R.id.tv_order_pay_time)
  TextView tvOrderPayTime;
  @BindView(R.id.ll_order_pay_wallet)
  LinearLayout llOrderPayWallet;
  @BindView(R.id.iv_wallet_check)
  ImageView ivWalletCheck;
  @BindView(R.id.iv_aliPay_check)
  ImageView ivAliPayCheck;
  @BindView(R.id.iv_weChat_check)
  ImageView ivWeChatCheck;
  @BindView(R.id.tv_wallet_money)
  TextView tvWalletMoney;
  @BindView(R.id.tv_wallet_recharge)
  TextView tvWalletRecharge;
  @BindView(R.id.tv_alipay_content)
  TextView tvAliPayContent;
  @BindView(R.id.tv_wechat_content)
  TextView tvWeChatContent;
  @BindView(R.id.tv_estimate_money)
  TextView tvEstimateMoney;
  @BindView(R.id.btn_confirm_pay)
  Button btnConfirmPay;
  @BindView(R.id.tv_estimate_total_money)
  TextView tvEstimateTotalMoney;
  @BindView(R.id.tv_pay_method_des)
  TextView tvPayMethodDes;

  private PayPwdPresenter passwordPresenter;
  /**
   * Null until showOrderPayDetail receives a non-null bean; selectPayMethod and
   * updateEstimateMoney read it without a null check, so they must run only after that.
   */
  private OrderPayDetailBean payDetail;//订单详情
  /**
   * Shared by the set-password prompt and the retry-password dialog; each new dialog replaces the
   * reference, and the dismiss helpers close whichever one was built last.
   */
  private CommonDialog2 confirmDialog;//支付密码提示框
  private BottomSheetDialog passwordSheet;
  private PayPasswordView payPasswordView;
  private BankCardPresenter orderPayPresenter;
  private OrderDetailPresenter orderDetailPresenter;

  /**
   * Compared as a string against "7" and "8". initData overwrites this default with getInt, so a
   * bundle without the key yields "0" and takes the default branches.
   */
  public String orderType = "7";//订单类型
  /**
   * Changed only by selectPayMethod and read by confirmPay to choose the payment route.
   */
  private int payMethod = 1;//支付方式：1钱包 2支付宝 3微信
  /**
   * The integer "id" extra turned into text. It feeds the status query, the onResult calls and the
   * success page, while orderId feeds queryPayDetail and the confirm calls.
   */
  private String orderDbId = "";
  private String orderId = "";
  private String insuranceType = "";  //保险类型
  private String insuranceInfoId = "";  //保险信息id
  private String budgetPrice;//预算价格
  public OrderPayCountDownTimer countDownTimer;
  public CommonDialog2 timeoutDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_pay);
    ButterKnife.bind(this);
    // initData must run first because loadPayDetail shows progressDialog and queries with orderId,
    // and initData sets both.
    initData();
    loadPayDetail();
  }

  /**
   * Also the reload path after a wallet recharge. The presenters are created only once, but each
   * call reattaches the view and sends all three requests again, so the detail and countdown are
   * refreshed.
   */
  private void loadPayDetail() {
    if (orderDetailPresenter == null) {
      orderDetailPresenter = new OrderDetailPresenter();
    }
    orderDetailPresenter.attachView(this);
    if (passwordPresenter == null) {
      passwordPresenter = new PayPwdPresenter();
    }
    passwordPresenter.showPaymentDialog(this, null, this);
    if (orderPayPresenter == null) {
      orderPayPresenter = new BankCardPresenter();
    }
    orderPayPresenter.loadAccount(this);
    // Closed again by showOrderPayDetail or onPayPwdInfoLoaded, both of which dismiss it when
    // their result arrives.
    if (progressDialog != null) {
      progressDialog.show();
    }
    orderDetailPresenter.queryPayDetail(orderId);
  }

  @SuppressLint("SetTextI18n")
  private void initData() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // getInt returns 0 for a missing key, so orderDbId becomes "0" rather than empty.
      orderDbId = bundle.getInt("id") + "";
      orderId = bundle.getString("orderId", "");
      orderType = bundle.getInt("orderType") + "";
      insuranceType = bundle.getString("insuranceType", "");
      insuranceInfoId = bundle.getString("insuranceInfoId", "");
    }

    // Built here only if none exists yet. Touches outside the dialog do not close it while a
    // request is pending.
    if (progressDialog == null) {
      progressDialog = new LoadingDialog2(this, R.style.common_dialog_theme);
      progressDialog.setCanceledOnTouchOutside(false);
    }
    setStatusBarColorWhite();
    tvTitle.setText("确认支付");
  }

  @OnClick
  public void onClick(View view) {
    // Only the recharge branch uses this bundle; that screen is started with request code 1, which
    // onActivityResult handles.
    Bundle bundle = new Bundle();
    switch (view.getId()) {
      case R.id.ll_back:
        finish();
        break;
      case R.id.btn_confirm_pay:
        // Relies on initData having created progressDialog. Once a payment starts, the back key
        // can no longer cancel the loading dialog.
        progressDialog.setCancelable(false);
        llLeadUpView.setVisibility(View.GONE);
        confirmPay();
        break;
      case R.id.ll_order_pay_wallet:
        llLeadUpView.setVisibility(View.GONE);
        selectPayMethod(1);
        break;
      case R.id.ll_order_pay_ali_pay:
        llLeadUpView.setVisibility(View.GONE);
        selectPayMethod(2);
        break;
      case R.id.ll_order_pay_we_chat:
        llLeadUpView.setVisibility(View.GONE);
        selectPayMethod(3);
        break;
      case R.id.tv_wallet_recharge:
        //我的钱包页面
        ActivityNavigator.startForResult(this, PayWalletActivity.class, bundle, 1);
        break;
    }
  }

  /**
   * The wallet route shows progress and calls dismissDialog on the password presenter only. Alipay
   * and WeChat go to BankCardPresenter, chosen per order type.
   */
  private void confirmPay() {
    switch (payMethod) {
      case 1:
        if (progressDialog != null) {
          progressDialog.show();
        }
        passwordPresenter.dismissDialog();
        break;
      case 2:
        if (progressDialog != null) {
          progressDialog.show();
        }

        switch (orderType) {
          case "7":
            // AppConfig.meowPay decides between the two type-7 Alipay calls: 0 picks uploadInfo,
            // any other value picks registerAccount.
            if (AppConfig.meowPay == 0) {
              orderPayPresenter.uploadInfo(orderId, orderDbId, this, insuranceType, insuranceInfoId);
            } else {
              orderPayPresenter.registerAccount(orderId, orderDbId, this, insuranceType, insuranceInfoId);
            }
            break;
          case "8":
            orderPayPresenter.submitAccount(orderId, orderDbId, this, insuranceType, insuranceInfoId);
            break;
          default:
            // Unlike the type-specific calls, this default call also passes the global access
            // token.
            orderPayPresenter.bindBankCard(ProjectApplication.accessToken, orderId, orderDbId, this, insuranceType, insuranceInfoId);
            break;
        }
        break;
      case 3:
        // WeChat is refused before any request if the client app is missing. This route shows no
        // progress dialog, unlike the other two.
        if (!ProjectApplication.wxApi.isWXAppInstalled()) {
          ToastUtil.show("您还未安装微信客户端");
        } else {
          switch (orderType) {
            case "7":
              orderPayPresenter.checkPhone(orderId, insuranceType, insuranceInfoId);
              break;
            case "8":
              orderPayPresenter.sendMobileCode(orderId, insuranceType, insuranceInfoId);
              break;
            default:
              orderPayPresenter.cancelOrder(orderId, insuranceType, insuranceInfoId);
              break;
          }
        }
        break;
    }
  }

  @SuppressLint("SetTextI18n")
  private void selectPayMethod(int payMethod) {
    switch (payMethod) {
      case 1:
        updateEstimateMoney(1);
        // The parameter shadows the field, so this.payMethod is what confirmPay later reads.
        this.payMethod = 1;  //钱包
        tvAliPayContent.setVisibility(View.GONE);
        tvWeChatContent.setVisibility(View.GONE);
        ivWalletCheck.setImageResource(R.mipmap.icon_order_pay_check);
        ivAliPayCheck.setImageResource(R.mipmap.icon_order_pay_normal);
        ivWeChatCheck.setImageResource(R.mipmap.icon_order_pay_normal);
        //预估金额显示
        tvPayMethodDes.setText("定金");
        //按钮显示
        btnConfirmPay.setText("定金" + payDetail.getWalletPayInfo().get("margin") + "元");
        //预付款
        tvEstimateMoney.setText(payDetail.getWalletPayInfo().get("margin") + "");
        break;
      case 2:
        updateEstimateMoney(2);
        this.payMethod = 2;  //支付宝
        tvAliPayContent.setVisibility(View.VISIBLE);
        tvWeChatContent.setVisibility(View.GONE);
        ivWalletCheck.setImageResource(R.mipmap.icon_order_pay_normal);
        ivAliPayCheck.setImageResource(R.mipmap.icon_order_pay_check);
        ivWeChatCheck.setImageResource(R.mipmap.icon_order_pay_normal);
        //预估金额显示
        tvPayMethodDes.setText("预授权");
        //按钮显示
        btnConfirmPay.setText("定金" + payDetail.getAliPayInfo().get("margin") + "元");
        //预付款
        tvEstimateMoney.setText(payDetail.getAliPayInfo().get("margin") + "");
        break;
      case 3:
        updateEstimateMoney(3);
        this.payMethod = 3;  //微信
        tvAliPayContent.setVisibility(View.GONE);
        tvWeChatContent.setVisibility(View.VISIBLE);
        ivWalletCheck.setImageResource(R.mipmap.icon_order_pay_normal);
        ivAliPayCheck.setImageResource(R.mipmap.icon_order_pay_normal);
        ivWeChatCheck.setImageResource(R.mipmap.icon_order_pay_check);
        //预估金额显示
        tvPayMethodDes.setText("定金");
        //按钮显示
        btnConfirmPay.setText("定金" + payDetail.getWxPayInfo().get("margin") + "元");
        //预付款
        tvEstimateMoney.setText(payDetail.getWxPayInfo().get("margin") + "");
        break;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs only while the shared counter is zero. Setting it to 3 first means later resumes skip
    // this block for as long as it stays nonzero.
    if (AppConstants.maxRetryCount == 0) {
      AppConstants.maxRetryCount = 3;
      if (orderType.equals("7")) {
        if (orderDetailPresenter != null) {
          // Type-7 orders check the pay status first, and showOrderPayStatus decides whether to go
          // on. Other types go straight to removeAccount.
          orderDetailPresenter.queryPayStatus(orderDbId);
        }
      } else {
        if (orderPayPresenter != null) {
          if (progressDialog != null) {
            progressDialog.show();
          }
          // Reads the id extra with a -1 fallback, while initData falls back to 0 for the same
          // key.
          orderPayPresenter.removeAccount(ProjectApplication.accessToken, getIntent().getIntExtra("id", -1) + "");
        }
      }
    }
  }

  @Override
  protected void onDestroy() {
    // Stops the countdown so onFinish cannot post a timeout after the screen is gone.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    // Drops any queued timeout message, so no dialog is built for a destroyed activity.
    timeoutHandler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  @Override
  public void onPayPwdInfoLoaded(PayPwdInfoBean bean) {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    if (bean.isSuccess()) {
      SpUtil.putString2("phone", bean.getPhone());
      // A value of 0 means no payment password exists yet. Both buttons close the prompt, and only
      // confirm goes on to VerifyPhoneActivity.
      if (bean.getIsSetPassword() == 0) {
        confirmDialog = new CommonDialog2(OrderPayActivity.this, R.style.common_dialog_theme)
            .setContentText("请您先设置支付密码")
            .setConfirmText("去设置")
            .setConfirmTextColor(R.color.color_5582ff)
            .setCancelListener(() -> {
              dismissSetPwdDialog();
            })
            .setConfirmListener(() -> {
              gotoSetPassword();
            })
            .showFullWidth();
      } else {
        payPasswordView = new PayPasswordView(this);
        payPasswordView.setOnViewClickListener(new PayPasswordView.PayPasswordListener() {
          @Override
          public void onPasswordComplete(String code) {
            // The six-digit entry is hashed with Md5Util before it reaches the presenter; the
            // plain digits are not passed on.
            passwordPresenter.showError(Md5Util.md5(code));
          }

          @Override
          public void onViewClick(View view) {
            switch (view.getId()) {
              case R.id.iv_close:
                if (passwordSheet != null) {
                  passwordSheet.dismiss();
                }
                break;
              // Forgot-password closes the sheet, clears the typed digits, opens phone
              // verification and closes any confirmDialog still showing.
              case R.id.tv_forget_pwd:
                if (passwordSheet != null) {
                  passwordSheet.dismiss();
                }
                payPasswordView.clearPassword();
                ActivityNavigator.start(OrderPayActivity.this, VerifyPhoneActivity.class);
                payPasswordView.clearPassword();
                if (confirmDialog != null) {
                  confirmDialog.dismiss();
                }
                break;
            }
          }
        });
        // A new sheet and view are built on every successful load, and tapping outside the sheet
        // closes it.
        passwordSheet = new BottomSheetDialog(this);
        passwordSheet.setContentView(payPasswordView);
        passwordSheet.setCanceledOnTouchOutside(true);
        passwordSheet.show();
      }
    } else {
      showToast2(bean.getMsg());
    }
  }

  /**
   * Used by the retry dialog's re-enter button. It expects payPasswordView and confirmDialog to be
   * set already and clears the digits so the sheet can take a new attempt.
   */
  private void dismissPasswordDialog() {
    payPasswordView.clearPassword();
    confirmDialog.dismiss();
  }

  private void gotoVerifyPhone() {
    ActivityNavigator.start(this, VerifyPhoneActivity.class);
    payPasswordView.clearPassword();
    confirmDialog.dismiss();
  }

  private void dismissSetPwdDialog() {
    confirmDialog.dismiss();
  }

  private void gotoSetPassword() {
    confirmDialog.dismiss();
    ActivityNavigator.start(this, VerifyPhoneActivity.class);
  }

  @Override
  public void showError(String msg) {
    showToast2(msg);
  }

  @Override
  public void onPayPwdError(String msg) {
    showToast2(msg);
  }

  /**
   * Shown by onResult when the password check fails, with the server message. It cannot be
   * dismissed, so the user must choose to re-enter or to recover the password.
   */
  public void showRetryPasswordDialog(String msg) {
    confirmDialog = new CommonDialog2(this, R.style.common_dialog_theme)
        .setCancelText("重新输入")
        .setConfirmText("找回密码")
        .setContentText(msg)
        .setDismissible(false)
        .setCancelTextColor(R.color.color_ff2626)
        .setConfirmTextColor(R.color.color_ff2626)
        .setRootBackground(R.drawable.bg_common_shape)
        .setCancelListener(() -> {
          dismissPasswordDialog();
        })
        .setConfirmListener(() -> {
          gotoVerifyPhone();
        })
        .showFullWidth();
  }

  @Override
  public void showOrderPayDetail(OrderPayDetailBean bean) {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    if (bean != null) {
      payDetail = bean;
      if (countDownTimer != null) {
        countDownTimer.cancel();
      }
      // getSecond() is multiplied as a long to get milliseconds. For example, 900 seconds gives
      // 900000 ms with one tick per second.
      countDownTimer = new OrderPayCountDownTimer(bean.getSecond() * 1000L, 1000);
      countDownTimer.start();
      // getSuccess() may be null, and null is treated as failure.
      if (bean.getSuccess() != null && bean.getSuccess()) {
        if (bean.getOrderType() == 1) {
          tvAliPayContent.setText("" + bean.getAliPayInfo().get("payDes"));
        } else {
          tvAliPayContent.setText("" + bean.getAliPayInfo().get("payDes"));
        }
        tvWeChatContent.setText("" + bean.getWxPayInfo().get("payDes"));
        // Insurance values from the server override those from the intent only when present.
        if (bean.getInsuranceType() != null) {
          insuranceType = "" + bean.getInsuranceType();
        }
        if (bean.getInsuranceInfoId() != null) {
          insuranceInfoId = "" + bean.getInsuranceInfoId();
        }
        budgetPrice = bean.getBudgetPrice();
        //余额是否充足
        if (bean.getIsEnough() == 1) {
          tvWalletMoney.setText("余额 (" + bean.getUserWallet() + "元)");
          tvWalletRecharge.setVisibility(View.GONE);
          llOrderPayWallet.setEnabled(true);
          ivWalletCheck.setVisibility(View.VISIBLE);
          //初始化时只选中钱包
          selectPayMethod(1);
          btnConfirmPay.setText("定金" + bean.getWalletPayInfo().get("margin") + "元");
        } else {
          tvWalletMoney.setText("余额不足 (" + bean.getUserWallet() + "元)");
          tvWalletRecharge.setVisibility(View.VISIBLE);
          llOrderPayWallet.setEnabled(false);
          ivWalletCheck.setVisibility(View.GONE);
          //初始化时只选中微信
          selectPayMethod(3);
          btnConfirmPay.setText("定金" + bean.getWxPayInfo().get("margin") + "元");
        }
        tvEstimateTotalMoney.setText("¥ " + budgetPrice);
      } else {
        showToast2(bean.getMsg() + "");
      }
    } else {
      showToast2("网络请求错误");
    }
  }

  @Override
  public void showOrderPayStatus(OrderPayStatusBean bean) {
    if (bean != null) {
      if (bean.getSuccess()) {
        if (bean.getIsPay() == 1) {
          if (orderPayPresenter != null) {
            if (progressDialog != null) {
              progressDialog.show();
            }
            orderPayPresenter.removeAccount(ProjectApplication.accessToken, getIntent().getIntExtra("id", -1) + "");
          }
        } else {
          showToast2("操作已取消");
        }
      } else {
        showToast2(bean.getMsg() + "");
      }
    } else {
      showToast2("网络错误");
    }
  }

  /**
   * These plain callbacks only toast the presenter's message.
   */
  @Override
  public void showTimeout(String msg) {
    showToast2(msg);
  }

  @Override
  public void showSendError(String msg) {
    showToast2(msg);
  }

  @Override
  public void showVerifyError(String msg) {
    showToast2(msg);
  }

  @Override
  public void showCodeSent(String msg) {
    showToast2(msg);
  }

  @Override
  public void showCodeError(String msg) {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    if (msg == null || "".equals(msg)) {
      showToast2("网络错误");
    } else {
      if ("查询成功".equals(msg)) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderDbId + "");
        ActivityNavigator.startWithExtras(this, PayOrderSuccessActivity.class, bundle);
        finish();
      } else {
        showToast2(msg);
      }
    }
  }

  @SuppressLint("HandlerLeak")
  private Handler timeoutHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == 1) {
        // A non-dismissible dialog with a confirm button only; confirming closes it and finishes
        // the screen, so an expired order cannot still be paid.
        timeoutDialog = new CommonDialog2(OrderPayActivity.this, R.style.common_dialog_theme)
            .setContentText("订单已超时,请重新下单")
            .setConfirmText("确定")
            .setConfirmTextColor(R.color.color_333333)
            .setCancelVisible(false)
            .setConfirmListener(new CommonDialog2.ConfirmListener() {
              @Override
              public void onConfirm() {
                if (timeoutDialog != null) {
                  timeoutDialog.dismiss();
                }
                finish();
              }
            })
            .setDismissible(false)
            .showFullWidth();
      }
    }
  };

  @Override
  public void showCancelSuccess(String bankId) {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    if (bankId == null || "".equals(bankId)) {
      showToast2("网络错误");
    } else {
      showToast2("" + bankId);
      Bundle bundle = new Bundle();
      bundle.putString("orderId", orderDbId + "");
      ActivityNavigator.startWithExtras(OrderPayActivity.this, PayOrderSuccessActivity.class, bundle);
    }
    AppConstants.defaultCount = 1;
    finish();
  }

  @Override
  public void showUnbindResult(String msg) {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    if (msg != null && !"".equals(msg)) {
      showToast2(msg);
    } else {
      showToast2("网络错误");
    }
    AppConstants.defaultCount = 1;
  }

  /**
   * Fed the order's remaining seconds from showOrderPayDetail. It shows total minutes and seconds
   * on each tick and hands the timeout to timeoutHandler when done.
   */
  class OrderPayCountDownTimer extends CountDownTimer {
    OrderPayCountDownTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
      timeoutHandler.sendEmptyMessage(1);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
      //分钟为总分钟数，秒为不足一分钟的部分
      long requestMinute = millisUntilFinished / (60 * 1000);
      // Peels off whole days, then whole hours, then whole minutes to get the seconds within a
      // minute. For example, 905000 ms gives 15 minutes and (905000 - 900000) / 1000 = 5 seconds,
      // shown as 15:05. Minutes are not wrapped at an hour.
      long dayRemainder = millisUntilFinished - millisUntilFinished / (24 * 60 * 60 * 1000) * (24 * 60 * 60 * 1000);
      long hourRemainder = dayRemainder - dayRemainder / (60 * 60 * 1000) * (60 * 60 * 1000);
      long requestSecond = (hourRemainder - hourRemainder / (60 * 1000) * (60 * 1000)) / 1000;
      // Pads single-digit seconds, so 5 prints as 05.
      if (requestSecond < 10) {
        tvOrderPayTime.setText("支付剩余时间  " + requestMinute + ":0" + requestSecond);
      } else {
        tvOrderPayTime.setText("支付剩余时间  " + requestMinute + ":" + requestSecond);
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 1:
          loadPayDetail();
          break;
      }
    }
  }

  @SuppressLint("SetTextI18n")
  void updateEstimateMoney(int payMethod) {
    switch (payMethod) {
      case 1:
        tvEstimateMoney.setText(payDetail.getWalletPayInfo().get("margin") + "");
        break;
      case 2:
        tvEstimateMoney.setText(payDetail.getAliPayInfo().get("margin") + "");
        break;
      case 3:
        tvEstimateMoney.setText(payDetail.getWxPayInfo().get("margin") + "");
        break;
    }
  }

  @Override
  public void onSendCodeFailure(String msg) {
    showToast2(msg);
  }

  @Override
  public void onResult(BaseResult result) {
    if (result.getSuccess()) {
      if (progressDialog != null) {
        progressDialog.show();
      }
      switch (orderType) {
        case "7":
          orderPayPresenter.queryCardInfo(orderDbId, insuranceType, insuranceInfoId);
          break;
        case "8":
          orderPayPresenter.verifyIdCard(orderDbId, insuranceType, insuranceInfoId);
          break;
        default:
          orderPayPresenter.queryProgress(orderDbId, insuranceType, insuranceInfoId);
          break;
      }
    } else {
      showRetryPasswordDialog(result.getMsg());
    }
  }
}
