/*
 * Binds ReturnCarActivity's title view and forwards clicks on the back view to its no-argument
 * onClick. unbind clears the title and the listener.
 */
package lanroro.renrenbus.user.com.activity.returncar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class ReturnCarActivity_ViewBinding implements Unbinder {
	private ReturnCarActivity target;

	private View backView;


	public ReturnCarActivity_ViewBinding(final ReturnCarActivity target, View source) {
		this.target = target;

		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
				TextView.class);

		backView = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
		this.backView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				// The handler takes no view argument, since the back view is the only click source
				// bound here.
				target.onClick();
			}
		});
	}

	@Override
	public void unbind() {
		ReturnCarActivity target = this.target;
		// unbind is valid only once; target is set to null so that a repeat call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;

		backView.setOnClickListener(null);
		backView = null;
	}
}
