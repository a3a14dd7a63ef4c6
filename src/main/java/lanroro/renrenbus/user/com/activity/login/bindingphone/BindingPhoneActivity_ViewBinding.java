/*
 * Connects BindingPhoneActivity to its layout. The constructor finds the required views in source,
 * fills etName and btnLogin, and routes clicks on btn_login and iv_back through debouncing
 * listeners to target.onClick. unbind clears the fields and listeners again.
 */
package lanroro.renrenbus.user.com.activity.login.bindingphone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class BindingPhoneActivity_ViewBinding implements Unbinder {
	private BindingPhoneActivity target;

	private View loginButtonView;
	private View backView;

	public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target, View source) {
		this.target = target;
		target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
		// One lookup serves both the btnLogin field and its click listener, which is why the
		// description names both.
		View loginButtonView = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
		target.btnLogin = Utils.castView(loginButtonView, R.id.btn_login,"field 'btnLogin'", Button.class);
		this.loginButtonView = loginButtonView;
		this.loginButtonView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
		backView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		BindingPhoneActivity target = this.target;
		// A second call to unbind returns here, because the first call cleared target.
		if (target == null) {
			return;
		}
		this.target = null;
		target.etName = null;
		target.btnLogin = null;
		loginButtonView.setOnClickListener(null);
		loginButtonView = null;
		backView.setOnClickListener(null);
		backView = null;
	}
}
