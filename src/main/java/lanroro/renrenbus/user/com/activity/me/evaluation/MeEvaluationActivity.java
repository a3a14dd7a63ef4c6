/*
 * Lists the user's evaluations in a paged RecyclerView with pull-to-refresh and load-more. Tapping
 * a row opens the order's details, and row actions delete an entry or submit a further comment.
 * EvaluationPresenter fetches pages through submitEvaluation(page, size, ..., action) and answers
 * in showEvaluationWithTip, where the returned action decides whether the list is replaced or
 * extended. Deletes go through loadMeEvaluation and answer in showEvaluation. pageNo, hasNextPage,
 * deletePosition and evaluationList are shared between the UI listeners and these callbacks. Short
 * messages pass through EvaluationHandler so toasts, and the optional delayed finish, run from its
 * message queue.
 */
package lanroro.renrenbus.user.com.activity.me.evaluation;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.order.MyOrderDetailsActivity;
import lanroro.renrenbus.user.com.adapter.MeEvaluationAdapter;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.MeEvaluationBean;
import lanroro.renrenbus.user.com.bean.PageInfo;
import lanroro.renrenbus.user.com.contract.MeEvaluationView;
import lanroro.renrenbus.user.com.contract.ResultView;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.presenter3.EvaluationPresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.view.EvaluationDeleteDialog;

public class MeEvaluationActivity extends BaseActivity implements ResultView, MeEvaluationView,
        EvaluationDeleteDialog.OnSubmitListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Tags passed to the presenter and handed back with the result; ACTION_REFRESH replaces the
     * list and any other tag appends to it.
     */
    private static String ACTION_REFRESH = "onRefresh";         // 刷新
    private static String ACTION_LOAD_MORE = "onLoadmore";      // 加载更多

    /**
     * Index captured when a row's delete control is tapped; showEvaluation removes this index
     * after a successful delete.
     */
    private int deletePosition;
    /**
     * Highest page shown so far; reset to 1 for each refresh and raised only after a load-more
     * page has been appended.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Null until a successful response carries page info; loadNextPage treats null as a network
     * error.
     */
    private Boolean hasNextPage; // 分页器
    private UserApi2 evaluationApi;

    /**
     * Backing list shared with the adapter and changed in place, so positions reported by the
     * adapter index straight into it.
     */
    private List<MeEvaluationBean.ResultBean> evaluationList = new ArrayList<>();

    private MeEvaluationAdapter evaluationAdapter;
    private EvaluationPresenter evaluationPresenter;
    private String loadAction = ACTION_REFRESH;
    private LoadingDialog2 loadingDialog; // 加载提示
    private Handler handler; // 消息提示


    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_evaluation);
        ButterKnife.bind(this);

        // Shown before each list load or delete and dismissed by whichever callback answers.
        loadingDialog = new LoadingDialog2(MeEvaluationActivity.this, R.style.progressDialog);
        loadingDialog.setCanceledOnTouchOutside(false);

        // Both are created only if absent.
        if (evaluationPresenter == null) {
            evaluationPresenter = new EvaluationPresenter();
        }
        if (handler == null) {
            handler = new EvaluationHandler(MeEvaluationActivity.this);
        }
        // Registers this activity as both callback views; onDestroy detaches the same pair.
        this.evaluationPresenter.attachViews(this, this);

        initRecyclerView();
        bindRefreshListeners();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onDestroy() {
        super.onDestroy();
        if (evaluationPresenter != null) {
            evaluationPresenter.detachViews(this, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        if (evaluationPresenter != null) {
            // Each resume restarts at page 1, so returning from order details or a dialog reloads
            // the first page and replaces the list.
            pageNo = 1;
            evaluationPresenter.submitEvaluation(pageNo, pageSize, 1, "", ACTION_REFRESH);
        }
    }

    /**
     * Ends the loading state and shows the presenter's error text directly.
     */
    @Override
    public void showError6(String errorMsg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtil.show(errorMsg);
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void showMessage(String errorMsg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // isFinish false makes the handler show the text at once without closing the screen.
        this.sendMessage(errorMsg, false);
    }

    @Override
    public void showResult(BaseResult result) {
    }

    public void showResultMessage(String message) {
    }

    /**
     * ====================================================================
     * Utilities
     * ====================================================================
     */

    private static class EvaluationHandler extends Handler {

        /**
         * Weak, so a queued delayed message does not keep a closed activity alive; once cleared,
         * pending messages do nothing.
         */
        private WeakReference<MeEvaluationActivity> activityRef;

        public EvaluationHandler(MeEvaluationActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MeEvaluationActivity activity = activityRef.get();
            if (activity != null) {
                // what 0 shows the text and finishes the activity, 1 shows a fixed network-error
                // toast, and 2 only shows the text; 0 and 2 ignore a null or empty text.
                switch (msg.what) {
                    case 0:
                        if (msg.obj != null && !"".equals((String) msg.obj)) {
                            ToastUtil.showToast((String) msg.obj);
                            activity.finish();
                        }
                        break;
                    case 1:
                        ToastUtil.showToast("网络错误");
                        break;
                    case 2:
                        if (msg.obj != null && !"".equals((String) msg.obj)) {
                            ToastUtil.showToast((String) msg.obj);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Drops null or empty text. isFinish true queues what 0 after 1000 ms so the toast appears
     * before the screen closes; false queues what 2 with no delay.
     */
    void sendMessage(String joinMessage, Boolean isFinish) {
        if ((null != joinMessage) && (!"".equals(joinMessage))) {
            if (handler != null) {
                Message msg = new Message();
                if (isFinish) {
                    msg.what = 0;
                    msg.obj = joinMessage;
                    handler.sendMessageDelayed(msg, 1000);   // 带时间间隔
                } else {
                    msg.what = 2;
                    msg.obj = joinMessage;
                    handler.sendMessageDelayed(msg, 0);      // 不带时间间隔
                }
            }
        }
    }


    /**
     * On success, marks no more data when the page reports no next page. On failure, ends the
     * load-more footer with success false. Both paths then call finishLoadMore.
     */
    public void finishPageLoad(Boolean success, PageInfo pageInfo) {
        if (success) {
            Boolean hasMore = pageInfo.isHasNextPage();
            refreshLayout.setNoMoreData(!hasMore);
        } else {
            boolean enableLoadMore = false;
            refreshLayout.finishLoadMore(enableLoadMore);
        }
        refreshLayout.finishLoadMore();
    }

    /**
     * Passes the outcome to the refresh header so it ends in its success or failure state.
     */
    public void finishRefresh(Boolean success) {
        if (success) {
            refreshLayout.finishRefresh();
        } else {
            boolean enableRefresh = false;
            refreshLayout.finishRefresh(enableRefresh);
        }
    }

    /**
     * ====================================================================
     * RecyclerView Process
     * ====================================================================
     */

    private void initRecyclerView() {
        // The adapter is given evaluationList itself, so later changes to the list are what the
        // adapter displays after a notify.
        evaluationAdapter = new MeEvaluationAdapter(R.layout.item_evaluation, evaluationList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MeEvaluationActivity.this);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(evaluationAdapter);

        // Remembers the position for showEvaluation, then asks for confirmation using that row's
        // order id as text.
        evaluationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                deletePosition = position;
                String mId = evaluationList.get(position).getOrderId() + "";
                showDeleteDialog(mId);
            }
        });

        // Opens the comment dialog for the row with its company name, position and action; on
        // submit, the dialog calls onSubmit with the same position.
        evaluationAdapter.setListener(new MeEvaluationAdapter.OnCommentActionListener() {
            @Override
            public void onCommentAction(View view, int position, int action) {

                EvaluationDeleteDialog dialog = new EvaluationDeleteDialog(MeEvaluationActivity.this,
                        R.style.common_dialog_theme, evaluationList.get(position).getCompanyName() + "", position, action);
                dialog.setOnSubmitListener(MeEvaluationActivity.this);
                dialog.show();
            }
        });

        evaluationAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            openOrderDetail(adapter, view, position);
        });
    }

    private void bindRefreshListeners() {

        // Pull-down reloads the first page; pull-up requests the page after pageNo.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadFirstPage(refreshLayout);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadNextPage(refreshLayout);                // 上拉加载更多
        });
    }

    /**
     * 刷新
     *
     * @param refreshLayout
     */
    private void loadFirstPage(RefreshLayout refreshLayout) {
        pageNo = 1;
        evaluationPresenter.submitEvaluation(pageNo, pageSize, 1, "", ACTION_REFRESH);
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        // For example, after a refresh whose page info says there is a next page, this requests
        // page 2 with ACTION_LOAD_MORE; if it said there is none, the footer is set to no more
        // data instead.
        if (hasNextPage != null) {
            if (hasNextPage) {
                // pageNo is incremented only once the next page has loaded.
                evaluationPresenter.submitEvaluation(pageNo + 1, pageSize, 1, "", ACTION_LOAD_MORE);
            } else {
                this.refreshLayout.setNoMoreData(true);
            }

        } else {
            ToastUtil.showToast("网络错误");
        }
    }

    /**
     * 跳转到详情界面
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void openOrderDetail(BaseQuickAdapter adapter, View view, int position) {
        // Passes the row's order id to the details screen under the key orderId.
        if (evaluationList != null) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", evaluationList.get(position).getOrderId());
            ActivityNavigator.startWithExtras(MeEvaluationActivity.this, MyOrderDetailsActivity.class, bundle);
        }
    }

    /**
     * 我的评价列表
     *
     * @param meEvaluationBean
     * @param action
     */
    @Override
    public void showEvaluationWithTip(MeEvaluationBean meEvaluationBean, String action) {
        // A null bean only ends the loading dialog; the refresh and load-more indicators are left
        // as they are.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (meEvaluationBean != null) {
            Boolean success = meEvaluationBean.getSuccess();
            String msg = meEvaluationBean.getMsg();
            PageInfo page = meEvaluationBean.getPage();

            if (success != null && success) {
                // hasNextPage and the load-more footer update only when page info is present; the
                // refresh header is finished either way.
                if (page != null) {
                    hasNextPage = page.isHasNextPage(); // 是否还有下一页
                    finishPageLoad(true, page);
                }
                finishRefresh(true);
                showEvaluations(meEvaluationBean.getResult(), action);
            } else {
                // On failure the list is left untouched and the server's message, if not empty, is
                // shown as a toast.
                finishRefresh(false);
                sendMessage(msg, false);
            }
        }
    }

    private void showEvaluations(List<MeEvaluationBean.ResultBean> list, String action) {
        // A refresh with rows replaces the list contents; a refresh with none sets
        // empty_comment_view as the adapter's empty view.
        if (action.equals(ACTION_REFRESH)) {
            if (list != null && !(list.isEmpty())) {
                evaluationList.clear();
                evaluationList.addAll(list);
                evaluationAdapter.setNewData(evaluationList);
                evaluationAdapter.notifyDataSetChanged();

            } else {
                evaluationAdapter.setEmptyView(R.layout.empty_comment_view, rvList);
                evaluationAdapter.notifyDataSetChanged();
            }

        } else {
            // pageNo advances only here. A failed load-more leaves it unchanged, so the next
            // pull-up requests the same page again; for example, pageNo 1 becomes 2 once page 2 is
            // appended.
            pageNo++;
            evaluationAdapter.appendData(list);
            evaluationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除评论结果
     *
     * @param meEvaluationBean
     */
    @Override
    public void showEvaluation(MeEvaluationBean meEvaluationBean) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (meEvaluationBean.getSuccess() != null && meEvaluationBean.getSuccess()) {
            // Removes the row recorded when its delete control was tapped, then refreshes the
            // adapter from the same list.
            evaluationList.remove(deletePosition);
            evaluationAdapter.setNewData(evaluationList);
            evaluationAdapter.notifyDataSetChanged();

        } else {
            // On failure the row stays and the server message is shown.
            String message = "" + meEvaluationBean.getMsg();
            ToastUtil.show(message);
        }
    }

    /**
     * 对评论进行删除提示
     *
     * @param mId
     */
    private void showDeleteDialog(String mId) {
        // Confirmation dialog for deleting one evaluation; nothing is removed until its second
        // button is pressed.
        com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(this);
        dialog.content("确定要删除本条评论吗?")
                .style(1)
                .title("")
                .titleTextSize(16)
                .showAnim(new com.flyco.animation.BounceEnter.BounceTopEnter())
                .dismissAnim(new com.flyco.animation.SlideExit.SlideBottomExit())
                .bgColor(Color.parseColor("#FFFFFF"))
                .cornerRadius(5)
                .contentTextColor(Color.parseColor("#000000"))
                .dividerColor(Color.parseColor("#387BE5"))
                .setCanceledOnTouchOutside(false);

        dialog.show();

        // The first callback only closes the dialog. The second shows the loader and passes the
        // order id to loadMeEvaluation.
        dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }

        }, new com.flyco.dialog.listener.OnBtnClickL() {
            @Override
            public void onBtnClick() {

                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                // Deletes by order id; the result comes back through showEvaluation, which uses
                // deletePosition rather than this id.
                evaluationPresenter.loadMeEvaluation(mId);
                dialog.dismiss();
            }
        });
    }

    /**
     * ========================================================
     * 提交评价
     * ========================================================
     */

    @Override
    public void onSubmit(String content, int position, int action) {

        // Reads the order id at the position the dialog was opened for.
        String mId = evaluationList.get(position).getOrderId() + "";

        // Creates a fresh API proxy on each submit from the shared Retrofit instance.
        evaluationApi = ApiClient.getRetrofit().create(UserApi2.class);

        evaluationApi.publishComment(mId, "", content, "", "", "", "", 2, 1, null)
                .enqueue(new Callback<Map<String, Object>>() {
                    @Override
                    public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                        ToastUtil.showToast("网络错误");
                    }

                    @Override
                    public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {

                        if (response.body() != null) {
                            // The body is an untyped map; a missing "success" key reads as null
                            // and takes the failure branch.
                            Boolean success = (Boolean) response.body().get("success");
                            String msg = "" + response.body().get("msg");
                            if (success != null && success) {
                                // A successful comment reloads from page 1, so the refreshed list
                                // replaces the current one.
                                pageNo = 1;
                                evaluationPresenter.submitEvaluation(pageNo, pageSize, 1, "", ACTION_REFRESH);
                                ToastUtil.showToast(msg);

                            } else {
                                String message = "" + response.body().get("msg");
                                ToastUtil.showToast(message);
                            }
                        } else {
                            // A response without a body shows the same toast as a network failure.
                            ToastUtil.showToast("网络错误");
                        }
                    }
                });
    }

}
