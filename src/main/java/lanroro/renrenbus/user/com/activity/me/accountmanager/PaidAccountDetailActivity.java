/*
 * Shows the paid orders that make up one month's bill as a paged list with pull-to-refresh and
 * load-more. onCreate binds the views, then initData reads the month extra, creates the presenter
 * and adapter, installs the listeners and starts an automatic refresh. Each refresh or load-more
 * request first sets loadMode and pageIndex, then asks the presenter for page pageIndex with 20
 * rows. The answer comes back through showPaidDetail, which uses loadMode to decide whether
 * updateList replaces or appends rows and whether a failed page is rolled back. Tapping a row
 * opens that order's detail screen with its orderId.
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
import lanroro.renrenbus.user.com.activity.order.MyOrderDetailsActivity;
import lanroro.renrenbus.user.com.adapter.PaidAccountDetailAdapter;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.AccountManagerPaidListBean;
import lanroro.renrenbus.user.com.bean.AccountManagerUnPaidListBean;
import lanroro.renrenbus.user.com.bean.PaidAccountDetailListBean;
import lanroro.renrenbus.user.com.contract.AccountManagerPaidView;
import lanroro.renrenbus.user.com.presenter3.AccountManagerPresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;

public class PaidAccountDetailActivity extends BaseActivity implements AccountManagerPaidView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_orders_list)
    RecyclerView rvOrdersList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Bill month taken from the "month" extra and sent with every page request; it stays null if
     * the activity was started with no extras.
     */
    private String month;

    private AccountManagerPresenter presenter;

    /**
     * Static, so a single page counter is shared by every instance of this class; refresh resets
     * it to 1, load-more increments it, and a failed load-more decrements it again.
     */
    private static int pageIndex = 1;
    private static String refreshTag = "onRefresh";
    private static String loadMoreTag = "onLoadmore";

    private List<PaidAccountDetailListBean.ListMapBean> listData = new ArrayList<>();

    /**
     * Set by the listeners just before each request and read when the result arrives, so
     * showPaidDetail knows whether the answer belongs to a refresh or a load-more.
     */
    private String loadMode = refreshTag;

    /**
     * Null until a successful response carries page info; onLoadMore treats null as "no page known
     * yet" and shows a network-error toast instead of loading.
     */
    private Boolean hasNextPage;

    private PaidAccountDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paid_account_detail);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadMode = refreshTag;
                pageIndex = 1;
                // Page size is fixed at 20 here and in onLoadMore, so the server pages line up
                // with pageIndex.
                presenter.loadPaidDetails(pageIndex, 20, month);
            }
        });

        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // 处理上拉加载更多的逻辑
                if (hasNextPage != null) {
                    if (hasNextPage) {
                        loadMode = loadMoreTag;
                        pageIndex++;
                        // Example: after page 1 reports a next page, pageIndex becomes 2 and page
                        // 2 is requested; if that request fails, showPaidDetail brings pageIndex
                        // back to 1.
                        presenter.loadPaidDetails(pageIndex, 20, month);
                    } else
                        refreshLayout.setNoMoreData(true);
                } else
                    ToastUtil.show("网络错误");
            }
        });

        // Resets any earlier no-more-data state so the footer accepts load-more gestures until a
        // response says otherwise.
        refreshLayout.setNoMoreData(false);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle;
                if (listData != null) {
                    bundle = new Bundle();
                    // Rows are looked up by adapter position in listData, which is the same list
                    // the adapter was built with, so positions match. The "" + prefix turns the
                    // order id into the string extra that the detail screen reads.
                    bundle.putString("orderId", "" + listData.get(position).getOrderId());
                    ActivityNavigator.startWithExtras(PaidAccountDetailActivity.this, MyOrderDetailsActivity.class, bundle);
                }
            }
        });
    }


    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            month = bundle.getString("month", "");
        }
        tvTitle.setText("账单明细");
        // Must run before any load starts, because BaseActivity's progressDialog is assumed to
        // exist by the shared loading code.
        progressDialog = new LoadingDialog2(this, R.style.progressDialog);
        progressDialog.setCanceledOnTouchOutside(false);
        if (presenter == null)
            presenter = new AccountManagerPresenter();

        // Called before the adapter and listeners are set up, so the presenter already has this
        // view when autoRefresh fires the first request.
        presenter.loadInitialPage(null, this);

        // The adapter shares the listData instance, so updateList can clear and refill listData
        // and then notify the adapter.
        adapter = new PaidAccountDetailAdapter(R.layout.item_un_paid, listData);
        rvOrdersList.setLayoutManager(new LinearLayoutManager(this));
        rvOrdersList.setAdapter(adapter);
        initListeners();
        // Triggers the refresh listener, which requests page 1; no other first load exists.
        refreshLayout.autoRefresh();
    }


    @OnClick({R.id.ll_back})
    public void onClick() {
        finish();
    }

    @Override
    public void showMessage(String message) {
        showToast2(message);
    }

    /**
     * AccountManagerPaidView callback that this screen does not use; results of this kind are
     * ignored.
     */
    @Override
    public void showUnpaidAccounts(AccountManagerUnPaidListBean unPaidListBean) {

    }

    @Override
    public void showPaidAccounts(AccountManagerPaidListBean paidListBean) {

    }

    /**
     * On refresh, a non-empty result replaces listData. An empty or null result clears it and
     * installs the empty view.
     */
    private void updateList(List<PaidAccountDetailListBean.ListMapBean> listMapBeans, String mode) {
        if (mode.equals(refreshTag)) {
            if (listMapBeans == null || listMapBeans.isEmpty()) {
                listData.clear();
                adapter.setEmptyView(R.layout.empty_view, rvOrdersList);
                adapter.notifyDataSetChanged();
            } else {
                listData.clear();
                listData.addAll(listMapBeans);
                adapter.setNewData(listData);
                adapter.notifyDataSetChanged();
            }
        } else {
            // Load-more results are appended after the existing rows; a null page adds nothing,
            // but the adapter is still notified.
            if (listMapBeans != null)
                adapter.addData(listMapBeans);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * flag true means the response succeeded and pageInfo is non-null; its hasNextPage value sets
     * no-more-data, e.g. false leads to setNoMoreData(true). flag false marks the load-more as
     * failed, and pageInfo is not read, so it may be null.
     */
    public void updateLoadMoreState(Boolean flag, PaidAccountDetailListBean.PageBean pageInfo) {
        if (flag) {
            Boolean nextPage = pageInfo.isHasNextPage();
            refreshLayout.setNoMoreData(!nextPage);
        } else {
            refreshLayout.finishLoadMore(false);
        }
        // Runs in both branches so the load-more footer always stops spinning.
        refreshLayout.finishLoadMore();
    }

    /**
     * Ends the header animation and marks it as successful or failed; it is called on every
     * response, including load-more ones.
     */
    public void finishRefresh(Boolean flag) {
        if (flag)
            refreshLayout.finishRefresh();
        else
            refreshLayout.finishRefresh(false);
    }

    @Override
    public void showPaidDetail(PaidAccountDetailListBean paidAccountDetailListBean) {
        if (paidAccountDetailListBean != null) {
            PaidAccountDetailListBean.PageBean pageInfo = paidAccountDetailListBean.getPage();
            if (paidAccountDetailListBean.isSuccess()) {
                if (pageInfo != null) {
                    // hasNextPage is only updated when page info is present; otherwise the
                    // previous value stays.
                    hasNextPage = pageInfo.isHasNextPage();
                    updateLoadMoreState(true, pageInfo);
                }
                finishRefresh(true);
                updateList(paidAccountDetailListBean.getListMap(), loadMode);
            } else {
                finishRefresh(false);
                if (loadMode.equals(loadMoreTag)) {
                    // Rolls back the increment made in onLoadMore so that the next load-more asks
                    // for the same page again.
                    pageIndex--;
                    updateLoadMoreState(false, pageInfo);
                }
                showToast2(paidAccountDetailListBean.getMsg());
            }
        }
    }
}
