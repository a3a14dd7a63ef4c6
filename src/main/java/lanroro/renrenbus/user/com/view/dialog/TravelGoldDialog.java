/*
 * Builds its two texts from the two amounts passed in, formatting both with one DecimalFormat, and
 * closes when btn_gold_confirm is tapped. showDialog makes the window full width and centred
 * before showing it.
 */
package lanroro.renrenbus.user.com.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.text.DecimalFormat;

import lanroro.renrenbus.user.com.R;

/**
 * Shown when a travel-fund campaign has just been started: the travel fund received and how much
 * more friends' help is needed to reach the next grade.
 */
public class TravelGoldDialog extends Dialog {

    /**
     * 0.## drops trailing zeros and keeps at most two decimals: 12.0 shows as 12 and 3.456 as
     * 3.46.
     */
    private final DecimalFormat moneyFormat = new DecimalFormat("0.##");

    public TravelGoldDialog(Context context, int themeResId, double price, double gap) {
        super(context, themeResId);
        initView(price, gap);
    }

    @SuppressLint("SetTextI18n")
    private void initView(double price, double gap) {
        setContentView(R.layout.dialog_travel_gold);
        TextView tvPrice = findViewById(R.id.tv_gold_price);
        TextView tvGap = findViewById(R.id.tv_gold_gap);
        // A price of 20.0 shows as 20元; the currency suffix and the sentence around the gap are
        // built in code, not taken from string resources.
        tvPrice.setText(moneyFormat.format(price) + "元");
        tvGap.setText("再差" + moneyFormat.format(gap) + "元即可提现，快邀请好友助力吧");
        findViewById(R.id.btn_gold_confirm).setOnClickListener(v -> dismiss());
    }

    /** Shows the dialog centred, full width. */
    public void showDialog() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        show();
    }
}
