/*
 * Menu screen for invoice features that sets its title. It opens the invoicing, invoice history
 * and invoice title list screens from three text items, each guarded by a click throttle.
 * ButterKnife.bind supplies tvTitle and routes the clicks through
 * ReimbursementActivity_ViewBinding to onClick.
 */
package lanroro.renrenbus.user.com.activity.me.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.ToastUtil;

public class ReimbursementActivity extends BaseActivity {

    /**
     * Stays null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private long lastClickTime1, lastClickTime2, lastClickTime3;
    private final int clickIntervalMs = 1000; // 设置时间间隔为1000毫秒

    void initTitle() {
        tvTitle.setText("发票报销");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reimbursement);
        // Binding must follow setContentView, because the views are looked up in that layout;
        // initTitle must follow binding, because tvTitle is null before it.
        ButterKnife.bind(this);
        initTitle();
    }

    /**
     * Same throttle as the title list screen. A click passes only if at least 1000 ms have passed
     * since the last click of the same type, and the timestamp is updated even on rejection.
     */
    public boolean isClickAllowed(int type) {
        if (type == 0) {
            long currentClickTime = System.currentTimeMillis();
            boolean isAllowed = currentClickTime - lastClickTime1 >= clickIntervalMs;
            if (isAllowed) {
                Log.d("currentClickTime", "time1=" + (currentClickTime - lastClickTime1));
            }
            lastClickTime1 = currentClickTime; // 更新上一次点击的时间
            return isAllowed;
        } else if (type == 1) {
            long currentClickTime = System.currentTimeMillis();
            boolean isAllowed = currentClickTime - lastClickTime2 >= clickIntervalMs;
            if (isAllowed) {
                Log.d("currentClickTime", "time2=" + (currentClickTime - lastClickTime2));
            }
            lastClickTime2 = currentClickTime; // 更新上一次点击的时间
            return isAllowed;
        } else if (type == 2) {
            long currentClickTime = System.currentTimeMillis();
            boolean isAllowed = currentClickTime - lastClickTime3 >= clickIntervalMs;
            if (isAllowed) {
                Log.d("currentClickTime", "time3=" + (currentClickTime - lastClickTime3));
            }
            lastClickTime3 = currentClickTime; // 更新上一次点击的时间
            return isAllowed;
        }
        return false;
    }

    /**
     * The annotation names no ids; the click views are wired by the binding class, which attaches
     * listeners for back, billing, history and management.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_invoice_billing:
                // Billing uses throttle type 0, so it is timed apart from the other two items.
                if (!isClickAllowed(0)) {
                    // 如果在时间间隔内，不执行请求方法，直接提示快速点击
                    ToastUtil.show(AppConstants.fastClickMessage);
                    return;
                }
                startActivity(new Intent(this, InvoiceActivity.class));
                break;
            case R.id.tv_invoice_history:
                // History and management both use type 1 and share one timestamp, so tapping
                // history and then management within a second rejects the second tap.
                if (!isClickAllowed(1)) {
                    // 如果在时间间隔内，不执行请求方法，直接提示快速点击
                    ToastUtil.show(AppConstants.fastClickMessage);
                    return;
                }
                startActivity(new Intent(this, InvoiceHistoryActivity.class));
                break;
            case R.id.tv_invoice_management:
                if (!isClickAllowed(1)) {
                    // 如果在时间间隔内，不执行请求方法，直接提示快速点击
                    ToastUtil.show(AppConstants.fastClickMessage);
                    return;
                }
                startActivity(new Intent(this, InvoiceRiseListActivity.class));
                break;
        }
    }
}
