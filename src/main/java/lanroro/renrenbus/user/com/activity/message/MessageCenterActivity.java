/*
 * onCreate builds the list and its listeners. Every onResume then either shows the login view or
 * fetches the messages, so returning from LoginActivity refreshes the screen. onMessageLoaded
 * fills the list, or clears an expired token. The read-all control calls fetchMessageSummary, and
 * onReadSuccess fetches again.
 */
package lanroro.renrenbus.user.com.activity.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.login.LoginActivity;
import lanroro.renrenbus.user.com.activity.message.adapter.MessageAdapter;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.MessageBean;
import lanroro.renrenbus.user.com.bean.MessageUnReadBean;
import lanroro.renrenbus.user.com.contract.contracts.q.MessageListView;
import lanroro.renrenbus.user.com.event.NotificationEvent;
import lanroro.renrenbus.user.com.net.base.BaseBean;
import lanroro.renrenbus.user.com.presenter.network.message.MessagePresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;

/**
 * 消息中心: the message tab. Lists the message types (a dot marks a type with unread messages),
 * opens a type's list (the order notifications their own list), and marks all read.
 */
public class MessageCenterActivity extends BaseActivity implements MessageListView {
    private RecyclerView rvList;
    private TextView tvReadAll;
    private LinearLayout llLoginView;
    private MessageAdapter adapter;
    /**
     * Handed to the adapter, and refilled in place by onMessageLoaded.
     */
    private List<MessageBean.ListBean> items = new ArrayList<>();
    private MessagePresenter messagePresenter;
    /** The order notifications' type: its own list, whose rows open the orders. */
    private static final String ORDER_TYPE = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        rvList = findViewById(R.id.rv_list);
        tvReadAll = findViewById(R.id.tv_read_all);
        llLoginView = findViewById(R.id.ll_login_view);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(R.layout.item_message, items);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> openType(items.get(position)));
        // messagePresenter is assigned a few lines below. That is fine, because the lambda reads
        // it only when tapped.
        tvReadAll.setOnClickListener(v -> messagePresenter.fetchMessageSummary(this));
        findViewById(R.id.btn_login).setOnClickListener(v -> ActivityNavigator.start(this, LoginActivity.class));
        messagePresenter = new MessagePresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on each resume, so a token cleared elsewhere, as by CancelAuditActivity, shows
        // the login view.
        if (TextUtils.isEmpty(ProjectApplication.accessToken)) {
            showLoggedOut();
        } else {
            llLoginView.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            tvReadAll.setVisibility(View.VISIBLE);
            messagePresenter.fetchMessages(this);
        }
    }

    private void showLoggedOut() {
        llLoginView.setVisibility(View.VISIBLE);
        rvList.setVisibility(View.GONE);
        tvReadAll.setVisibility(View.GONE);
    }

    private void openType(MessageBean.ListBean item) {
        // Order notifications open with no extras; every other type passes its title and type.
        if (ORDER_TYPE.equals(item.getMessage_type())) {
            ActivityNavigator.start(this, OrderNotificationActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", item.getTitle());
        // message_type must be numeric here; any other text makes parseInt throw
        // NumberFormatException.
        bundle.putInt("type", Integer.parseInt(item.getMessage_type()));
        ActivityNavigator.startWithExtras(this, MessageTypeActivity.class, bundle);
    }

    @Override
    public void onMessageLoaded(MessageBean data) {
        // On success the contents are replaced, and a null list gives an empty screen.
        if (data.isSuccess()) {
            items.clear();
            if (data.getList() != null) {
                items.addAll(data.getList());
            }
            // Passes the same list object the adapter was built with.
            adapter.setNewData(items);
        } else if (data.getMsg() != null && (data.getMsg().contains("已失效") || data.getMsg().contains("Access-Token无效"))) {
            ProjectApplication.accessToken = "";
            showLoggedOut();
        } else {
            showToast2(data.getMsg());
        }
    }

    /**
     * All read: the dots go, and the message tab's count is asked again.
     */
    @Override
    public void onReadSuccess(BaseBean data) {
        // Fetching again picks up the cleared read state for every row.
        messagePresenter.fetchMessages(this);
        EventBus.getDefault().post(new NotificationEvent());
    }

    @Override
    public void onUnReadLoaded(MessageUnReadBean data) {
    }

    @Override
    public void onDeleteSuccess(BaseBean data) {
    }

    @Override
    public void onError(String errMsg) {
        showToast2(errMsg);
    }
}
