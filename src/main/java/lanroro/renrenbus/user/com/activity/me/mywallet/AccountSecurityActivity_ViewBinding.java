/*
 * Wires AccountSecurityActivity's views for ButterKnife. The constructor looks up four text views
 * by id into the activity's fields and routes clicks on six layouts to the activity's single
 * onClick, which tells them apart by view id. Every lookup is a required-view lookup, so a layout
 * missing any of these ids fails at bind time. The clickable views are kept in fields only so that
 * unbind can remove their listeners; unbind works once and clears both sides.
 */
package lanroro.renrenbus.user.com.activity.me.mywallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
	private AccountSecurityActivity target;

	private View backView;
	private View phoneView;
	private View changePwdView;
	private View wechatView;
	private View alipayView;
	private View cancelView;

	public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target, View source) {
		this.target = target;

		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
		target.tvWechatName = Utils.findRequiredViewAsType(source, R.id.tv_wechat_name, "field 'tvWechatName'", TextView.class);
		target.tvAlipayName = Utils.findRequiredViewAsType(source, R.id.tv_alipay_name, "field 'tvAlipayName'", TextView.class);

		// Each listener is a ButterKnife DebouncingOnClickListener, which ignores rapid repeat
		// clicks. It forwards the clicked view itself, so onClick can switch on its id.
		backView = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
		backView.setOnClickListener(new DebouncingOnClickListener() {
											@Override
											public void doClick(View view) {
												target.onClick(view);
											}
										}
		);
		phoneView = Utils.findRequiredView(source, R.id.ll_phone_view, "method 'onClick'");
		phoneView.setOnClickListener(new DebouncingOnClickListener() {
										 @Override
										 public void doClick(View view) {
											 target.onClick(view);
										 }
									 }
		);
		changePwdView = Utils.findRequiredView(source, R.id.ll_change_pwd, "method 'onClick'");
		changePwdView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		wechatView = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onClick'");
		wechatView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		alipayView = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onClick'");
		alipayView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		cancelView = Utils.findRequiredView(source, R.id.ll_account_cancel_view, "method 'onClick'");
		cancelView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
	}

	/**
	 * Clearing target first makes a second call throw IllegalStateException. Afterwards the
	 * activity's bound fields are null and the six views have no click listeners.
	 */
	@Override
	public void unbind() {
		AccountSecurityActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.tvPhone = null;
		target.tvWechatName = null;
		target.tvAlipayName = null;

		backView.setOnClickListener(null);
		backView = null;
		phoneView.setOnClickListener(null);
		phoneView = null;
		changePwdView.setOnClickListener(null);
		changePwdView = null;
		wechatView.setOnClickListener(null);
		wechatView = null;
		alipayView.setOnClickListener(null);
		alipayView = null;
		cancelView.setOnClickListener(null);
		cancelView = null;
	}
}
