/*
 * Lets the user pick a membership product from a three-column grid and pay with Alipay or WeChat
 * Pay. onCreate builds the grid and message handler, creates RechargePresenter and requests the
 * products. showInterest preselects the recommended product, taps move the selection, and the
 * payment rows set payType. btn_buy asks the presenter for an order, which answers through
 * showAliPay or showWxCharge. After an Alipay success or pending result the activity calls
 * submitWithdraw with orderCode, and showResult then closes this screen and reopens
 * MemberRightsActivity. The static AppConstants.maxRetryCount acts as a shared flag: when it is 0,
 * onResume sends that result query again.
 */
package lanroro.renrenbus.user.com.activity.me.equity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.ActivityStackManager;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.AliPayBean;
import lanroro.renrenbus.user.com.bean.InterestBean;
import lanroro.renrenbus.user.com.bean.WalletWXAdvanceChargeBean;
import lanroro.renrenbus.user.com.contract.contracts.NotifyContract;
import lanroro.renrenbus.user.com.mvp.recommend.RechargePresenter;
import lanroro.renrenbus.user.com.net.base.BaseBean;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.AppConstants;

public class InterestsRechargeActivity extends BaseActivity implements NotifyContract.RechargeView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_des)
    TextView tvRightDes;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cb_aliPay)
    CheckBox cbAliPay;
    @BindView(R.id.cb_weChat_pay)
    CheckBox cbWeChatPay;
    @BindView(R.id.tv_equity_price)
    TextView tvEquityPrice;

    private Activity activity2;
    private List<InterestBean.ListBean> items = new ArrayList<>();
    private BaseQuickAdapter<InterestBean.ListBean, BaseViewHolder> adapter;
    private Handler messageHandler;
    /**
     * 0 selects Alipay and 1 selects WeChat Pay. Because it starts at 0, btn_buy uses Alipay until
     * the WeChat row is tapped.
     */
    private int payType = 0;
    /**
     * Filled from the order response, before any payment starts. onResume and the result query
     * send this code, so it stays empty until an order has been created.
     */
    private String orderCode = "";
    private AliPayBean aliPayInfo;
    private PayReq wxPayReq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interests_recharge);
        ButterKnife.bind(this);
        initList();
        loadInterestList();
        setItemClickListener();

        activity2 = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A value of 0 is left by the Alipay success and pending branches. The flag is set back to
        // 3 before the query so that later resumes do not repeat it; showResult also sets it to 3.
        if (AppConstants.maxRetryCount == 0) {
            AppConstants.maxRetryCount = 3;
            ((RechargePresenter) model).submitWithdraw(this, true, orderCode);
        }
    }

    /**
     * Keeps the two checkboxes mutually exclusive. Values other than 0 and 1 change nothing.
     */
    private void selectPayType(int type) {
        //0 支付宝支付 1微信支付
        switch (type) {
            case 0:
                payType = 0;
                cbAliPay.setChecked(true);
                cbWeChatPay.setChecked(false);
                break;
            case 1:
                payType = 1;
                cbAliPay.setChecked(false);
                cbWeChatPay.setChecked(true);
                break;
            default:
                break;
        }
    }

    private void loadInterestList() {
        // Every later cast of model in this class relies on this assignment having run during
        // onCreate.
        model = new RechargePresenter(this);
        ((RechargePresenter) model).loadInterest(this, true);
    }

    @SuppressLint("SetTextI18n")
    private void setItemClickListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> onItemSelected(adapter, view, position));
    }

    private void initList() {
        tvTitle.setText("会员权益");
        tvRightDes.setText("明细");
        // Built on the main thread, so messages posted from the payment thread are handled on the
        // main looper. It is created before any order is placed, which keeps showMessage from
        // dropping messages.
        messageHandler = new ActivityMessageHandler(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new BaseQuickAdapter<InterestBean.ListBean, BaseViewHolder>(R.layout.item_interests_recharge, items) {
            @Override
            protected void convert(BaseViewHolder helper, InterestBean.ListBean item) {
                TextView textView = helper.getView(R.id.tv_discount_amount);
                // Strikes through the original price.
                textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                helper.setText(R.id.tv_recharge_name, item.getProductName());
                helper.setText(R.id.tv_price, item.getRealPrice() + "");
                helper.setText(R.id.tv_discount_amount, "¥" + item.getOriginalPrice());

                // The struck-through original price is shown only when it differs from the real
                // price.
                if (item.getRealPrice() != item.getOriginalPrice()) {
                    helper.getView(R.id.tv_discount_amount).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_discount_amount).setVisibility(View.GONE);
                }

                if (item.getIsRecommend() == 1) {
                    helper.getView(R.id.tv_recommend).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_recommend).setVisibility(View.GONE);
                }

                // The card background follows the item's check flag, which showInterest and
                // onItemSelected maintain.
                if (item.isCheck()) {
                    helper.setBackgroundRes(R.id.ll_bg_view, R.drawable.bg_interests_card_check_shape);
                } else {
                    helper.setBackgroundRes(R.id.ll_bg_view, R.drawable.bg_interests_card_uncheck_shape);
                }

            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Index of the product that btn_buy buys. It starts at 0 and is set by showInterest or a tap.
     * Because btn_buy reads items.get(selectedIndex), buying needs a loaded list.
     */
    private int selectedIndex;

    /**
     * Unchecks every item, checks the tapped one and shows its real price. The redraw requested
     * inside the loop happens on a later layout pass, after the new check is set, so the grid
     * shows the new selection.
     */
    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        selectedIndex = position;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setCheck(false);

            adapter.notifyDataSetChanged();
        }
        items.get(position).setCheck(true);
        tvEquityPrice.setText(items.get(position).getRealPrice() + "");
    }

    @OnClick({R.id.ll_we_chat_pay_view, R.id.ll_ali_pay_view, R.id.tv_right_des, R.id.iv_back, R.id.tv_learn_more, R.id.iv_learn_more, R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Sends the selected product's id, as a string, to the presenter call that matches
            // payType.
            case R.id.btn_buy:
                if (payType == 0) {

                    ((RechargePresenter) model).requestAliPay(this, true, items.get(selectedIndex).getId() + "");
                } else {
                    ((RechargePresenter) model).requestWxCharge(this, true, items.get(selectedIndex).getId() + "");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_ali_pay_view:
                selectPayType(0);
                break;
            case R.id.ll_we_chat_pay_view:
                selectPayType(1);
                break;
            case R.id.tv_learn_more:
            case R.id.iv_learn_more:
                openWebPage("权益说明", "proxy_recharge_power");
                break;
            case R.id.tv_right_des:
                // The header's right-hand text opens the purchase-record list.
                ActivityNavigator.start(this, EquityDetailActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String msg) {
        showToast2(msg);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showInterest(InterestBean bean) {
        // A null bean is ignored. If several products are recommended, the last one ends up
        // selected, although each of them gets its check set. If none is recommended, nothing is
        // checked, the price text is unchanged and selectedIndex keeps its old value.
        if (bean != null) {
            items.clear();
            items.addAll(bean.getList());
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getIsRecommend() == 1) {
                    selectedIndex = i;
                    items.get(i).setCheck(true);
                    tvEquityPrice.setText(items.get(i).getRealPrice() + "");
                } else {
                    items.get(i).setCheck(false);
                }
            }
            adapter.setNewData(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAliPay(final AliPayBean bean) {
        if (bean != null) {
            aliPayInfo = bean;
            // Saved before the payment thread starts so that the result query, and onResume, send
            // this order's code.
            orderCode = bean.getCode();
            // payV2 blocks until the Alipay flow ends, so it runs on its own thread. Its messages
            // go through showMessage, and the pay-result query through runOnUiThread, to reach the
            // main thread.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    //参数1：上下文，参数2：支付参数信息，参数3：是否显示loading动画
                    PayTask payTask = new PayTask(InterestsRechargeActivity.this);
                    // A missing resultStatus becomes the text "null" after the concatenation, so
                    // none of the branches below matches it.
                    Map<String, String> result = payTask.payV2(bean.getOrderInfo(), true);
                    if ("6001".equals(result.get("resultStatus") + "")) {
                        // 支付失败--您已取消支付--6001
                        showMessage("您已取消支付", false);
                    }

                    if ("9000".equals(result.get("resultStatus") + "")) {
                        //支付成功--9000
                        AppConstants.maxRetryCount = 0;
                        // Posted to the main thread because the presenter's callbacks update views
                        // and can finish the activity.
                        runOnUiThread(() -> ((RechargePresenter) model).submitWithdraw(InterestsRechargeActivity.this, true, orderCode));
                    }

                    if ("8000".equals(result.get("resultStatus") + "")) {
                        //正在处理中--8000
                        showMessage("正在处理中，请稍后在订单详情查看支付结果", false);
                        // The pending branch also sets the shared flag to 0 and queries the
                        // result, just like the success branch.
                        AppConstants.maxRetryCount = 0;
                        runOnUiThread(() -> ((RechargePresenter) model).submitWithdraw(InterestsRechargeActivity.this, true, orderCode));
                    }

                    if ("4000".equals(result.get("resultStatus") + "")) {
                        //支付失败--订单支付失败--4000
                        showMessage("订单支付失败", false);
                    }

                    if ("5000".equals(result.get("resultStatus") + "")) {
                        //请勿重复操作--5000
                        showMessage("请勿重复操作", false);
                    }

                    if ("6002".equals(result.get("resultStatus") + "")) {
                        //网络连接出错--6002
                        showMessage("网络连接出错", false);
                    }

                    if ("6004".equals(result.get("resultStatus") + "")) {
                        //正在处理中--6004
                        showMessage("正在处理中，请稍后在订单详情查看支付结果", false);
                        AppConstants.maxRetryCount = 0;
                        // Reassigns the same order code before the query.
                        orderCode = bean.getCode() + "";
                        runOnUiThread(() -> ((RechargePresenter) model).submitWithdraw(InterestsRechargeActivity.this, true, orderCode));
                    }

                    if ("其它".equals(result.get("resultStatus") + "")) {
                        //支付失败--其它--其它
                        showMessage("其他支付错误", false);
                    }
                }
            };
            // A new thread is started for each order response, so pressing buy again starts
            // another payment flow.
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void showResult(BaseBean bean) {
        // Setting the flag back to 3 stops onResume from repeating the query. Any existing
        // MemberRightsActivity is finished before a new one is started, so the member screen opens
        // fresh.
        AppConstants.maxRetryCount = 3;
        finish();
        ActivityStackManager.getInstance().finishActivityByClass(MemberRightsActivity.class);
        ActivityNavigator.start(this, MemberRightsActivity.class);
    }

    @Override
    public void showWxCharge(WalletWXAdvanceChargeBean bean) {
        // Ignored when the response has no result. Otherwise the order code is stored and a PayReq
        // built from the prepay fields is sent through the application's shared WeChat API object.
        if (bean.getResult() != null) {
            orderCode = bean.getCode();
            wxPayReq = new PayReq();
            wxPayReq.appId = bean.getResult().getAppid();
            wxPayReq.partnerId = bean.getResult().getMch_id();
            wxPayReq.prepayId = bean.getResult().getPrepay_id();
            wxPayReq.packageValue = "Sign=WXPay";
            wxPayReq.nonceStr = bean.getResult().getNonce_str();
            wxPayReq.timeStamp = bean.getResult().getTimeStamp();
            wxPayReq.sign = bean.getResult().getSign();
            ProjectApplication.wxApi.sendReq(wxPayReq);
        }
    }

    /**
     * Safe to call from the payment thread, because the message is posted to the main-thread
     * handler. Null or empty text is dropped. With isToast true, what 0 is posted after one
     * second, and the handler then shows the toast and finishes the activity. With false, what 2
     * is posted at once and only the toast is shown.
     */
    void showMessage(String msg, Boolean isToast) {
        if (msg != null && !"".equals(msg) && messageHandler != null) {
            Message msgObj = new Message();
            if (isToast) {
                msgObj.what = 0;
                msgObj.obj = msg;
                messageHandler.sendMessageDelayed(msgObj, 1000L);
            } else {
                msgObj.what = 2;
                msgObj.obj = msg;
                messageHandler.sendMessageDelayed(msgObj, 0);
            }
        }
    }

    /**
     * Holds the activity only weakly, so a message that arrives after the activity has been
     * collected is ignored.
     */
    private class ActivityMessageHandler extends Handler {
        private WeakReference<InterestsRechargeActivity> activityRef;

        public ActivityMessageHandler(InterestsRechargeActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            InterestsRechargeActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        if (msg.obj != null && !"".equals((String) msg.obj)) {
                            showToast2((String) msg.obj);
                            activity.finish();
                        }
                        break;
                    // Shows a fixed network-error toast and needs no text in msg.obj.
                    case 1:
                        showToast2("网络错误");
                        break;
                    case 2:
                        if (msg.obj != null && !"".equals((String) msg.obj)) {
                            showToast2((String) msg.obj);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
