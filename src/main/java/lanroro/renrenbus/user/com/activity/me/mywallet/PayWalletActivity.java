/*
 * Runs the wallet top-up screen: the user picks a preset amount tile or types a custom amount,
 * picks one of two payment types, and submits. Tile taps, focus on the amount field and the click
 * handler all go through setRechargeInputActive, which decides whether rechargeMoney follows the
 * selected tile or the typed text. onRechargeClick validates the amount and passes it to
 * accountPresenter. accountPresenter reports back through the SwitchStatusView callbacks, which
 * dismiss the loading dialog and either close the screen with RESULT_OK or post a toast. Toasts go
 * through showMessage onto RechargeMessageHandler, so each toast is shown from a queued message
 * rather than inside the callback.
 */
package lanroro.renrenbus.user.com.activity.me.mywallet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.adapter.wallet.RechargeAdapter;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.RechargeBean;
import lanroro.renrenbus.user.com.contract.FileOpenView;
import lanroro.renrenbus.user.com.contract.SwitchStatusView;
import lanroro.renrenbus.user.com.presenter3.AccountPresenter2;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.KeyboardUtils;

public class PayWalletActivity extends BaseActivity implements SwitchStatusView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_recharge_list)
    RecyclerView rvRechargeList;
    @BindView(R.id.iv_wx_check)
    ImageView ivWxCheck;
    @BindView(R.id.iv_ali_check)
    ImageView ivAliCheck;
    @BindView(R.id.tv_balance_money)
    TextView tvBalance;
    @BindView(R.id.et_recharge_money)
    EditText etRechargeMoney;
    @BindView(R.id.rl_check)
    RelativeLayout rlCheck;
    @BindView(R.id.tv_recharge_des)
    TextView tvReChargeDes;
    @BindView(R.id.iv_recharge_check)
    ImageView ivRechargeCheck;

    /**
     * Built in initViews over the same rechargeList instance, so the check flags changed in place
     * show up after notifyDataSetChanged.
     */
    private RechargeAdapter rechargeAdapter;
    private List<RechargeBean> rechargeList = new ArrayList<>();
    /**
     * The amount that will be submitted, as a string: a tile's amount, the typed text, or empty
     * when nothing is selected.
     */
    private String rechargeMoney;
    private FileOpenView accountPresenter;

    private LoadingDialog2 loadingDialog;
    private Handler handler;
    private long lastRechargeClickTime;
    private long lastWxClickTime;
    private long lastAliClickTime;
    /**
     * 1 or 2, as set by setPayType; starts at 1, so the first payment type is chosen until the
     * user switches.
     */
    private int payType = 1;

    /**
     * Five fixed amounts, all unchecked; clearing first keeps the list at five entries if this
     * runs again.
     */
    private void initRechargeData() {
        rechargeList.clear();
        rechargeList.add(new RechargeBean("100", false));
        rechargeList.add(new RechargeBean("300", false));
        rechargeList.add(new RechargeBean("500", false));
        rechargeList.add(new RechargeBean("1000", false));
        rechargeList.add(new RechargeBean("3000", false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView because it looks the bound views up in the
        // inflated layout, and initViews and initListeners use those views.
        setContentView(R.layout.activity_pay_wallet);
        ButterKnife.bind(this);
        initRechargeData();
        initViews();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this screen from the presenter so later results are not delivered to a
        // destroyed activity.
        if (accountPresenter != null) {
            accountPresenter.unbindStatusListener(this);
        }
    }

    private void initListeners() {
        rechargeAdapter.setOnItemChildClickListener((adapter, view, position) -> onRechargeItemClick(adapter, view, position));

        etRechargeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The description line and cleared hint appear only while the custom field is the
                // active source and holds text; otherwise the default hint returns.
                if (inputSelected && etRechargeMoney.getText().toString().length() > 0) {
                    etRechargeMoney.setHint("");
                    tvReChargeDes.setVisibility(View.VISIBLE);
                } else {
                    etRechargeMoney.setHint("自定义金额");
                    tvReChargeDes.setVisibility(View.GONE);
                }
                // While a tile is selected, typing is not copied, so the tile's amount stays in
                // rechargeMoney.
                if (inputSelected) {
                    rechargeMoney = etRechargeMoney.getText().toString();
                }
            }
        });

        etRechargeMoney.setOnFocusChangeListener((v, hasFocus) -> onRechargeInputFocusChanged(v, hasFocus));
    }

    /**
     * True while the custom amount field, not a tile, supplies rechargeMoney.
     */
    private boolean inputSelected = false;

    /**
     * Makes tiles act like radio buttons that can be toggled off: every other tile is unchecked,
     * then the tapped one flips. Example: tapping "300" selects it and sets rechargeMoney to
     * "300"; tapping it again unchecks it and sets rechargeMoney to "". Either way the custom
     * field is switched off afterwards.
     */
    private void onRechargeItemClick(BaseQuickAdapter adapter, View view, int position) {
        for(int i = 0; i < rechargeList.size(); i++) {
            if(i != position) {
                if(rechargeList.get(i).isCheck()) {
                    rechargeList.get(i).setCheck(false);
                }
            }
        }

        rechargeMoney = rechargeList.get(position).getMoney() + "";
        if(!rechargeList.get(position).isCheck()) {
            rechargeList.get(position).setCheck(true);
        } else {
            rechargeMoney = "";
            rechargeList.get(position).setCheck(false);
        }
        rechargeAdapter.notifyDataSetChanged();
        setRechargeInputActive(false);
    }

    private void onRechargeInputFocusChanged(View v, boolean hasFocus) {
        if(hasFocus) {
            setRechargeInputActive(true);
        }
    }

    void onRechargeClick() {
        // Slot 0 keeps its own last-click time, separate from slots 1 and 2.
        if(!isClickAllowed(0)) {
            ToastUtil.showToast(AppConstants.fastClickMessage);
            return;
        }
        // Example: "150" passes (150 % 50 == 0), "120" is rejected (remainder 20) and "0" is
        // rejected before the remainder check.
        if(!TextUtils.isEmpty(rechargeMoney)) {
            if (Long.parseLong(rechargeMoney) == 0) {
                showMessage("抱歉，输入的金额不能为0", false);
                return;
            } else if (Long.parseLong(rechargeMoney) % 50 != 0) {
                showMessage("抱歉，输入的金额只能是50的倍数", false);
                return;
            }

            if(payType == 1) {
                if(accountPresenter != null) {
                    // Payment type 1 goes ahead only when wxApi reports its client app installed.
                    // No loading dialog is shown on this path.
                    if(!ProjectApplication.wxApi.isWXAppInstalled()) {
                        ToastUtil.showToast("您还未安装微信客户端");
                        return;
                    }
                    accountPresenter.showError(rechargeMoney);
                }
            } else if(payType == 2) {
                if(accountPresenter != null) {
                    // The dialog stays up until one of the SwitchStatusView callbacks dismisses
                    // it, or until onStop.
                    if(loadingDialog != null){
                        loadingDialog.show();
                    }
                    accountPresenter.openFile(rechargeMoney, this);

                }
            } else {
                showMessage("请您选择充值方式", false);
            }
        } else {
            showMessage("请您输入充值金额", false);
        }
    }

    @SuppressLint("SetTextI18n")
    void initViews() {
        Bundle data = this.getIntent().getExtras();
        if(data != null) {
            // The balance comes as a string extra under "balance"; without extras the balance text
            // is left as in the layout.
            tvBalance.setText("当前可用余额：¥" + data.getString("balance", ""));
        }
        etRechargeMoney.setHint("自定义金额");
        tvTitle.setText("钱包充值");
        if(handler == null) {
            handler = new RechargeMessageHandler(this);
        }
        // The presenter is created only once; bindStatusListener registers this screen for the
        // callbacks that onDestroy later removes.
        if(accountPresenter == null) {
            accountPresenter = new AccountPresenter2();
        }
        accountPresenter.bindStatusListener(this);
        loadingDialog = new LoadingDialog2(this, R.style.progressDialog);
        loadingDialog.setCanceledOnTouchOutside(false);

        // Three columns, so the five preset amounts fill one full row and a second row of two.
        rvRechargeList.setLayoutManager(new GridLayoutManager(this, 3));
        rechargeAdapter = new RechargeAdapter(R.layout.item_rechanarge_item, rechargeList);
        rvRechargeList.setAdapter(rechargeAdapter);
        rechargeAdapter.setNewData(rechargeList);
    }

    private void setPayType(int type) {
        switch (type) {
            case 1:
                payType = 1;
                ivWxCheck.setImageResource(R.mipmap.icon_order_pay_check);
                ivAliCheck.setImageResource(R.mipmap.icon_order_pay_normal);
                break;
            case 2:
                payType = 2;
                ivAliCheck.setImageResource(R.mipmap.icon_order_pay_check);
                ivWxCheck.setImageResource(R.mipmap.icon_order_pay_normal);
                break;
        }
    }

    /**
     * Minimum gap between two accepted clicks on the same slot.
     */
    private final int clickIntervalMs = 1000;
    // Debounces repeated clicks; each slot keeps its own last click time
    public boolean isClickAllowed(int cls) {
        // The last-click time is updated even when a click is rejected, so steady tapping keeps
        // being refused. Example: clicks at 0, 600 and 1500 ms give allowed, refused (600 < 1000),
        // refused (1500 − 600 = 900). An unknown slot number always returns false.
        boolean allowed = false;
        if(cls == 0) {
            long currentClickTime = System.currentTimeMillis();
            long time1 = currentClickTime - lastRechargeClickTime;
            if(currentClickTime - lastRechargeClickTime >= clickIntervalMs) {
                allowed = true;
                Log.d("currentClickTime", "time1="+time1);
            }
            lastRechargeClickTime = currentClickTime;
        } else if(cls == 1) {
            long currentClickTime = System.currentTimeMillis();
            long time2 = currentClickTime - lastWxClickTime;
            if(currentClickTime - lastWxClickTime >= clickIntervalMs) {
                allowed = true;
                Log.d("currentClickTime", "time2="+time2);
            }
            lastWxClickTime = currentClickTime;
        } else if(cls == 2) {
            long currentClickTime = System.currentTimeMillis();
            long time3 = currentClickTime - lastAliClickTime;
            if(currentClickTime - lastAliClickTime >= clickIntervalMs) {
                allowed = true;
                Log.d("currentClickTime", "time3="+time3);
            }
            lastAliClickTime = currentClickTime;
        }
       return allowed;
    }

    @Override
    public void showVisibleStatus(Boolean result, String message) {
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
        showMessage(message, false);
    }

    @Override
    public void showNotifyStatus(Boolean result, String message) {
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Success closes the screen with RESULT_OK; a failure only shows the message.
        if(result) {
            setResult(RESULT_OK);
            finish();
        } else {
            showMessage(message, false);
        }
    }

    /**
     * Same outcome as showNotifyStatus: success ends the screen with RESULT_OK, failure shows the
     * message.
     */
    @Override
    public void showSwitchOn(Boolean result, String message) {
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if(result) {
            setResult(RESULT_OK);
            finish();
        } else {
            showMessage(message, false);
        }
    }

    @Override
    public void showError(String msg) {
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
        showMessage(msg, false);
    }

    @Override
    public void showToast(String msg) {
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
        showMessage(msg, false);
    }

    // When isError is true the message is shown after a delay and the screen closes
    void showMessage(String msg, Boolean isError) {
        // Null or empty messages are dropped, and nothing is posted before initViews has created
        // the handler.
        if (msg != null && !"".equals(msg)) {
            if(handler != null) {
                Message m = new Message();
                if (isError) {
                    m.what = 0;
                    m.obj = msg;
                    handler.sendMessageDelayed(m, 1000);
                } else {
                    // A zero delay still queues the toast behind the work already on the main
                    // thread.
                    m.what = 2;
                    m.obj = msg;
                    handler.sendMessageDelayed(m, 0);
                }
            }
        }
    }

    /**
     * Turns queued messages into toasts. what 0 toasts and then finishes the activity, 1 shows a
     * fixed network-error text, and 2 only toasts. The activity is held weakly, and nothing
     * happens once it has been collected.
     */
    private class RechargeMessageHandler extends Handler {

        private WeakReference<PayWalletActivity> activityRef;

        public RechargeMessageHandler(PayWalletActivity activity) {
            activityRef = new WeakReference<PayWalletActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PayWalletActivity activity = activityRef.get();
            if(activity != null) {
                switch (msg.what) {
                    case 0:
                        if(msg.obj != null && !"".equals((String)msg.obj)) {
                            showToast2((String) msg.obj);
                            activity.finish();
                        }
                        break;
                    case 1:
                        showToast2("网络错误");
                        break;
                    case 2:
                        if(msg.obj != null && !"".equals((String)msg.obj)) {
                            showToast2((String) msg.obj);
                        }
                        break;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only while the shared AppConstants.maxRetryCount is 0. Setting it back to 3 stops
        // later resumes from repeating this, unless the value becomes 0 again. The stored
        // AppConstants.emptyToken is passed to accountPresenter.showToast with the dialog shown.
        if(AppConstants.maxRetryCount == 0) {
            AppConstants.maxRetryCount = 3;
            if(accountPresenter != null) {
                Log.d("getUserWalletInfo", "getUserWalletInfo    code="+AppConstants.emptyToken);
                if(AppConstants.emptyToken != null) {
                    if(loadingDialog != null){
                        loadingDialog.show();
                    }
                    accountPresenter.showToast(AppConstants.emptyToken);
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Keeps a dialog opened before the screen went to the background from staying on screen.
        if(loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Switches the amount source. When true, the field gets focus and keyboard, every tile is
     * unchecked, and the custom box is highlighted. When false, the field loses focusability, so
     * it stops taking focus until it is tapped again. A tap still reaches onViewClicked through
     * its click listener.
     */
    void setRechargeInputActive(boolean isInputSelected) {
        inputSelected = isInputSelected;
        if(isInputSelected) {
            // The multiples-of-50 hint replaces the default hint only when the field is empty, so
            // typed text is never covered.
            if(etRechargeMoney.getText().toString().length() <= 0) {
                etRechargeMoney.setHint("50的倍数");
            }
            etRechargeMoney.setFocusable(true);
            etRechargeMoney.setFocusableInTouchMode(true);
            etRechargeMoney.requestFocus();

            for(int i = 0; i < rechargeList.size(); i++) {
                rechargeList.get(i).setCheck(false);
            }
            rechargeAdapter.notifyDataSetChanged();
            rlCheck.setBackgroundResource(R.drawable.bg_recharge_check_shape);
            ivRechargeCheck.setVisibility(View.VISIBLE);
            KeyboardUtils.showSoftKeyboard(this);
        } else {
            etRechargeMoney.setFocusable(false);
            etRechargeMoney.setFocusableInTouchMode(false);
            etRechargeMoney.clearFocus();

            rlCheck.setBackgroundResource(R.drawable.bg_recharge_uncheck_shape);
            ivRechargeCheck.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.et_recharge_money, R.id.rl_check, R.id.iv_back, R.id.ll_wx_check, R.id.ll_ali_check, R.id.btn_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_check:
            case R.id.et_recharge_money:
                setRechargeInputActive(true);

                // Reactivating the custom field takes over whatever text is already in it, so an
                // amount typed earlier becomes the amount again after a tile was chosen.
                rechargeMoney = etRechargeMoney.getText().toString();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_wx_check:
                setPayType(1);
                break;
            case R.id.ll_ali_check:
                setPayType(2);
                break;
            case R.id.btn_recharge:
                onRechargeClick();
                break;
            default:
                break;
        }
    }
}
