/*
 * Shows an order total and a pay time, passed in as text, in a full-width dialog centered on the
 * screen. The strings are fixed at construction, when the layout is inflated and bound. Callers
 * then set a PayConfirmListener and call showCenter. A tap on the confirm button goes to the
 * listener, while the back icon only dismisses the dialog and does not notify it.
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

public class AccountPayDialog extends Dialog {

    private PayConfirmListener listener;

    @BindView(R.id.tv_order_total_money)
    TextView tvOrderTotalMoney;
    private String totalMoney,payTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;

    public AccountPayDialog(Context context, int themeResId, String moneyStr, String payTime) {
        super(context, themeResId);
        this.totalMoney = moneyStr;
        this.payTime = payTime;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_account_pay);
        // Must come after setContentView so that the bound views exist in the layout.
        ButterKnife.bind(this);

        tvOrderTotalMoney.setText(totalMoney);
        tvPayTime.setText(payTime);
    }

    public void setListener(PayConfirmListener listener) {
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

    @OnClick({R.id.btn_confirm_pay, R.id.iv_back})
    public void onClick(View v) {
        // Both bound ids share this handler, so the view id picks the action. The listener is used
        // without a null check, so it must be set before confirm can be tapped.
        switch (v.getId()) {
            case R.id.btn_confirm_pay:
                listener.onConfirmClick(v);
                break;
            case R.id.iv_back:
                dismiss();
                break;
        }
    }

    // 确认按钮监听
    public interface PayConfirmListener {
        void onConfirmClick(View view);
    }
}
