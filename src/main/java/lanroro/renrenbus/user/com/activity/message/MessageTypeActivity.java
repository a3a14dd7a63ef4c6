/*
 * Shows one type of message in a paged RecyclerView; the title and type come from the launching
 * intent's extras. loadData creates the presenter and fetches page 1. A pull-down refetches page 1
 * and replaces the list, and a pull-up fetches the next page and appends it. Results arrive in
 * onTypeLoaded and failures in onError, and requestMode, set before each request, tells them
 * whether to finish the header or the footer. Tapping a row opens MessageWebViewActivity with that
 * row's title, id and detail URL.
 */
package lanroro.renrenbus.user.com.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.message.adapter.OfficialAdapter;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.MessageTypeBean;
import lanroro.renrenbus.user.com.contract.contracts.q.MessageTypeView;
import lanroro.renrenbus.user.com.net.base.BaseBean;
import lanroro.renrenbus.user.com.presenter.network.message.MessageTypePresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;

/*
 * 消息列表
 * */
public class MessageTypeActivity extends BaseActivity implements MessageTypeView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private static String refreshAction = "onRefresh";
    private static String loadMoreAction = "onLoadMore";


    /**
     * Static: it survives into the next instance, so loadData resets it.
     */
    private static int page = 1;
    private String requestMode = refreshAction;
    /**
     * False until a response with page info arrives, so a load-more before then only marks the
     * footer as having no more data.
     */
    private boolean hasNextPage;
    private List<MessageTypeBean.ResultBean> items = new ArrayList<>();
    private OfficialAdapter adapter;
    private int messageType;

    private void loadData() {
        // The presenter is kept in the inherited model field and cast back in the refresh and
        // load-more handlers, so loadData must run before bindListeners lets those handlers fire.
        model = new MessageTypePresenter(this);
        page = 1;
        ((MessageTypePresenter) model).fetchMessageTypes(this, page, 20, messageType, true);
    }

    private void bindListeners() {
        refreshLayout.setOnRefreshListener(layout -> {
            handleRefresh(layout);
        });

        refreshLayout.setOnLoadMoreListener(layout -> {
            handleLoadMore(layout);
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
    }

    private void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tvTitle.setText(bundle.getString("title", ""));
            messageType = bundle.getInt("type");
        }
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OfficialAdapter(R.layout.item_offcial_item, items);
        rvList.setAdapter(adapter);
    }

    private void handleRefresh(RefreshLayout layout) {
        requestMode = refreshAction;
        page = 1;
        ((MessageTypePresenter) model).fetchMessageTypes(this, page, 20, messageType, false);
    }

    private void handleLoadMore(RefreshLayout layout) {
        // For example, with page 2 loaded and more pages available, the request goes out for page
        // 3.
        if (hasNextPage) {
            requestMode = loadMoreAction;
            // Incremented before the request and rolled back in onError if it fails.
            page++;
            ((MessageTypePresenter) model).fetchMessageTypes(this, page, 20, messageType, false);
        } else {
            layout.setNoMoreData(true);
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Title and id are joined to an empty string, so a null becomes the text "null"; the
        // detail URL is passed as it is.
        bundle.putString("title", "" + items.get(position).getTitle());
        bundle.putString("messageId", "" + items.get(position).getId());
        bundle.putString("linkUrl", items.get(position).getDetailUrl());
        ActivityNavigator.startWithExtras(this, MessageWebViewActivity.class, bundle);
    }

    private void showList(List<MessageTypeBean.ResultBean> data) {
        if (data == null || data.isEmpty()) {
            // A null or empty result only sets the adapter's empty layout and leaves items
            // unchanged.
            adapter.setEmptyView(R.layout.empty_message_view, rvList);
            adapter.notifyDataSetChanged();
        } else {
            items.clear();
            items.addAll(data);
            adapter.setNewData(items);
        }
    }

    public void finishLoad(Boolean hasData, BaseBean.PageBean pageBean) {
        // With data, the footer's no-more-data state follows the page info; without data, the
        // load-more is finished as failed and pageBean is not read, so it may be null.
        if (hasData) {
            boolean hasNextPage = pageBean.isHasNextPage();
            refreshLayout.setNoMoreData(!hasNextPage);
        } else {
            refreshLayout.finishLoadMore(false);
        }
        refreshLayout.finishLoadMore();
    }

    public void finishRefresh(Boolean hasData) {
        if (hasData) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void onError(String msg) {
        showToast2(msg);
        // A failed refresh finishes the header as failed; a failed load-more takes page back by
        // one, so the next pull asks for the same page again.
        if (requestMode.equals(refreshAction)) {
            finishRefresh(false);
        } else {
            page--;
            finishLoad(false, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offical);
        ButterKnife.bind(this);
        initViews();
        loadData();
        bindListeners();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        this.finish();
    }

    @Override
    public void onTypeLoaded(MessageTypeBean beans) {
        try {
            // Page info, when present, updates hasNextPage and the footer before the list is
            // touched; a refresh then replaces the list, while a load-more appends to the
            // adapter's data.
            if (beans.isSuccess()) {
                BaseBean.PageBean page = beans.getPage();
                if (page != null) {
                    hasNextPage = page.isHasNextPage();
                    finishLoad(true, page);
                }

                if (requestMode.equals(refreshAction)) {
                    finishRefresh(true);
                    showList(beans.getResult());
                } else {
                    adapter.addData(beans.getResult());
                    adapter.notifyDataSetChanged();
                }
            } else {
                // A false success flag goes through onError with the reply's message, so a failed
                // load-more also rolls page back.
                onError(beans.getMsg() + "");
            }
        } catch (Exception e) {
            showToast2("网络错误");
        }

    }
}
