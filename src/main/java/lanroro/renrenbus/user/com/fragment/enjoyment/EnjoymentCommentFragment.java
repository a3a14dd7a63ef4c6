/*
 * Shows a driver's comments in a pull-to-refresh list, twenty per page, fetched through
 * EvaluationPresenter; tapping an item sends a like through the same presenter. initView reads the
 * driver ID, sets up the adapter and requests page one, and initData then attaches the refresh and
 * load-more listeners. Every list response comes back through showEvaluationWithTip with a tag
 * that decides whether the page replaces the list or is appended. The like response comes back
 * through showResult, which updates the entry at the last tapped position.
 */
package lanroro.renrenbus.user.com.fragment.enjoyment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.login.LoginActivity;
import lanroro.renrenbus.user.com.adapter.enjoyment.EnjoyCommentAdapter;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.MvpFragment;
import lanroro.renrenbus.user.com.bean.MeEvaluationBean;
import lanroro.renrenbus.user.com.bean.PageInfo;
import lanroro.renrenbus.user.com.contract.ResultView;
import lanroro.renrenbus.user.com.contract.MeEvaluationView;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.presenter3.EvaluationPresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;

public class EnjoymentCommentFragment extends MvpFragment implements MeEvaluationView, ResultView {
    /**
     * This is static, so the page number is shared by every instance and outlives the fragment.
     * initView and refreshData reset it to 1.
     */
    private static int currentPage = 1;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private EnjoyCommentAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Boolean initialLoad = true;
    private List<MeEvaluationBean.ResultBean> comments = new ArrayList<>();
    private Boolean hasNextPage;
    private EvaluationPresenter presenter;
    private static String REFRESH_TAG = "onRefresh";
    private static String LOAD_MORE_TAG = "onLoadmore";
    private String driverId;
    private LoadingDialog2 loadingDialog;
    private Handler handler;
    private int clickedPosition;

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // A missing driverId key gives the string "-1", for example, and 42 becomes "42"; with
            // no arguments at all driverId stays null and is passed on as null.
            driverId = "" + getArguments().getInt("driverId", -1);
        }
        loadingDialog = new LoadingDialog2(getContext(), R.style.common_dialog_theme);
        loadingDialog.setCanceledOnTouchOutside(false);
        adapter = new EnjoyCommentAdapter(R.layout.item_enjoy_comment, comments);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                // Stored for showResult, which has no position of its own; a later tap before the
                // reply arrives replaces it.
                clickedPosition = position;
                presenter.submitProfileUpdate(driverId, comments.get(position).getId() + "");
            }
        });
        // The presenter and handler are created once and kept if initView runs again.
        if (presenter == null) {
            presenter = new EvaluationPresenter();
        }
        if (handler == null) {
            handler = new CommentHandler(this);
        }
        // The fragment is passed twice because it implements both MeEvaluationView and ResultView.
        presenter.attachViews(this, this);
        currentPage = 1;
        // The tag travels with the request and comes back in showEvaluationWithTip, where it
        // decides whether the page replaces the list or extends it.
        presenter.submitEvaluation(currentPage, 20, 2, driverId, REFRESH_TAG);
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
        refreshLayout.setNoMoreData(false);
        initialLoad = false;
    }

    //刷新
    private void refreshData(RefreshLayout refreshLayout) {
        // Resetting to 1 also restarts load-more paging, since the next load-more asks for
        // currentPage + 1.
        currentPage = 1;
        presenter.submitEvaluation(currentPage, 20, 2, driverId, REFRESH_TAG);
    }

    //加载更多
    private void loadMore(RefreshLayout refreshLayout) {
        // hasNextPage stays null until a successful response carries page info, so a load-more
        // before that only shows the network-error toast.
        if (hasNextPage != null) {
            if (hasNextPage) {
                // The next page is requested; currentPage advances only once it arrives.
                presenter.submitEvaluation(currentPage + 1, 20, 2, driverId, LOAD_MORE_TAG);
            } else {
                this.refreshLayout.setNoMoreData(true);//将不会再次触发加载更多事件
            }
        } else {
            ToastUtil.show("网络错误");
        }
    }

    @Override
    protected void initData() {
        initRefreshLayout();
    }

    public static EnjoymentCommentFragment newInstance(Bundle args) {
        EnjoymentCommentFragment fragment = new EnjoymentCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_enjoy_comment;
    }

    @Override
    public void showEvaluation(MeEvaluationBean meEvaluationBean) {

    }

    @Override
    public void showEvaluationWithTip(MeEvaluationBean meEvaluationBean, String tag) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (meEvaluationBean == null) return;
        Boolean success = meEvaluationBean.getSuccess();
        String msg = meEvaluationBean.getMsg();
        PageInfo page = meEvaluationBean.getPage();
        // Checking for null first avoids unboxing a null Boolean.
        if (success != null && success) {
            if (page != null) {
                hasNextPage = page.isHasNextPage();
                updateLoadState(true, page);
            }
            finishLoadMore(true);
            // Example: with currentPage at 1, load-more asks for page 2 and this line raises
            // currentPage to 2 on success. A failed reply leaves it at 1, so the next attempt asks
            // for page 2 again, and a refresh reply leaves it unchanged.
            if (LOAD_MORE_TAG.equals(tag)) {
                currentPage += 1;
            }
            showComments(meEvaluationBean.getResult(), tag);
        } else {
            // The substring checks here only clear the stored token, while showMessage uses exact
            // matches and also opens the login screen.
            if (meEvaluationBean.getMsg() != null && (meEvaluationBean.getMsg().contains("Access-Token无效") || meEvaluationBean.getMsg().contains("失效"))) {
                ProjectApplication.accessToken = "";
            }
            finishLoadMore(false);
            ToastUtil.show(msg);
        }
    }

    private void showComments(List<MeEvaluationBean.ResultBean> list, String tag) {
        // tag must not be null, since equals is called on it.
        if (tag.equals(REFRESH_TAG)) {
            // Returns before the clear, so comments keeps whatever it held when the empty view is
            // set.
            if (list == null || list.isEmpty()) {
                //加载空布局
                adapter.setEmptyView(R.layout.empty_comment_view, rvList);
                adapter.notifyDataSetChanged();
                return;
            }
            comments.clear();
            comments.addAll(list);
            adapter.setNewData(comments);
            adapter.notifyDataSetChanged();
        } else {
            adapter.appendComments(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError6(String error) {

    }

    @Override
    public void showError(String error) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtil.show(error);
    }

    @Override
    public void showResult(BaseResult result) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // On success the tapped comment is marked liked and its count is raised by one locally,
        // with no refetch; the adapter is notified in either case.
        if (result.getSuccess() != null && result.getSuccess()) {
            comments.get(clickedPosition).setWhetherThumbUp(true);
            comments.get(clickedPosition).setThumbNumber(comments.get(clickedPosition).getThumbNumber() + 1);
        }
        adapter.notifyDataSetChanged();
        ToastUtil.show(result.getMsg());
    }

    @Override
    public void showMessage(String msg) {
        if (msg != null && (msg.equals("Access-Token无效") || msg.equals("失效"))) {
            ProjectApplication.accessToken = "";
            ActivityNavigator.start(ProjectApplication.getContext(), LoginActivity.class);
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtil.show(msg);
    }

    public void updateLoadState(Boolean success, PageInfo pageInfo) {
        if (success) {
            Boolean hasNextPage = pageInfo.isHasNextPage();
            // No-more-data is set to the inverse of hasNextPage, and a null hasNextPage here would
            // throw on unboxing.
            refreshLayout.setNoMoreData(hasNextPage ? false : true);
        } else {
            refreshLayout.finishLoadMore(false);
        }
        // Runs in both branches, so the load-more animation always stops.
        refreshLayout.finishLoadMore();
    }

    /**
     * This ends the refresh animation, whatever the name says. showEvaluationWithTip calls it
     * together with updateLoadState, so whichever gesture started the request has its animation
     * finished.
     */
    public void finishLoadMore(Boolean success) {
        if (success) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * 创建一个静态Handler 内部类，并且持有 Fragment的弱引用
     */
    private static class CommentHandler extends Handler {
        // 定义一个弱引用
        private WeakReference<EnjoymentCommentFragment> fragmentRef;

        /**
         * Holding the fragment only weakly lets it be garbage-collected while messages are still
         * queued; handleMessage then ignores those messages.
         */
        public CommentHandler(EnjoymentCommentFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            EnjoymentCommentFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // what 0 shows msg.obj and closes the host activity, 1 shows a fixed network-error
                // toast, and 2 only shows msg.obj; obj must be a String or the casts throw.
                switch (msg.what) {
                    case 0:
                        // Null or empty text skips both the toast and the finish.
                        if (msg.obj != null && !"".equals((String) msg.obj)) {
                            ToastUtil.show((String) msg.obj);
                            if (fragment.getActivity() != null) {
                                fragment.getActivity().finish();
                            }
                        }
                        break;
                    case 1:
                        ToastUtil.show("网络错误");
                        break;
                    case 2:
                        if (msg.obj != null && !"".equals((String) msg.obj)) {
                            ToastUtil.show((String) msg.obj);
                        }
                        break;
                }
            }
        }
    }
}
