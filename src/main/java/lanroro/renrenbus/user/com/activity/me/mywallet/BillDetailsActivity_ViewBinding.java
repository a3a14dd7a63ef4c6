/*
 * Binds BillDetailsActivity's title view and routes debounced clicks on the back icon to
 * onViewClicked. Both ids are required lookups, so a layout without them fails when the activity
 * binds.
 */
package lanroro.renrenbus.user.com.activity.me.mywallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class BillDetailsActivity_ViewBinding implements Unbinder {

	private BillDetailsActivity target;

	private View backView;

	public BillDetailsActivity_ViewBinding(BillDetailsActivity target, View source) {

		this.target = target;

		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

		backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
		backView.setOnClickListener(new DebouncingOnClickListener() {
										@Override
										public void doClick(View view) {
											target.onViewClicked();
										}
									}

		);
	}

	/**
	 * Works once: clearing target first makes a repeat call throw, and then the title field and
	 * the back listener are cleared.
	 */
	@Override
	public void unbind() {
		BillDetailsActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.target = null;

		target.tvTitle = null;

		backView.setOnClickListener(null);
		backView = null;
	}
}
