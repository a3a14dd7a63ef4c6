/*
 * Waits until the PwdEditText holds as many characters as it has boxes, then opens
 * SetPayPwdTwoActivity with that text under "onePwd".
 */
package lanroro.renrenbus.user.com.activity.verify;

import android.os.Bundle;
import android.widget.TextView;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.view.PwdEditText;

/**
 * First entry of the new payment password; SetPayPwdTwoActivity asks for it again ("onePwd").
 */
public class SetPayPwdActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
        ((TextView) findViewById(R.id.tv_title)).setText("支付密码");
        ((TextView) findViewById(R.id.tv_pay_pwd_des)).setText("请设置6位数字支付密码");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        PwdEditText pwdEditText = findViewById(R.id.pwd_edit_text);
        pwdEditText.setOnTextChangeListener(s -> {
            // Fires only at full length, e.g. six digits in a six-box field; shorter input just
            // waits.
            if (s.length() == pwdEditText.getTextLength()) {
                Bundle bundle = new Bundle();
                bundle.putString("onePwd", s);
                // Clearing before the next screen opens means a return here starts from empty
                // boxes; the change it triggers has length 0 and so does not navigate again.
                pwdEditText.clearInput();
                ActivityNavigator.startWithExtras(this, SetPayPwdTwoActivity.class, bundle);
            }
        });
    }
}
