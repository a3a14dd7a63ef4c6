/*
 * Shows the paged payment detail for one record. initView reads the record id from the intent
 * extras and sets up the list, loadData fetches page 1 through AccountPresenter, and setListeners
 * hooks up pull-to-refresh and load-more. Each request stores in currentAction whether it is a
 * refresh or a load-more. The shared callbacks onPayDetailLoaded and onError use that value to
 * either replace or append rows. page holds the last requested page and is stepped back when a
 * load-more fails.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.adapter.AccountPayDetailAdapter;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.AccountPayDetailBean;
import lanroro.renrenbus.user.com.bean.AccountPeriodPayRecordBean;
import lanroro.renrenbus.user.com.bean.AccountUseBean;
import lanroro.renrenbus.user.com.contract.contracts.AccountDetailView;
import lanroro.renrenbus.user.com.net.data.BaseResponse;
import lanroro.renrenbus.user.com.presenter.network.AccountPresenter;

/**
 * 账期付款详情页面
 */
public class AccountPayDetailActivity extends BaseActivity implements AccountDetailView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    /**
     * This same list object is given to the adapter, so adding to it and then notifying updates
     * the screen.
     */
    private List<AccountPayDetailBean.ListBean> items = new ArrayList<>();
    private AccountPayDetailAdapter adapter;
    private int page = 1;
    private int pageSize = 20;
    /**
     * currentAction is compared against these with equals to decide how a response is applied.
     */
    private static String refreshAction = "onRefresh";
    private static String loadMoreAction = "onLoadMore";
    private String currentAction = refreshAction;
    /**
     * Static, so any other instance of this screen shares the value. It is set from every detail
     * response.
     */
    private static boolean hasNextPage;
    /**
     * Stays empty when the intent has no extras. If there are extras but no "id" key, getString
     * returns null.
     */
    private String detailId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_pay_detail);
        ButterKnife.bind(this);

        initView();
        loadData();
        setListeners();
    }

    private void loadData() {
        // The presenter is created once and reused. The refresh and load-more handlers cast model
        // without a null check, so loadData must run before setListeners.
        if (model == null) {
            model = new AccountPresenter(this);
        }
        ((AccountPresenter) model).loadAccountPayDetail(this, page, pageSize, detailId);
    }

    private void setListeners() {
        refreshLayout.setOnRefreshListener(layout -> onRefreshing(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadingMore(layout));
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            detailId = bundle.getString("id");
        }
        tvTitle.setText("付款详情");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AccountPayDetailAdapter(R.layout.item_pay_detail, items);
        rvList.setAdapter(adapter);
    }

    private void onRefreshing(RefreshLayout layout) {
        // A refresh always restarts from page 1, however many pages were loaded before.
        page = 1;
        currentAction = refreshAction;
        ((AccountPresenter) model).loadAccountPayDetail(this, page, pageSize, detailId);
    }

    private void onLoadingMore(RefreshLayout layout) {
        // hasNextPage comes from the last response. When it is false, no request is sent and the
        // footer switches to its no-more-data state.
        if (hasNextPage) {
            currentAction = loadMoreAction;
            ++page;
            ((AccountPresenter) model).loadAccountPayDetail(this, page, pageSize, detailId);
        } else {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMore();
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onPeriodPayRecordLoaded(AccountPeriodPayRecordBean bean) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onPayDetailLoaded(AccountPayDetailBean bean) {
        // The total and summary text are updated from every page's response, not only the first
        // page.
        tvTotalMoney.setText(bean.getPayMoney() + "");
        tvContent.setText(bean.getShowStr() + "");
        hasNextPage = bean.getPage().isHasNextPage();

        // Example: after pages 1 and 2 are shown, a refresh response for page 1 clears both pages
        // and shows only the new page 1 rows.
        if (currentAction.equals(refreshAction)) {
            refreshLayout.finishRefresh();
            items.clear();
            items.addAll(bean.getList());
            adapter.setNewData(items);
            adapter.notifyDataSetChanged();
        } else {
            // A load-more response appends its page to the rows already shown.
            refreshLayout.finishLoadMore();
            items.addAll(bean.getList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUseLoaded(AccountUseBean bean) {

    }


    /**
     * onError calls this with re false to end the load-more footer in its failed state.
     */
    public void finishLoadFailed(Boolean re, BaseResponse.ApiException2 apiException) {
        if (re) {
            throw new NullPointerException();
        }
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onError(String msg) {
        showToast2(msg);
        if (currentAction.equals(refreshAction)) {
            // A failed refresh keeps the rows already shown and only ends the indicator as failed.
            refreshLayout.finishRefresh(false);
        } else {
            // Undoes the increment made in onLoadingMore, so the next load-more asks for the same
            // page. Example: a failed request for page 3 leaves page at 2.
            --page;
            finishLoadFailed(false, null);
        }
    }
}
