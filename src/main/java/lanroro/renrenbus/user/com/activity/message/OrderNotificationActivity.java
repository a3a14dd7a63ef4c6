/*
 * Shows a paged list of order notifications and opens an order's detail screen when one is tapped.
 * onCreate builds the list, makes the first request through OrderMessagePresenter, then hooks up
 * pull-to-refresh and load-more, and answers are handled in onOrderMessageLoaded. The loadMode
 * field, set by the refresh and load-more handlers, tells that callback whether to replace the
 * list or append to it. pageIndex tracks the page asked for, 20 items at a time.
 */
package lanroro.renrenbus.user.com.activity.message;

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
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.message.adapter.OrderNotificationAdapter;
import lanroro.renrenbus.user.com.activity.order.MyOrderDetailsActivity;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.OrderMessageBean;
import lanroro.renrenbus.user.com.contract.contracts.q.OrderMessageView;
import lanroro.renrenbus.user.com.net.base.BaseBean;
import lanroro.renrenbus.user.com.presenter.network.message.OrderMessagePresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;

/**
 *   Description:订单通知
 */
public class OrderNotificationActivity extends BaseActivity implements OrderMessageView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private OrderNotificationAdapter adapter;
    /**
     * Static, so every instance of this screen shares one page counter. loadOrders and
     * refreshOrders reset it to 1.
     */
    private static int pageIndex = 1;
    private static String refreshAction = "onRefresh";
    private static String loadMoreAction = "onLoadMore";

    /**
     * Taken from the last successful answer's page info. It keeps its old value when an answer
     * carries no page, and load-more only sends a request while it is true.
     */
    private boolean hasNextPage;
    private List<OrderMessageBean.ResultBean> orderList = new ArrayList<>();
    /**
     * Starts in refresh mode, so the first load replaces the list the same way a pull-to-refresh
     * does.
     */
    private String loadMode = refreshAction;

    private void loadOrders() {
        // model is the field that the refresh and load-more handlers cast, so it must be set here
        // before bindRefreshListeners runs.
        model = new OrderMessagePresenter(this);
        pageIndex = 1;
        ((OrderMessagePresenter) model).fetchOrderMessages(this, pageIndex, 20, true);
    }

    private void bindRefreshListeners() {
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshOrders(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreOrders(refreshLayout));
    }

    private void initViews() {
        tvTitle.setText("订单通知");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderNotificationAdapter(R.layout.item_order_notification, orderList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> openOrderDetail(adapter, view, position));
    }

    private void refreshOrders(RefreshLayout refreshLayout) {
        loadMode = refreshAction;
        pageIndex = 1;
        ((OrderMessagePresenter) model).fetchOrderMessages(this, pageIndex, 20, false);
    }

    private void loadMoreOrders(RefreshLayout refreshLayout) {
        if (hasNextPage) {
            loadMode = loadMoreAction;
            // Incremented before the request, and onOrderMessageLoaded steps it back on failure.
            // For example, page 2 goes to 3, a failed answer returns it to 2, and the next pull
            // asks for 3 again.
            pageIndex++;
            ((OrderMessagePresenter) model).fetchOrderMessages(this, pageIndex, 20, false);
        } else {
            // Without a next page no request is made, and the footer is switched to its
            // no-more-data state.
            refreshLayout.setNoMoreData(true);
        }
    }

    private void openOrderDetail(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Positions index orderList, the list the adapter was built on and was given again through
        // setNewData.
        bundle.putString("orderId", orderList.get(position).getOrderId() + "");
        ActivityNavigator.startWithExtras(this, MyOrderDetailsActivity.class, bundle);
    }

    @Override
    public void onOrderMessageLoaded(OrderMessageBean qbackBean) {
        if (qbackBean.isSuccess()) {
            BaseBean.PageBean pageBean = qbackBean.getPage();
            if (pageBean != null) {
                hasNextPage = pageBean.isHasNextPage();
            }
            if (loadMode.equals(refreshAction)) {
                setRefreshFinished(true);
                showOrders(qbackBean.getResult());
            } else {
                adapter.addData(qbackBean.getResult());
                adapter.notifyDataSetChanged();
            }
        } else {
            setRefreshFinished(false);
            // Only a failed load-more rolls the page back; a failed refresh leaves pageIndex at 1.
            if (loadMode.equals(loadMoreAction)) {
                pageIndex--;
            }
            onError(qbackBean.getMsg() + "");
        }
    }

    private void showOrders(List<OrderMessageBean.ResultBean> orders) {
        // A null or empty result leaves orderList as it was and only sets the empty-state layout
        // on the adapter.
        if (orders != null && !orders.isEmpty()) {
            orderList.clear();
            orderList.addAll(orders);
            adapter.setNewData(orderList);
        } else {
            adapter.setEmptyView(R.layout.empty_message_view, rvList);
            adapter.notifyDataSetChanged();
        }
    }

    public void setRefreshFinished(Boolean isSuccess) {
        if (isSuccess) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void onError(String msg) {
        showToast2(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_notification);
        ButterKnife.bind(this);
        initViews();
        // loadOrders runs before bindRefreshListeners, so the presenter in model exists before any
        // refresh or load-more handler can cast it.
        loadOrders();
        bindRefreshListeners();
    }

    @OnClick({ R.id.iv_back })
    public void onViewClicked() {
        finish();
    }
}
