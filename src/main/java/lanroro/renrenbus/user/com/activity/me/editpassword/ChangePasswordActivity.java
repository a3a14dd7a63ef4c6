/*
 * Menu screen for picking which password to change. After the layout is bound, the title text is
 * set, and taps on three rows are routed through onViewClicked by view id. Back closes the screen.
 * The pay-password row opens PayPwdVerifyNumberActivity, where the phone number is verified first.
 * The login-password row opens EditPasswordActivity directly.
 */
package lanroro.renrenbus.user.com.activity.me.editpassword;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.util.ActivityNavigator;

/**
 * 修改登录密码和支付密码
 */

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binding must come after setContentView, because the title and click rows are looked up
        // in the inflated layout; tvTitle stays null until this call.
        ButterKnife.bind(this);
        tvTitle.setText("修改密码");
    }

    @OnClick({R.id.ll_back, R.id.ll_change_pay_pwd, R.id.ll_change_login_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_change_pay_pwd:
                ActivityNavigator.start(ChangePasswordActivity.this,PayPwdVerifyNumberActivity.class);
                break;
            case R.id.ll_change_login_pwd:
                ActivityNavigator.start(ChangePasswordActivity.this,EditPasswordActivity.class);
                break;
        }
    }
}
