/*
 * Shows the user's saved tour products in a paged pull-to-refresh list and supports deleting
 * several of them together. loadData and pull-to-refresh ask CollectPresenter for page 1 of 20,
 * while load-more asks for the next page only after a response reported one. showCollectList
 * replaces or appends rows depending on requestType. The edit toggle sets every row's visible flag
 * so the adapter shows check icons, and while editing a tap toggles a row's check flag instead of
 * opening it. Delete collects the checked rows into selectedList, asks for confirmation, and sends
 * their ids joined with commas; showCollectResult then removes those rows.
 */
package lanroro.renrenbus.user.com.activity.me.collect;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import lanroro.renrenbus.user.com.activity.main.tour.TourProductDetailActivity;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.MineCollectBean;
import lanroro.renrenbus.user.com.contract.MineCollectView;
import lanroro.renrenbus.user.com.invite.stats.CollectPresenter;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.view.dialog.CommonBigDialog;

/**
 * @content：我的收藏
 */

public class MineCollectActivity extends BaseActivity implements MineCollectView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_des)
    TextView tvRightDes;
    @BindView(R.id.ll_bottom_view)
    LinearLayout llBottomView;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;

    private View footerView;

    private MineCollectAdapter adapter;

    private CollectPresenter presenter;

    private static String refreshTag = "onRefresh";
    private static String loadMoreTag = "onLoadmore";

    /**
     * This is static, so all instances share it. Refresh and loadData reset it to 1.
     */
    private static int pageIndex = 1;
    /**
     * Stays null until a successful response carries a page object; load-more treats null as a
     * network error.
     */
    private Boolean hasNextPage;

    private List<MineCollectBean.ListBean> collectList = new ArrayList<>();

    /**
     * Set before each request and read in showCollectList to decide whether the result replaces
     * the rows or is appended.
     */
    private String requestType = refreshTag;

    /**
     * Built when the delete button is clicked. The confirm listener reads it to build the ids, and
     * showCollectResult reads it to remove those rows after a successful delete.
     */
    private List<MineCollectBean.ListBean> selectedList;
    private String selectedIds;//当前选择的需要删除的id集合
    /**
     * A new dialog is created for each delete click that has a selection; it is dismissed by the
     * cancel listener and by showCollectResult on both success and failure.
     */
    private CommonBigDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_collect);
        // Views have to be bound before initViews uses them, and bindListeners has to follow
        // initViews because it registers on the adapter created there.
        ButterKnife.bind(this);
        initViews();
        loadData();
        bindListeners();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // When the flag is set the list is emptied and reloaded from the first page by loadData.
        if (AppConstants.defaultDisabled) {
            if (collectList != null && !collectList.isEmpty()) {
                collectList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            loadData();
        }
    }

    private void loadData() {
        if (presenter == null) {
            presenter = new CollectPresenter(this);
        }
        showLoading();
        // Uses the same reset as pull-to-refresh, but also shows the loading dialog.
        requestType = refreshTag;
        pageIndex = 1;
        presenter.loadCollects(pageIndex, 20);
    }

    private void bindListeners() {
        /*
         * 刷新
         * */
        refreshLayout.setOnRefreshListener(this::refreshData);
        /*
         * 加载更多
         * */
        refreshLayout.setOnLoadMoreListener(this::loadMoreData);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // In edit mode every row is visible, so a tap only flips its check flag. Outside
                // edit mode, only rows with status 1 open the product detail screen, which are the
                // rows where the adapter hides the invalid label.
                if (collectList.get(position).isVisible()) {
                    if (collectList.get(position).isCheck()) {
                        collectList.get(position).setCheck(false);
                    } else {
                        collectList.get(position).setCheck(true);
                    }
                } else {
                    if (collectList.get(position).getStatus() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + collectList.get(position).getId());
                        ActivityNavigator.startWithExtras(MineCollectActivity.this, TourProductDetailActivity.class, bundle);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

    }


    /**
     * 初始化
     */
    private void initViews() {
        tvTitle.setText("我的收藏");

        progressDialog = new LoadingDialog2(this, R.style.common_dialog_theme);
        progressDialog.setCanceledOnTouchOutside(true);

        footerView = this.getLayoutInflater().inflate(R.layout.footer_mine_collect_view,
                (ViewGroup) rvList.getParent(), false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares collectList, so any change to collectList followed by
        // notifyDataSetChanged shows up on screen.
        adapter = new MineCollectAdapter(R.layout.item_collect_item, collectList);
        rvList.setAdapter(adapter);
    }


    /**
     * 下拉刷新数据
     *
     * @param layout
     */
    private void refreshData(RefreshLayout layout) {
        requestType = refreshTag;
        pageIndex = 1;
        presenter.loadCollects(pageIndex, 20);
    }

    /**
     * 上拉加载更多
     *
     * @param layout
     */
    private void loadMoreData(RefreshLayout layout) {
        if (hasNextPage != null) {
            if (hasNextPage) {
                // For example, after page 1 reports a next page, this asks for page 2 with 20
                // rows.
                requestType = loadMoreTag;
                pageIndex = pageIndex + 1;
                presenter.loadCollects(pageIndex, 20);
            } else {
                refreshLayout.setNoMoreData(true);
            }
        } else {
            ToastUtil.show("网络错误");
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right_des, R.id.tv_delete_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_des:
                // The label text doubles as the edit-mode state. While it shows "编辑" the list is
                // not in edit mode, and switching shows the check icons and the bottom delete bar.
                if (tvRightDes.getText().toString().equals("编辑")) {
                    //更新list
                    for (int i = 0; i < collectList.size(); i++) {
                        collectList.get(i).setVisible(true);
                    }
                    adapter.notifyDataSetChanged();
                    tvRightDes.setText("取消");
                    llBottomView.setVisibility(View.VISIBLE);
                } else {//返回到编辑状态
                    // Leaving edit mode also clears every check flag, so earlier selections do not
                    // carry into the next edit session.
                    for (int i = 0; i < collectList.size(); i++) {
                        collectList.get(i).setVisible(false);
                        collectList.get(i).setCheck(false);
                    }
                    adapter.notifyDataSetChanged();
                    tvRightDes.setText("编辑");
                    llBottomView.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_delete_collect:

                selectedList = new ArrayList<>();
                //取出所有选中的
                for (int i = 0; i < collectList.size(); i++) {
                    if (collectList.get(i).isCheck()) {
                        selectedList.add(collectList.get(i));
                    }
                }

                // With nothing checked, only a toast is shown and no dialog is opened.
                if (selectedList.isEmpty()) {
                    showToast2("请先选择需删除产品");
                } else {
                    confirmDialog = new CommonBigDialog(this, R.style.common_dialog_theme)
                            .setContentText("确定删除所选产品吗?").setContentTextSize(17).setContentBold(false)
                            .setContentTextColor(R.color.color_111a34).setCancelText("取消").setCancelTextColor(R.color.color_111a34)
                            .setConfirmText("确定").setConfirmTextColor(R.color.color_f7534f)
                            .setCancelListener(() -> dismissConfirmDialog())
                            .setConfirmListener(() -> {
                                //调用删除接口
                                 selectedIds = "";
                                // selectedIds was reset just before this loop so that repeated
                                // confirms do not pile up ids. Every id is followed by a comma:
                                // likeCollectId values 5 and 9 give "5,9,".
                                for (int i = 0; i < selectedList.size(); i++) {
                                       selectedIds = selectedIds +selectedList.get(i).getLikeCollectId()+",";
                                }
                                // The result comes back through showCollectResult, which also
                                // closes the dialog.
                                presenter.cancelCollect(selectedIds);

                            }).showFullWidth();
                }
                break;
        }
    }

    /**
     * Used by the dialog's cancel button; on a successful or failed delete the dialog is closed in
     * showCollectResult instead.
     */
    private void dismissConfirmDialog() {
        confirmDialog.dismiss();
    }

    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }

    @Override
    public void showCollectResult(BaseResult collectBean) {
        // The Boolean is checked for null before unboxing. On success the deleted rows are removed
        // and the list leaves edit mode; if no rows remain, the edit label is blanked and the
        // empty view is set.
        if(collectBean.getSuccess() != null && collectBean.getSuccess()){
            //删除成功                  所有 的-选中的=显示部分  同时将v  设置为false
            collectList.removeAll(selectedList);
            for (int i = 0; i < collectList.size(); i++) {
                collectList.get(i).setVisible(false);
            }
            if(collectList != null && !collectList.isEmpty()){
                tvRightDes.setText("编辑");
            }else{
                tvRightDes.setText("");
                adapter.setEmptyView(R.layout.mine_collect_empty_view, rvList);
            }

            adapter.notifyDataSetChanged();
            llBottomView.setVisibility(View.GONE);
            confirmDialog.dismiss();
            showToast2("" + collectBean.getMsg());
        }else{
            confirmDialog.dismiss();
            showToast2("" + collectBean.getMsg());
        }
    }


    @Override
    public void showCollectList(MineCollectBean collectBean) {
        // Clearing this flag stops onResume from reloading again until the flag is set once more.
        AppConstants.defaultDisabled = false;
        if (collectBean != null) {
            MineCollectBean.PageBean page = collectBean.getPage();
            // The page is used only when the request succeeded; a successful response without a
            // page keeps the previous hasNextPage.
            if (collectBean.getSuccess() != null && collectBean.getSuccess()) {
                if (page != null) {
                    hasNextPage = page.isHasNextPage();
                    handlePage(true, page);
                }
                finishRefreshing(true);
                updateList(collectBean.getList(), requestType);
            } else {
                finishRefreshing(false);
                showToast2(collectBean.getMsg());
            }
        }
    }

    /**
     * On success, no-more-data is set to the opposite of the page's hasNextPage. Both branches
     * then finish the load-more animation.
     */
    public void handlePage(Boolean requestSuccess, MineCollectBean.PageBean page) {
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

    private void updateList(List<MineCollectBean.ListBean> listDiscount, String requestType) {
        if (requestType.equals(refreshTag)) {//刷新list
            // On an empty refresh the edit label is blanked and collectList is emptied.
            if (listDiscount == null || listDiscount.isEmpty()) {
                tvRightDes.setText("");
                collectList.clear();
                adapter.setEmptyView(R.layout.mine_collect_empty_view, rvList);
                adapter.notifyDataSetChanged();
            } else {
                // With rows present, the edit label is restored so the user can enter edit mode.
                tvRightDes.setText("编辑");
                collectList.clear();
                collectList.addAll(listDiscount);
                adapter.setNewData(collectList);
                adapter.notifyDataSetChanged();
            }
        } else {//加载更多list
            // Load-more results are appended to the adapter's data, which is collectList.
            adapter.addData(listDiscount);
            adapter.notifyDataSetChanged();
        }
    }


}
