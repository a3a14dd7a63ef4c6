/*
 * Connects SetPayPwdTwoActivity to its layout. The constructor looks up the three required views,
 * assigns them to the activity's fields, and routes clicks on ll_back to the activity's onClick.
 * unbind reverses all of this and can succeed only once.
 */
package lanroro.renrenbus.user.com.activity.verify;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.view.PwdEditText;

public class SetPayPwdTwoActivity_ViewBinding implements Unbinder {
    private SetPayPwdTwoActivity target;

    /**
     * Kept so that unbind can remove the click listener attached in the constructor.
     */
    private View viewBack;

    public SetPayPwdTwoActivity_ViewBinding(final SetPayPwdTwoActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPayPwdDes = Utils.findRequiredViewAsType(source, R.id.tv_pay_pwd_des, "field 'tvPayPwdDes'", TextView.class);
        target.pwdEditText = Utils.findRequiredViewAsType(source, R.id.pwd_edit_text, "field 'pwdEditText'", PwdEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        viewBack = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls finish
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        SetPayPwdTwoActivity target = this.target;
        // A second unbind fails here, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvPayPwdDes = null;
        target.pwdEditText = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
