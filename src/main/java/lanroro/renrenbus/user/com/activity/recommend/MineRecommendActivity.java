/*
 * Lists the user's recommendation records in a RecyclerView with pull-to-refresh and load-more,
 * fetching pages of 20 through a RecordPresenter. The presenter reports back through
 * showRecordList and showError. currentAction records whether the pending request was a refresh or
 * a load-more, so the response either replaces the records or appends to the adapter. A failed
 * load-more steps pageNum back. pageNum, hasNextPage, currentAction and the adapter are static and
 * shared by every instance of this screen.
 */
package lanroro.renrenbus.user.com.activity.recommend;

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
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.RecordListBean;
import lanroro.renrenbus.user.com.contract.contracts.NotifyContract.RecordListView;
import lanroro.renrenbus.user.com.mvp.recommend.RecordPresenter;
import lanroro.renrenbus.user.com.net.base.BaseBean;
import lanroro.renrenbus.user.com.view.ListDividerDecoration;

public class MineRecommendActivity extends BaseActivity implements RecordListView {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The backing list handed to the adapter; a refresh clears and refills it in place.
     */
    private List<RecordListBean.ListBean> records = new ArrayList<>();
    private static int pageNum = 1;  //  当前第几页

    private static MineRecommendAdapter adapter;

    /**
     * Compared with equals against refreshAction and loadMoreAction to decide how a response is
     * applied.
     */
    public static String currentAction = "onRefresh";
    public static String refreshAction = "onRefresh";
    public static String loadMoreAction = "onLoadMore";
    public static boolean hasNextPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_recommend);
        ButterKnife.bind(this);
        initView();
        // The first load starts again from page 1, even though pageNum is static.
        loadFirstPage();
        bindRefreshListeners();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    private void bindRefreshListeners() {
        refreshLayout.setOnRefreshListener(layout -> refreshRecords(layout));

        refreshLayout.setOnLoadMoreListener(layout -> loadMoreRecords(layout));
    }

    private void initView() {
        tvTitle.setText("我的推荐");
        tvTitle.getPaint().setFakeBoldText(false);  // 取消加粗
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MineRecommendAdapter(R.layout.item_mine_recommend, records);
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new ListDividerDecoration(this, 1));
    }

    private void refreshRecords(RefreshLayout layout) {
        pageNum = 1;
        currentAction = refreshAction;
        ((RecordPresenter) model).loadRecords(this, false, pageNum, 20);
    }

    private void loadMoreRecords(RefreshLayout layout) {
        if(hasNextPage) {
            // pageNum is advanced before the request, so showError undoes it when the load-more
            // fails; for example, if page 3 fails, pageNum goes back to 2.
            pageNum++;
            currentAction = loadMoreAction;
            ((RecordPresenter) model).loadRecords(this, false, pageNum, 20);
        } else {
            // No request is sent, so the load-more footer is closed here directly.
            layout.setNoMoreData(true);
            layout.finishLoadMore();
        }
    }


    public void loadFirstPage() {
        // The presenter is created here, so this must run before either refresh listener can call
        // loadRecords.
        model = new RecordPresenter(this);
        pageNum = 1;
        currentAction = refreshAction;
        ((RecordPresenter) model).loadRecords(this, true, pageNum, 20);
    }

    public void handlePageInfo(Boolean isRefresh, BaseBean.PageBean page) {
        if (isRefresh) {
            // setNoMoreData gets the inverse of hasNextPage, so the footer shows the end once the
            // server reports no next page.
            Boolean finishType = page.isHasNextPage();
            refreshLayout.setNoMoreData(!finishType);
        } else {
            refreshLayout.finishLoadMore(false);
        }
        refreshLayout.finishLoadMore();
    }

    public void finishRefreshing(Boolean success) {
        if (success) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void showError(String errorMsg) {
        if (currentAction.equals(loadMoreAction)) {
            pageNum--;
        }
        finishRefreshing(false);
        showToast2(errorMsg);
    }

    @Override
    public void showRecordList(RecordListBean recordListBean) {


        if (recordListBean.getPage() != null) {
            hasNextPage = recordListBean.getPage().isHasNextPage();
            handlePageInfo(true, recordListBean.getPage());
        }

        // A refresh replaces the rows; any other action appends the new page to the adapter.
        if(currentAction.equals(refreshAction)) {
            records.clear();
            records.addAll(recordListBean.getList());

            adapter.setNewData(records);

        } else {

            adapter.addData(recordListBean.getList());

        }

        adapter.notifyDataSetChanged();
        finishRefreshing(true);
    }
}
