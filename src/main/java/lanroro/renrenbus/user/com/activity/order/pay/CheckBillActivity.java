/*
 * Shows the bill for an order and starts whichever payment step the order's data calls for.
 * onCreate binds the layout and attaches an OrderPresenter with this activity as its
 * DataResultView. It then fills the screen from the orderDetail, tailMoney and orderId intent
 * extras. The confirm button branches on pay type, remaining tail money and order type: it opens
 * an account-pay dialog, starts ConfirmPayTailMoneyActivity, or asks the presenter for one of
 * several fetches while a progress dialog shows. The presenter answers through showResult,
 * showDetailResult or showError7, and each of these first hides that progress dialog.
 */
package lanroro.renrenbus.user.com.activity.order.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.event.PaySuccessEvent;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.OrderDetailBean;
import lanroro.renrenbus.user.com.contract.DataResultView;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.presenter3.OrderPresenter;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.DateUtil;
import lanroro.renrenbus.user.com.view.dialog.AccountPayDialog;

public class CheckBillActivity extends BaseActivity implements DataResultView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.howLong)
    TextView howLong;
    @BindView(R.id.runTime)
    TextView runTime;
    @BindView(R.id.tv_driving_date)
    TextView tvDrivingDate;
    @BindView(R.id.tv_actual_cost_money)
    TextView tvActualCostMoney;
    @BindView(R.id.ll_coupon_view)
    LinearLayout llCouponView;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.ll_travel_view)
    LinearLayout llTravelView;
    @BindView(R.id.tv_travel_fund_money)
    TextView tvTravelFundMoney;
    @BindView(R.id.ll_discount_view)
    LinearLayout llDiscountView;
    @BindView(R.id.tv_discount_money)
    TextView tvDiscountMoney;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_pay_amount_money)
    TextView tvPayAmountMoney;
    @BindView(R.id.tv_amount_paid_money)
    TextView tvAmountPaidMoney;
    @BindView(R.id.tv_remaining_pay_money)
    TextView tvRemainingPayMoney;

    /**
     * Created once by initPresenter; every request in this class goes through it.
     */
    private OrderPresenter orderPresenter;
    /**
     * Holds the dialog most recently created by showAccountPayDialog, so that submitAccountPay can
     * dismiss it.
     */
    private AccountPayDialog accountPayDialog;

    private OrderDetailBean orderDetail;
    /**
     * Remaining amount as text from the intent. It is reformatted on each confirm click and stays
     * null when the extra was absent.
     */
    private String tailMoney;
    private String orderId;
    /**
     * The pattern has no grouping and only optional digits, so trailing zeros and a bare point are
     * dropped: 0.00 becomes 0, 75.0 becomes 75, and 0.5 becomes .5, which still parses. At most 11
     * fraction digits are kept.
     */
    private DecimalFormat moneyFormat = new DecimalFormat("###################.###########");

    private void showAccountPayDialog() {
        // String concatenation turns a null price or date into the text "null" instead of failing.
        accountPayDialog = new AccountPayDialog(CheckBillActivity.this, R.style.common_dialog_theme, orderDetail.getResult().getRealPrice() + "", orderDetail.getResult().getPayMoneyDate() + "");
        // Confirming in the dialog leads to submitAccountPay, which closes the dialog before
        // asking the presenter for order info.
        accountPayDialog.setListener(v -> submitAccountPay(v));
        accountPayDialog.showCenter();
    }

    @SuppressLint("SetTextI18n")
    private void bindBillInfo() {
        // The launching intent must supply orderDetail, because its result is read right after
        // this block. Without extras, the three fields keep their previous values.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            orderDetail = (OrderDetailBean) extra.getSerializable("orderDetail");
            tailMoney = extra.getString("tailMoney");
            orderId = extra.getString("orderId");
        }
        OrderDetailBean.ResultBean result = orderDetail.getResult();
        tvTitle.setText("账单信息");
        // 订单信息-驾驶信息
        howLong.setText("" + result.getHowLong() + "公里");
        runTime.setText(result.getDays() + "");
        // Both times use one format. When either formatted time is empty, only the client time is
        // shown, and it may itself be empty.
        String getClientTime = DateUtil.formatTime(result.getGetClientTime(), "MM月dd日 HH:mm");
        String sendBillingTime = DateUtil.formatTime(result.getSendBillingTime(), "MM月dd日 HH:mm");
        if (!TextUtils.isEmpty(getClientTime) && !TextUtils.isEmpty(sendBillingTime)) {
            tvDrivingDate.setText(getClientTime + " ~ " + sendBillingTime);
        } else {
            tvDrivingDate.setText(getClientTime);
        }
        // Prefixing with an empty string turns each value into text for setText.
        tvActualCostMoney.setText("" + result.getBaseBudgetPrice());
        // The coupon row depends on whether a coupon ID is present, not on the amount, so a coupon
        // ID with a zero amount still shows the row.
        if (!TextUtils.isEmpty(result.getCouponId())) {
            tvCouponMoney.setText("- ¥" + result.getPreferentialMoney());
            llCouponView.setVisibility(View.VISIBLE);
        } else {
            llCouponView.setVisibility(View.GONE);
        }
        // 出行基金
        if (result.getTravelPrice() != null && Double.parseDouble(result.getTravelPrice()) > 0) {
            llTravelView.setVisibility(View.VISIBLE);
            tvTravelFundMoney.setText("- ¥" + result.getTravelPrice());
        } else {
            llTravelView.setVisibility(View.GONE);
        }
        // 优惠金额
        if (result.getDiscountMoney() > 0) {
            llDiscountView.setVisibility(View.VISIBLE);
            tvDiscountMoney.setText("- ¥" + result.getDiscountMoney());
        } else {
            llDiscountView.setVisibility(View.GONE);
        }
        tvOriginalPrice.setText("" + result.getBudgetPrice());
        tvPayAmountMoney.setText("" + result.getUserRealPay());
        // 已支付金额
        tvAmountPaidMoney.setText("¥ " + result.getMargin());
        // 剩余应付金额
        tvRemainingPayMoney.setText("¥ " + result.getWeiKuanPrice());
    }

    private void initPresenter() {
        // The guard keeps a single presenter across repeated calls. attachView registers this
        // activity to receive the DataResultView callbacks below.
        if (orderPresenter == null) {
            orderPresenter = new OrderPresenter();
            orderPresenter.attachView(this);
        }
    }

    /**
     * orderId here is the intent extra, so that extra must have been supplied for this request to
     * name an order.
     */
    private void submitAccountPay(View view) {
        accountPayDialog.dismiss();
        if (progressDialog != null) {
            progressDialog.show();
        }
        orderPresenter.fetchOrderInfo(orderId);
    }

    /**
     * On the error path, hide the progress shown before the request, then show the message as a
     * toast.
     */
    @Override
    public void showError7(String error) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        showToast2(error);
    }

    @Override
    public void showResult(BaseResult result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Both branches close the screen; when orderId is empty, an extra error toast is shown as
        // well.
        if (orderId.equals("")) {
            finish();
            showToast2("网络出错");
        } else {
            finish();

        }
    }

    @Override
    public void showDetailResult(BaseResult result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Success requires a non-null true flag. A null flag counts as failure and shows the
        // server message, which concatenation turns into "null" if it is absent.
        if (result.getSuccess() != null && result.getSuccess()) {
            showToast2("支付成功");
            // The retry counter ends at 3 after these two writes.
            AppConstants.maxRetryCount = 0;
            AppConstants.maxRetryCount = 3;
            // Refreshes the detail using the order ID from the bill data, then posts
            // PaySuccessEvent so EventBus subscribers elsewhere can react to the payment.
            orderPresenter.fetchOrderDetail(orderDetail.getResult().getOrderId() + "");
            EventBus.getDefault().post(new PaySuccessEvent());
        } else {
            showToast2(result.getMsg() + "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which looks the views up in that
        // layout. Binding must come before bindBillInfo, which writes to the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_bill);
        ButterKnife.bind(this);
        initPresenter();
        bindBillInfo();
    }

    @OnClick({R.id.iv_back, R.id.btn_confirm_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm_pay:
                // When present, tailMoney must be numeric. For example, "120.50" becomes "120.5"
                // before the comparisons below.
                if (!TextUtils.isEmpty(tailMoney)) {
                    tailMoney = moneyFormat.format(Double.valueOf(tailMoney));
                }
                if (orderDetail != null && orderDetail.getResult() != null) {
                    // Pay type 3 always goes to the account-pay dialog, whatever tailMoney holds.
                    if (orderDetail.getResult().getPayType() == 3) {
                        showAccountPayDialog();
                    } else {
                        // The other pay types need tailMoney; when it is missing, the click does
                        // nothing.
                        if ((tailMoney == null) || ("").equals(tailMoney)) return;
                        // A positive remainder, for example 120.5, sends the user to
                        // ConfirmPayTailMoneyActivity with the order's IDs, type and amounts. A
                        // remainder of 0 or less is settled here through the presenter.
                        if ((Double.parseDouble(tailMoney)) > 0) {
                            Intent intent = new Intent(CheckBillActivity.this, ConfirmPayTailMoneyActivity.class);
                            intent.putExtra("orderId", orderDetail.getResult().getOrderId());
                            intent.putExtra("id", orderDetail.getResult().getId());
                            intent.putExtra("orderType", orderDetail.getResult().getOrderType());
                            intent.putExtra("weiKuanPrice", orderDetail.getResult().getWeiKuanPrice());
                            intent.putExtra("budgetPrice", orderDetail.getResult().getOriginalTotalPrice());
                            intent.putExtra("userRealSubsidy", orderDetail.getResult().getUserRealSubsidy());
                            startActivity(intent);
                        } else {
                            // Progress is shown before any of the fetches below, and each
                            // presenter callback hides it again.
                            if (progressDialog != null) {
                                progressDialog.show();
                            }
                            // Order types 7 and 8 each have their own request; for other types the
                            // request depends on the pay type.
                            if (orderDetail.getResult().getOrderType() == 7) {
                                orderPresenter.fetchCouponList(orderId);
                            } else if (orderDetail.getResult().getOrderType() == 8) {
                                orderPresenter.fetchOrderStatus(orderId);
                            } else {
                                // tailMoney is already known to be at most 0 here, so only pay
                                // type 2 decides between the address-list and refund-list
                                // requests. The first uses the bill's own order ID, while the
                                // others use the intent extra.
                                if ((Double.parseDouble(tailMoney) <= 0) && orderDetail.getResult().getPayType() == 2) {
                                    orderPresenter.fetchAddressList(orderDetail.getResult().getOrderId());
                                } else {
                                    orderPresenter.fetchRefundList(orderId);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }
}
