/*
 * Shows a paged list of account usage records with pull-to-refresh and load-more, and opens an
 * order's details when a record is tapped. onCreate binds the views, builds the adapter over
 * usageRecords, asks AccountPresenter for page 1 and only then attaches the listeners. Every
 * request stores in loadType whether it is a refresh or a load-more. The presenter callbacks
 * onUseLoaded and onError read that flag to choose between replacing and appending the list, and
 * between ending the refresh and the load-more animation. pageIndex, hasMore and usageRecords are
 * the state the listeners and callbacks share.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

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
import lanroro.renrenbus.user.com.activity.order.MyOrderDetailsActivity;
import lanroro.renrenbus.user.com.adapter.UsageRecordAdapter;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.AccountPayDetailBean;
import lanroro.renrenbus.user.com.bean.AccountPeriodPayRecordBean;
import lanroro.renrenbus.user.com.bean.AccountUseBean;
import lanroro.renrenbus.user.com.contract.contracts.AccountDetailView;
import lanroro.renrenbus.user.com.net.data.BaseResponse;
import lanroro.renrenbus.user.com.presenter.network.AccountPresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.ToastUtil;

public class AccountUsageRecordActivity extends BaseActivity implements AccountDetailView {
  /**
   * Tags compared with equals by the callbacks to tell a refresh response from a load-more
   * response.
   */
  private static String refreshAction = "onRefresh";
  private static String loadMoreAction = "onLoadMore";

  @BindView(R.id.rv_list)
  RecyclerView rvList;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  /**
   * Static, so one value is shared by every instance of this screen and outlives any single one;
   * each response sets it from its page marker.
   */
  private static boolean hasMore = false;

  /**
   * The adapter is built over this same list, so rows change by mutating it and then notifying the
   * adapter.
   */
  private List<AccountUseBean.ListBean> usageRecords = new ArrayList<>();
  private UsageRecordAdapter usageAdapter;
  /**
   * 1-based page number sent to the presenter: refresh resets it to 1, load-more adds 1, and a
   * failed load-more takes the 1 back.
   */
  private int pageIndex = 1;
  private int pageSize = 20;
  private String loadType = refreshAction;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_account_usage_record);
    ButterKnife.bind(this);
    initViews();
    requestUsageRecords();
    bindListeners();
  }

  //使用记录请求接口
  private void requestUsageRecords() {
    // model is created lazily by the first request. The refresh and load-more handlers cast it
    // without a check, so onCreate requests before calling bindListeners to make sure it exists.
    if (model == null) {
      model = new AccountPresenter(this);
    }
    ((AccountPresenter) model).loadAccountUse(this, pageIndex, pageSize);
  }

  private void bindListeners() {
    refreshLayout.setOnRefreshListener(this::onRefreshRequested);

    refreshLayout.setOnLoadMoreListener(this::onLoadMoreRequested);

    usageAdapter.setOnItemClickListener(this::onItemClick);
  }

  private void initViews() {
    tvTitle.setText("使用记录");
    rvList.setLayoutManager(new LinearLayoutManager(this));
    usageAdapter = new UsageRecordAdapter(R.layout.item_usage_record, usageRecords);
    rvList.setAdapter(usageAdapter);
    usageAdapter.setNewData(usageRecords);
    usageAdapter.notifyDataSetChanged();
  }

  private void onRefreshRequested(RefreshLayout refreshLayout) {
    // Refresh always restarts at page 1; after pages 1 to 3 have loaded, the next refresh asks for
    // page 1 with 20 rows.
    pageIndex = 1;
    loadType = refreshAction;
    ((AccountPresenter) model).loadAccountUse(this, pageIndex, pageSize);
  }

  private void onLoadMoreRequested(RefreshLayout refreshLayout) {
    // hasMore comes from the previous response; when it is false no request is sent and the footer
    // switches to its no-more-data state.
    if (hasMore) {
      loadType = loadMoreAction;
      pageIndex += 1;
      ((AccountPresenter) model).loadAccountUse(this, pageIndex, pageSize);
    } else {
      this.refreshLayout.setNoMoreData(true);
      refreshLayout.finishLoadMore();
    }
  }

  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    Bundle bundle = new Bundle();
    // Concatenation turns the order id into a String whatever its type, matching the putString
    // used for the orderId extra.
    bundle.putString("orderId", usageRecords.get(position).getOrderId()+"");
    ActivityNavigator.startWithExtras(this, MyOrderDetailsActivity.class, bundle);
  }

  /**
   * Ends the load-more animation. onError calls this with success false and a null exception, so
   * the toast branch is never reached on that path.
   */
  public void finishLoading(Boolean success, BaseResponse.ApiException2 exception) {
    if (success) {
      //请求成功,刷新发生异常
      ToastUtil.show(exception.status_msg);
    }
    this.refreshLayout.finishLoadMore(false);
    refreshLayout.finishLoadMore();
  }

  @Override
  public void onError(String msg) {
    showToast2(msg);
    // A failed refresh only ends the refresh animation as failed. A failed load-more undoes the
    // page increment so the next attempt asks for the same page; a failed request for page 3
    // leaves pageIndex at 2.
    if (loadType.equals(refreshAction)) {
      refreshLayout.finishRefresh(false);
    } else {
      pageIndex -= 1;
      finishLoading(false, null);
    }
  }

  /**
   * Required by AccountDetailView but left empty on this screen, as is onPayDetailLoaded.
   */
  @Override
  public void onPeriodPayRecordLoaded(AccountPeriodPayRecordBean pageBean) {

  }

  @Override
  public void onPayDetailLoaded(AccountPayDetailBean pageBean) {

  }

  @Override
  public void onUseLoaded(AccountUseBean pageBean) {
    if (loadType.equals(refreshAction)) {
      refreshLayout.finishRefresh();
      // Any page marker other than end, compared ignoring case, means another page may follow.
      hasMore = !pageBean.getPage().equalsIgnoreCase("end");
      // An empty first page does not clear the rows already shown; it only installs the empty
      // view.
      if (!pageBean.getList().isEmpty()) {
        usageRecords.clear();
        usageRecords.addAll(pageBean.getList());
        usageAdapter.setNewData(usageRecords);
        usageAdapter.notifyDataSetChanged();
      } else {
        showEmptyView();
      }
    } else {
      // Load-more sets hasMore by the same end rule as refresh but appends rows instead of
      // replacing them.
      if (pageBean.getPage().equalsIgnoreCase("end")) {
        hasMore = false;
      } else {
        hasMore = true;
      }
      if (!pageBean.getList().isEmpty()) {
        usageRecords.addAll(pageBean.getList());
        usageAdapter.setNewData(usageRecords);
        usageAdapter.notifyDataSetChanged();
      }
      // Runs even when the page came back empty, so the load-more footer stops spinning on every
      // successful response.
      refreshLayout.finishLoadMore();
    }
  }

  private void showEmptyView() {
    // The empty layout is inflated without a parent and given its message before it is handed to
    // the adapter.
    View view = View.inflate(this, R.layout.mine_collect_empty_view, null);
    TextView tvContent = view.findViewById(R.id.tv_content);
    tvContent.setText("暂无使用记录喔");
    usageAdapter.setEmptyView(view);
  }

  @OnClick({R.id.iv_back})
  public void onViewClicked() {
    finish();
  }
}
