/*
 * Connects the login layout to LoginRegisterActivity. The constructor finds each required view by
 * id, stores six of them in the activity's fields, and routes clicks from seven views to the
 * activity's single onClick through debounced listeners. The clickable views are also kept here,
 * so unbind can remove their listeners. Unbind may run only once, and it clears both the
 * activity's fields and this object's own.
 */
package lanroro.renrenbus.user.com.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class LoginRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a second unbind finds it null and throws.
     */
    private LoginRegisterActivity target;

    /**
     * Held only for unbind. cb_check and btn_login also live in activity fields, while the other
     * five clickable views exist only here.
     */
    private View cbCheckView;
    private View btnLoginView;
    private View ivBackView;
    private View tvForgetPwdView;
    private View tvCodeLoginView;
    private View ivWxLoginView;
    private View ivAliLoginView;

    public LoginRegisterActivity_ViewBinding(LoginRegisterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or has another type;
        // the quoted text names the field in that error.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etPhone'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.cbPwdOpen = Utils.findRequiredViewAsType(source, R.id.cb_pwd_open, "field 'cbPwdOpen'", CheckBox.class);
        View view;
        // One lookup serves both the activity field and the click listener.
        view = Utils.findRequiredView(source, R.id.cb_check, "field 'cbCheck' and method 'onClick'");
        target.cbCheck = Utils.castView(view, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
        cbCheckView = view;
        // DebouncingOnClickListener drops rapid repeat clicks. Every listener here calls the same
        // target.onClick, which branches on the view id.
        cbCheckView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvLoginDes = Utils.findRequiredViewAsType(source, R.id.tv_login_des, "field 'tvLoginDes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        btnLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Click-only view: it gets a listener but no field on the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onClick'");
        tvForgetPwdView = view;
        tvForgetPwdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_code_login, "method 'onClick'");
        tvCodeLoginView = view;
        tvCodeLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'onClick'");
        ivWxLoginView = view;
        ivWxLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ali_login, "method 'onClick'");
        ivAliLoginView = view;
        ivAliLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginRegisterActivity target = this.target;
        // Prevents double unbinding, which would otherwise clear already-null references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields stops the activity from keeping views alive after
        // unbinding.
        target.etPhone = null;
        target.etPwd = null;
        target.cbPwdOpen = null;
        target.cbCheck = null;
        target.tvLoginDes = null;
        target.btnLogin = null;

        // Listeners are removed before the references are dropped, so a late click cannot reach a
        // cleared target.
        cbCheckView.setOnClickListener(null);
        cbCheckView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvForgetPwdView.setOnClickListener(null);
        tvForgetPwdView = null;
        tvCodeLoginView.setOnClickListener(null);
        tvCodeLoginView = null;
        ivWxLoginView.setOnClickListener(null);
        ivWxLoginView = null;
        ivAliLoginView.setOnClickListener(null);
        ivAliLoginView = null;
    }
}
