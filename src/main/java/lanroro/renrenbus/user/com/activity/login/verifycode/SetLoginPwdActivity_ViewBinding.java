/*
 * Links SetLoginPwdActivity's annotated fields to the views in its layout and sends clicks on
 * confirm, skip and back to onViewClicked. The constructor looks up each view by id and stores it
 * in the target's fields. It also keeps the three clickable views so that unbind can detach their
 * listeners and clear every reference.
 */
package lanroro.renrenbus.user.com.activity.login.verifycode;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class SetLoginPwdActivity_ViewBinding implements Unbinder {
    private SetLoginPwdActivity target;

    /**
     * Kept only so unbind can remove the click listeners; back has no field on the activity.
     */
    private View confirmView;
    private View skipView;
    private View backView;

    public SetLoginPwdActivity_ViewBinding(final SetLoginPwdActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout or the view has the wrong type, and the
        // message names the field.
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        confirmView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so one quick double tap cannot send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
        target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.cbPwdOpen = Utils.findRequiredViewAsType(source, R.id.cb_pwd_open, "field 'cbPwdOpen'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SetLoginPwdActivity target = this.target;
        // A second call to unbind fails here, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPwd = null;
        target.btnConfirm = null;
        target.tvSkip = null;
        target.cbPwdOpen = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
        skipView.setOnClickListener(null);
        skipView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
