/*
 * Shows the user's invoice titles in a paged list loaded through InvoicePresenter, which reports
 * back through the InvoiceDisplayView methods. Pull-to-refresh asks for page 1 and replaces the
 * list. Load-more asks for pageNum + 1 and appends, and requestType tells the shared result
 * handler which of the two it is. Tapping a row returns that title's fields to the caller as
 * RESULT_OK extras and closes the screen. The edit icon and the add button open
 * InvoiceAddRiseActivity with request code 1, and a RESULT_OK from it triggers a refresh.
 */
package lanroro.renrenbus.user.com.activity.me.invoice;

import android.content.Intent;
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

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.InvoiceHistoryBean;
import lanroro.renrenbus.user.com.bean.InvoiceTitleBean;
import lanroro.renrenbus.user.com.contract.InvoiceDisplayView;
import lanroro.renrenbus.user.com.presenter3.InvoicePresenter;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.ActivityNavigator;

public class InvoiceRiseListActivity extends BaseActivity implements InvoiceDisplayView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left_des)
    TextView tvLeftDes;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private InvoicePresenter presenter;
    private InvoiceRiseListAdapter adapter;
    private Boolean hasNextPage;
    private static int pageNum = 1;
    /**
     * refreshType is static, so it is set when the class is initialized, before this instance
     * field copies it, even though it is declared below. The first load is therefore treated as a
     * refresh.
     */
    private String requestType = refreshType;
    private static String refreshType = "onRefresh";
    private static String loadMoreType = "onLoadmore";
    /**
     * Static, so the list outlives the activity and is shared by every instance. The adapter is
     * built with it, and the click handlers look rows up in it by adapter position.
     */
    static List<InvoiceTitleBean.Result> invoiceList = new ArrayList<>();


    /**
     * Required by InvoiceDisplayView. This screen only requests titles, so there is nothing to do
     * here.
     */
    @Override
    public void showInvoiceHistoryList(InvoiceHistoryBean resBody) {

    }

    @Override
    public void showInvoiceTitleList(InvoiceTitleBean resBody) {
        if (resBody != null) {
            InvoiceTitleBean.Page page = resBody.getPage();
            // Only a success reply updates paging and data. On failure, the refresh indicator
            // stops as failed, the server message is shown and the list is left unchanged.
            if (resBody.getSuccess() != null && resBody.getSuccess()) {
                if (page != null) {
                    hasNextPage = page.getHasNextPage();
                    finishRefreshing(true, page);
                }
                finishRefreshState(true);
                handleListResult(resBody.getListResult(), requestType);

            } else {
                finishRefreshState(false);
                showToast2(resBody.getMsg());
            }
        }
    }

    /**
     * With isRefresh true, the footer follows the reply: hasNextPage false sets no-more-data and
     * true clears it. Load-more is finished in both branches.
     */
    public void finishRefreshing(Boolean isRefresh, InvoiceTitleBean.Page page) {
        if (isRefresh) {
            Boolean enableRefresh = page.getHasNextPage();
            refreshLayout.setNoMoreData(!enableRefresh);
        } else {
            refreshLayout.finishLoadMore(false);
        }
        refreshLayout.finishLoadMore();
    }

    public void finishRefreshState(Boolean isSuccess) {
        if (isSuccess) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void onInvoiceError(String errorMsg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        finishRefreshState(false);
        refreshLayout.finishLoadMore(false);
        showToast2(errorMsg);
    }

    /**
     * A refresh replaces invoiceList, or empties it and shows the empty layout when there are no
     * rows. A load-more result is appended and pageNum advanced: from page 1, load-more asks for
     * page 2, and once it arrives pageNum becomes 2, so the next request is for page 3. pageNum
     * advances even if that page came back empty.
     */
    private void handleListResult(List<InvoiceTitleBean.Result> listResult, String requestType) {
        if (requestType.equals(refreshType)) {
            if (listResult == null || listResult.isEmpty()) {
                invoiceList.clear();
                View emtpDataView = View.inflate(this, R.layout.empty_invoice_rise, null);
                adapter.setEmptyView(emtpDataView);
                adapter.notifyDataSetChanged();
            } else {
                invoiceList.clear();
                invoiceList.addAll(listResult);
                adapter.setNewData(invoiceList);
                adapter.notifyDataSetChanged();
            }
        } else {
            pageNum++;
            adapter.addData(listResult);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Request code 1 is used for both adding and editing. autoRefresh runs onRefresh, so the list
     * reloads from page 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            refreshLayout.autoRefresh();
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_left_des})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_left_des:
                Bundle bundle = new Bundle();
                bundle.putString("title", "添加抬头");
                ActivityNavigator.startForResult(this, InvoiceAddRiseActivity.class, bundle, 1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before initViews, which uses the bound views. initViews must
        // come before bindListeners, which needs the adapter initViews creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvitiy_invoice_list);
        ButterKnife.bind(this);
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void initViews() {
        tvTitle.setText("抬头列表");
        tvLeftDes.setText("添加新抬头");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InvoiceRiseListAdapter(R.layout.item_inovice_rise, invoiceList);
        rvList.setAdapter(adapter);
        if (presenter == null) {
            presenter = new InvoicePresenter();
        }
        // The view is attached before the first load so that the reply reaches
        // showInvoiceTitleList. pageNum is reset because, being static, it may still hold a value
        // from an earlier visit.
        presenter.attachView(this, null);
        pageNum = 1;
        presenter.loadTitleList(pageNum, 20);

    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        requestType = refreshType;
        pageNum = 1;
        presenter.loadTitleList(pageNum, 20);
    }

    /**
     * pageNum is advanced only once the next page has loaded.
     */
    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        // hasNextPage is null until a successful reply arrives with page info.
        if (hasNextPage != null) {
            if (hasNextPage) {
                requestType = loadMoreType;
                presenter.loadTitleList(pageNum + 1, 20);
            } else {
                refreshLayout.setNoMoreData(true);
            }
        } else {
            ToastUtil.showToast("网络错误");
        }

    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        intent.putExtra("invoiceId", invoiceList.get(position).getId() + "");
        intent.putExtra("companyName", invoiceList.get(position).getInvoiceName() + "");
        intent.putExtra("dutyParagraph", invoiceList.get(position).getInvoiceEin() + "");
        intent.putExtra("PNumber", invoiceList.get(position).getInvoicePhone() + "");
        intent.putExtra("EmailAddress", invoiceList.get(position).getInvoiceEmail() + "");
        intent.putExtra("invoiceType", invoiceList.get(position).getInvoiceType() + "");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The child click comes from the edit icon that the adapter registers. The title's fields go
     * to the edit screen under the same keys onItemClick returns, plus a title string.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (invoiceList != null) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "编辑抬头");
            bundle.putString("invoiceId", invoiceList.get(position).getId() + "");
            bundle.putString("companyName", invoiceList.get(position).getInvoiceName() + "");
            bundle.putString("dutyParagraph", invoiceList.get(position).getInvoiceEin() + "");
            bundle.putString("PNumber", invoiceList.get(position).getInvoicePhone() + "");
            bundle.putString("EmailAddress", invoiceList.get(position).getInvoiceEmail() + "");
            bundle.putString("invoiceType", invoiceList.get(position).getInvoiceType() + "");
            ActivityNavigator.startForResult(this, InvoiceAddRiseActivity.class, bundle, 1);

        }
    }
}
