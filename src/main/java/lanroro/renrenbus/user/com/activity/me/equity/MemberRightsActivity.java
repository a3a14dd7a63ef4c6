/*
 * Shows the member's account phone and service period, and starts a recharge for a chosen type and
 * phone number. onCreate binds the views, wires the radio group and phone-field listeners, then
 * creates a MemberPresenter in the inherited model field. Each onResume asks that presenter for
 * member info, which comes back through showMemberInfo. The recharge button passes the typed phone
 * and the current rechargeType to the presenter. Its H5 result arrives in showMemberH5, which
 * opens H5PayActivity with that page's title and link; errors arrive in showError.
 */
package lanroro.renrenbus.user.com.activity.me.equity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.H5PayActivity;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.MemberH5Bean;
import lanroro.renrenbus.user.com.bean.MemberInfoBean;
import lanroro.renrenbus.user.com.contract.contracts.NotifyContract;
import lanroro.renrenbus.user.com.mvp.recommend.MemberPresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;

public class MemberRightsActivity extends BaseActivity implements NotifyContract.MemberInfoView, RadioGroup.OnCheckedChangeListener, TextWatcher {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_member_phone)
    TextView tvMemberPhone;
    @BindView(R.id.tv_member_time)
    TextView tvMemberTime;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.radio_prepaid_refill)
    RadioButton radioPrepaidRefill;
    @BindView(R.id.radio_oil_card_recharge)
    RadioButton radioOilCardRecharge;
    @BindView(R.id.radio_other_interests)
    RadioButton radioOtherInterests;
    @BindView(R.id.iv_del_phone)
    ImageView ivDelPhone;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    /**
     * Recharge type sent with the recharge request; stays "tel" until the radio group reports
     * another checked button.
     */
    private String rechargeType = "tel";

    /**
     * onResume and onViewClicked cast model back to MemberPresenter, so this must run in onCreate
     * before the first onResume.
     */
    private void initPresenter() {
        model = new MemberPresenter(this);
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        tvTitle.setText("会员权益");
        // Registering both listeners here means every checked-button change and every text edit
        // reach this activity.
        radioGroup.setOnCheckedChangeListener(this);
        etPhone.addTextChangedListener(this);
    }

    @Override
    public void showError(String errorMsg) {
        showToast2(errorMsg);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Keeps the clear icon visible only while the field has text; for example, tapping the
        // icon sets the text to "", which re-enters here and hides it.
        if (etPhone.getText().toString().length() > 0) {
            ivDelPhone.setVisibility(View.VISIBLE);
        } else {
            ivDelPhone.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMemberH5(MemberH5Bean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("title", bean.getH5Title());
        bundle.putString("linkUrl", bean.getH5Url());
        ActivityNavigator.startWithExtras(MemberRightsActivity.this, H5PayActivity.class, bundle);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each of the three buttons to its type string; any other id leaves rechargeType
        // unchanged.
        switch (checkedId) {
            case R.id.radio_prepaid_refill:
                rechargeType = "tel";
                break;
            case R.id.radio_oil_card_recharge:
                rechargeType = "gas";
                break;
            case R.id.radio_other_interests:
                rechargeType = "equity";
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_rights);
        ButterKnife.bind(this);

        // Views are wired before the presenter exists, and both happen before onResume first uses
        // the presenter.
        initView();
        initPresenter();
    }

    @Override
    protected void onResume() {
        // Reloads member info on every resume, so the shown validity period updates after
        // returning from the renewal screen.
        super.onResume();
        ((MemberPresenter) this.model).loadMemberInfo(this, true);
    }

    @OnClick({R.id.iv_back, R.id.btn_recharge, R.id.iv_del_phone, R.id.tv_renew_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Sends whatever the field holds, including an empty string, together with the last
            // chosen rechargeType.
            case R.id.btn_recharge:
                ((MemberPresenter) this.model).loadMemberH5(this, true, etPhone.getText().toString(), rechargeType);
                break;
            case R.id.iv_del_phone:
                // Setting empty text fires afterTextChanged, which hides this icon.
                etPhone.setText("");
                break;
            case R.id.tv_renew_member:
                ActivityNavigator.start(MemberRightsActivity.this, InterestsRechargeActivity.class);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showMemberInfo(MemberInfoBean bean) {
        // A null bean leaves all views as they were.
        if (bean != null) {
            MemberInfoBean.MemberBean member = bean.getMember();

            String mPhone = "" + member.getMemberPhone();
            // Pre-fills the phone only when the field is empty, so a number the user typed
            // survives later resumes.
            if (etPhone.getText().toString().length() <= 0) {
                etPhone.setText(mPhone);
                // Places the cursor after the pre-filled number.
                etPhone.setSelection(etPhone.getText().toString().length());
            }

            tvMemberPhone.setText("会员账号:    " + member.getMemberPhone());
            tvMemberTime.setText("服务有效期:    " + member.getStartTimeStr()
                    + " 至 " + member.getEndTimeStr());
        }
    }
}
