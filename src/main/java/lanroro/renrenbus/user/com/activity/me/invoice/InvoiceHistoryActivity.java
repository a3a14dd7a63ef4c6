/*
 * Shows the user's invoice history as a paged list with pull-to-refresh and load-more, and lets a
 * child view of an item trigger a send request. Refresh and load-more ask InvoicePresenter for 20
 * records per page. The presenter answers through showInvoiceHistoryList, which updates the paging
 * flag, ends the refresh layout's animations and hands the records to showList. Tapping an item
 * child calls loadInvoices with that record's id, and the reply arrives in onMapLoaded as a
 * confirmation dialog or a toast. Failures from either request come back through onInvoiceError.
 */
package lanroro.renrenbus.user.com.activity.me.invoice;

import android.annotation.SuppressLint;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.InvoiceHistoryBean;
import lanroro.renrenbus.user.com.bean.InvoiceTitleBean;
import lanroro.renrenbus.user.com.contract.DataMapView;
import lanroro.renrenbus.user.com.contract.InvoiceDisplayView;
import lanroro.renrenbus.user.com.presenter3.InvoicePresenter;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.view.dialog.CommonDialog2;

/**
 * 开票历史
 */

public class InvoiceHistoryActivity extends BaseActivity implements InvoiceDisplayView, DataMapView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //记录上/下拉加载
    private static String ACTION_LOAD_MORE = "onLoadmore";
    //记录上/下拉刷新
    private static String ACTION_REFRESH = "onRefresh";
    //当前加载数据页码
    private static int pageNo = 1;
    //当前加载adapter
    private InvoiceHistoryAdapter adapter;
    //当前记载数据集
    static List<InvoiceHistoryBean.Result> historyList = new ArrayList<>();
    /**
     * Set just before each request so that showList knows whether to replace the list or append to
     * it. Each reply is handled according to the most recent request type.
     */
    private String loadType = ACTION_REFRESH;
    //是否有下一页数据
    private Boolean hasNextPage;
    private InvoicePresenter invoicePresenter;
    private CommonDialog2 dialog;

    /**
     * Creates the adapter and presenter. initListeners depends on the adapter existing, so
     * initData must run first.
     */
    @SuppressLint("SetTextI18n")
    private void initData() {
        tvTitle.setText("开票历史");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on historyList itself, so clearing or filling that list changes
        // what the adapter shows.
        adapter = new InvoiceHistoryAdapter(R.layout.item_inovice_history, historyList);
        rvList.setAdapter(adapter);
        progressDialog = new LoadingDialog2(this, R.style.progressDialog);
        progressDialog.setCanceledOnTouchOutside(false);
        if (invoicePresenter == null) {
            invoicePresenter = new InvoicePresenter();
        }

        invoicePresenter.attachView(this, this);
        // Starts the first load through the refresh listener, which calls loadFirstPage.
        refreshLayout.autoRefresh();
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadFirstPage(refreshLayout);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadNextPage(refreshLayout);
        });
        adapter.setOnItemChildClickListener((a, v, position) -> {
            onItemChildClick(a, v, position);
        });
    }

    /**
     * Marks the request as a refresh and restarts at page 1, so the reply replaces the whole list.
     */
    private void loadFirstPage(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        loadType = ACTION_REFRESH;
        pageNo = 1;
        invoicePresenter.loadHistoryPage(pageNo, 20);
    }


    /**
     * hasNextPage stays null until a page reply has arrived, so a load-more before that only shows
     * a network error toast.
     */
    private void loadNextPage(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        if (hasNextPage != null) {
            if (hasNextPage) {
                loadType = ACTION_LOAD_MORE;
                // pageNo is increased only once the next page has loaded successfully.
                invoicePresenter.loadHistoryPage(pageNo + 1, 20);
            } else {
                // When the last reply said there is no next page, no request is sent and the
                // footer switches to its no-more-data state.
                refreshLayout.setNoMoreData(true);
            }
        } else {
            ToastUtil.showToast("网络错误");
        }
    }

    /**
     * position indexes historyList, which the adapter shares, so the tapped record's id is sent.
     * The dialog stays up until onMapLoaded or onInvoiceError.
     */
    private void onItemChildClick(BaseQuickAdapter a, View v, int position) {
        if (progressDialog != null) {
            progressDialog.show();
        }
        invoicePresenter.loadInvoices(historyList.get(position).getId() + "");
    }

    /**
     * A refresh replaces the list, and any other load type appends and advances pageNo. For
     * example, with pageNo 1 a load-more asks for page 2. Its reply sets pageNo to 2, so the next
     * load-more asks for page 3.
     */
    private void showList(List<InvoiceHistoryBean.Result> list, String loadtype) {
        if (loadtype.equals(ACTION_REFRESH)) {
            // A null or empty first page clears historyList, installs the empty view and returns.
            if (list == null || list.isEmpty()) {
                historyList.clear();
                View emptyView = View.inflate(this, R.layout.empty_invoice_his, null);
                adapter.setEmptyView(emptyView);
                adapter.notifyDataSetChanged();
                return;
            }
            historyList.clear();
            historyList.addAll(list);
            // setNewData receives historyList again, so the list the adapter holds and historyList
            // remain one list.
            adapter.setNewData(historyList);
            adapter.notifyDataSetChanged();
        } else {
            pageNo++;
            // Appends to the adapter's data, which is historyList, so later item taps can index
            // the new rows too.
            adapter.addData(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_history);
        ButterKnife.bind(this);
        initData();
        initListeners();
    }

    /**
     * A null bean is ignored. On success the paging flag is read from the page before the records
     * are shown. On failure the refresh ends as failed and the message is shown, and the list is
     * left as it was.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showInvoiceHistoryList(InvoiceHistoryBean bean) {
        if (bean != null) {
            InvoiceHistoryBean.Page page = bean.getPage();
            if (bean.getSuccess() != null && bean.getSuccess()) {
                if (page != null) {
                    hasNextPage = page.getHasNextPage();
                    finishLoadingWithPage(true, page);
                }
                finishRefreshing(true);
                List<InvoiceHistoryBean.Result> list = bean.getListResult();
                showList(list, loadType);
            } else {
                finishRefreshing(false);
                showToast2(bean.getMsg());
            }
        }

    }

    /**
     * When state is true, no-more-data is set to the opposite of the page's hasNextPage flag.
     * finishLoadMore at the end runs in both cases to stop any load-more animation.
     */
    public void finishLoadingWithPage(Boolean state, InvoiceHistoryBean.Page page) {
        if (state) {
            Boolean is = page.getHasNextPage();
            refreshLayout.setNoMoreData(!is);
        } else {
            refreshLayout.finishLoadMore(false);
        }
        refreshLayout.finishLoadMore();
    }

    /**
     * Passing false marks the refresh as failed in the header, where a plain finishRefresh marks
     * it as a success.
     */
    public void finishRefreshing(Boolean state) {
        if (state) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void onMapLoaded(Map<String, Object> data) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Expects success as a Boolean in the map. On success a dialog confirms the send,
        // otherwise msg is shown as a toast.
        boolean success = (boolean) data.get("success");
        String msg = data.get("msg") + "";
        if (success) {
            dialog = new CommonDialog2(InvoiceHistoryActivity.this,R.style.common_dialog_theme)
                    .setContentText("行程单已发送成功")
                    .setCancelVisible(false)
                    .setConfirmText("我知道了")
                    .setConfirmTextColor(R.color.color_333333)
                    .setConfirmListener(new CommonDialog2.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            dialog.dismiss();
                        }
                    })
                    .showFullWidth();
        } else {
            showToast2(msg);
        }
    }

    /**
     * Left empty because this screen never requests an invoice title list.
     */
    @Override
    public void showInvoiceTitleList(InvoiceTitleBean bean) {
    }

    /**
     * Ends both refresh and load-more as failed, since the error may answer either kind of page
     * request or a send request.
     */
    @Override
    public void onInvoiceError(String msg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        finishRefreshing(false);
        refreshLayout.finishLoadMore(false);
        showToast2(msg);
    }

    /**
     * Handles only the ll_back row, so this method takes no view argument.
     */
    @OnClick({R.id.ll_back})
    public void onClick() {
        finish();
    }
}
