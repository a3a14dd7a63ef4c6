/*
 * Lists the user's period payment records with pull-to-refresh and paging, and opens
 * AccountPayDetailActivity when a row is tapped. onCreate runs initView, loadData and setListeners
 * in that order. initView creates the adapter that setListeners attaches the click handler to, and
 * loadData creates the AccountPresenter that the refresh and load-more handlers cast and call.
 * Responses arrive in onPeriodPayRecordLoaded or onError, and currentAction tells each callback
 * whether the request was a refresh or a load-more.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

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
import lanroro.renrenbus.user.com.adapter.PayRecordAdapter;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.AccountPayDetailBean;
import lanroro.renrenbus.user.com.bean.AccountPeriodPayRecordBean;
import lanroro.renrenbus.user.com.bean.AccountUseBean;
import lanroro.renrenbus.user.com.contract.contracts.AccountDetailView;
import lanroro.renrenbus.user.com.presenter.network.AccountPresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;

/**
 * 账期记录
 */
public class AccountPayRecordActivity extends BaseActivity implements AccountDetailView {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private List<AccountPeriodPayRecordBean.ListBean> items = new ArrayList<>();
    private PayRecordAdapter adapter;
    private int page = 1;
    private int pageSize = 20;
    private static String refreshAction = "onRefresh";
    private static String loadMoreAction = "onLoadMore";
    private String currentAction = refreshAction;
    /**
     * Static, so the value is shared across instances. It is assigned from refresh and load-more
     * responses.
     */
    private static boolean hasNextPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_pay_record);
        ButterKnife.bind(this);

        initView();
        loadData();
        setListeners();
    }

    /**
     * Creates the presenter only on the first call. Later requests reuse it through the model
     * field.
     */
    private void loadData() {
        if (model == null) {
            model = new AccountPresenter(this);
        }
        ((AccountPresenter) model).loadPeriodPayRecords(this, page, pageSize);
    }

    private void setListeners() {
        refreshLayout.setOnRefreshListener(layout -> onRefreshing(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadingMore(layout));
        // Must run after initView, because adapter is null until initView creates it.
        adapter.setOnItemClickListener((baseAdapter, clickedView, position) -> onItemClicked(baseAdapter, clickedView, position));
    }

    private void initView() {
        tvTitle.setText("付款记录");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PayRecordAdapter(R.layout.item_pay_record, items);
        rvList.setAdapter(adapter);
    }

    private void onRefreshing(RefreshLayout layout) {
        // A refresh restarts at page 1.
        page = 1;
        currentAction = refreshAction;
        ((AccountPresenter) model).loadPeriodPayRecords(this, page, pageSize);
    }

    private void onLoadingMore(RefreshLayout layout) {
        // When the last response reported no next page, no request is sent and the footer switches
        // to its no-more-data state.
        if (hasNextPage) {
            currentAction = loadMoreAction;
            ++page;
            ((AccountPresenter) model).loadPeriodPayRecords(this, page, pageSize);
        } else {
            refreshLayout.setNoMoreData(true);
            layout.finishLoadMore();
        }
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes items, the list given to the adapter. The id is passed as a string
        // under "id", the key AccountPayDetailActivity reads in initView.
        bundle.putString("id", items.get(position).getId() + "");
        ActivityNavigator.startWithExtras(this, AccountPayDetailActivity.class, bundle);
    }

    private void showEmptyView() {
        // Inflated with no parent and handed to the adapter, which shows it when it has no rows.
        View view = View.inflate(this, R.layout.mine_collect_empty_view, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText("暂无付款记录喔");
        adapter.setEmptyView(view);
    }

    @Override
    public void onPeriodPayRecordLoaded(AccountPeriodPayRecordBean bean) {
        if (currentAction.equals(refreshAction)) {
            refreshLayout.finishRefresh();
            // An empty refresh returns before items and hasNextPage are touched, so both keep
            // their earlier values.
            if (bean.getList().isEmpty()) {
                showEmptyView();
                return;
            }
            hasNextPage = bean.getPage().isHasNextPage();
            items.clear();
            items.addAll(bean.getList());
            adapter.setNewData(items);
            adapter.notifyDataSetChanged();
        } else {
            hasNextPage = bean.getPage().isHasNextPage();
            // finishLoad with true sets the no-more-data flag to the opposite of hasNextPage. For
            // example, hasNextPage false marks the list as fully loaded.
            finishLoad(true, bean.getPage());
            // Appends through the adapter's addData, whereas the refresh branch changes items
            // directly.
            adapter.addData(bean.getList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPayDetailLoaded(AccountPayDetailBean bean) {

    }

    @Override
    public void onUseLoaded(AccountUseBean bean) {

    }

    /**
     * re true means success and reads pageBean. re false, as passed from onError, ignores
     * pageBean, so null is accepted there. In both cases the load-more footer is finished.
     */
    public void finishLoad(Boolean re, AccountPeriodPayRecordBean.PageBean pageBean) {
        if (re) {
            Boolean isNext = pageBean.isHasNextPage();
            refreshLayout.setNoMoreData(!isNext);
        } else {
            refreshLayout.finishLoadMore(false);
        }
        refreshLayout.finishLoadMore();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onError(String msg) {
        showToast2(msg);
        if (currentAction.equals(refreshAction)) {
            // A failed refresh keeps the rows already shown and only ends the indicator as failed.
            refreshLayout.finishRefresh(false);
        } else {
            // Reverts the increment from onLoadingMore, so a retry requests the same page.
            --page;
            finishLoad(false, null);
        }
    }
}
