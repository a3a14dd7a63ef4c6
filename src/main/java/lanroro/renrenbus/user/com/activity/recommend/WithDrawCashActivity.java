/*
 * Shows the user's accumulated recommendation reward and a pull-to-refresh list of award records,
 * and opens MineWalletActivity for withdrawal. onCreate binds the views, builds the API service,
 * loading dialog and number format in initData, then installs the refresh and load-more listeners.
 * onResume and both listeners all go through loadRecords, whose callback fills in the total, the
 * list, hasNextPage and isBinding. Every request asks for page 1 and load-more only grows the page
 * size by 20, so each response replaces the whole list. isRefreshing and isLoadingMore tell the
 * callback which SmartRefreshLayout animation to close.
 */
package lanroro.renrenbus.user.com.activity.recommend;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.me.mywallet.MineWalletActivity;
import lanroro.renrenbus.user.com.adapter.AwardAdapter;
import lanroro.renrenbus.user.com.api.RecommendApi;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.AwardAmountWaterBean;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.ClickUtil;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;

public class WithDrawCashActivity extends BaseActivity {
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_total_money)
	TextView tvTotalMoney;//累计收益
	@BindView(R.id.tv_nodata)
	TextView tv_no_data;//无数据
	@BindView(R.id.rv_list)
	RecyclerView rvList;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;

	private AwardAdapter awardAdapter;
	private RecommendApi awardService;
	private LoadingDialog2 loadingDialog;
	/**
	 * Private, static and only ever set to 1 in this class, so every request asks for the first
	 * page; being static, it also outlives this activity instance.
	 */
	private static int pageNum = 1;
	/**
	 * Null until a successful response with a non-empty record list arrives; load-more treats null
	 * as a network error.
	 */
	private Boolean hasNextPage;
	// the requested page size is pageMultiplier * 20
	private static int pageMultiplier = 1;

	/**
	 * Set by the refresh and load-more listeners, and cleared in the callback once the matching
	 * finish call has been made.
	 */
	private Boolean isRefreshing, isLoadingMore;
	/**
	 * Filled from the server's isBinding value. While it is null or empty the withdrawal button
	 * does nothing, so the button has no effect until the first successful load.
	 */
	private String isBinding="";

	DecimalFormat moneyFormat;


	@OnClick({R.id.ll_back, R.id.tv_withdrawal_cash})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_back:
				finish();
				break;
			case R.id.tv_withdrawal_cash:
				// When ClickUtil.isFastClick(0) returns false, the click is rejected with the
				// fast-click toast before anything else runs.
				if (!ClickUtil.isFastClick(0)) {
					ToastUtil.showToast(AppConstants.fastClickMessage);
					return;
				}

				if (isBinding==null|| "".equals(isBinding)){
					return;
				}
				Bundle bundle=new Bundle();
				bundle.putString("title","去提现");
				bundle.putString("isBinding", isBinding);
				ActivityNavigator.startWithExtras(this, MineWalletActivity.class, bundle);

				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdraw_cash);
		ButterKnife.bind(this);
		initData();
		setupRefresh();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (loadingDialog != null) {
			loadingDialog.show();
		}
		// Reloads on every return to the screen, for example after coming back from the wallet,
		// and uses the current static page size rather than resetting it.
		loadRecords(pageNum, pageMultiplier * 20);
	}

	private void initData() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			tvTitle.setText(bundle.getString("title"));
		}
		isRefreshing = isLoadingMore = false;
		if (awardService == null) {
			awardService = ApiClient.getRetrofit().create(RecommendApi.class);
		}
		loadingDialog = new LoadingDialog2(WithDrawCashActivity.this, R.style.progressDialog);
		loadingDialog.setCanceledOnTouchOutside(false);
		if (moneyFormat==null){
			// Has no grouping and up to eleven fraction digits without trailing zeros, so 12.50
			// shows as 12.5 and 3.0 as 3.
			moneyFormat=new DecimalFormat("###################.###########");
		}

	}

	private void setupRefresh() {
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				isRefreshing = true;
				pageNum = 1;
				pageMultiplier = 1;
				loadRecords(pageNum, pageMultiplier * 20);

			}
		});

		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				isLoadingMore = true;
				// hasNextPage is still null when no list has loaded yet, so the error toast is
				// shown instead of requesting more.
				if (hasNextPage != null) {
					if (hasNextPage) {
						// Requests page 1 again with a larger size, such as 40 after the first
						// load-more, and the callback swaps in the full, longer list.
						pageMultiplier++;
						loadRecords(pageNum, pageMultiplier * 20);
					} else {
						WithDrawCashActivity.this.refreshLayout.setNoMoreData(true);
					}
				} else {
					ToastUtil.showToast("网络错误");
				}
			}
		});

		refreshLayout.setNoMoreData(false);
	}

	private void loadRecords(int pageNum, int pageSize) {
		if (loadingDialog != null) {
			loadingDialog.show();
		}
		awardService.getAwardRecord(pageNum, pageSize).enqueue(new Callback<AwardAmountWaterBean>() {
			@Override
			public void onFailure(Call<AwardAmountWaterBean> call, Throwable throwable) {
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
				ToastUtil.showToast("网络错误");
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

			@Override
			@SuppressLint("SetTextI18n")
			public void onResponse(Call<AwardAmountWaterBean> call, Response<AwardAmountWaterBean> response) {
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
				// A null body or a false success flag is handled like a network failure in the
				// else branch below.
				if (response.body() != null && response.body().getSuccess()) {
					isBinding=response.body().getIsBinding();
					// The reward is concatenated into a string and parsed as a Double before
					// moneyFormat turns it into display text.
					tvTotalMoney.setText(moneyFormat.format(Double.valueOf(""+response.body().getRecommendReward())));
					if (response.body().getRecordList() != null && response.body().getRecordList().size() > 0) {
						tv_no_data.setVisibility(View.GONE);
						rvList.setVisibility(View.VISIBLE);

						if (response.body().getPageList() != null) {
							// Only a non-empty result updates hasNextPage, and a missing page
							// block counts as the last page.
							hasNextPage = response.body().getPageList().getHasNextPage();
						} else {
							hasNextPage = false;
						}
						// The adapter and layout manager are created on the first non-empty
						// result; later results replace the adapter's data in full through
						// setNewData.
						if (awardAdapter == null) {
							awardAdapter=new AwardAdapter(R.layout.item_award, response.body().getRecordList());
							if (rvList!=null){
								rvList.setAdapter(awardAdapter);
								rvList.setLayoutManager(new LinearLayoutManager(WithDrawCashActivity.this));
							}
						} else{
							awardAdapter.setNewData(response.body().getRecordList());
							awardAdapter.notifyDataSetChanged();
						}
					} else {
						// An empty or missing record list hides the list and shows the no-data
						// text, and leaves hasNextPage unchanged.
						tv_no_data.setVisibility(View.VISIBLE);
						rvList.setVisibility(View.GONE);
					}
					// finishRefresh and finishLoadMore are given 2000, the delay in milliseconds
					// before SmartRefreshLayout closes the header or footer.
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
				} else {
					ToastUtil.showToast("网络错误");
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
			}
		});
	}

}
