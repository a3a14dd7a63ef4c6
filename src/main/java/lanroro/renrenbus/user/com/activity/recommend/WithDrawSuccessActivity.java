/*
 * Shows the withdrawal-complete screen with a fixed title. The back button closes only this
 * screen, while the return-home button clears the tracked activity stack and opens
 * NavigationActivity.
 */
package lanroro.renrenbus.user.com.activity.recommend;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.base.ActivityStackManager;

public class WithDrawSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @OnClick({R.id.ll_back, R.id.btn_return_home})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_return_home:
                // finishAll runs before the start call, so NavigationActivity is launched after
                // the existing screens have been told to finish.
                ActivityStackManager.getInstance().finishAll();
                ActivityNavigator.start(this, NavigationActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_success);
        ButterKnife.bind(this);
        tvTitle.setText("提现");
    }
}
