/*
 * Shows the user's unpaid orders in a paged pull-to-refresh list and opens an order's details when
 * its row is tapped. A refresh resets pageIndex to 1 and asks the presenter for 20 rows through
 * setPagination. A load-more moves to the next page only when the last successful response said
 * one exists. Before each request the listeners set requestType, and showUnpaidAccounts uses it to
 * decide whether the result replaces orderList or is appended to it. The paid-account callbacks of
 * the view interface are left empty here.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.order.MyOrderDetailsActivity;
import lanroro.renrenbus.user.com.adapter.UnPaidAdapter;
import lanroro.renrenbus.user.com.base.MvpFragment;
import lanroro.renrenbus.user.com.bean.AccountManagerPaidListBean;
import lanroro.renrenbus.user.com.bean.AccountManagerUnPaidListBean;
import lanroro.renrenbus.user.com.bean.PaidAccountDetailListBean;
import lanroro.renrenbus.user.com.contract.AccountManagerPaidView;
import lanroro.renrenbus.user.com.contract.PagedListPresenter;
import lanroro.renrenbus.user.com.presenter3.AccountManagerPresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;

public class UnPaidFragment extends MvpFragment implements AccountManagerPaidView {

    @BindView(R.id.rv_orders_list)
    RecyclerView rvOrdersList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private UnPaidAdapter adapter;
    private LoadingDialog2 loadingDialog;

    private PagedListPresenter presenter;

    /**
     * These tags are compared with equals against requestType, so the refresh and load-more
     * branches depend on these exact strings.
     */
    private static String refreshTag = "onRefresh";
    private static String loadMoreTag = "onLoadmore";
    /**
     * Static, so every instance of this fragment shares one page counter; a refresh puts it back
     * to 1.
     */
    private static int pageIndex = 1;
    /**
     * Null until a successful response carries a page object; load-more treats null as a network
     * error rather than as the end of the list.
     */
    private Boolean hasNextPage;

    private List<AccountManagerUnPaidListBean.ListMapBean> orderList = new ArrayList<>();

    /**
     * Set by the refresh and load-more listeners before they call the presenter, and read when the
     * response arrives, so a response is treated as belonging to the most recent request.
     */
    private String requestType = refreshTag;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orders_list;
    }

    @Override
    protected void initView() {
        getArguments();
        loadingDialog = new LoadingDialog2(getContext(), R.style.progressDialog);
        loadingDialog.setCanceledOnTouchOutside(false);
        // The presenter is created only once and is handed this fragment through loadInitialPage
        // before any page is requested.
        if (presenter == null) {
            presenter = new AccountManagerPresenter();
        }
        presenter.loadInitialPage(null, this);

        adapter = new UnPaidAdapter(R.layout.item_un_paid, orderList);
        rvOrdersList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOrdersList.setAdapter(adapter);

        // Listeners have to be registered before autoRefresh, because the refresh listener is what
        // sends the first request for page 1.
        bindListeners();
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {

    }


    private void bindListeners() {
        /*
         * 刷新
         * */
        refreshLayout.setOnRefreshListener(layout -> {
            requestType = refreshTag;
            pageIndex = 1;
            presenter.setPagination(pageIndex, 20);
        });
        /*
         * 加载更多
         * */
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Three cases: null means no page information has arrived yet, true requests the next
            // page, and false marks the list as complete.
            if (hasNextPage != null) {
                if (hasNextPage) {
                    requestType = loadMoreTag;
                    // For example, after page 1 comes back with a next page, this asks for page 2
                    // with 20 rows.
                    pageIndex = pageIndex + 1;
                    presenter.setPagination(pageIndex, 20);
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            } else {
                ToastUtil.show("网络错误");
            }
        });
        // Clears any leftover no-more-data state so that load-more is enabled before the first
        // response arrives.
        refreshLayout.setNoMoreData(false);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes orderList, which is the list the adapter was given, so the
                // tapped row and its orderId match; the orderId is concatenated with an empty
                // string to turn it into a String.
                if (orderList != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderList.get(position).getOrderId() + "");
                    ActivityNavigator.startWithExtras(getContext(), MyOrderDetailsActivity.class, bundle);
                }
            }
        });

    }


    @Override
    public void showPaidAccounts(AccountManagerPaidListBean payurl) {

    }

    @Override
    public void showPaidDetail(PaidAccountDetailListBean detailBean) {

    }

    @Override
    public void showUnpaidAccounts(AccountManagerUnPaidListBean accountListBean) {

        if (accountListBean != null) {
            // The page is read before the success check but is used only when the request
            // succeeded; a successful response without a page keeps the previous hasNextPage.
            AccountManagerUnPaidListBean.PageBean page = accountListBean.getPage();
            if (accountListBean.isSuccess()) {
                if (page != null) {
                    hasNextPage = page.isHasNextPage();
                    handlePage(true, page);
                }
                finishRefreshing(true);
                updateList(accountListBean.getListMap(), requestType);
            } else {
                finishRefreshing(false);
                // A failed load-more rolls back the page counter so the next attempt asks for the
                // same page again; for example, a failed request for page 3 sets pageIndex back to
                // 2, and the next pull asks for 3 again.
                if (requestType.equals(loadMoreTag)) {
                    refreshLayout.finishLoadMore(false);
                    pageIndex = pageIndex - 1;
                }
                showError3(accountListBean.getMsg());
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        showError3(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.loadNextPage(null, this);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // A zero here triggers a fresh load. Setting it to 3 first means later resumes skip the
        // refresh for as long as it stays non-zero.
        if (AppConstants.maxRetryCount == 0) {
            AppConstants.maxRetryCount = 3;
            refreshLayout.autoRefresh();
        }
    }


    /**
     * On success, no-more-data is set to the opposite of the page's hasNextPage. Both branches
     * then finish the load-more animation, and the failure branch marks it failed first.
     */
    public void handlePage(Boolean requestSuccess, AccountManagerUnPaidListBean.PageBean page) {
        if (requestSuccess) {
            Boolean hasNextPage = page.isHasNextPage();
            refreshLayout.setNoMoreData(!hasNextPage);
        } else {
            refreshLayout.finishLoadMore(false);
        }
        refreshLayout.finishLoadMore();
    }


    /**
     * Ends the pull-to-refresh animation, passing false on failure so the layout shows the failed
     * state.
     */
    public void finishRefreshing(Boolean requestSuccess) {
        if (requestSuccess) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

    private void updateList(List<AccountManagerUnPaidListBean.ListMapBean> listDiscount, String requestType) {
        // On a refresh, a null or empty result clears orderList and shows the empty view.
        if (requestType.equals(refreshTag)) {//刷新list
            if (listDiscount == null || listDiscount.isEmpty()) {
                orderList.clear();
                adapter.setEmptyView(R.layout.empty_view, rvOrdersList);
                adapter.notifyDataSetChanged();
            } else {
                // The adapter is handed orderList itself, so later item clicks and load-more
                // appends work on the same list that is shown.
                orderList.clear();
                orderList.addAll(listDiscount);
                adapter.setNewData(orderList);
                adapter.notifyDataSetChanged();
            }
        } else {//加载更多list
            // A load-more result is appended to the adapter's data, which is orderList. A null
            // result leaves the rows as they are but still refreshes the display.
            if (listDiscount != null) {
                adapter.addData(listDiscount);
            }
            adapter.notifyDataSetChanged();
        }
    }

}
