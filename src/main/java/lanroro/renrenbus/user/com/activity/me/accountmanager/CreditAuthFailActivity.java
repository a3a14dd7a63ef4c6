/*
 * Shows the credit authentication failure screen, titled by auth type, and lets the user go back
 * or resubmit through IdentityAuthActivity.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.util.ActivityNavigator;

public class CreditAuthFailActivity extends BaseActivity {

  @BindView(R.id.tv_left_des)
  TextView tvLeftDes;
  @BindView(R.id.tv_title)
  TextView tvTitle;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_credit_auth);
    ButterKnife.bind(this);
    initTitle();
  }

  private void initTitle() {
    Bundle bundle = getIntent().getExtras();
    if (null != bundle) {
      // authType 1, or a missing authType key, means personal authentication; any other value
      // means enterprise, so 2 gives the enterprise title. With no extras at all, the title keeps
      // its layout text.
      int type = bundle.getInt("authType", 1);
      if (type == 1) {
        tvTitle.setText("个人认证");
      } else {
        tvTitle.setText("企业认证");
      }
    }
  }

  @OnClick({R.id.ll_back, R.id.btn_resubmit})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_back:
        this.finish();
        break;
      // Resubmitting opens IdentityAuthActivity without finishing this screen, so this screen
      // stays on the back stack.
      case R.id.btn_resubmit:
        ActivityNavigator.start(this, IdentityAuthActivity.class);
        break;
    }
  }
}
