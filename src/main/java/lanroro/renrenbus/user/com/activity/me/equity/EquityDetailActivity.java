/*
 * Shows a paged list of purchase records in a RecyclerView with pull-to-refresh and load-more.
 * onCreate binds views, builds an adapter over the shared items list, creates the presenter and
 * requests page 1 with 20 rows per page, then installs the gesture listeners. The presenter
 * answers through showPayDetail or showError. The mode field records which kind of request is in
 * flight, so the callback knows whether to replace or append rows and which animation to stop. A
 * failed load-more rolls page back.
 */
package lanroro.renrenbus.user.com.activity.me.equity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.PayDetailBean;
import lanroro.renrenbus.user.com.contract.contracts.NotifyContract;
import lanroro.renrenbus.user.com.mvp.recommend.PayDetailPresenter;
import lanroro.renrenbus.user.com.net.base.BaseBean;
import lanroro.renrenbus.user.com.util.DateUtil;
import lanroro.renrenbus.user.com.view.ListDividerDecoration;

public class EquityDetailActivity extends BaseActivity implements NotifyContract.PayDetailView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    /**
     * Starts as refreshMode so that the first load from onCreate is handled as a refresh. The
     * static field is already initialised when this instance initialiser runs, even though it is
     * declared further down.
     */
    private String mode = refreshMode;
    private BaseQuickAdapter<PayDetailBean.ListBean, BaseViewHolder> adapter;
    private List<PayDetailBean.ListBean> items = new ArrayList<>();

    /**
     * One-based page number. Every request asks for 20 rows.
     */
    private int page = 1;
    /**
     * Copied from the last successful response. It stays false until the first answer arrives, so
     * a load-more gesture before then only marks the list as having no more data.
     */
    private boolean hasNextPage;
    private static String refreshMode = "onRefresh";
    private static String loadMoreMode = "onLoadMore";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equity_detail);
        ButterKnife.bind(this);

        initList();
        loadData();
        setRefreshListeners();
    }

    private void loadData() {
        // The presenter is created here, before setRefreshListeners runs, because the refresh and
        // load-more handlers cast model and rely on it existing.
        model = new PayDetailPresenter(this);
        ((PayDetailPresenter) model).loadPayDetails(this, true, page, 20);
    }

    private void setRefreshListeners() {
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData(refreshLayout));

        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreData(refreshLayout));
    }

    private void initList() {
        tvTitle.setText("购买明细");

        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<PayDetailBean.ListBean, BaseViewHolder>(R.layout.item_equity_detail, items) {
            @Override
            protected void convert(BaseViewHolder helper, PayDetailBean.ListBean item) {

                helper.setText(R.id.tv_equity_name, item.getProductName());
                // createTime is turned into text and parsed as a long before it is formatted, so
                // it must print as a plain integer; otherwise parseLong throws
                // NumberFormatException.
                helper.setText(R.id.tv_equity_time, DateUtil.formatTime(Long.parseLong("" + item.getCreateTime()), "yyyy-MM-dd hh:mm"));
                helper.setText(R.id.tv_equity_price, item.getPrice() + "元");
            }
        };
        rvList.setAdapter(adapter);

        rvList.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL));
    }


    /**
     * Resets to page 1 and marks refresh mode, so the response replaces the whole list.
     */
    private void refreshData(RefreshLayout refreshLayout) {
        mode = refreshMode;

        page = 1;
        ((PayDetailPresenter) model).loadPayDetails(this, false, page, 20);
    }

    private void loadMoreData(RefreshLayout refreshLayout) {
        // When the last response reported another page, the page number is advanced: after page 2,
        // page 3 is requested. Otherwise the layout is told that no more data exists and no
        // request is sent.
        if (hasNextPage) {
            mode = loadMoreMode;

            page = page + 1;
            ((PayDetailPresenter) model).loadPayDetails(this, false, page, 20);
        } else {
            refreshLayout.setNoMoreData(true);
        }
    }

    /**
     * pageBean is read only on success, which lets showError pass null. The final finishLoadMore()
     * runs in both branches.
     */
    public void finishLoadMore(Boolean success, BaseBean.PageBean pageBean) {
        if (refreshLayout != null) {
            if (success) {
                refreshLayout.setNoMoreData(!pageBean.isHasNextPage());
            } else {
                refreshLayout.finishLoadMore(false);
            }
            refreshLayout.finishLoadMore();
        }
    }

    public void finishRefresh(Boolean success) {
        if (refreshLayout != null) {
            if (success) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishRefresh(false);
            }
        }
    }

    @Override
    public void showError(String msg) {
        // A failed load-more steps page back by one. If page 3 fails, page returns to 2 and the
        // next gesture asks for page 3 again.
        if (mode.equals(refreshMode)) {
            finishRefresh(false);
        } else {
            page = page - 1;
            finishLoadMore(false, null);
        }
        showToast2(msg);
    }

    @Override
    public void showPayDetail(PayDetailBean bean) {
        // Called for load-more responses as well; for those it only stops a refresh animation that
        // is not running.
        finishRefresh(true);
        // bean.getPage() must be non-null, because it is read before either branch.
        hasNextPage = bean.getPage().isHasNextPage();
        if (mode.equals(refreshMode)) {
            // Clears and refills the same list object the adapter was built with, then hands it
            // back to the adapter.
            items.clear();
            items.addAll(bean.getList());
            adapter.setNewData(items);
        } else {
            finishLoadMore(true, bean.getPage());
            // Appends the new page's rows after the existing ones.
            adapter.addData(bean.getList());
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
