/*
 * Identity check before the SMS-code step. It shows the stored phone and enables the next button
 * once at least 11 characters are typed. On tap it compares the trimmed input with the number
 * saved under "monbilePhone" in the "data" shared preferences. A match opens GetSmsCodeActivity,
 * and a mismatch shows a toast.
 */
package lanroro.renrenbus.user.com.activity.verify;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.SpUtil;

public class VerifyPhoneActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;

    /**
     * Set in initView and read in onClick, so onClick relies on initView having run from onCreate.
     */
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tvTitle.setText("身份验证");
        tvUserPhone.setText(SpUtil.getString2("phone"));
        if (preferences == null) {
            preferences = getSharedPreferences("data", MODE_PRIVATE);
        }
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phone = etPhone.getText().toString().trim();
                // Length is counted after trim, so spaces inside the text still count. For
                // example, 10 digits leave the button gray and disabled, and the 11th digit
                // enables it with the blue background.
                if (phone.length() >= 11) {
                    tvNextStep.setEnabled(true);
                    tvNextStep.setClickable(true);
                    tvNextStep.setBackgroundResource(R.drawable.bg_btn_blue_default_shape);
                } else {
                    tvNextStep.setEnabled(false);
                    tvNextStep.setClickable(false);
                    tvNextStep.setBackgroundResource(R.drawable.bg_btn_gray_default_shape);
                }
            }
        });
    }

    @OnClick
    public void onClick(View v) {
        // Dispatches by view id, because VerifyPhoneActivity_ViewBinding routes both the back
        // button and the next-step button to this one method.
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_next_step:
                // A missing key yields an empty string. Input long enough to enable the button can
                // never equal it, so the check then fails.
                String monblePhone = preferences.getString("monbilePhone", "");
                String phone = etPhone.getText().toString().trim();

                if (phone.equals(monblePhone)) {
                    ActivityNavigator.start(this, GetSmsCodeActivity.class);
                } else {
                    showToast2("手机号输入错误，请重试");
                }
                break;
        }
    }
}
