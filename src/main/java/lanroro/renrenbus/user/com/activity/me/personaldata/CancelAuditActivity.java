/*
 * After a deletion request, confirming ends the local session. It empties the access token, clears
 * every value in the "data" preferences, posts LogoutEvent for subscribers, and opens
 * NavigationActivity. The button is wired through ButterKnife's bind in onCreate.
 */
package lanroro.renrenbus.user.com.activity.me.personaldata;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.event.LogoutEvent;

/**
 * 注销审核中: the account's deletion was requested, and the server ended its session. Confirming
 * logs the app out and returns to the main screen.
 */
public class CancelAuditActivity extends BaseActivity {

    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_audit);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Emptied first, so checks such as the one in MessageCenterActivity.onResume treat the
        // user as logged out.
        ProjectApplication.accessToken = "";
        // commit writes synchronously, so the cleared preferences are stored before the next
        // screen reads them.
        getSharedPreferences("data", Context.MODE_PRIVATE).edit().clear().commit();
        EventBus.getDefault().post(new LogoutEvent());
        startActivity(new Intent(this, NavigationActivity.class));
        finish();
    }
}
