/*
 * Shows the wallet's bill records in a pull-to-refresh list. loadBills fetches records through a
 * Retrofit call; on success it replaces the adapter's whole record list, or shows the empty-state
 * text, and stores whether the server reports a next page. The refresh and load-more listeners set
 * flags so that the response can end the matching gesture. onResume triggers a load every time the
 * screen comes back. Requests always ask for page pageIndex with a size that grows by 20 per
 * load-more, so each load re-fetches everything shown so far.
 */
package lanroro.renrenbus.user.com.activity.me.mywallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.adapter.WalletBillAdapter;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.WalletBean;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;

public class BillDetailsActivity extends BaseActivity {

	UserApi2 walletApi;
	WalletBillAdapter adapter;

	ListView listView;
	TextView emptyView;
	RefreshLayout refreshLayout;
	/**
	 * Boxed flags: onCreate sets the two in-progress flags to false before any load so the
	 * callbacks can unbox them. hasNextPage stays null until a successful response carries a page
	 * list.
	 */
	private Boolean isRefreshing, isLoadingMore, hasNextPage;
	/**
	 * Static, so the values are shared by all instances and outlive the activity. Reopening the
	 * screen keeps the last page size until a pull-to-refresh resets both to 1.
	 */
	private static int pageIndex = 1, pageNum = 1;
	private LoadingDialog2 loadingDialog;

	/**
	 * Shows the loading dialog and enqueues the request. Both callbacks dismiss the dialog and end
	 * whichever refresh or load-more gesture is pending, with a 2000 ms delay.
	 */
	void loadBills(int currentPageNum, int pageSize) {
		if (loadingDialog != null) {
			loadingDialog.show();
		}
		Call<WalletBean> call = walletApi.getWalletRecord(currentPageNum, pageSize);
		if (call != null) {
			call.enqueue(new Callback<WalletBean>() {
				@Override
				public void onFailure(Call<WalletBean> call, Throwable t) {
					if (loadingDialog != null) {
						loadingDialog.dismiss();
					}
					ToastUtil.show("网络错误");
					if (isRefreshing) {
						isRefreshing = false;
						if (refreshLayout != null) {
							refreshLayout.finishRefresh(2000);
						}
					}
					if (isLoadingMore) {
						isLoadingMore = false;
						if (refreshLayout != null) {
							refreshLayout.finishLoadMore(2000);
						}
					}
				}

				@Override
				public void onResponse(Call<WalletBean> call, Response<WalletBean> response) {
					if (loadingDialog != null) {
						loadingDialog.dismiss();
					}
					// A missing body, a missing success flag or a false one all show the same 网络错误
					// toast and leave the list unchanged.
					if (response != null && response.body() != null) {
						if (response.body().getSuccess() != null) {
							if (response.body().getSuccess()) {
								if (response.body().getPageList() != null && response.body().getPageList().getHasNextPage() != null) {
									hasNextPage = response.body().getPageList().getHasNextPage();
								}
								if (response.body().getRecordList() != null && response.body().getRecordList().size() > 0) { //账单列表不为空
									emptyView.setVisibility(View.GONE);
									listView.setVisibility(View.VISIBLE);
									// The adapter receives the full list rather than an increment,
									// which fits a page size that grows to cover every loaded
									// record.
									adapter.setRecords(response.body().getRecordList());
									adapter.notifyDataSetChanged();
								} else { //账单列表为空
									emptyView.setVisibility(View.VISIBLE);
									listView.setVisibility(View.GONE);
								}
							} else {
								ToastUtil.show("网络错误");
							}
						} else {
							ToastUtil.show("网络错误");
						}
					} else {
						ToastUtil.show("网络错误");
					}

					if (isRefreshing) {
						isRefreshing = false;
						if (refreshLayout != null) {
							refreshLayout.finishRefresh(2000);
						}
					}
					if (isLoadingMore) {
						isLoadingMore = false;
						refreshLayout.finishLoadMore(2000);
					}
				}
			});
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bill_details);

		ButterKnife.bind(this);

		tvTitle.setText("账单明细");

		if (walletApi == null) {
			walletApi = ApiClient.getRetrofit().create(UserApi2.class);
		}
		loadingDialog = new LoadingDialog2(this, R.style.progressDialog);
		loadingDialog.setCanceledOnTouchOutside(false);
		adapter = new WalletBillAdapter(BillDetailsActivity.this);
		listView = (ListView) findViewById(R.id.listView);
		emptyView = (TextView) findViewById(R.id.tv_nodata);
		refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
		listView.setAdapter(adapter);

		isRefreshing = isLoadingMore = false;
		refreshLayout.setNoMoreData(false);
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				isRefreshing = true;
				// Example: after two load-mores pageNum is 3 and requests ask for (1, 60); a
				// refresh sets both to 1 and asks for (1, 20).
				pageIndex = pageNum = 1;
				loadBills(pageIndex, pageNum * 20);
			}
		});
		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout layout) {
				isLoadingMore = true;
				// Before any successful response, hasNextPage is null and the gesture only shows a
				// toast. When it is false, the footer switches to no-more-data instead of loading.
				if (hasNextPage != null) {
					if (hasNextPage) {
						pageNum += 1;
						loadBills(pageIndex, pageNum * 20);
					} else {
						refreshLayout.setNoMoreData(true);
					}
				} else {
					ToastUtil.show("网络错误");
				}
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Reports the screen's pause and resume to Umeng analytics as a matching pair.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, including the first one after onCreate, using the current
		// static paging values.
		loadBills(pageIndex, pageNum * 20);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Dismisses the dialog so that it does not stay attached while the activity is no longer
		// visible.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Filled by ButterKnife.bind in onCreate before tvTitle is set; the list, empty view and
	 * refresh layout are looked up with findViewById instead.
	 */
	@BindView(R.id.tv_title)
	TextView tvTitle;

	@OnClick(R.id.iv_back)
	public void onViewClicked() {
		this.finish();
	}

}
