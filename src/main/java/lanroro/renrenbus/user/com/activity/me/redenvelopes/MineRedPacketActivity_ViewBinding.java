/*
 * Connects MineRedPacketActivity to its layout. The constructor looks up each required view in
 * source and stores it in the activity's package-visible fields. It also routes four clickable
 * views to the activity's single onClick through debouncing listeners. References to those
 * clickable views are kept so unbind can detach their listeners later. unbind clears the
 * activity's fields and the listeners, and may be called only once.
 */
package lanroro.renrenbus.user.com.activity.me.redenvelopes;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lanroro.renrenbus.user.com.R;

public class MineRedPacketActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private MineRedPacketActivity target;

    /**
     * Kept only so unbind can remove the click listener from this view; the same holds for the
     * three fields below.
     */
    private View viewImmReceive;

    private View viewBack;

    private View viewWithdrawalCash;

    private View viewWithdrawalCashRecord;

    public MineRedPacketActivity_ViewBinding(final MineRedPacketActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.iv_imm_receive, "field 'ivImmReceive' and method 'onClick'");
        target.ivImmReceive = Utils.castView(view, R.id.iv_imm_receive, "field 'ivImmReceive'", ImageView.class);
        viewImmReceive = view;
        // DebouncingOnClickListener drops a repeat click until it re-enables itself after the
        // current one. Every bound view forwards to the same onClick, which switches on the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCurrentMoney = Utils.findRequiredViewAsType(source, R.id.tv_current_money, "field 'tvCurrentMoney'", TextView.class);
        target.rvReceiveList = Utils.findRequiredViewAsType(source, R.id.rv_receive_list, "field 'rvReceiveList'", RecyclerView.class);
        target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.llCheckMoneyView = Utils.findRequiredViewAsType(source, R.id.ll_check_money_view, "field 'llCheckMoneyView'", LinearLayout.class);
        target.tvAvailableAmountMoney = Utils.findRequiredViewAsType(source, R.id.tv_available_amount_money, "field 'tvAvailableAmountMoney'", TextView.class);
        // iv_back and the two withdrawal views are bound only for clicks; no activity field holds
        // them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdrawal_cash_record, "method 'onClick'");
        viewWithdrawalCashRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdrawal_cash, "method 'onClick'");
        viewWithdrawalCash = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    public void unbind() {
        MineRedPacketActivity target = this.target;
        this.target = null;
        // target was nulled before this check, so a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.ivImmReceive = null;
        target.tvCurrentMoney = null;
        target.rvReceiveList = null;
        target.rlView = null;
        target.smartRefreshLayout = null;
        target.llCheckMoneyView = null;
        target.tvAvailableAmountMoney = null;
        // Listeners are removed before the references are dropped, so the views stop calling into
        // the activity.
        viewImmReceive.setOnClickListener(null);
        viewImmReceive = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewWithdrawalCashRecord.setOnClickListener(null);
        viewWithdrawalCashRecord = null;
        viewWithdrawalCash.setOnClickListener(null);
        viewWithdrawalCash = null;
    }
}
