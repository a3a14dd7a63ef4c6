/*
 * Connects WithDrawCashActivity to its inflated layout. The constructor looks up each required
 * view by id, stores it in the activity's fields, and routes the back and withdrawal clicks to the
 * activity's onClick(View). unbind reverses this and may run only once; after it, the activity's
 * view fields are null.
 */
package lanroro.renrenbus.user.com.activity.recommend;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lanroro.renrenbus.user.com.R;

public class WithDrawCashActivity_ViewBinding implements Unbinder {
	private WithDrawCashActivity target;

	/**
	 * Both click views are kept so that unbind can remove the listeners installed on them.
	 */
	private View backView;
	private View withdrawalView;


	public WithDrawCashActivity_ViewBinding(final WithDrawCashActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType fails with the quoted field name in its message if the id is
		// absent or the view has another type.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
				TextView.class);


		target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'",
				TextView.class);

		target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_no_data'",
				TextView.class);

		target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'",
				RecyclerView.class);

		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
				SmartRefreshLayout.class);


		backView = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
		// DebouncingOnClickListener ignores a further click that arrives before the first one has
		// been handled, on any view that uses it.
		this.backView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});

		withdrawalView=Utils.findRequiredView(source, R.id.tv_withdrawal_cash, "method 'onClick'");
		this.withdrawalView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
	}

	@Override
	public void unbind() {
		WithDrawCashActivity target = this.target;
		// A second unbind throws, since the first one already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.tvTotalMoney = null;
		target.tv_no_data = null;
		target.rvList = null;
		target.refreshLayout = null;

		backView.setOnClickListener(null);
		backView = null;
		withdrawalView.setOnClickListener(null);
		withdrawalView = null;
	}
}
