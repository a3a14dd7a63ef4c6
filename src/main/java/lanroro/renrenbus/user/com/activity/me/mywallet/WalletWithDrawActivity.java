/*
 * The mode is fixed once in onCreate. Each edit of the amount, and each tap on a mode row, runs
 * computeServiceCharge. That asks ServiceChargePresenter for a charge, and the answer comes back
 * through showServiceChargeResult, which sets the shared serviceCharge field. The withdraw button
 * runs confirmWithdrawal, which needs that field in the wallet case and then shows the dialog.
 * Confirming sends the request in one of two ways: through the presenter's submitPayment, whose
 * answers arrive in showCalcResult or showError4, or, for the red packet, straight through
 * UserApi2 in withdrawRedPacket.
 */
package lanroro.renrenbus.user.com.activity.me.mywallet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.adapter.wallet.WithdrawalModeAdapter;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.ComputeServiceChargeBean;
import lanroro.renrenbus.user.com.bean.WithdrawalModeBean;
import lanroro.renrenbus.user.com.contract.ServiceChargeDisplay;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.presenter3.ServiceChargePresenter;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.view.dialog.ConfirmWithdrawalDialog;

/**
 * Withdraw. Opened from the wallet (extras authType and withdrawalBalance): the amount goes to
 * Alipay or WeChat, less the service charge the server computes while the amount is typed. Opened
 * from the sign-in red packet (withdrawalBalance only): the red-packet cash goes to the wallet,
 * without a charge. Either way the user confirms the amounts in ConfirmWithdrawalDialog first.
 */
public class WalletWithDrawActivity extends BaseActivity implements ServiceChargeDisplay {

    private EditText etMoney;
    private TextView tvServiceCharge;
    private final List<WithdrawalModeBean> modeList = new ArrayList<>();
    private WithdrawalModeAdapter modeAdapter;
    private ServiceChargePresenter chargePresenter;
    private ComputeServiceChargeBean serviceCharge;
    private ConfirmWithdrawalDialog confirmDialog;
    /** True when opened from the red packet. */
    private boolean redPacket;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_withdraw);
        Bundle extras = getIntent().getExtras();
        // A null extras bundle, or one without an authType key, means red-packet mode; the value
        // of authType itself is never read.
        redPacket = extras == null || !extras.containsKey("authType");
        // The inherited progressDialog is built before any request can start, because the confirm
        // listener shows it and every answer path dismisses it.
        progressDialog = new LoadingDialog2(this, R.style.progressDialog);
        progressDialog.setCanceledOnTouchOutside(false);

        ((TextView) findViewById(R.id.tv_title)).setText("提现");
        ((TextView) findViewById(R.id.tv_withdrawal_balance)).setText("可提现余额"
                + (extras == null ? "" : extras.getString("withdrawalBalance", "")) + "元");
        etMoney = findViewById(R.id.et_withdrawal_money);
        tvServiceCharge = findViewById(R.id.tv_service_charge);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_withdrawal).setOnClickListener(v -> confirmWithdrawal());

        // In red-packet mode the list stays empty, so no rows are shown and payType would fall
        // back to 2.
        if (!redPacket) {
            // Alipay starts checked, so the first charge request goes out with pay type "2" before
            // the user taps a row.
            modeList.add(mode("提现到支付宝", R.mipmap.icon_order_pay_alipay, 2, true));
            modeList.add(mode("提现到微信", R.mipmap.icon_order_pay_wechat, 1, false));
        }
        RecyclerView rvMode = findViewById(R.id.rv_withdrawal_mode);
        rvMode.setLayoutManager(new LinearLayoutManager(this));
        modeAdapter = new WithdrawalModeAdapter(R.layout.item_withdrawal_mode, modeList);
        // Checking one row unchecks every other, which keeps exactly one mode checked. The charge
        // is then asked for again because it depends on the mode: switching to WeChat resends the
        // same amount with "1".
        modeAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < modeList.size(); i++) {
                modeList.get(i).setCheck(i == position);
            }
            modeAdapter.notifyDataSetChanged();
            computeServiceCharge();
        });
        rvMode.setAdapter(modeAdapter);

        chargePresenter = new ServiceChargePresenter();
        // Attached before the text watcher exists, so the first edit already has a view to answer
        // to; detached in onDestroy.
        chargePresenter.attachChargeView(this);
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, deletions included, so each keystroke can issue a new
                // charge request.
                computeServiceCharge();
            }
        });
    }

    /**
     * The display name doubles as the description, and isBinding is fixed at 1 for both modes.
     */
    private WithdrawalModeBean mode(String name, int pic, int flag, boolean check) {
        WithdrawalModeBean bean = new WithdrawalModeBean();
        bean.setModeName(name);
        bean.setModePic(pic);
        bean.setModeDes(name);
        bean.setFlag(flag);
        bean.setIsBinding(1);
        bean.setCheck(check);
        return bean;
    }

    /** The flag of the checked mode: 2 Alipay, 1 WeChat. */
    private int payType() {
        for (WithdrawalModeBean bean : modeList) {
            if (bean.isCheck()) {
                return bean.getFlag();
            }
        }
        // Reached only when no row is checked, as in red-packet mode.
        return 2;
    }

    @SuppressLint("SetTextI18n")
    private void computeServiceCharge() {
        // Cleared on every change, so confirmWithdrawal refuses to continue until a successful
        // answer arrives for the new input.
        serviceCharge = null;
        String money = etMoney.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            tvServiceCharge.setText("");
            return;
        }
        if (redPacket) {
            tvServiceCharge.setText("提现到钱包，不收取服务费");
            return;
        }
        // The amount is sent as typed, and the pay type as its decimal string, e.g. "2" for
        // Alipay.
        chargePresenter.computeServiceCharge(money, "" + payType());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showServiceChargeResult(ComputeServiceChargeBean bean) {
        // An answer for an amount that has since changed is still shown; the next one replaces it.
        if (bean.getSuccess() != null && bean.getSuccess()) {
            // Only a successful answer is kept. A failure leaves serviceCharge null and shows the
            // server's message instead.
            serviceCharge = bean;
            tvServiceCharge.setText("服务费¥" + bean.getRateMoney() + "，实际到账¥" + bean.getRealMoney());
        } else {
            tvServiceCharge.setText("" + bean.getMsg());
        }
    }

    private void confirmWithdrawal() {
        String money = etMoney.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            showToast2("请输入提现金额");
            return;
        }
        // In red-packet mode the typed amount is received unchanged. Otherwise the amount is the
        // real amount from the last successful charge answer, and it stays null while none has
        // come. For example, an answer of rate 0.60 and real 99.40 for 100 gives "99.40".
        String actual = redPacket ? money : serviceCharge == null ? null : serviceCharge.getRealMoney();
        if (actual == null) {
            showToast2("正在计算服务费，请稍后");
            return;
        }
        // The dialog receives the typed amount, the amount received, the fee ("0.00" for the red
        // packet) and the pay type, which is 0 in red-packet mode.
        confirmDialog = new ConfirmWithdrawalDialog(this, R.style.common_dialog_theme, money, actual,
                redPacket ? "0.00" : serviceCharge.getRateMoney(), redPacket ? 0 : payType());
        // In red-packet mode the pay-method label is overwritten after the dialog is built, so it
        // names the wallet.
        if (redPacket) {
            ((TextView) confirmDialog.findViewById(R.id.tv_withdrawal_pay_method)).setText("提现到钱包");
        }
        // The dialog closes and the loading dialog shows before sending; whichever callback
        // answers dismisses the loading dialog.
        confirmDialog.setListener(view -> {
            confirmDialog.dismiss();
            progressDialog.show();
            if (redPacket) {
                withdrawRedPacket(money);
            } else {
                chargePresenter.submitPayment(money, "" + payType());
            }
        });
        confirmDialog.showCenter();
    }

    private void withdrawRedPacket(String money) {
        // Bypasses the presenter. The reply is read as a plain map with "msg" and "success" keys.
        ApiClient.getRetrofit().create(UserApi2.class).withdrawCash(money).enqueue(new Callback<Map<String, Object>>() {
            @Override
            public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                progressDialog.dismiss();
                Map<String, Object> body = response.body();
                // Retrofit gives a null body for non-2xx replies, and that case is reported as a
                // network error.
                if (body == null) {
                    showToast2("网络错误");
                    return;
                }
                showToast2((String) body.get("msg"));
                // The screen closes only when success is true; otherwise it stays open with the
                // server's message shown.
                if ((boolean) body.get("success")) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                progressDialog.dismiss();
                showToast2("网络错误");
            }
        });
    }

    @Override
    public void showCalcResult(BaseResult result) {
        progressDialog.dismiss();
        showToast2(result.getMsg());
        if (result.getSuccess() != null && result.getSuccess()) {
            finish();
        }
    }

    @Override
    public void showError4(String msg) {
        // Dismisses the loading dialog that the confirm listener showed, so a failed request
        // doesn't leave the screen blocked.
        progressDialog.dismiss();
        showToast2(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the attachChargeView made in onCreate.
        chargePresenter.detachChargeView(this);
    }
}
