/*
 * Shows one tab's paged list of travel-fund details, filtered by the payType read from the
 * fragment's arguments. initView builds the loading dialog and the adapter. initData creates
 * TravelFundDetailPresenter, requests the first page of 20 rows, and then installs the refresh
 * handlers. Each successful response posts the balance and tip to EventBus for the host activity,
 * updates hasNextPage, and either replaces or appends rows depending on loadType. A failed
 * load-more steps pageIndex back. showEmpty swaps in a no-network view whose reload button fetches
 * page 1 again.
 */
package lanroro.renrenbus.user.com.activity.me.travelfund;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.adapter.customized.TravelFundAdapter;
import lanroro.renrenbus.user.com.base.MvpFragment;
import lanroro.renrenbus.user.com.bean.TravelFundDetailBean;
import lanroro.renrenbus.user.com.contract.travelfund.TravelFundDetailView;
import lanroro.renrenbus.user.com.event.KeyValuePair;
import lanroro.renrenbus.user.com.net.base.BaseBean;
import lanroro.renrenbus.user.com.presenter.travel.TravelFundDetailPresenter;
import lanroro.renrenbus.user.com.util.LoadingDialog2;

/**
 * @Description 出行金明细列表
 */
public class TravelFundFragment extends MvpFragment implements TravelFundDetailView {

  @BindView(R.id.rv_orders_list)
  RecyclerView rvList;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  //加载等待框
  private LoadingDialog2 loadingDialog;


  /**
   * 页码和加载模式，每页20条
   */
  private int pageIndex = 1;
  /**
   * These mode strings are only compared with loadType by equals, never shown to the user.
   */
  private static String refreshMode = "onRefresh";
  private static String loadMoreMode = "onLoadmore";
  private String loadType = refreshMode;
  //是否有下一页
  private boolean hasNextPage;
  //类型，来自参数payType，为ViewPager的position加1
  private int payType = 1;

  private TravelFundDetailPresenter fundDetailPresenter;
  private List<TravelFundDetailBean.ListBean> listData = new ArrayList<>();
  private TravelFundAdapter adapter;

  /**
   * 初始化刷新机制
   */

  private void initRefresh() {
    refreshLayout.setOnRefreshListener(this::onRefresh);
    refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    // The footer starts out able to load more; onLoadMore and finishLoadMore change that later.
    refreshLayout.setNoMoreData(false);
  }

  /**
   * 下拉刷新
   */
  private void onRefresh(RefreshLayout layout) {
    loadType = refreshMode;
    pageIndex = 1;
    fundDetailPresenter.fetchTravelFundDetail(pageIndex, 20, payType);
  }

  /**
   * 上拉加载更多
   */
  private void onLoadMore(RefreshLayout layout) {
    // With no next page no request is sent, and the footer switches to no-more-data.
    if (hasNextPage) {
      loadType = loadMoreMode;
      // The index is incremented before the request; a failed response in showTravelFundDetail
      // decrements it again.
      pageIndex++;
      fundDetailPresenter.fetchTravelFundDetail(pageIndex, 20, payType);
    } else {
      refreshLayout.setNoMoreData(true);
    }

  }

  /**
   * A retry shows the loading dialog and asks for page 1 again with the same payType.
   */
  private void onRetryClicked(View view) {
    showLoading();
    pageIndex = 1;
    fundDetailPresenter.fetchTravelFundDetail(pageIndex, 20, payType);
  }

  public static TravelFundFragment newInstance(Bundle bundle) {
    TravelFundFragment fragment = new TravelFundFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * 显示数据
   *
   * @param loadType 加载模式属于什么
   */

  private void showList(List<TravelFundDetailBean.ListBean> data, String loadType) {
    // A refresh with no rows shows the empty-account layout; any other refresh replaces the rows
    // shown.
    if (loadType.equals(refreshMode)) {
      if (data == null || data.isEmpty()) {
        adapter.setEmptyView(R.layout.empty_travel_account_view, rvList);
        adapter.notifyDataSetChanged();
      } else {
        listData.clear();
        listData.addAll(data);
        adapter.setNewData(data);
        adapter.notifyDataSetChanged();
      }
    } else {
      // For a load-more, the page's rows are appended after the existing rows.
      adapter.addData(data);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_orders_list;
  }


  @Override
  protected void initView() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      // A missing payType key falls back to 1, which is the first tab's value.
      payType = bundle.getInt("payType", 1);
    }
    loadingDialog = new LoadingDialog2(getContext(), R.style.progressDialog);
    loadingDialog.setCanceledOnTouchOutside(false);
    adapter = new TravelFundAdapter(R.layout.item_travel_fund, listData);
    //列表
    rvList.setLayoutManager(new LinearLayoutManager(getContext()));
    rvList.setAdapter(adapter);
    adapter.setNewData(listData);
    adapter.notifyDataSetChanged();
  }


  @Override
  public void showLoading() {
    if (loadingDialog != null) {
      loadingDialog.show();
    }
  }

  @Override
  public void hideLoading() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public void showEmpty() {
    finishRefresh(false);
    listData.clear();
    // The view is inflated without a parent because the adapter hosts it as its empty view.
    View view = View.inflate(getContext(), R.layout.no_network_view, null);
    TextView reload = view.findViewById(R.id.btn_reload);
    adapter.setEmptyView(view);
    adapter.notifyDataSetChanged();
    reload.setOnClickListener(view1 -> onRetryClicked(view1));
  }

  @Override
  public void showTravelFundDetail(TravelFundDetailBean bean) {
    if (bean.isSuccess()) {
      // The money is turned into text by concatenation, so the activity receives it as the event
      // key; the tips become the value.
      EventBus.getDefault().post(new KeyValuePair("" + bean.getMoney(), bean.getTips()));
      if (bean.getPage()!= null) {
        hasNextPage = bean.getPage().isHasNextPage();
        // Page info is passed on only when it is present, because finishLoadMore reads it on
        // success.
        finishLoadMore(true, bean.getPage());
      }
      finishRefresh(true);
      showList(bean.getList(), loadType);
    }else {
      // Only a failed load-more rolls back pageIndex, e.g. from 3 to 2, so the next pull asks for
      // page 3 again.
      if (loadMoreMode.equals(loadType)) {
        pageIndex--;
        finishLoadMore(false, null);
      }
      finishRefresh(false);
      showError3("" + bean.getMsg());
    }
  }

  @Override
  protected void initData() {
    fundDetailPresenter = new TravelFundDetailPresenter(this);
    showLoading();
    // pageIndex is still 1 here, so this is the first-page request.
    fundDetailPresenter.fetchTravelFundDetail(pageIndex, 20, payType);
    // The refresh handlers are installed only after the presenter exists, so a pull gesture cannot
    // reach a null fundDetailPresenter.
    initRefresh();
  }

  @Override
  public void onStop() {
    super.onStop();
    // loadingDialog is created in initView, so this assumes initView has already run.
    if (loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  public void finishLoadMore(Boolean success, BaseBean.PageBean pageInfo) {
    if (success) {
      Boolean hasMoreData = pageInfo.isHasNextPage();
      // The footer shows no-more-data exactly when the server reports no next page; pageInfo must
      // not be null on this path.
      refreshLayout.setNoMoreData(!hasMoreData);
    } else {
      refreshLayout.finishLoadMore(false);
    }
    // The footer's loading state is always ended here, after either branch has run.
    refreshLayout.finishLoadMore();
  }

  public void finishRefresh(Boolean success) {
    if (success) {
      refreshLayout.finishRefresh();
    } else {
      refreshLayout.finishRefresh(false);
    }
  }
}
