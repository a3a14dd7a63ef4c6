/*
 * Shows a pageable list of income records with pull-to-refresh and load-more, plus a button that
 * opens the wallet screen. Every fetch goes through loadIncomeDetails, which runs on refresh, on
 * load-more and in each onResume. The response replaces the adapter's whole record list rather
 * than appending to it. Paging keeps pageNum at 1 and grows the requested page size instead:
 * pageIndex counts loaded pages, and the size sent is pageIndex * 20. hasNextPage is known only
 * after a successful response.
 */
package lanroro.renrenbus.user.com.activity.recommend;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import lanroro.renrenbus.user.com.activity.me.mywallet.MineWalletActivity;
import lanroro.renrenbus.user.com.adapter.IncomeDetailAdapter;
import lanroro.renrenbus.user.com.api.RecommendApi;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.IncomeDetailsBean;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;

public class InComeDetailActivity extends BaseActivity {
    /**
     * Static, so both values carry over to new instances of this screen; only a pull-to-refresh
     * resets them.
     */
    private static int pageNum = 1;
    private static int pageIndex = 1;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    IncomeDetailAdapter adapter;

    TextView noDataView;

    private Button withdrawalButton;
    ListView listView;
    RefreshLayout refreshLayout;
    RecommendApi walletService;
    /**
     * The two progress flags are set to false in onCreate before any callback can read them.
     * hasNextPage stays null until a response carries paging info.
     */
    private Boolean isRefreshing; // 是否正在刷新
    private Boolean isLoadingMore; // 是否正在加载更多
    private Boolean hasNextPage; // 是否有更多页数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_details);
        ButterKnife.bind(this);
        tvTitle.setText("收益明细");
        if (walletService == null) {
            walletService = ApiClient.getRetrofit().create(RecommendApi.class);
        }
        progressDialog = new LoadingDialog2(this, R.style.progressDialog);
        progressDialog.setCanceledOnTouchOutside(false);
        adapter = new IncomeDetailAdapter(this);
        listView = (ListView) findViewById(R.id.listView);
        noDataView = (TextView) findViewById(R.id.tv_nodata);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        withdrawalButton = (Button) findViewById(R.id.btn_go_withdrawal_cash);
        listView.setAdapter(adapter);

        isRefreshing = false;
        isLoadingMore = false;

        refreshLayout.setNoMoreData(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefreshing = true;
                pageNum = 1;
                pageIndex = 1;
                // Reloads from the start: with pageIndex 1 the request asks for page 1 with 20
                // rows.
                loadIncomeDetails(pageNum, pageIndex * 20);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isLoadingMore = true;
                // Null means no successful response has reported paging yet, so load-more shows an
                // error toast instead of fetching.
                if (hasNextPage != null) {
                    if (hasNextPage) {
                        // Example: after two load-mores pageIndex is 3, so the call asks for page
                        // 1 with 60 rows. That re-fetches the first 40 records together with the
                        // next 20.
                        pageIndex++;
                        loadIncomeDetails(pageNum, pageIndex * 20);
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                } else {
                    ToastUtil.show("网络错误");
                }
            }
        });

        withdrawalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.start(InComeDetailActivity.this, MineWalletActivity.class);
            }
        });
    }

    /**
     * Every call shows the loading dialog and both callbacks dismiss it. Both callbacks clear
     * isRefreshing and isLoadingMore.
     */
    void loadIncomeDetails(int pageNum, int pageSize) {
        if (progressDialog != null) {
            progressDialog.show();
        }
        // walletService is set in onCreate, which runs before onResume and before any refresh
        // callback can fire.
        final Call<IncomeDetailsBean> incomeDetails = walletService.getIncomeDetails(pageNum, pageSize);
        if (incomeDetails != null) {
            incomeDetails.enqueue(new Callback<IncomeDetailsBean>() {
                @Override
                public void onFailure(Call<IncomeDetailsBean> call, Throwable t) {
                    if(progressDialog != null){
                        progressDialog.dismiss();
                    }
                    ToastUtil.show("网络错误");
                    // Only the animation that was started is finished, each with a 2000 ms delay.
                    // A fetch from onResume has neither flag set and leaves both animations alone.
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
                public void onResponse(Call<IncomeDetailsBean> call, Response<IncomeDetailsBean> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response.body() != null) {
                        if (response.body().getSuccess() != null) {
                            if (response.body().getSuccess()) {
                                // hasNextPage keeps its previous value when the response lacks
                                // paging info.
                                if (response.body().getPageList() != null && response.body().getPageList().getHasNextPage() != null) {
                                    hasNextPage = response.body().getPageList().getHasNextPage();
                                }
                                // An empty or missing list shows the no-data view, and the adapter
                                // keeps its previous records.
                                if (response.body().getRecordList() != null && response.body().getRecordList().size() > 0) {
                                    noDataView.setVisibility(View.GONE);
                                    listView.setVisibility(View.VISIBLE);
                                    // setRecordList replaces the whole list, which is why a larger
                                    // page size, not a higher page number, brings in more rows.
                                    adapter.setRecordList(response.body().getRecordList());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    noDataView.setVisibility(View.VISIBLE);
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

    private LoadingDialog2 progressDialog;

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen and reuses the static page values, so the reload
        // covers all rows loaded so far.
        loadIncomeDetails(pageNum, pageIndex * 20);
        MobclickAgent.onResume(this);
    }

    /**
     * Hides the loading dialog when the screen stops; a callback that arrives later still calls
     * dismiss.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}
