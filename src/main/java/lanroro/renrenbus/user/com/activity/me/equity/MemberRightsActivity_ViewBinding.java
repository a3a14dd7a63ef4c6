/*
 * Connects MemberRightsActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view under source, assigns it to the target's field, and
 * routes clicks on four views to target.onViewClicked. unbind nulls those fields, removes the
 * listeners and marks the binding cleared; it may run only once.
 */
package lanroro.renrenbus.user.com.activity.me.equity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class MemberRightsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as already cleared.
     */
    private MemberRightsActivity target;

    /**
     * Kept so unbind can remove the click listeners from the same view instances.
     */
    private View delPhoneView;
    private View backView;
    private View renewView;
    private View rechargeView;

    public MemberRightsActivity_ViewBinding(MemberRightsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view is not of
        // the given class; the quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMemberPhone = Utils.findRequiredViewAsType(source, R.id.tv_member_phone, "field 'tvMemberPhone'", TextView.class);
        target.tvMemberTime = Utils.findRequiredViewAsType(source, R.id.tv_member_time, "field 'tvMemberTime'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.radioPrepaidRefill = Utils.findRequiredViewAsType(source, R.id.radio_prepaid_refill, "field 'radioPrepaidRefill'", RadioButton.class);
        target.radioOilCardRecharge = Utils.findRequiredViewAsType(source, R.id.radio_oil_card_recharge, "field 'radioOilCardRecharge'", RadioButton.class);
        target.radioOtherInterests = Utils.findRequiredViewAsType(source, R.id.radio_other_interests, "field 'radioOtherInterests'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);

        // This view is both a field and a click target, so it is looked up once as a View and then
        // cast, and the field and listener share one instance.
        View view = Utils.findRequiredView(source, R.id.iv_del_phone, "field 'ivDelPhone' and method 'onViewClicked'");
        target.ivDelPhone = Utils.castView(view, R.id.iv_del_phone, "field 'ivDelPhone'", ImageView.class);
        delPhoneView = view;
        // Each click listener forwards to onViewClicked, which chooses the action by the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The back, renew and recharge views only get listeners; they are not stored in the
        // activity.
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        renewView = Utils.findRequiredView(source, R.id.tv_renew_member, "method 'onViewClicked'");
        renewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        rechargeView = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onViewClicked'");
        rechargeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MemberRightsActivity target = this.target;
        // A second unbind call fails here instead of dereferencing cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated call hits the check above even if the rest of this method
        // fails.
        this.target = null;

        target.tvTitle = null;
        target.tvMemberPhone = null;
        target.tvMemberTime = null;
        target.etPhone = null;
        target.radioPrepaidRefill = null;
        target.radioOilCardRecharge = null;
        target.radioOtherInterests = null;
        target.ivDelPhone = null;
        target.radioGroup = null;

        // Detaching the listeners drops their references to the target activity before the view
        // references are released.
        delPhoneView.setOnClickListener(null);
        delPhoneView = null;
        backView.setOnClickListener(null);
        backView = null;
        renewView.setOnClickListener(null);
        renewView = null;
        rechargeView.setOnClickListener(null);
        rechargeView = null;
    }
}
