/*
 * Shows a full-width, centered dialog to confirm a withdrawal. It lists the requested amount, the
 * amount actually received, the service charge and the destination account type, all given to the
 * constructor. The layout is inflated and filled during construction, so these values are fixed
 * from then on. Callers then set a WithdrawalConfirmListener and call showCenter. The confirm
 * button notifies the listener, while the close icon only dismisses the dialog.
 */
package lanroro.renrenbus.user.com.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lanroro.renrenbus.user.com.R;

public class ConfirmWithdrawalDialog extends Dialog {

    private WithdrawalConfirmListener listener;

    @BindView(R.id.tv_withdrawal_money)
    TextView tvWithdrawalMoney;
    @BindView(R.id.tv_actual_money)
    TextView tvActualMoney;
    @BindView(R.id.tv_service_charge_money)
    TextView tvServiceChargeMoney;
    /**
     * The amounts arrive as ready-made strings, and the dialog does no arithmetic on them.
     */
    private String withdrawalMoney, actualMoney, serviceCharge;

    @BindView(R.id.tv_withdrawal_pay_method)
    TextView tvWithdrawalPayMethod;
    // 提现方式：2 支付宝，其余为微信
    private final int payMethod;

    public ConfirmWithdrawalDialog(Context context, int themeResId, String withdrawalMoneyStr, String
            actualMoneyStr, String serviceChargeMoneyStr, int type) {
        super(context, themeResId);
        this.withdrawalMoney = withdrawalMoneyStr;
        this.actualMoney = actualMoneyStr;
        this.serviceCharge = serviceChargeMoneyStr;
        this.payMethod = type;
        initView();
    }

    /**
     * The lint warning is suppressed because the texts below are built by concatenation and
     * literals.
     */
    @SuppressLint("SetTextI18n")
    private void initView() {
        setContentView(R.layout.dialog_confirm_withdrawal);
        ButterKnife.bind(this);

        tvWithdrawalMoney.setText(withdrawalMoney);
        // Only the actual amount and the service charge get a ¥ prefix; the withdrawal amount is
        // shown exactly as passed. For example, "100" and "98" display as 100 and ¥98.
        tvActualMoney.setText("¥" + actualMoney);
        tvServiceChargeMoney.setText("¥" + serviceCharge);
        // 提现方式：2 支付宝，其余为微信
        if (payMethod == 2) {
            tvWithdrawalPayMethod.setText("提现到支付宝");
        } else {
            tvWithdrawalPayMethod.setText("提现到微信");
        }
    }

    public void setListener(WithdrawalConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * 中心展示
     */
    public void showCenter() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        show();
    }

    @OnClick({R.id.btn_confirm_withdrawal, R.id.iv_close})
    public void onClick(View v) {
        // Both bound ids share this handler. The listener is used without a null check, so
        // setListener must be called before confirm is tapped.
        switch (v.getId()) {
            case R.id.btn_confirm_withdrawal:
                listener.onConfirmClick(v);
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    // 确认按钮监听
    public interface WithdrawalConfirmListener {
        void onConfirmClick(View view);
    }
}
