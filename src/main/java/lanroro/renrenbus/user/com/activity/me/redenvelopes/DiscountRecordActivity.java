/*
 * Shows a list of money records fetched from UserApi2.getMoneyRecord, with pull-to-refresh and
 * load-more driven by a RefreshLayout. Every fetch, whether from onResume, refresh or load-more,
 * goes through loadRecords. That method always asks for page startPage with a size of pageIndex
 * times 20, so growing the list means refetching it whole and replacing the adapter's records. The
 * isRefreshing and isLoadingMore flags, set by the listeners, tell the callback which
 * RefreshLayout animation to finish. A per-button click throttle guards the back button.
 */
package lanroro.renrenbus.user.com.activity.me.redenvelopes;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.adapter.DiscountRecordAdapter;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.bean.DiscountRecordBean;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;

public class DiscountRecordActivity extends AppCompatActivity {
    DiscountRecordAdapter adapter;
    ListView listView;
    RelativeLayout rlFinish;
    UserApi2 api;
    private LoadingDialog2 loadingDialog;
    private Boolean isRefreshing;
    private Boolean isLoadingMore;
    RefreshLayout refreshLayout;
    /**
     * Static, so the page position outlives this activity instance and is shared by every
     * instance; a newly opened screen starts from whatever size the last one reached.
     */
    private static int startPage = 1;
    private static int pageIndex = 1;
    /**
     * Null until a successful response carries page info; load-more reads it to decide between
     * fetching and marking no more data.
     */
    private Boolean hasNextPage;
    TextView tvNoData;
    private long lastClickTimeFirst;//上一次按钮被点击的系统时间_0

    private long lastClickTimeSecond;//上一次按钮被点击的系统时间_1

    private long lastClickTimeThird;//上一次按钮被点击的系统时间_2

    /**
     * Minimum gap in milliseconds between two accepted clicks on the same button id.
     */
    private final int clickIntervalMillis = 1000;

    /**
     * Shows the loading dialog and requests records. The refresh and load-more flags are cleared
     * when a response arrives or the request fails.
     */
    void loadRecords(int currentPage, int pagesize) {
        if (loadingDialog != null)
            loadingDialog.show();

        // Example: after two load-mores pageIndex is 3, so the call is getMoneyRecord(1, 60),
        // which fetches the first 60 records as one page.
        Call<DiscountRecordBean> apiCall = api.getMoneyRecord(currentPage, pagesize);
        if (apiCall != null) {
            apiCall.enqueue(new Callback<DiscountRecordBean>() {

                @Override
                public void onResponse(Call<DiscountRecordBean> call, Response<DiscountRecordBean> response) {
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                    if (response == null || response.body() == null) {
                        ToastUtil.show("网络错误");
                    } else {
                        // A null success flag, a false one and a missing body all end in the same
                        // generic error toast.
                        if (response.body().getSuccess() == null) {
                            ToastUtil.show("网络错误");
                        } else {
                            if (response.body().getSuccess()) {
                                if (response.body().getPage() != null && response.body().getPage().getHasNextPage() != null) {
                                    hasNextPage = response.body().getPage().getHasNextPage();
                                }

                                // A non-empty list replaces the adapter's data outright; an empty
                                // or missing list hides the list and shows the no-data text
                                // instead.
                                if (response.body().getRecordList() != null && response.body().getRecordList().size() > 0) {
                                    tvNoData.setVisibility(View.GONE);
                                    listView.setVisibility(View.VISIBLE);
                                    adapter.setRecordList(response.body().getRecordList());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    tvNoData.setVisibility(View.VISIBLE);
                                    listView.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtil.show("网络错误");
                            }
                        }
                    }

                    // Finishing here rather than in the listener keeps the refresh animation
                    // running until data or an error comes back. The 2000 is the delay in
                    // milliseconds handed to the refresh layout before it closes.
                    if (isRefreshing) {
                        isRefreshing = false;
                        if (refreshLayout != null)
                            refreshLayout.finishRefresh(2000);
                    }
                    if (isLoadingMore) {
                        isLoadingMore = false;
                        refreshLayout.finishLoadMore(2000);
                    }
                }

                @Override
                public void onFailure(Call<DiscountRecordBean> call, Throwable t) {
                    // No toast is shown here.
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                    if (isRefreshing) {
                        isRefreshing = false;
                        if (refreshLayout != null)
                            refreshLayout.finishRefresh(2000);
                    }
                    if (isLoadingMore) {
                        isLoadingMore = false;
                        if (refreshLayout != null)
                            refreshLayout.finishLoadMore(2000);
                    }
                }
            });
        }
    }

    //判断点击间隔的方法
    public boolean isClickAllowed(int btID) {
        // Ids 0, 1 and 2 each keep their own last-click time, so throttling one button does not
        // affect another; any other id is always refused.
        long currentClickTime = 0;
        if (btID == 0) {
            long lastClickTime = lastClickTimeFirst;
            currentClickTime = System.currentTimeMillis();
            // A negative gap, as when the system clock moves back, is refused as well.
            if ((currentClickTime - lastClickTime) >= clickIntervalMillis && currentClickTime - lastClickTime >= 0) {
                Log.d("currentClickTime", "time1=" + (currentClickTime - lastClickTime));
                lastClickTime = currentClickTime;
                lastClickTimeFirst = lastClickTime;
                return true;
            } else {
                // A refused click still resets the timestamp, so tapping every 600 ms keeps being
                // refused until the user pauses a full second.
                lastClickTime = currentClickTime;
                lastClickTimeFirst = lastClickTime;
                return false;
            }
        } else if (btID == 1) {
            long lastClickTime = lastClickTimeSecond;
            currentClickTime = System.currentTimeMillis();
            if ((currentClickTime - lastClickTime) >= clickIntervalMillis && currentClickTime - lastClickTime >= 0) {
                Log.d("currentClickTime", "time2=" + (currentClickTime - lastClickTime));
                lastClickTime = currentClickTime;
                lastClickTimeSecond = lastClickTime;
                return true;
            } else {
                lastClickTime = currentClickTime;
                lastClickTimeSecond = lastClickTime;
                return false;
            }
        } else if (btID == 2) {
            long lastClickTime = lastClickTimeThird;
            currentClickTime = System.currentTimeMillis();
            if ((currentClickTime - lastClickTime) >= clickIntervalMillis && currentClickTime - lastClickTime >= 0) {
                Log.d("currentClickTime", "time3=" + (currentClickTime - lastClickTime));
                lastClickTime = currentClickTime;
                lastClickTimeThird = lastClickTime;
                return true;
            } else {
                lastClickTime = currentClickTime;
                lastClickTimeThird = lastClickTime;
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_record);

        // The service is created once per instance, before the first loadRecords from onResume
        // needs it.
        if (api == null)
            api = ApiClient.getRetrofit().create(UserApi2.class);

        loadingDialog = new LoadingDialog2(this, R.style.progressDialog);
        loadingDialog.setCanceledOnTouchOutside(false);

        adapter = new DiscountRecordAdapter(this);

        rlFinish = findViewById(R.id.rl_finish);
        listView = findViewById(R.id.listView);
        listView.setAdapter(adapter);
        tvNoData = findViewById(R.id.tv_nodata);


        rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses throttle slot 0; a second tap within one second shows the fast-click
                // message instead of closing.
                if (!isClickAllowed(0)) {
                    ToastUtil.show(AppConstants.fastClickMessage);
                    return;
                }
                finish();
            }
        });



        isRefreshing = false;
        isLoadingMore = false;
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setNoMoreData(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefreshing = true;

                // Refresh resets both the static page start and the size multiplier, so the next
                // request is getMoneyRecord(1, 20).
                startPage = 1;
                pageIndex = 1;
                loadRecords(startPage, pageIndex * 20); //调用分页查询
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isLoadingMore = true;
                if (hasNextPage != null) {
                    if (hasNextPage) {
                        // The multiplier grows before the call, so load-more asks for one larger
                        // first page rather than the next page.
                        pageIndex++;
                        loadRecords(startPage, pageIndex * 20);//调用分页查询
                    } else {
                        // With no next page, no request is sent and the footer is told there is no
                        // more data.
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
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume with the current static size, so returning to the screen keeps
        // the list as long as it was.
        loadRecords(startPage, pageIndex * 20);

        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing on stop keeps the loading dialog from staying up on an activity that is no
        // longer visible.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
