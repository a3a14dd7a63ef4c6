/*
 * Lists the user's messages in a pull-to-refresh swipe list, and a swipe-revealed button deletes a
 * message after a confirm dialog. Loads start in onResume, in the refresh and load-more listeners,
 * and from the reload button. Each one calls messagePresenter.loadMessages, and results come back
 * through the MessageDetailView methods, which replace the list, toggle the no-data, login and
 * network views, and end any running refresh or load-more animation. A delete goes out through
 * deleteMessage and its reply comes back through showMarkResult, which reloads the list. Paging
 * state lives in the static page and pageScale fields, and the refreshing and loadingMore flags
 * tell each result which animation to finish.
 */
package lanroro.renrenbus.user.com.activity.message;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.login.LoginActivity;
import lanroro.renrenbus.user.com.adapter.MessageAdapter2;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.MeassageBean;
import lanroro.renrenbus.user.com.contract.MessageDataApi;
import lanroro.renrenbus.user.com.contract.MessageDetailView;
import lanroro.renrenbus.user.com.event.LoginEvent;
import lanroro.renrenbus.user.com.presenter3.MessagePresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.view.PullDownSwipeMenuListView;

/**
 * 消息详情和删除消息
 */
public class MessageActivity extends BaseActivity implements MessageDetailView {
    /**
     * Backing list that is handed to the adapter through setMessages; every load that carries a
     * result list clears and refills it, and the delete button indexes into it by row position.
     */
    private List<MeassageBean.result> messages = new ArrayList<MeassageBean.result>();
    PullDownSwipeMenuListView listView;
    private SwipeMenuCreator menuCreator;
    MessageAdapter2 adapter;
    /**
     * Static, so the value outlives this activity and a new instance starts from whatever the last
     * one left; only the refresh listener resets page and pageScale, and page is never set to
     * anything but 1.
     */
    private static int page = 1;
    /**
     * Multiplier for the request size: every load asks for page with 20 * pageScale items, so
     * after two load-mores pageScale is 3 and the request is page 1 with 60 items, which refetches
     * the whole list at a larger size.
     */
    private static int pageScale = 1;
    RefreshLayout refreshLayout;
    private Handler handler;
    private MessageDataApi messagePresenter;
    /**
     * Boxed Booleans that onCreate sets to false; the result callbacks unbox them, so they must be
     * set before any result arrives.
     */
    private Boolean refreshing, loadingMore;
    /**
     * Stays null until a response carries page info; the load-more listener treats null as an
     * error.
     */
    private Boolean hasNextPage;
    private LoadingDialog2 loadingDialog;
    private TextView tvNoData;
    private Button btnReload;
    private RelativeLayout networkView;
    private Button btnLogin;

    /**
     * Show and dismiss animations for the delete confirmation dialog.
     */
    com.flyco.animation.BounceEnter.BounceTopEnter leftButtonBackground = new com.flyco.animation.BounceEnter.BounceTopEnter();
    com.flyco.animation.SlideExit.SlideBottomExit rightButtonBackground = new com.flyco.animation.SlideExit.SlideBottomExit();

    /**
     * Runs the messages queued by postToast: what 0 shows a toast and finishes the activity, 1
     * shows a fixed network-error toast, and 2 only shows a toast. It holds the activity weakly so
     * that a delayed message still in the queue does not keep a finished activity in memory.
     */
    private static class MessageHandler extends Handler {
        private WeakReference<MessageActivity> activityRef;

        public MessageHandler(MessageActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The reference is null once the activity has been collected, and the message is then
            // dropped.
            final Activity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        // An empty or null text neither shows a toast nor finishes the activity.
                        if (msg.obj != null && !"".equals(((String) msg.obj))) {
                            ToastUtil.showToast(((String) msg.obj));
                            activity.finish();
                        }
                        break;
                    case 1:
                        ToastUtil.showToast("网络错误");
                        break;
                    case 2:
                        if (msg.obj != null && !"".equals(((String) msg.obj))) {
                            ToastUtil.showToast((String) msg.obj);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Separate handler whose only handled code, 1, stops the list view's own pull-down refreshing.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    listView.stopRefreshing();
                    break;
            }
        }
    };

    private void openLogin(View view) {
        ActivityNavigator.start(MessageActivity.this, LoginActivity.class);
    }

    @Override
    public void showDetailError(String error) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // The network view, with its reload button, stays hidden only while there is a non-empty
        // list and a token; after a refresh has emptied the list, a failure shows it.
        if (messages != null && !messages.isEmpty() && ProjectApplication.accessToken != null) {
            networkView.setVisibility(View.GONE);
        } else {
            networkView.setVisibility(View.VISIBLE);
        }
        if (error != null && !"".equals(error)) {
            showToast2(error);
        } else {
            showToast2("网络错误");
        }
        if (refreshing) {
            refreshing = false;
            if (refreshLayout != null) {
                // Ends the header animation after a 2000 ms delay; the flag is cleared first so a
                // later result does not finish it a second time.
                refreshLayout.finishRefresh(2000);
            }
        }
        if (loadingMore) {
            loadingMore = false;
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore(2000);
            }
        }
    }

    @Override
    public void showMessageDetail(MeassageBean meassageDetailBean) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        networkView.setVisibility(View.GONE);
        if (meassageDetailBean != null) {
            if (meassageDetailBean.getSuccess() != null) {
                if (!meassageDetailBean.getSuccess()) {
                    if (meassageDetailBean.getMsg() != null && !"".equals(meassageDetailBean.getMsg())) {
                        // An expired-token or invalid-token message clears the stored access token
                        // and shows a login prompt; any other failure message shows nothing at
                        // all.
                        if (meassageDetailBean.getMsg() != null && (meassageDetailBean.getMsg().contains("已失效") || meassageDetailBean.getMsg().contains("Access-Token无效"))) {
                            ProjectApplication.accessToken = "";
                            tvNoData.setVisibility(View.VISIBLE);
                            tvNoData.setText("登录后可查看消息");
                            btnLogin.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showToast2("网络错误");
                    }
                }
            } else {
                showToast2("网络错误");
            }

            if (meassageDetailBean.getPageInfo() != null) {
                // Only overwritten when page info is present, so a response without it keeps the
                // previous value.
                hasNextPage = meassageDetailBean.getPageInfo().getHasNextPage();
            }

            // A null result list leaves the current messages and views as they were; a non-null
            // list replaces the whole list, which fits the grow-by-pageScale paging.
            if (meassageDetailBean.getResultList() != null && messages != null) {
                messages.clear();
                messages.addAll(meassageDetailBean.getResultList());
                if (adapter != null) {
                    // An empty result also shows the no-data text.
                    adapter.setMessages(messages);
                    adapter.notifyDataSetChanged();
                    // btnLogin is hidden only when messages arrive; an empty list keeps any login
                    // prompt that the token check above has set.
                    if (messages.size() > 0) {
                        tvNoData.setVisibility(View.GONE);
                        btnLogin.setVisibility(View.GONE);
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            showToast2("网络错误");
        }

        if (refreshing) {
            refreshing = false;
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(2000);
            }
        }

        if (loadingMore) {
            loadingMore = false;
            refreshLayout.finishLoadMore(2000);
        }
    }

    @Override
    public void showMarkResult(String messageResult) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (messageResult != null && !"".equals(messageResult)) {
            // The toast is posted as a what 2 message, so nothing is shown while handler is still
            // null.
            postToast(messageResult, false);
            // A reply containing the delete-success text clears the list and reloads page 1 with
            // 20 items; pageScale is left as it is, so the next onResume asks for 20 * pageScale
            // items again.
            if (messageResult.contains("删除成功") && messagePresenter != null) {
                if (messages != null && messages.size() > 0) {
                    messages.clear();
                }
                messagePresenter.loadMessages(1, 20);
            }
        } else {
            postToast("网络错误", false);
        }
    }

    void initSwipeMenu() {
        // Builds one red item per row with a white title and width 280; it arrives as index 0 in
        // the menu click listener.
        menuCreator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(
                        MessageActivity.this);
                openItem.setBackground(R.color.red);
                openItem.setWidth(300 - 20);
                openItem.setTitle("删除");
                openItem.setTitleSize(18);
                openItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(openItem);

            }
        };
    }

    void initListeners() {
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (messagePresenter != null) {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    // Retries with the current paging state, so a list that load-more has grown is
                    // refetched at its full size.
                    messagePresenter.loadMessages(page, 20 * pageScale);
                }
            }
        });

        btnLogin.setOnClickListener(view -> openLogin(view));

        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only item, the delete item built in initSwipeMenu.
                switch (index) {
                    case 0:
                        final com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(MessageActivity.this);
                        dialog.content("您确定要删除此条消息吗?").style(1).titleTextSize(23).showAnim(leftButtonBackground).dismissAnim(rightButtonBackground)
                                .bgColor(Color.parseColor("#FFFFFF")).cornerRadius(15).contentTextColor(Color.parseColor("#000000")).dividerColor(Color.parseColor("#222222"))
                                .setCanceledOnTouchOutside(false);
                        dialog.show();
                        // The first button only closes the dialog; the second one deletes the row
                        // that was swiped.
                        dialog.setOnBtnClickL(new OnBtnClickL() {

                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                            }
                        }, new OnBtnClickL() {

                            @Override
                            public void onBtnClick() {
                                if (messagePresenter != null) {
                                    if (messages != null && messages.size() > 0) {
                                        // position indexes messages, the list given to the
                                        // adapter, so the id belongs to the swiped row; a null id
                                        // shows a toast instead of deleting.
                                        if (messages.get(position).getId() != null) {
                                            if (loadingDialog != null) {
                                                loadingDialog.show();
                                            }
                                            // The loading dialog stays up until showMarkResult
                                            // dismisses it.
                                            messagePresenter.deleteMessage(messages.get(position).getId());
                                        } else {
                                            postToast("网络错误", false);
                                        }
                                    } else {
                                        postToast("网络错误", false);
                                    }
                                } else {
                                    postToast("网络错误", false);
                                }

                                dialog.dismiss();
                            }
                        });
                        break;
                }
                return false;
            }
        });

        // set SwipeListener
        listView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {
            }

            @Override
            public void onSwipeEnd(int position) {
            }
        });

        // Nothing in this class assigns refreshLayout before this point, so this lookup binds it;
        // onCreate later calls setNoMoreData on it.
        if (refreshLayout == null) {
            refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        }
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout1) {
                    // A pull-down restarts paging at page 1 with 20 items and empties the list
                    // before the request, so the result rebuilds the list from scratch.
                    refreshing = true;
                    page = 1;
                    pageScale = 1;
                    if (messages != null) {
                        messages.clear();
                    }
                    if (messagePresenter != null) {
                        messagePresenter.loadMessages(page, 20 * pageScale);
                    }
                }
            });

            refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout1) {
                    loadingMore = true;
                    // A null value means no page info has arrived yet: a toast is shown and
                    // loadingMore stays set, so the next result finishes the load-more animation.
                    if (hasNextPage != null) {
                        if (hasNextPage) {
                            if (messagePresenter != null) {
                                // Adding one to pageScale makes the next request 20 items larger,
                                // for example from 40 to 60.
                                pageScale += 1;
                            }
                            messagePresenter.loadMessages(page, 20 * pageScale);
                        } else {
                            // With no next page, the footer is marked as having no more data and
                            // the animation stops at once.
                            refreshLayout.setNoMoreData(true);
                            refreshLayout1.finishLoadMore();
                        }
                    } else {
                        postToast("网络错误", false);
                    }
                }
            });
        }
    }

    void initViews() {
        setStatusBarColorWhite();
        // The activity is registered here and unregistered in onDestroy, so updateInfo receives
        // login events only while the activity exists.
        EventBus.getDefault().register(this);
        listView = (PullDownSwipeMenuListView) findViewById(R.id.listView);
        if (adapter == null) {
            adapter = new MessageAdapter2(this);
        }
        if (listView != null) {
            listView.setAdapter(adapter);
        }
        tvNoData = (TextView) findViewById(R.id.tv_nodata);
        btnReload = (Button) findViewById(R.id.btn_reload);
        btnLogin = (Button) findViewById(R.id.btn_login);
        networkView = (RelativeLayout) findViewById(R.id.rl_network_view);
        // The network view stays hidden until a load fails with nothing to show.
        networkView.setVisibility(View.GONE);
    }

    // isDelay: toast after one second, then close the page
    void postToast(String message, Boolean isDelay) {
        // Without a handler the message is dropped; onCreate creates the handler only after
        // initListeners has run.
        if (message != null && !"".equals(message) && handler != null) {
            Message msg = new Message();
            if (isDelay) {
                msg.what = 0;
                msg.obj = message;
                handler.sendMessageDelayed(msg, 1000);
            } else {
                msg.what = 2;
                msg.obj = message;
                // A 0 ms delay still goes through the message queue, so the toast appears after
                // the current callback returns.
                handler.sendMessageDelayed(msg, 0);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // The order matters: initViews finds the views that initListeners wires, and the handler
        // and presenter are created after both.
        initViews();
        initSwipeMenu();
        initListeners();

        refreshing = loadingMore = false;
        if (messages == null) {
            messages = new ArrayList<MeassageBean.result>();
        }
        if (listView != null) {
            listView.setMenuCreator(menuCreator);
        }
        if (handler == null) {
            handler = new MessageHandler(this);
        }
        if (messagePresenter == null) {
            messagePresenter = new MessagePresenter();
        }
        if (messagePresenter != null) {
            // The list itself is not loaded here; onResume, which follows onCreate, shows the
            // loading dialog and requests it.
            messagePresenter.markMessageRead(MessageActivity.this);
        }
        // Clears any no-more-data state left on the footer.
        refreshLayout.setNoMoreData(false);
        if (loadingDialog == null) {
            // A touch outside does not close the loading dialog; it is closed by the result
            // callbacks and by onStop.
            loadingDialog = new LoadingDialog2(this, R.style.progressDialog);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering comes first so that no LoginEvent reaches the activity while it is being
        // torn down.
        EventBus.getDefault().unregister(this);
        if (messagePresenter != null) {
            messagePresenter.loadMessageDetail(MessageActivity.this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (messagePresenter != null) {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
            // This runs on every return to the screen and reloads with the current static paging,
            // so the list keeps its size.
            messagePresenter.loadMessages(page, 20 * pageScale);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A loading dialog still showing over a stopped activity is dismissed; the next onResume
        // shows it again along with its reload.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateInfo(LoginEvent event) {
        btnLogin.setVisibility(View.GONE);
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }
}
