/*
 * Shows an order total and a pay time in a full-width dialog at the bottom of the screen, and
 * passes taps on its confirm button to a listener the caller supplies. The constructor stores both
 * strings and builds the view at once, so the text is fixed from then on. The caller then sets the
 * listener and calls showBottom. The ButterKnife binding fills the two TextViews and sends the
 * confirm tap to onClick.
 */
package lanroro.renrenbus.user.com.view.dialog;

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

public class AccountAdvanceChargeDialog extends Dialog {

    private ChargeConfirmListener listener;

    @BindView(R.id.tv_order_total_money)
    TextView tvOrderTotalMoney;
    private String totalMoney, payTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;

    public AccountAdvanceChargeDialog(Context context, int themeResId, String moneyStr, String payTime) {
        super(context, themeResId);
        this.totalMoney = moneyStr;
        this.payTime = payTime;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_account_pay_advance_charge);
        // Binding must follow setContentView, because the binder looks the views up in the
        // inflated layout and throws if a required one is missing.
        ButterKnife.bind(this);

        tvOrderTotalMoney.setText(totalMoney);
        tvPayTime.setText(payTime);
    }

    public void setListener(ChargeConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * 底部展示
     */
    public void showBottom() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        show();
    }

    @OnClick({R.id.btn_confirm_pay})
    public void onClick(View v) {
        // The listener is used without a null check, so setListener must be called before the user
        // can tap confirm.
        listener.onConfirmClick(v);
    }

    // 确认按钮监听
    public interface ChargeConfirmListener {
        void onConfirmClick(View view);
    }
}
