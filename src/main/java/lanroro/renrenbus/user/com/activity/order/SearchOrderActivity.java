/*
 * Runs an order search screen: the user submits a keyword from the keyboard's search action or the
 * search button. The keyword is saved to a local history table and sent to OrderListPresenter,
 * which reports back through onOrderLoaded or onError. The history list, backed by
 * OrderSearchHisEntityDao, is reloaded after every insert or delete and shown only while stored
 * entries exist. Tapping a history entry searches that keyword again, and its close icon deletes
 * it. Results come 20 per page: refreshMode tells onOrderLoaded whether a response replaces the
 * list or is appended to it, and hasNextPage from the last response gates further loading.
 */
package lanroro.renrenbus.user.com.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import lanroro.renrenbus.user.com.activity.login.LoginActivity;
import lanroro.renrenbus.user.com.activity.order.adapter.SearchHisAdapter;
import lanroro.renrenbus.user.com.adapter.OrdersAdapter;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.OrderBean;
import lanroro.renrenbus.user.com.bean.Page;
import lanroro.renrenbus.user.com.bean.Result;
import lanroro.renrenbus.user.com.contract.contracts.OrderView;
import lanroro.renrenbus.user.com.db.OrderSearchHisEntity;
import lanroro.renrenbus.user.com.db.OrderSearchHisEntityDao;
import lanroro.renrenbus.user.com.presenter.order2.OrderListPresenter;
import lanroro.renrenbus.user.com.util.KeyboardUtils;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.LoadingDialog2;

/**
 * 搜索订单页面
 */
public class SearchOrderActivity extends BaseActivity implements OrderView {

    @BindView(R.id.ll_top_view)
    LinearLayout llTopView;
    @BindView(R.id.rv_orders_list)
    RecyclerView rvOrdersList;
    /**
     * Backing list for ordersAdapter; a refresh response clears and refills it, and item clicks
     * read order ids from it by adapter position.
     */
    private List<Result> orderResults = new ArrayList<>();
    /**
     * This is static, so every instance of this screen shares one page number and it outlives the
     * activity. Within this class, the pull-to-refresh handler and searchOrders set it back to 1.
     */
    private static int currentPage = 1;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private OrderListPresenter orderPresenter;
    /**
     * Copied from the last successful response's page data; onLoadMoreRequested only requests
     * another page while it is true.
     */
    private boolean hasNextPage;
    /**
     * Set before a request so onOrderLoaded knows whether to replace the list (REFRESH_MODE) or
     * append to it (LOAD_MORE_MODE).
     */
    private String refreshMode = REFRESH_MODE;
    private static String REFRESH_MODE = "onRefresh";
    private static String LOAD_MORE_MODE = "onLoadMore";
    private OrdersAdapter ordersAdapter;
    private Button reloadButton;
    private View emptyView;
    private TextView emptyTextView;
    @BindView(R.id.et_order_search)
    EditText etOrderSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    //搜索关键字
    private String keyword = "";
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private SearchHisAdapter searchHisAdapter;
    /**
     * Mirrors the history table in loadAll order; history click positions index into it, so it is
     * reloaded after every insert or delete.
     */
    private List<OrderSearchHisEntity> searchHistories;
    @BindView(R.id.ll_search_his_view)
    LinearLayout llSearchHisView;
    private OrderSearchHisEntityDao searchHistoryDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order);
        ButterKnife.bind(this);
        // The DAO must be set before initViews and the history setup, since both read the stored
        // history.
        searchHistoryDao = ProjectApplication.getDaoSession().getOrderSearchHisEntityDao();
        searchHistoryDao.queryBuilder();
        // initViews creates ordersAdapter, which bindListeners then uses, so these two calls must
        // stay in this order.
        initViews();
        bindListeners();
        initSearchHistory();
    }

    /**
     * 初始化搜索历史列表
     */
    private void initSearchHistory() {
        searchHistories = searchHistoryDao.loadAll();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built only once; later calls just swap its data with setNewData.
        if (searchHisAdapter == null) {
            searchHisAdapter = new SearchHisAdapter(R.layout.item_seach_his, searchHistories);
        }
        rvList.setAdapter(searchHisAdapter);
        searchHisAdapter.setNewData(searchHistories);
        //点击叉叉，删除搜索历史条目
        searchHisAdapter.setOnItemChildClickListener((adapter, view, position) -> onHistoryChildClick(adapter, view, position));
        //点击item时，带着搜索记录的keyword再次去请求派车单
        searchHisAdapter.setOnItemClickListener((adapter, view, position) -> onHistoryItemClick(adapter, view, position));
    }

    /**
     * 绑定监听事件
     */
    private void bindListeners() {
        etOrderSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //把光标移动到最后
                etOrderSearch.setSelection(etOrderSearch.getText().toString().length());
                //输入框不为空时显示清除按钮，有搜索历史时显示搜索历史
                if (!etOrderSearch.getText().toString().equals("")) {
                    ivClear.setVisibility(View.VISIBLE);
                    if (searchHistoryDao.loadAll().isEmpty()) {
                        llSearchHisView.setVisibility(View.GONE);
                    } else {
                        llSearchHisView.setVisibility(View.VISIBLE);
                    }
                } else {
                    llSearchHisView.setVisibility(View.GONE);
                    ivClear.setVisibility(View.GONE);
                }
            }
        });
        //编辑框搜索按钮监听事件
        etOrderSearch.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
        //获取焦点时显示搜索历史
        etOrderSearch.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));
        //下拉刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefreshRequested(refreshLayout));
        //上拉加载更多
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMoreRequested(refreshLayout));
        ordersAdapter.setOnItemClickListener((adapter, view, position) -> onOrderItemClick(adapter, view, position));
        ordersAdapter.setOnItemChildClickListener((adapter, view, position) -> onOrderChildClick(adapter, view, position));
    }

    /**
     * 初始化页面的显示内容
     */
    private void initViews() {
        // The history panel starts visible only when at least one entry is stored.
        if (!searchHistoryDao.loadAll().isEmpty()) {
            llSearchHisView.setVisibility(View.VISIBLE);
        } else {
            llSearchHisView.setVisibility(View.GONE);
        }
        //获取焦点
        etOrderSearch.requestFocus();
        etOrderSearch.setFocusable(true);
        etOrderSearch.setFocusableInTouchMode(true);
        ordersAdapter = new OrdersAdapter(R.layout.item_order_item, orderResults);
        rvOrdersList.setLayoutManager(new LinearLayoutManager(this));
        rvOrdersList.setAdapter(ordersAdapter);
        //空数据视图
        emptyView = View.inflate(this, R.layout.orders_empty_view, null);
        reloadButton = emptyView.findViewById(R.id.btn_reload);
        emptyTextView = emptyView.findViewById(R.id.tv_nodata);
        // This empty view is attached only by onOrderLoaded's token-failure branch, where the
        // button leads to the login screen.
        reloadButton.setOnClickListener(v -> goToLogin(v));
        //网络请求中进度显示
        progressDialog = new LoadingDialog2(this, R.style.progressDialog);
        progressDialog.setCanceledOnTouchOutside(false);
        orderPresenter = new OrderListPresenter(this);
    }

    /**
     * 请求派车单数据
     */
    private void searchOrders() {
        // Every search restarts at page 1 in refresh mode, so the response replaces the current
        // list; the history panel is hidden so the results can be seen.
        if (orderPresenter != null) {
            llSearchHisView.setVisibility(View.GONE);
            showLoading();
            refreshMode = REFRESH_MODE;
            currentPage = 1;
            // This requests the first page with 20 orders per page. keyword is
            // the only non-empty filter. The loading dialog opened above is closed in
            // onOrderLoaded.
            orderPresenter.createOrder(currentPage, 20, "", "", keyword, "", "", "");
        }
    }

    /**
     * 保存搜索记录
     */
    private void saveSearchHistory() {
        // keyword is taken from the field here, so saveSearchHistory must run before searchOrders
        // for the request to carry the new text.
        keyword = etOrderSearch.getText().toString();
        OrderSearchHisEntity entity = new OrderSearchHisEntity();
        entity.setKeyword(keyword);
        // A repeated keyword is stored again as a separate entry; it is not matched against
        // earlier entries.
        searchHistories = searchHistoryDao.loadAll();
        //最多保留8条，已满时先删除最早的一条
        if(searchHistories.size()>=8){
            searchHistoryDao.delete(searchHistories.get(0));
            searchHistoryDao.insert(entity);
        }else{
            searchHistoryDao.insert(entity);
        }
        searchHistories = searchHistoryDao.loadAll();
        searchHisAdapter.setNewData(searchHistories);
        searchHisAdapter.notifyDataSetChanged();
    }


    /**
     * 编辑框监听搜索按钮点击事件
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action starts a search, and it does so without the empty-text check
        // that the search button applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideKeyboard(this);
            saveSearchHistory();
            //点击搜索请求数据
            searchOrders();
        }
        // Returning true marks every editor action as handled, including actions other than
        // search.
        return true;
    }

    /**
     * 编辑框获取焦点时监听事件
     */
    private void onFocusChanged(View v, boolean hasFocus) {
        // This runs on gaining and on losing focus; hasFocus is ignored, and visibility depends
        // only on whether any history is stored.
        if (searchHistoryDao.loadAll().isEmpty()) {
            llSearchHisView.setVisibility(View.GONE);
        } else {
            llSearchHisView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 下拉刷新监听事件
     */
    private void onRefreshRequested(RefreshLayout layout) {
        refreshMode = REFRESH_MODE;
        currentPage = 1;
        // Pull-to-refresh reuses the last submitted keyword, not the field's current text, and
        // does not show the loading dialog.
        orderPresenter.createOrder(1, 20, "", "", keyword, "", "", "");
    }

    /**
     * 上拉加载监听事件
     */
    private void onLoadMoreRequested(RefreshLayout layout) {
        // Example: after page 1 reports hasNextPage true, this asks for page 2; once a response
        // reports false, the footer is set to no more data instead.
        if (hasNextPage) {
            refreshMode = LOAD_MORE_MODE;
            currentPage = currentPage + 1;
            orderPresenter.createOrder(currentPage, 20, "", "", keyword, "", "", "");
        } else {
            refreshLayout.setNoMoreData(true);
        }
    }

    /**
     * 派车单item点击
     */
    private void onOrderItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (orderResults != null) {
            Bundle bundle = new Bundle();
            // position indexes orderResults, the list the adapter was given, so it selects the
            // tapped row's order.
            bundle.putString("orderId", orderResults.get(position).getId() + "");
            ActivityNavigator.startWithExtras(this, MyOrderDetailsActivity.class, bundle);
            finish();
        }
    }

    /**
     * 派车单item中去评价点击
     */
    private void onOrderChildClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderResults.get(position).getId() + "");
        // Request code 1 is what onActivityResult checks to rerun the search.
        ActivityNavigator.startForResult(this, EvaluationDriverActivity.class, bundle, 1);
        finish();
    }

    /**
     * 搜索记录item内的关闭键被点击时
     */
    private void onHistoryChildClick(BaseQuickAdapter adapter, View view, int position) {
        // searchHistories must match the adapter's rows for position to pick the tapped entry, and
        // it is reloaded right after the delete.
        searchHistoryDao.delete(searchHistories.get(position));
        searchHistories = searchHistoryDao.loadAll();
        // Deleting the last entry hides the panel; otherwise its visibility is left as it was.
        if (searchHistories.isEmpty()) {
            llSearchHisView.setVisibility(View.GONE);
        }
        searchHisAdapter.setNewData(searchHistories);
        searchHisAdapter.notifyDataSetChanged();
    }

    /**
     * 搜索记录item被点击时
     */
    private void onHistoryItemClick(BaseQuickAdapter adapter, View view, int position) {
        // setText fires afterTextChanged, which can show the history panel, so searchOrders runs
        // after it and hides the panel again; a history tap adds no new history entry.
        keyword = searchHistories.get(position).getKeyword();
        etOrderSearch.setText(keyword);
        //点击item后，请求订单数据
        searchOrders();
        //收起键盘
        KeyboardUtils.hideKeyboard(this);
    }

    /**
     * 跳转到登录页面
     */
    private void goToLogin(View v) {
        ActivityNavigator.start(this, LoginActivity.class);
    }

    /**
     * 异常重新加载按钮处理
     */
    private void retryLoad(View v) {
        // Retries the page last requested, in whatever refreshMode was last set, with the last
        // submitted keyword.
        if (progressDialog != null) {
            progressDialog.show();
        }
        orderPresenter.createOrder(currentPage, 20, "", "", keyword, "", "", "");
    }

    /**
     * Ends the pull-to-refresh animation, marking it as failed when success is false.
     */
    public void finishRefresh(Boolean success) {
        if (success) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void showLoading() {
        if (null != progressDialog) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onOrderLoaded(OrderBean orderBean) {
        // The dialog is dismissed before any branch, so it closes even when orderBean is null and
        // nothing else happens.
        hideLoading();
        if (orderBean != null) {
            Boolean success = orderBean.getSuccess();
            Page pageList = orderBean.getPageList();
            if (success != null && success) {
                if (pageList != null) {
                    // hasNextPage is updated only when the response carries page data; otherwise
                    // the previous value stays.
                    hasNextPage = pageList.getHasNextPage();
                    updateLoadMoreState(true, pageList);
                }
                finishRefresh(true);
                // 刷新
                if (refreshMode.equals(REFRESH_MODE)) {
                    if (orderBean.getResultList() == null || orderBean.getResultList().isEmpty()) {
                        orderResults.clear();
                        ordersAdapter.setEmptyView(R.layout.orders_search_empty_view, rvOrdersList);
                        ordersAdapter.notifyDataSetChanged();
                    } else {
                        orderResults.clear();
                        orderResults.addAll(orderBean.getResultList());
                        ordersAdapter.setNewData(orderResults);
                        ordersAdapter.notifyDataSetChanged();
                    }
                } else {
                    // In load-more mode the new page is appended to the adapter's rows.
                    ordersAdapter.addData(orderBean.getResultList());
                    ordersAdapter.notifyDataSetChanged();
                }
            } else {
                if (orderBean.getMsg() != null && !"".equals(orderBean.getMsg())) {
                    if (orderBean.getMsg() != null) {
                        // A message saying the token has expired or is invalid clears the stored
                        // access token and shows the login prompt with its button; the early
                        // return skips finishRefresh and onError.
                        if (orderBean.getMsg().contains("已失效") || orderBean.getMsg().contains("Access-Token无效")) {
                            ProjectApplication.accessToken = "";
                            emptyTextView.setText("登录后可查看订单");
                            reloadButton.setVisibility(View.VISIBLE);
                            ordersAdapter.setEmptyView(emptyView);
                            ordersAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                } else {
                    // Only a null or empty message gives the network-error toast; after it, and
                    // after any other message, onError runs with the message.
                    showToast2("网络错误");
                }
                finishRefresh(false);
                onError(orderBean.getMsg());
            }
        }
    }

    @Override
    public void onError(String msg) {
        // emptyView is replaced with the no-network layout, whose reload button calls retryLoad
        // rather than opening login.
        emptyView = View.inflate(SearchOrderActivity.this, R.layout.no_network_view, null);
        Button btn_reload = (Button) emptyView.findViewById(R.id.btn_reload);
        btn_reload.setOnClickListener(v -> retryLoad(v));
        ordersAdapter.setEmptyView(emptyView);
        ordersAdapter.notifyDataSetChanged();
        finishRefresh(false);
        showToast2(msg);
    }


    /**
     * 更新加载更多的状态：
     *
     * @param loadSuccess 加载更多是否成功
     * @param page        分页数据
     */
    public void updateLoadMoreState(Boolean loadSuccess, Page page) {
        if (loadSuccess) {
            // The local Boolean named currentPage holds the has-next flag and hides the static
            // field inside this method; false sets the footer to no more data.
            Boolean currentPage = page.getHasNextPage();
            refreshLayout.setNoMoreData(!currentPage);
        } else {
            refreshLayout.finishLoadMore(false);
        }
        // finishLoadMore runs on every path, and on the false path it runs after the failure call.
        refreshLayout.finishLoadMore();
    }

    /**
     * 获取从评价跳过来的结果数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from onOrderChildClick; the search reruns from page 1 with the last
        // keyword.
        if (requestCode == 1) {
            searchOrders();
        }
    }

    /**
     * SearchOrderActivity_ViewBinding attaches the click handling for these three ids and forwards
     * each click here.
     */
    @OnClick({R.id.ic_back, R.id.iv_clear, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.ic_back:
                finish();
                break;
            //点击搜索框内叉叉
            case R.id.iv_clear:
                // Clearing the text fires afterTextChanged, which hides the clear icon and the
                // history panel.
                etOrderSearch.setText("");
                break;
            //点击搜索按钮
            case R.id.tv_search:
                //退出键盘
                KeyboardUtils.hideKeyboard(this);
                // Empty text only shows a prompt; otherwise the keyword is saved first so that
                // searchOrders sends it.
                if (etOrderSearch.getText().toString().equals("")) {
                    showToast2("请输入搜索条件");
                } else {
                    saveSearchHistory();
                    //点击搜索请求数据
                    searchOrders();
                }

                break;
        }
    }
}
