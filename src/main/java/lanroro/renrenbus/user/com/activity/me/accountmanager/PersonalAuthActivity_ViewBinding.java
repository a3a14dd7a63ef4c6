/*
 * Connects the personal authentication screen to its layout by assigning the title, four input
 * fields and the verify-code label to the activity's fields from views found in the source view.
 * Clicks on four views all go to the activity's single onClick method through debouncing
 * listeners, so that method has to tell them apart by view id. The constructor has to run before
 * the activity reads any of those fields. unbind reverses the work by nulling the fields and
 * removing the listeners, and it works only once because it clears target before doing anything
 * else.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class PersonalAuthActivity_ViewBinding implements Unbinder {
    private PersonalAuthActivity target;

    /**
     * These views are kept here only so unbind can remove their click listeners; apart from the
     * verify-code label, they are not assigned to any field on the activity.
     */
    private View viewGetVerifyCode;
    private View viewBack;
    private View viewAuth;
    private View viewAuthServiceAgree;

    public PersonalAuthActivity_ViewBinding(final PersonalAuthActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etApplicantName = Utils.findRequiredViewAsType(source, R.id.et_applicant_name, "field 'etApplicantName'", EditText.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
        // The verify-code label is both a field and a click source, so it is found once with both
        // uses named in the error text, then cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode' and method 'onClick'");
        target.tvGetVerifyCode = Utils.castView(view, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
        viewGetVerifyCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back, auth and agreement views are needed only for their clicks, so they are found
        // without a cast or a field assignment.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_auth, "method 'onClick'");
        viewAuth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_auth_service_agree, "method 'onClick'");
        viewAuthServiceAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalAuthActivity target = this.target;
        // target is read into a local and the field is nulled at once, so a second unbind throws
        // instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etApplicantName = null;
        target.etIdCard = null;
        target.etPhoneNumber = null;
        target.etVerifyCode = null;
        target.tvGetVerifyCode = null;

        // Removing the listeners drops the anonymous listener objects, which hold a reference to
        // the activity.
        viewGetVerifyCode.setOnClickListener(null);
        viewGetVerifyCode = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAuth.setOnClickListener(null);
        viewAuth = null;
        viewAuthServiceAgree.setOnClickListener(null);
        viewAuthServiceAgree = null;
    }
}
