/*
 * Shows one tab's payable records in AccountPayAbleActivity and starts DefaultPayActivity with the
 * ticked total and bill months. initView reads payType from the arguments, builds the adapter and
 * installs the listeners. initData creates AccountRecordPresenter and requests the current page.
 * Responses come back through onRecordListLoaded or onError, where currentAction decides whether
 * rows are replaced or appended. checkedCount and checkedTotal cache the selection: they are
 * recomputed on every tick and reset on every refresh response.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.order.pay.DefaultPayActivity;
import lanroro.renrenbus.user.com.adapter.AccountPayAbleAdapter;
import lanroro.renrenbus.user.com.base.MvpFragment;
import lanroro.renrenbus.user.com.bean.AccountAllRecordListBean;
import lanroro.renrenbus.user.com.contract.contracts.AccountRecordView;
import lanroro.renrenbus.user.com.net.data.BaseResponse;
import lanroro.renrenbus.user.com.presenter.network.AccountRecordPresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;

/**
 * Content of one payable tab. payType, taken from the "type" argument, selects which records
 * accountRecordPresenter loads. The user ticks rows and pays their combined total.
 */
public class AccountPayableFragment extends MvpFragment implements AccountRecordView {
    @BindView(R.id.tv_account_price)
    TextView tvAccountPrice;
    @BindView(R.id.tv_account_total_price)
    TextView tvAccountTotalPrice;
    @BindView(R.id.tv_account_detail_num)
    TextView tvAccountDetailNum;
    @BindView(R.id.rv_account_payable_list)
    RecyclerView rvAccountPayAbleList;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_pay_num_count)
    TextView tvPayNumCount;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * page is the last requested page. The load-more handler increments it before the request, and
     * onError decrements it if that request fails.
     */
    private int page = 1;
    private int pageSize = 20;
    private static String refreshAction = "onRefresh";
    private static String loadMoreAction = "onLoadMore";
    private String currentAction = refreshAction;
    /**
     * Static, so all instances share one value. It is set from each response in
     * onRecordListLoaded.
     */
    private static boolean hasNextPage;
    private AccountRecordPresenter accountRecordPresenter;
    private List<AccountAllRecordListBean.ListBean> items = new ArrayList<>();
    private AccountPayAbleAdapter adapter;
    private LoadingDialog2 progressDialog;
    private DecimalFormat decimalFormat = new DecimalFormat("###################.###########");

    /**
     * Count and summed money of the ticked rows. Both are recomputed from items after each tick
     * and set to 0 on each refresh response.
     */
    private int checkedCount = 0;
    private int checkedTotal = 0;
    private int payType;
    /**
     * Rebuilt on each pay tap from the ticked rows' bill months, each followed by ';'.
     */
    private String billMonths = "";

    @SuppressLint("SetTextI18n")
    private void setListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                currentAction = refreshAction;
                page = 1;
                // A refresh restarts at page 1 with the same payType.
                accountRecordPresenter.loadAccountRecords(getContext(), page, pageSize, payType);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // hasNextPage comes from the last response. When it is false, no request is sent
                // and the footer switches to its no-more-data state.
                if (hasNextPage) {
                    currentAction = loadMoreAction;
                    ++page;
                    accountRecordPresenter.loadAccountRecords(getContext(), page, pageSize, payType);
                } else {
                    refreshLayout.setNoMoreData(true);
                    layout.finishLoadMore();
                }
            }
        });
        // Resets the footer so that the first load-more can trigger.
        refreshLayout.setNoMoreData(false);
        adapter.setOnItemClickListener((baseAdapter, clickedView, position) -> onItemChecked(baseAdapter, clickedView, position));
    }

    private void onItemChecked(BaseQuickAdapter adapter, View view, int position) {
        // Flips the tapped row's check flag. position indexes items, the list given to the
        // adapter.
        if (items.get(position).isCheck()) {
            items.get(position).setCheck(false);
        } else {
            items.get(position).setCheck(true);
        }

        adapter.notifyDataSetChanged();

        // The totals are rebuilt from all rows instead of adjusted by the tapped row. Example:
        // ticked rows of 120 and 80 give checkedCount 2 and checkedTotal 200.
        checkedCount = 0;
        checkedTotal = 0;
        for (AccountAllRecordListBean.ListBean listBean : items) {
            if (listBean.isCheck()) {
                ++checkedCount;
                checkedTotal += listBean.getTotalMoney();
            }
        }
        tvPayNumCount.setText("总共 " + checkedCount + " 笔,合计 ");
        tvAccountPrice.setText("" + checkedTotal);
    }

    /**
     * initView reads these arguments back. AccountPayAbleActivity passes type 1 for the first tab
     * and 0 for the rest.
     */
    public static AccountPayableFragment newInstance(Bundle bundle) {
        AccountPayableFragment fragment = new AccountPayableFragment();
        fragment.setArguments(bundle);
        return fragment;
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

    /**
     * Ends the refresh indicator, as success when re is true and as failure otherwise.
     */
    public void finishLoad(Boolean re) {
        if (re) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtil.showToast(msg);
        if (currentAction.equals(refreshAction)) {
            finishLoad(false);
        } else {
            // Reverts the load-more increment, so a retry requests the same page.
            --page;
            finishLoadFailed(false, null);
        }
    }

    /**
     * The listeners installed in setListeners call accountRecordPresenter, so it must exist before
     * any refresh or load-more fires. It is created only once.
     */
    @Override
    protected void initData() {
        if (accountRecordPresenter == null) {
            accountRecordPresenter = new AccountRecordPresenter(this);
        }
        accountRecordPresenter.loadAccountRecords(getContext(), page, pageSize, payType);
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Defaults to 0 when the key is missing. With no arguments at all, payType keeps its
            // field default of 0.
            payType = bundle.getInt("type", 0);
        }
        progressDialog = new LoadingDialog2(getContext(), R.style.progressDialog);
        progressDialog.setCanceledOnTouchOutside(false);

        rvAccountPayAbleList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AccountPayAbleAdapter(R.layout.item_account_payable, items);
        rvAccountPayAbleList.setAdapter(adapter);

        setListeners();
    }

    @OnClick({R.id.btn_pay})
    public void onClick() {
        // Stops with a message when nothing is ticked.
        if (checkedCount == 0 && checkedTotal == 0) {
            showError3("请选择付款订单");
            return;
        }

        billMonths = "";
        // Follows list order. Example: ticked rows with bill months A and then B give "A;B;".
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isCheck()) {
                billMonths += items.get(i).getBillMonth() + ";";
            }
        }
        Bundle bundle = new Bundle();
        // checkedTotal is an int and is widened to double for the budgetPrice extra.
        bundle.putDouble("budgetPrice", checkedTotal);
        bundle.putString("timeStr", billMonths);
        ActivityNavigator.startWithExtras(getContext(), DefaultPayActivity.class, bundle);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onRecordListLoaded(AccountAllRecordListBean bean) {
        // The header total and summary are refreshed from every page's response.
        tvAccountTotalPrice.setText(bean.getTotalMoney() + "");
        tvAccountDetailNum.setText(bean.getShowStr() + "");
        hasNextPage = bean.getPage().isHasNextPage();

        if (currentAction.equals(refreshAction)) {
            finishLoad(true);
            // A refresh discards the old rows, so the selection totals are reset and their labels
            // redrawn to match.
            checkedCount = 0;
            checkedTotal = 0;
            tvPayNumCount.setText("总共 " + checkedCount + " 笔,合计 ");
            tvAccountPrice.setText("" + checkedTotal);
            // An empty first page clears the rows, shows empty_view inside the list and returns.
            if (bean.getList().isEmpty()) {
                items.clear();
                adapter.setNewData(items);
                adapter.setEmptyView(R.layout.empty_view, rvAccountPayAbleList);
                adapter.notifyDataSetChanged();
                return;
            }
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
    protected int getLayoutId() {
        return R.layout.fragment_account_payable;
    }
}
