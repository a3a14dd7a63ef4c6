/*
 * First step of changing the pay password: the user must retype the phone number saved in shared
 * preferences before moving on to GetSmsCodeActivity. initViews reads the number under the key
 * 'monbilePhone' from the 'data' file, shows it masked, and watches the input field. The next-step
 * button is enabled only at 11 or more characters. A tap compares the input exactly with the saved
 * number.
 */
package lanroro.renrenbus.user.com.activity.me.editpassword;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.verify.GetSmsCodeActivity;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.KeyboardUtils;

/**
 * 修改支付密码，验证手机号
 */

public class PayPwdVerifyNumberActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_register_phone)
    TextView tvRegisterPhone;

    @BindView(R.id.et_verify_phone)
    EditText etVerifyPhone;

    @BindView(R.id.tv_next_step)
    TextView tvNextStep;

    private String monbilePhone;
    private SharedPreferences sharedPreferences;


    private void initViews() {
        tvTitle.setText("身份认证");
        sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);
        monbilePhone = sharedPreferences.getString("monbilePhone", "");
        etVerifyPhone.addTextChangedListener(this);
        // Masks indexes 3 through length minus 5, keeping the first three and the last four
        // characters; for example, '12345678901' is shown as '123****8901'. With 7 or fewer
        // characters that range is empty, and the number is shown unmasked.
        if (!TextUtils.isEmpty(monbilePhone) && !TextUtils.isEmpty(monbilePhone) && monbilePhone.length() > 1) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < monbilePhone.length(); i++) {
                char c = monbilePhone.charAt(i);
                if (i >= 3 && i <= monbilePhone.length() - 5) {
                    sb.append("*");
                } else {
                    sb.append(c);
                }
            }
            tvRegisterPhone.setText(sb.toString());
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button is enabled at 11 or more characters, so longer input passes here and is
        // rejected only by the exact match on tap.
        if (!etVerifyPhone.getText().toString().equals("") && etVerifyPhone.getText().toString().length()>=11) {
            tvNextStep.setBackgroundResource(R.drawable.bg_btn_charter_use_shape);
            tvNextStep.setEnabled(true);
        } else {
            tvNextStep.setBackgroundResource(R.drawable.bg_btn_verify_number_shape);
            tvNextStep.setEnabled(false);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_number);
        ButterKnife.bind(this);
        initViews();
    }

    @OnClick({R.id.ll_back, R.id.tv_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_next_step:
                KeyboardUtils.hideKeyboard(this);
                // The input must be an exact string match with the saved number. If no number was
                // saved, monbilePhone is empty and any input long enough to enable the button
                // fails here.
                if (!etVerifyPhone.getText().toString().equals(monbilePhone)) {
                    showToast2("手机号码输入不正确");
                    return;
                } else {
                    ActivityNavigator.start(PayPwdVerifyNumberActivity.this, GetSmsCodeActivity.class);
                }
                break;
        }
    }
}
