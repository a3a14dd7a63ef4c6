/*
 * Fragment listing paid monthly bills as a paged list with pull-to-refresh and load-more. initView
 * creates the presenter and adapter, installs the listeners and starts an automatic refresh. Every
 * request first sets loadMode and pageIndex and asks the presenter for a page of 20 bills;
 * showPaidAccounts then uses loadMode to choose between replacing rows, appending rows, or rolling
 * back a failed page. Tapping a bill opens PaidAccountDetailActivity for that bill month, and
 * onResume reloads whenever a shared flag in AppConstants has been set to 0.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.adapter.PaidAdapter;
import lanroro.renrenbus.user.com.base.MvpFragment;
import lanroro.renrenbus.user.com.bean.AccountManagerPaidListBean;
import lanroro.renrenbus.user.com.bean.AccountManagerUnPaidListBean;
import lanroro.renrenbus.user.com.bean.PaidAccountDetailListBean;
import lanroro.renrenbus.user.com.contract.AccountManagerPaidView;
import lanroro.renrenbus.user.com.presenter3.AccountManagerPresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;

public class PaidFragment extends MvpFragment implements AccountManagerPaidView {
    @BindView(R.id.rv_orders_list)
    RecyclerView rvOrdersList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private LoadingDialog2 loadingDialog;

    /**
     * Static, so one page counter is shared by every instance of this fragment; refresh resets it
     * to 1, load-more increments it, and a failed load-more decrements it.
     */
    private static int pageIndex = 1;
    private static String refreshTag = "onRefresh";
    private static String loadMoreTag = "onLoadmore";

    private List<AccountManagerPaidListBean.ListMapBean> listData = new ArrayList<>();

    /**
     * Set just before each request and read when the response arrives, to tell refresh results
     * from load-more results.
     */
    private String loadMode = refreshTag;

    /**
     * Null until a successful response with page info; while it is null, load-more shows a
     * network-error toast and sends no request.
     */
    private Boolean hasNextPage;

    private PaidAdapter adapter;

    private AccountManagerPresenter presenter;

    private void initListeners() {
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadMode = refreshTag;
                pageIndex = 1;
                presenter.loadPaidList(pageIndex, 20);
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
                        // Example: with pageIndex 1 and a next page reported, page 2 is requested;
                        // if it fails, showPaidAccounts sets pageIndex back to 1.
                        presenter.loadPaidList(pageIndex, 20);
                    } else
                        refreshLayout.setNoMoreData(true);
                } else ToastUtil.show("网络错误");
            }
        });

        // Clears any earlier no-more-data state so load-more works until a response reports the
        // last page.
        refreshLayout.setNoMoreData(false);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle;
                if (listData != null) {
                    bundle = new Bundle();
                    // Sends the row's bill month, which PaidAccountDetailActivity reads as its
                    // "month" extra.
                    bundle.putString("month", listData.get(position).getBillMonth());
                    ActivityNavigator.startWithExtras(getContext(), PaidAccountDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orders_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog2(getContext(), R.style.progressDialog);
        loadingDialog.setCanceledOnTouchOutside(false);
        if (presenter == null)
            presenter = new AccountManagerPresenter();
        // Gives the presenter this view before the listeners exist, so the first request from
        // autoRefresh can report back.
        presenter.loadInitialPage(null, this);

        // The adapter is built on the same listData list that updateList refills.
        adapter = new PaidAdapter(R.layout.item_paid_item, listData);
        rvOrdersList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOrdersList.setAdapter(adapter);
        initListeners();
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes null and this fragment to the presenter through loadNextPage after the base
        // teardown, as long as a presenter was created.
        if (presenter != null)
            presenter.loadNextPage(null, this);
    }

    @Override
    public void showPaidAccounts(AccountManagerPaidListBean paidListBean) {
        // A null response is ignored, and the refresh and load-more animations are not finished.
        if (paidListBean != null) {
            AccountManagerPaidListBean.PageBean pageInfo = paidListBean.getPage();
            if (paidListBean.isSuccess()) {
                if (pageInfo != null) {
                    // hasNextPage only changes when page info is present; otherwise the last known
                    // value is kept.
                    hasNextPage = pageInfo.isHasNextPage();
                    updateLoadMoreState(true, pageInfo);
                }
                finishRefresh(true);
                updateList(paidListBean.getListMap(), loadMode);
            } else {
                if (loadMode.equals(loadMoreTag)) {
                    // Rolls back the increment from onLoadMore so that the same page is requested
                    // next time.
                    pageIndex--;
                    updateLoadMoreState(false, pageInfo);
                }
                finishRefresh(false);
                showError3(paidListBean.getMsg());
            }
        }
    }

    @Override
    public void showPaidDetail(PaidAccountDetailListBean paidAccountDetailListBean) {

    }

    @Override
    public void showUnpaidAccounts(AccountManagerUnPaidListBean unPaidListBean) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // A shared flag of 0 asks for a reload; it is set back to 3 once handled
        if (AppConstants.maxRetryCount == 0) {
            AppConstants.maxRetryCount = 3;
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void showMessage(String message) {
        showError3(message);
    }

    /**
     * On refresh, a non-empty result replaces listData. An empty or null result clears it and
     * installs the empty view. Load-more results are appended.
     */
    private void updateList(List<AccountManagerPaidListBean.ListMapBean> listMapBeans, String mode) {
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
            if (listMapBeans != null)
                adapter.addData(listMapBeans);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * flag true: pageInfo is non-null and its hasNextPage sets no-more-data, e.g. true leads to
     * setNoMoreData(false). flag false: the load-more is marked failed and pageInfo, which may be
     * null, is not read.
     */
    public void updateLoadMoreState(Boolean flag, AccountManagerPaidListBean.PageBean pageInfo) {
        if (flag) {
            Boolean nextPage = pageInfo.isHasNextPage();
            refreshLayout.setNoMoreData(!nextPage);
        } else {
            refreshLayout.finishLoadMore(false);
        }
        // Called in both branches so the footer animation always ends.
        refreshLayout.finishLoadMore();
    }

    public void finishRefresh(Boolean flag) {
        if (flag)
            refreshLayout.finishRefresh();
        else
            refreshLayout.finishRefresh(false);
    }
}
