/*
 * Shows the credit authentication success screen with a title taken from the intent. Its order
 * button stores authStatus 1 in the data preferences, clears the activity stack and starts
 * NavigationActivity.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.base.ActivityStackManager;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.util.ActivityNavigator;

public class CreditAuthSuccessActivity extends BaseActivity {
  @BindView(R.id.tv_title)
  TextView tvTitle;
  private SharedPreferences preferences;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_credit_auth_success);
    ButterKnife.bind(this);
    initTitle();
  }

  private void initTitle() {
    Bundle bundle = getIntent().getExtras();
    if (null != bundle) {
      String title = bundle.getString("title", "");
      tvTitle.setText(title);
    }
    // preferences is loaded outside the extras check, so the order button can always reach it.
    preferences = getSharedPreferences("data", Context.MODE_PRIVATE);
  }

  @OnClick({R.id.ll_back, R.id.btn_go_to_order})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_back:
        this.finish();
        break;
      // commit writes synchronously before every activity is finished, so the stored status is in
      // place when NavigationActivity starts; unlike goToBack in the web flow, no
      // UserInfoRefreshEvent is posted here.
      case R.id.btn_go_to_order:
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("authStatus", 1);
        editor.commit();
        ActivityStackManager.getInstance().finishAll();
        ActivityNavigator.start(this, NavigationActivity.class);
        break;
    }
  }
}
