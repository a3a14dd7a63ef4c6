/*
 * Shows the user's orders in a pull-to-refresh list, asking OrderListPresenter for pages of 20 and
 * getting results back through the OrderView callbacks onOrderLoaded and onError. The refresh and
 * load-more listeners share pageIndex, currentAction and hasNextPage with those callbacks.
 * currentAction decides whether a response replaces orderList or is appended to it. Title, type
 * and keyword filters are read once from the fragment arguments in initView, while the car, count
 * and insurance filters are read from static fields on OrdersActivity at every request. An
 * OrderListRefreshEvent, or a return with request code 1 or 2, reloads from page 1.
 */
package lanroro.renrenbus.user.com.activity.order;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.login.LoginActivity;
import lanroro.renrenbus.user.com.adapter.OrdersAdapter;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.MvpFragment;
import lanroro.renrenbus.user.com.bean.OrderBean;
import lanroro.renrenbus.user.com.bean.Page;
import lanroro.renrenbus.user.com.bean.Result;
import lanroro.renrenbus.user.com.contract.contracts.OrderView;
import lanroro.renrenbus.user.com.event.OrderListRefreshEvent;
import lanroro.renrenbus.user.com.presenter.order2.OrderListPresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;

/**
 * The four BindView fields are filled in and cleared by OrdersFragment_ViewBinding.
 */
public class OrdersFragment extends MvpFragment implements OrderView {
    @BindView(R.id.rv_orders_list)
    RecyclerView rvOrdersList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_parent_view)
    RelativeLayout rlParentView;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    private OrderListPresenter presenter;
    /**
     * The adapter is built on this same list object, so clearing and refilling it on refresh
     * changes what the adapter shows.
     */
    private List<Result> orderList = new ArrayList<>();
    private OrdersAdapter adapter;
    /**
     * Starts at 1, goes back to 1 on every refresh, and moves by one for each load-more page.
     */
    private int pageIndex = 1;//当前的默认页
    /**
     * Copied from the last successful response that carried page info. Load-more only sends a
     * request while this is true.
     */
    private boolean hasNextPage;//是否有下一页
    private static String refreshAction = "onRefresh";//刷新的Action
    private static String loadMoreAction = "onLoadmore";//加载更多的Action
    /**
     * Always either refreshAction or loadMoreAction, set just before a request, so the callbacks
     * know whether to replace or append rows and whether to undo a page step.
     */
    private String currentAction = refreshAction;

    private String titleFilter = "all";//筛选条件
    private String orderType = "";
    private String keyWord = "";

    private int clickedPosition;

    private LoadingDialog2 loadingDialog;
    private TextView emptyTextView;
    /**
     * Reassigned during use: first the not-logged-in view built in initView, later a no-network
     * view built in onError. emptyTextView and reloadButton stay tied to the first one.
     */
    private View emptyView;

    private Button reloadButton;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orders_list;
    }

    @Override
    protected void initView() {
        presenter = new OrderListPresenter(this);
        // Paired with the unregister call in onDestroy, and needed for updateInfo to receive
        // events.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys fall back to the same defaults the fields start with.
            titleFilter = bundle.getString("title", "all");
            orderType = bundle.getString("orderType", "");
            keyWord = bundle.getString("keyWord", "");
        }

        //用户未登录的情况
        emptyView = View.inflate(getContext(), R.layout.orders_empty_view, null);
        reloadButton = emptyView.findViewById(R.id.btn_reload);
        emptyTextView = emptyView.findViewById(R.id.tv_nodata);
        // In this empty view the button opens LoginActivity instead of repeating the request.
        reloadButton.setOnClickListener(view -> gotoLogin(view));
        loadingDialog = new LoadingDialog2(getContext(), R.style.progressDialog);
        loadingDialog.setCanceledOnTouchOutside(false);

        //设置适配器
        adapter = new OrdersAdapter(R.layout.item_order_item, orderList);
        rvOrdersList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOrdersList.setAdapter(adapter);
        setupListeners();
        // The inline loading view stays visible until the first response or error, when
        // hideLoading hides it.
        llLoadingView.setVisibility(View.VISIBLE);
    }

    private void setupListeners() {
        // A pull-down restarts from page 1 with the current filters. All four request sites use a
        // page size of 20.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentAction = refreshAction;
                pageIndex = 1;
                presenter.createOrder(pageIndex, 20, titleFilter, orderType, keyWord,
                        OrdersActivity.carQueryStr, OrdersActivity.numQueryStr, OrdersActivity.isInsuranceStr);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // With no next page, the gesture ends by marking no more data and sends no
                // request.
                if (hasNextPage) {
                    currentAction = loadMoreAction;
                    // The index advances before the response. If the request fails, onError
                    // steps it back.
                    pageIndex++;
                    presenter.createOrder(pageIndex, 20, titleFilter, orderType, keyWord,
                            OrdersActivity.carQueryStr, OrdersActivity.numQueryStr, OrdersActivity.isInsuranceStr);
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }
        });
        // Cleared at setup so load-more stays enabled until a response says otherwise.
        refreshLayout.setNoMoreData(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (orderList != null) {
                    Bundle bundle = new Bundle();
                    // The order id is sent as a string, so an id of 42 becomes "42".
                    bundle.putString("orderId", orderList.get(position).getId() + "");
                    ActivityNavigator.startWithExtras(getContext(), MyOrderDetailsActivity.class, bundle);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickedPosition = position;
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderList.get(position).getId() + "");
                // Request code 1 makes onActivityResult reload the list when the evaluation screen
                // returns.
                startActivityForResult(new Intent(getContext(), EvaluationDriverActivity.class).putExtras(bundle), 1);
            }
        });
    }

    private void gotoLogin(View view) {
        ActivityNavigator.start(getContext(), LoginActivity.class);
    }

    /**
     * 重试加载
     *
     * @param view
     */
    private void retryLoad(View view) {
        // The dialog is dismissed by hideLoading when the next response or error arrives.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // Sends the request again with the current pageIndex and currentAction.
        presenter.createOrder(pageIndex, 20, titleFilter, orderType, keyWord,
                OrdersActivity.carQueryStr, OrdersActivity.numQueryStr, OrdersActivity.isInsuranceStr);
    }

    /**
     * The arguments may carry "title", "orderType" and "keyWord", which initView reads.
     */
    public static OrdersFragment newInstance(Bundle bundle) {
        OrdersFragment ordersFragment = new OrdersFragment();
        ordersFragment.setArguments(bundle);
        return ordersFragment;
    }

    /**
     * 更新分页状态，是否有下一页
     *
     * @param pages
     */
    public void onPageLoaded(Boolean isSuccess, Page pages) {
        // On success the footer's no-more-data flag is the inverse of the page's hasNextPage. For
        // example, hasNextPage false sets the flag to true, and the footer stops offering more.
        if (isSuccess) {
            Boolean hasNextPage = pages.getHasNextPage();
            refreshLayout.setNoMoreData(!hasNextPage);
        } else {
            refreshLayout.finishLoadMore(false);
        }
        refreshLayout.finishLoadMore();
    }

    public void finishRefreshState(Boolean success) {
        // False tells the header that the refresh failed.
        if (success) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void onOrderLoaded(OrderBean mOrderBean) {
        hideLoading();
        llLoadingView.setVisibility(View.GONE);
        if (mOrderBean != null) {
            Boolean success = mOrderBean.getSuccess();
            Page pages = mOrderBean.getPageList();
            if (success != null && success) {
                // When a response has no page info, hasNextPage keeps its previous value.
                if (pages != null) {
                    hasNextPage = pages.getHasNextPage();
                    onPageLoaded(true, pages);
                }
                finishRefreshState(true);
                if (currentAction.equals(refreshAction)) {
                    // An empty first page clears the list and shows the empty layout in place of
                    // rows.
                    if (mOrderBean.getResultList() == null || mOrderBean.getResultList().isEmpty()) {
                        orderList.clear();
                        adapter.setEmptyView(R.layout.orders_empty_view, rvOrdersList);
                        adapter.notifyDataSetChanged();
                    } else {
                        orderList.clear();
                        orderList.addAll(mOrderBean.getResultList());
                        adapter.setNewData(orderList);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Load-more appends the new rows after the existing ones instead of clearing
                    // them.
                    adapter.addData(mOrderBean.getResultList());
                    adapter.notifyDataSetChanged();
                }
            } else {
                if ((mOrderBean.getMsg() != null && !"".equals(mOrderBean.getMsg()))) {
                    // On an expired-token message this clears the stored token and turns the empty
                    // view into a login prompt. It finishes the refresh state and returns before
                    // onError runs.
                    if (mOrderBean.getMsg() != null && (mOrderBean.getMsg().contains("已失效") || mOrderBean.getMsg().contains("Access-Token无效"))) {
                        //登录信息已失效, 需要重新登录
                        ProjectApplication.accessToken = "";
                        emptyTextView.setText("登录后可查看订单");
                        reloadButton.setVisibility(View.VISIBLE);
                        adapter.setEmptyView(emptyView);
                        adapter.notifyDataSetChanged();
                        finishRefreshState(false);
                        return;
                    }
                } else {
                    // A failure with no message shows a generic network error.
                    showError3("网络错误");
                }
                finishRefreshState(false);
                onError(mOrderBean.getMsg());
            }
        }
    }

    @Override
    protected void initData() {
        loadOrders();
    }

    @Override
    public void onError(String msg) {
        try {
            hideLoading();
            if (msg != null && (msg.contains("已失效") || msg.contains("Access-Token无效"))) {
                //登录信息已失效, 需要重新登录
                ProjectApplication.accessToken = "";
            }
            emptyView = View.inflate(getContext(), R.layout.no_network_view, null);
            Button mReload = emptyView.findViewById(R.id.btn_reload);
            mReload.setOnClickListener(view -> retryLoad(view));
            adapter.setEmptyView(emptyView);
            adapter.notifyDataSetChanged();
            finishRefreshState(false);
            if (currentAction.equals(loadMoreAction)) {
                pageIndex--;
                refreshLayout.finishLoadMore(false);
            }
            showError3(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 comes from the evaluation screen that is started on an item child click.
        if (requestCode == 1 || requestCode == 2) {//刷新列表
            loadOrders();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed fragment.
        EventBus.getDefault().unregister(OrdersFragment.this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            if (grantResults.length > 0) {
                //判断是否勾选禁止后不再询问
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showToast("获取打电话权限成功");
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // After a denial, false here means the user chose not to be asked again.
                    if (shouldShowRequestPermissionRationale(permissions[0])) {
                        ToastUtil.showToast("您还没有获取打电话权限，会影响您的使用");
                    } else {
                        ToastUtil.showToast("您还没有获取打电话权限，会影响您的使用，请手动设置权限");
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, 234);
                    }
                }
            } else {
                ToastUtil.showToast("您还没有获取打电话权限，会影响您的使用，请手动设置权限");
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 234);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateInfo(OrderListRefreshEvent event) {
        reloadButton.setVisibility(View.GONE);
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Hides the inline loading view as well as the dialog, so either loading indicator ends
        // here.
        llLoadingView.setVisibility(View.GONE);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Reloads the list from page 1 as a refresh. Called from initData and onActivityResult.
     */
    protected void loadOrders() {
        // Unlike a pull-down, this sends the request without showing the refresh header.
        currentAction = refreshAction;
        pageIndex = 1;
        presenter.createOrder(pageIndex, 20, titleFilter, orderType, keyWord,
                OrdersActivity.carQueryStr, OrdersActivity.numQueryStr, OrdersActivity.isInsuranceStr);
    }
}
