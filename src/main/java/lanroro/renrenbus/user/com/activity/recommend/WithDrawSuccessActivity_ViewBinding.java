/*
 * Binds WithDrawSuccessActivity's title view and sends clicks on the back and return-home views to
 * its onClick(View). unbind clears the title field and detaches both listeners.
 */
package lanroro.renrenbus.user.com.activity.recommend;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class WithDrawSuccessActivity_ViewBinding implements Unbinder {
	private WithDrawSuccessActivity target;

	/**
	 * Both click views are held so that unbind can detach their listeners and drop the references.
	 */
	private View backView;
	private View returnHomeView;


	public WithDrawSuccessActivity_ViewBinding(final WithDrawSuccessActivity target, View source) {
		this.target = target;

		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
				TextView.class);

		backView = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
		this.backView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});

		// Both listeners call the same onClick, which tells the views apart by their id.
		returnHomeView = Utils.findRequiredView(source, R.id.btn_return_home, "method 'onClick'");
		this.returnHomeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
	}

	@Override
	public void unbind() {
		WithDrawSuccessActivity target = this.target;
		// Calling unbind twice throws IllegalStateException, because target is null after the
		// first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;

		backView.setOnClickListener(null);
		backView = null;
		returnHomeView.setOnClickListener(null);
		returnHomeView = null;
	}
}
