/*
 * Shows the user's discount records as a paged list with pull-to-refresh and load-more. onCreate
 * binds the views, creates the RedPacketListPresenter and registers this activity as its listener,
 * then installs the refresh handlers. Each request records in loadType whether it is a first-page
 * load or a next-page load. onDiscountRecordLoaded then uses loadType to replace or append rows,
 * and keeps hasNextPage and pageIndex in step with the server's page info. Only the
 * discount-record callback does any work; the other RedPacketView callbacks are left empty.
 */
package lanroro.renrenbus.user.com.activity.me.redenvelopes;

import android.os.Bundle;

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
import lanroro.renrenbus.user.com.adapter.WithdrawalRecordAdapter;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.DiscountRecordBean;
import lanroro.renrenbus.user.com.bean.RedEnvelopesBean;
import lanroro.renrenbus.user.com.bean.RedPacketHomeBean;
import lanroro.renrenbus.user.com.contract.RedPacketView;
import lanroro.renrenbus.user.com.presenter3.RedPacketListPresenter;
import lanroro.renrenbus.user.com.util.ToastUtil;

public class WithdrawalRecordActivity extends BaseActivity implements RedPacketView {
  /**
   * pageIndex is static, so it is shared by every instance of this activity; loadFirstPage resets
   * it to 1 before each refresh.
   */
  private static int pageIndex = 1;
  private static String refreshMode = "onRefresh";
  private static String loadMoreMode = "onLoadMore";
  @BindView(R.id.smartRefreshLayout)
  SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.rv_withdrawal_list)
  RecyclerView rvWithdrawalList;
  private List<DiscountRecordBean.RecordList> recordList = new ArrayList<>();
  private String loadType = refreshMode;
  /**
   * The value stays null until the first successful response that carries page info; until then
   * loadNextPage treats a load-more as a network error.
   */
  private Boolean hasNextPage;
  private WithdrawalRecordAdapter adapter;
  private RedPacketListPresenter redPacketPresenter;

  private void setRefreshListeners() {
    smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadFirstPage(refreshLayout));
    smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));
  }


  private void initView() {
    if (redPacketPresenter == null) {
      redPacketPresenter = new RedPacketListPresenter();
    }
    redPacketPresenter.addLoadListener(this);

    rvWithdrawalList.setLayoutManager(new LinearLayoutManager(this));
    adapter = new WithdrawalRecordAdapter(R.layout.item_withdrawal_record, recordList);
    rvWithdrawalList.setAdapter(adapter);
    adapter.openLoadAnimation();
    // autoRefresh starts the same pull-to-refresh flow a user gesture would, so the first page is
    // requested through loadFirstPage.
    smartRefreshLayout.autoRefresh();
  }


  /**
   * 加载第一页
   */
  private void loadFirstPage(RefreshLayout refreshLayout) {
    loadType = refreshMode;
    pageIndex = 1;
    // The first page is always requested as page 1 with 20 rows, which matches the page size used
    // by loadNextPage.
    redPacketPresenter.loadDiscountRecords(1, 20);
  }

  /**
   * 加载下一页
   */
  private void loadNextPage(RefreshLayout refreshLayout) {
    if (hasNextPage != null) {
      if (hasNextPage) {
        loadType = loadMoreMode;
        // The index advances before the request, e.g. from 1 to 2. The failure branch of
        // onDiscountRecordLoaded steps it back so that the same page is asked for again.
        pageIndex = pageIndex + 1;
        redPacketPresenter.loadDiscountRecords(pageIndex, 20);
      } else {
        // With no next page the footer is switched to its no-more-data state instead of sending a
        // request.
        smartRefreshLayout.setNoMoreData(true);
      }
    } else {
      ToastUtil.showToast("网络错误");
    }
  }


  @Override
  public void onDiscountRecordLoaded(DiscountRecordBean bean) {
    if (bean == null) return;
    Boolean success = bean.getSuccess();
    String msg = bean.getMsg();
    DiscountRecordBean.Page page = bean.getPage();
    // A null success flag counts as a failure.
    if (success != null && success) {
      if (page != null) {
        hasNextPage = page.getHasNextPage();
        // finishLoadMore is reached only with a non-null page, which its success branch
        // dereferences.
        finishLoadMore(true, page);
      }
      finishRefresh(true);
      if (loadType.equals(refreshMode)) {
        // An empty or missing first page shows the empty layout instead of rows.
        if (bean.getRecordList() == null || bean.getRecordList().isEmpty()) {
          adapter.setEmptyView(R.layout.empty_view, rvWithdrawalList);
          adapter.notifyDataSetChanged();
        } else {
          // recordList is the list the adapter was built on, so it is cleared and refilled rather
          // than replaced.
          recordList.clear();
          recordList.addAll(bean.getRecordList());
          adapter.setNewData(recordList);
          adapter.notifyDataSetChanged();
        }
      } else {
          // For a load-more, the new rows are appended after the ones already shown.
          adapter.addData(bean.getRecordList());
          adapter.notifyDataSetChanged();
      }
    } else {

      if (loadType.equals(loadMoreMode)) {
        // This undoes the increment in loadNextPage. For example, a failed request for page 3
        // leaves pageIndex at 2, so the next load-more asks for page 3 again.
        pageIndex = pageIndex - 1;
        finishLoadMore(false, null);
      }
      finishRefresh(false);
      onError(bean.getMsg());
    }
  }

  /**
   * 加载更多完成
   *
   * @param success 加载成功还是失败
   */
  public void finishLoadMore(Boolean success, DiscountRecordBean.Page pageInfo) {
    if (success) {
      Boolean hasMoreData = pageInfo.getHasNextPage();
      // The footer shows no-more-data when the server reports no next page; a null hasNextPage
      // here would throw when unboxed.
      smartRefreshLayout.setNoMoreData(!hasMoreData);
    } else {
      smartRefreshLayout.finishLoadMore(false);
    }
    // The footer's loading state is always ended here, whether the load succeeded or failed.
    smartRefreshLayout.finishLoadMore();
  }

  public void finishRefresh(Boolean success) {
    if (success) {
      smartRefreshLayout.finishRefresh();
    } else {
      smartRefreshLayout.finishRefresh(false);
    }
  }

  @Override
  public void onError(String msg) {
    showToast2(msg);
  }

  @Override
  public void onRedEnvelopesLoaded(RedEnvelopesBean bean) {

  }

  @Override
  public void onHomeLoaded(RedPacketHomeBean bean) {

  }

  @OnClick
  public void onClick() {
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_withdrawal_record);
    ButterKnife.bind(this);

    initView();
    setRefreshListeners();

  }

  @Override
  public void onStatusChanged(Boolean success, String msg) {

  }
}
