/*
 * Shows the user's invoice titles in a pull-to-refresh list loaded through UserApi2, and lets one
 * title be checked and opened for editing. Paging grows the page size rather than the page:
 * pageIndex stays 1 and each load-more asks for pageMultiplier × 20 rows. Every successful
 * response replaces riseTitles wholesale. The refresh and load-more listeners set isRefreshing and
 * isLoadingMore, and the request callback clears them to end the matching animation.
 * onCheckChanged, called back by the adapter, keeps at most one item checked, and the submit
 * button passes that item to the edit screen.
 */
package lanroro.renrenbus.user.com.activity.me.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.adapter.InvoiceTitleAdapter;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.InvoiceTitleBean;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;

/*  我的 -- 发票抬头管理*/

public class InvoiceRiseManagerActivity extends BaseActivity implements InvoiceTitleAdapter.InvoiceCheckListener {

    RelativeLayout backLayout;
    ListView listView;
    RefreshLayout refreshLayout;
    FrameLayout submitLayout;

    InvoiceTitleAdapter riseAdapter;
    UserApi2 invoiceService;
    /**
     * Static, so it is shared by every instance of this screen and outlives it; the shown code
     * only ever sets it to 1.
     */
    private static int pageIndex = 1;
    /**
     * Static multiplier for the page size; after two load-mores it is 3, so requests ask for 60
     * rows. onResume does not reset it, so returning to the screen re-requests the enlarged size;
     * only pull-to-refresh sets it back to 1.
     */
    private static int pageMultiplier = 1;
    private Boolean isLoadingMore;
    private Boolean isRefreshing;
    /**
     * Stays null until a successful response carries page info; load-more reads null as a network
     * error.
     */
    private Boolean hasNextPage;
    int selectedPosition = 0;
    Boolean isAllChecked = false;
    String searchText = "";

    private LoadingDialog2  loadingDialog;
    /**
     * These start at 0, so the first click of each type always passes, because the current time
     * minus 0 far exceeds 1000 ms.
     */
    private long lastClickTime1, lastClickTime2, lastClickTime3;
    private final int clickIntervalMs = 1000; // 设置时间间隔为1000毫秒
    /**
     * The same list instance is handed to the adapter and read by the submit button, so clearing
     * or refilling it changes both.
     */
    List<InvoiceTitleBean.Result> riseTitles = new ArrayList<InvoiceTitleBean.Result>();
    String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_rise_manager);

        loadingDialog = new LoadingDialog2(this, R.style.progressDialog);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Must be created here, because onResume issues the first request right after onCreate.
        invoiceService = ApiClient.getRetrofit().create(UserApi2.class);

        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These are Boolean objects, and the callbacks unbox them in if tests, so leaving them
        // null would throw a NullPointerException.
        isLoadingMore = isRefreshing = false;
        listView = (ListView) findViewById(R.id.listView);
        submitLayout = (FrameLayout) findViewById(R.id.rl_sure);
        riseAdapter = new InvoiceTitleAdapter();
        riseAdapter.setContext(this);
        riseAdapter.setListener(this);

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setNoMoreData(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefreshing = true;
                // The list is cleared before the request.
                pageIndex = 1;
                pageMultiplier = 1;
                // Cleared up front so the list is empty while the request runs; a successful
                // response clears it again before refilling it.
                if (riseTitles != null) {
                    riseTitles.clear();
                }
                requestInvoiceTitles(pageIndex, pageMultiplier * 20);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isLoadingMore = true;
                // A null value means no successful response has set it yet, so the user is told of
                // a network error instead.
                if (hasNextPage != null) {
                    if (hasNextPage) {
                        // Going from 1 to 2 requests page 1 with size 40, which again includes the
                        // 20 rows already shown; the response replaces the list, so no rows are
                        // duplicated.
                        pageMultiplier++;
                        requestInvoiceTitles(pageIndex, pageMultiplier * 20);
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                } else {
                    ToastUtil.show("网络错误");
                }
            }
        });

        submitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isClickAllowed(0)) {
                    // 如果在时间间隔内，不执行请求方法，直接提示快速点击
                    ToastUtil.show(AppConstants.fastClickMessage);
                    return;
                }
                // Every checked item starts the edit screen, and onCheckChanged leaves at most one
                // checked, so at most one screen opens. putExtra compiles only because Result is
                // Serializable or Parcelable.
                for (InvoiceTitleBean.Result result : riseTitles) {
                    if (result.getCheck()) {
                        Intent intent = new Intent(InvoiceRiseManagerActivity.this, EditInvoiceRiseActivityActivity.class);
                        intent.putExtra("data", result);
                        startActivity(intent);
                    }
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
        // This also runs on the first display, so it performs the initial load and reloads after
        // returning from the edit screen.
        pageIndex = 1;
        if (riseTitles != null) {
            riseTitles.clear();
        }
        requestInvoiceTitles(pageIndex, pageMultiplier * 20);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes a loading dialog still showing when the screen stops, since its callback may not
        // arrive while the screen is hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Each successful response replaces the contents of riseTitles.
     */
    void requestInvoiceTitles(int page, int size) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // enqueue runs asynchronously, and Retrofit on Android delivers the callback on the main
        // thread, so the callback can touch views directly.
        invoiceService.getInvoiceTitles(page, size).enqueue(new Callback<InvoiceTitleBean>() {
            @Override
            public void onFailure(Call<InvoiceTitleBean> call, Throwable t) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtil.show("网络错误");
                if (isRefreshing) {
                    isRefreshing = false;
                    if (refreshLayout != null) {
                        // The argument is a delay in milliseconds before the refresh header
                        // finishes.
                        refreshLayout.finishRefresh(2000);
                    }
                }
                if (isLoadingMore) {
                    isLoadingMore = false;
                    refreshLayout.finishLoadMore(2000);
                }
            }

            @Override
            public void onResponse(Call<InvoiceTitleBean> call, Response<InvoiceTitleBean> response) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (response != null && response.body() != null) {
                    // getSuccess is a Boolean, so it is null-checked before being unboxed.
                    if (response.body().getSuccess() != null && response.body().getSuccess()) {
                        if (response.body().getPage() != null && response.body().getPage().getHasNextPage() != null) {
                            hasNextPage = response.body().getPage().getHasNextPage();
                        }

                        // The list is replaced rather than appended to, because each request
                        // starts from page 1 and already holds every earlier row.
                        riseTitles.clear();
                        riseTitles.addAll(response.body().getListResult());
                        riseAdapter.setResultList(riseTitles);
                        // The adapter is attached again on each success, so the first response is
                        // what connects it to the ListView.
                        listView.setAdapter(riseAdapter);
                        riseAdapter.notifyDataSetChanged();

                        // "" + msg compares the message's text form, so a non-empty server message
                        // is shown; otherwise a default success text is shown.
                        if (response.body().getMsg() != null && !"".equals("" + response.body().getMsg())) {
                            ToastUtil.show("" + response.body().getMsg());
                        } else {
                            ToastUtil.show("获取成功");
                        }
                    } else {
                        ToastUtil.show("网络错误");
                    }
                } else {
                    ToastUtil.show("网络错误");
                }
                // Each flag is cleared here or in onFailure, so the matching refresh or load-more
                // animation ends once the request completes.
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

    @Override
    public void onCheckChanged(int position, boolean isChecked) {
        if (riseTitles != null) {
            for (InvoiceTitleBean.Result result : riseTitles) {
                result.setCheck(false);
            }
        }
        if (isChecked) {
            riseTitles.get(position).setCheck(true);
        }
        if (riseAdapter != null) {
            riseAdapter.setResultList(riseTitles);
            riseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * type 0, 提交按钮
     */
    public boolean isClickAllowed(int type) {
        // Each type has its own timestamp, and it is updated even when a click is rejected. Clicks
        // at 5000, 5600 and 6300 ms: the second is 600 ms after the first and is rejected, and the
        // third is only 700 ms after the second and is also rejected. Steady tapping therefore
        // stays blocked until a one-second pause.
        if (type == 0) {
            long currentClickTime = System.currentTimeMillis();
            boolean isAllowed = currentClickTime - lastClickTime1 >= clickIntervalMs;
            if (isAllowed) {
                Log.d("currentClickTime", "time1=" + (currentClickTime - lastClickTime1));
            }
            lastClickTime1 = currentClickTime; // 更新上一次点击的时间
            return isAllowed;
        } else if (type == 1) {
            long currentClickTime = System.currentTimeMillis();
            boolean isAllowed = currentClickTime - lastClickTime2 >= clickIntervalMs;
            if (isAllowed) {
                Log.d("currentClickTime", "time2=" + (currentClickTime - lastClickTime2));
            }
            lastClickTime2 = currentClickTime; // 更新上一次点击的时间
            return isAllowed;
        } else if (type == 2) {
            long currentClickTime = System.currentTimeMillis();
            boolean isAllowed = currentClickTime - lastClickTime3 >= clickIntervalMs;
            if (isAllowed) {
                Log.d("currentClickTime", "time3=" + (currentClickTime - lastClickTime3));
            }
            lastClickTime3 = currentClickTime; // 更新上一次点击的时间
            return isAllowed;
        }
        // An unknown type returns false, so such a click is always refused.
        return false;
    }
}
