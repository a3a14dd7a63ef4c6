/*
 * Shows a balance value and a paged list of wallet records, fetched through Retrofit from
 * UserApi2.getWalletRecord and fed into a WalletAdapter. onCreate builds the presenter, handler,
 * API client, views and pull listeners. onResume shows the loading dialog, starts the presenter
 * and loads records. Pull-to-refresh and load-more change the static page counters and call
 * loadRecords again. Each response path dismisses the dialog and ends whichever pull indicator its
 * flag marks. Two controls open other screens behind a per-button one-second click guard, and the
 * TimerView callbacks write into the money view or post a toast through MessageHandler.
 */
package lanroro.renrenbus.user.com.activity.me.mywallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.adapter.WalletAdapter;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.WalletBean;
import lanroro.renrenbus.user.com.contract.ShareCallback;
import lanroro.renrenbus.user.com.contract.TimerView;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.presenter3.ServiceChargePresenter;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;

public class MyWalletActivity extends BaseActivity implements TimerView {
  /**
   * Static, so both counters are shared by every instance and outlive this one. A reopened screen
   * reloads with the previous pageCount until a refresh resets it.
   */
  private static int currentPage = 1;

  /**
   * Multiplied by 20 to give the request size while the page sent stays currentPage. For example,
   * pageCount 3 requests page 1 with 60 records, and the adapter receives that whole list through
   * setRecords.
   */
  private static int pageCount = 1;

  private TextView moneyView;

  private TextView rechargeView;

  private TextView noDataView;

  ListView recordListView;

  RelativeLayout detailLayout;

  private Handler handler;

  private LoadingDialog2 loadingDialog;

  private WalletAdapter adapter;

  UserApi2 walletApi;

  /**
   * The response callbacks unbox this flag and isLoadingMore, so both must be non-null before any
   * load; onCreate sets them to false before onResume runs.
   */
  private Boolean isRefreshing;

  private Boolean isLoadingMore;

  /**
   * Stays null until a successful response with a non-empty list, and the load-more listener
   * treats null as an error.
   */
  private Boolean hasNextPage;

  private ShareCallback presenter;

  RefreshLayout refreshLayout;

  RelativeLayout backLayout;

  /**
   * Times of the last click on buttons 0, 1 and 2, as seen by isClickAllowed. They start at 0, so
   * the first click on each button passes.
   */
  private long lastClickTime1 = 0;

  private long lastClickTime2 = 0;

  private long lastClickTime3 = 0;

  private final int clickInterval = 1000;

  public MyWalletActivity() {
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_wallet);
    // The presenter is created once and given this activity through onShareFailed; onDestroy hands
    // the activity back through onShareSuccess.
    if (presenter == null)
      presenter = new ServiceChargePresenter();
    if (presenter != null)
      presenter.onShareFailed(this);
    if (handler == null)
      handler = new MessageHandler(this);
    if (walletApi == null)
      walletApi = ApiClient.getRetrofit().create(UserApi2.class);
    backLayout = (RelativeLayout)findViewById(R.id.rl_back);
    backLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MyWalletActivity.this.finish();
      }
    });
    isRefreshing = Boolean.valueOf(false);
    isLoadingMore = Boolean.valueOf(false);
    loadingDialog = new LoadingDialog2(this, R.style.progressDialog);
    loadingDialog.setCanceledOnTouchOutside(false);
    setTransparentStatusBar();
    initViews();
    bindClickListeners();
    isRefreshing = Boolean.valueOf(false);
    isLoadingMore = Boolean.valueOf(false);
    refreshLayout = (RefreshLayout)findViewById(R.id.refreshLayout);
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
          @Override
          public void onRefresh(RefreshLayout refreshlayout) {
            // Resets both counters to 1, so a refresh asks for page 1 with 20 records and drops
            // any size built up by load-more.
            MyWalletActivity.this.isRefreshing = Boolean.valueOf(true);
            MyWalletActivity.currentPage = 1;
            MyWalletActivity.pageCount = 1;
            MyWalletActivity.this.loadRecords(MyWalletActivity.currentPage, MyWalletActivity.pageCount * 20);
          }
        });
    refreshLayout
      .setOnLoadMoreListener(new OnLoadMoreListener() {
          @Override
          public void onLoadMore(RefreshLayout refreshlayout) {
            MyWalletActivity.this.isLoadingMore = Boolean.valueOf(true);
            if (MyWalletActivity.this.hasNextPage != null) {
              if (MyWalletActivity.this.hasNextPage.booleanValue()) {
                // For example, pageCount going from 1 to 2 makes the next request page 1 with size
                // 40.
                MyWalletActivity.pageCount++;
                MyWalletActivity.this.loadRecords(MyWalletActivity.currentPage, MyWalletActivity.pageCount * 20);
              } else {
                MyWalletActivity.this.refreshLayout.setNoMoreData(true);
              } 
            } else {
              // No load has succeeded yet, so no request is made. The listener shows the fixed
              // toast and closes the load-more indicator itself.
              ToastUtil.show("\u7f51\u7edc\u9519\u8bef");
              MyWalletActivity.this.isLoadingMore = Boolean.valueOf(false);
              MyWalletActivity.this.refreshLayout.finishLoadMore(2000);
            } 
          }
        });
    refreshLayout.setNoMoreData(false);
  }

  // what: 0 = toast then finish, 1 = network error toast, 2 = toast only
  private static class MessageHandler extends Handler {
    /**
     * Holds the activity weakly so a delayed message does not keep a finished activity reachable.
     * If the activity is gone, the message is dropped.
     */
    private WeakReference<MyWalletActivity> activityRef;
    
    public MessageHandler(MyWalletActivity activity) {
      this.activityRef = new WeakReference<>(activity);
    }
    
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      MyWalletActivity activity = this.activityRef.get();
      if (activity != null)
        switch (msg.what) {
          case 0:
            // obj is cast to String, so only strings may be sent. A null or empty obj neither
            // toasts nor finishes the activity.
            if (msg.obj != null && !"".equals((String)msg.obj)) {
              ToastUtil.show((String)msg.obj);
              activity.finish();
            } 
            break;
          case 1:
            ToastUtil.show("\u7f51\u7edc\u9519\u8bef");
            break;
          case 2:
            if (msg.obj != null && !"".equals((String)msg.obj))
              ToastUtil.show((String)msg.obj); 
            break;
        }  
    }
  }

  /**
   * Nothing is sent for null or empty content or a missing handler. isFinish must be non-null
   * because it is unboxed. With true, what 0 arrives 1000 ms later to toast and then finish; with
   * false, what 2 is sent at once and only toasts.
   */
  void postMessage(String content, Boolean isFinish) {
    if (content != null && !"".equals(content) && 
      this.handler != null) {
      Message message = new Message();
      if (isFinish.booleanValue()) {
        message.what = 0;
        message.obj = content;
        this.handler.sendMessageDelayed(message, 1000L);
      } else {
        message.what = 2;
        message.obj = content;
        this.handler.sendMessageDelayed(message, 0L);
      } 
    } 
  }

  @Override
  public void updateCountdown(long countdown) {
    // Dismisses the dialog, then writes the number as text, e.g. 150 becomes "150".
    if (this.loadingDialog != null)
      this.loadingDialog.dismiss(); 
    if (this.moneyView != null)
      this.moneyView.setText(countdown + "");
  }

  @Override
  public void showMessage(String content) {
    if (this.loadingDialog != null)
      this.loadingDialog.dismiss(); 
    postMessage(content, Boolean.valueOf(false));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (this.presenter != null) {
      this.presenter.onShareSuccess(this);
    } 
  }

  // Per-button debounce: false if the same button was clicked less than 1s ago.
  public boolean isClickAllowed(int btnId) {
    // The stored time is updated even when a click is rejected, so rapid tapping keeps extending
    // the block. For example, after an accepted click at 5000, a tap at 5600 is rejected, a tap at
    // 6300 is rejected (700 ms after 5600), and a tap at 7400 passes. Any btnId other than 0, 1 or
    // 2 returns false.
    long currentClickTime;
    if (btnId == 0) {
      currentClickTime = System.currentTimeMillis();
      if (currentClickTime - this.lastClickTime1 < 1000L) {
        this.lastClickTime1 = currentClickTime;
        return false; 
      }
      Log.d("currentClickTime", "time1=" + (currentClickTime - this.lastClickTime1));
      this.lastClickTime1 = currentClickTime;
      return true;
    } 
    if (btnId == 1) {
      currentClickTime = System.currentTimeMillis();
      if (currentClickTime - this.lastClickTime2 < 1000L) {
        this.lastClickTime2 = currentClickTime;
        return false; 
      }
      Log.d("currentClickTime", "time2=" + (currentClickTime - this.lastClickTime2));
      this.lastClickTime2 = currentClickTime;
      return true;
    } 
    if (btnId == 2) {
      currentClickTime = System.currentTimeMillis();
      if (currentClickTime - this.lastClickTime3 < 1000L) {
        this.lastClickTime3 = currentClickTime;
        return false; 
      }
      Log.d("currentClickTime", "time3=" + (currentClickTime - this.lastClickTime3));
      this.lastClickTime3 = currentClickTime;
      return true;
    } 
    return false;
  }

  void initViews() {
    this.detailLayout = (RelativeLayout)findViewById(R.id.rl_detail);
    // The adapter and list view are created or looked up only when null. The list view is given
    // the adapter on every call.
    if (this.adapter == null)
      this.adapter = new WalletAdapter(this); 
    if (this.recordListView == null)
      this.recordListView = (ListView)findViewById(R.id.lv_wallet); 
    this.recordListView.setAdapter(this.adapter);
    this.moneyView = (TextView)findViewById(R.id.tv_money);
    this.rechargeView = (TextView)findViewById(R.id.tv_recharge);
    this.noDataView = (TextView)findViewById(R.id.tv_nodata);
  }

  void bindClickListeners() {
    // The recharge view is null-checked, but detailLayout is used directly, so R.id.rl_detail must
    // exist in the layout. The recharge view uses guard slot 0 and the detail row uses slot 1.
    if (this.rechargeView != null)
      this.rechargeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (!MyWalletActivity.this.isClickAllowed(0)) {
                // A rejected click shows fastClickMessage and starts nothing.
                ToastUtil.show(AppConstants.fastClickMessage);
                return;
              } 
              MyWalletActivity.this.startActivity(new Intent(MyWalletActivity.this, PayWalletActivity.class));
            }
          }); 
    this.detailLayout
      .setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (!MyWalletActivity.this.isClickAllowed(1)) {
              ToastUtil.show(AppConstants.fastClickMessage);
              return;
            } 
            MyWalletActivity.this.startActivity(new Intent(MyWalletActivity.this, BillDetailsActivity.class));
          }
        });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, so coming back from PayWalletActivity or BillDetailsActivity reloads
    // the list. It uses the current static counters, so an enlarged size from load-more is kept.
    if (this.presenter != null) {
      if (this.loadingDialog != null)
        this.loadingDialog.show(); 
      this.presenter.onShareStart();
    } 
    loadRecords(currentPage, pageCount * 20);
  }

  @Override
  protected void onStop() {
    super.onStop();
    // The dialog is dismissed here so it is not left showing after the screen stops, even if a
    // response is still pending.
    if (this.loadingDialog != null && this.loadingDialog.isShowing())
      this.loadingDialog.dismiss(); 
  }

  private void finishPullIndicators() {
    // Shared by the three error branches of onResponse. Only the indicators whose flags are set
    // are finished, each after a 2000 ms delay.
    if (this.isRefreshing.booleanValue()) {
      this.isRefreshing = Boolean.valueOf(false);
      if (this.refreshLayout != null)
        this.refreshLayout.finishRefresh(2000);
    }
    if (this.isLoadingMore.booleanValue()) {
      this.isLoadingMore = Boolean.valueOf(false);
      this.refreshLayout.finishLoadMore(2000);
    }
  }

  /**
   * loadRecords shows the dialog and enqueues the call; Retrofit on Android delivers these
   * callbacks on the main thread, so the views can be touched directly.
   */
  void loadRecords(int page, int size) {
    if (this.loadingDialog != null)
      this.loadingDialog.show(); 
    Call<WalletBean> postWalletCall = this.walletApi.getWalletRecord(page, size);
    if (postWalletCall != null)
      postWalletCall
        .enqueue(new Callback<WalletBean>() {
            @Override
            public void onResponse(Call<WalletBean> call, Response<WalletBean> response) {
              if (MyWalletActivity.this.loadingDialog != null)
                MyWalletActivity.this.loadingDialog.dismiss(); 
              if (response != null && 
                response.body() != null) {
                if (response.body().getSuccess() != null) {
                  if (response.body().getSuccess().booleanValue()) {
                    // For a null or empty list, the no-data text is shown (0 is VISIBLE, 8 is
                    // GONE) and the list is hidden. The adapter and hasNextPage keep their
                    // previous values.
                    if (response.body().getRecordList() != null && response.body().getRecordList().size() > 0) {
                      MyWalletActivity.this.noDataView.setVisibility(8);
                      MyWalletActivity.this.recordListView.setVisibility(0);
                      if (response.body().getPageList() != null) {
                        // A missing pageList counts as no further pages, so the next load-more
                        // marks no more data.
                        MyWalletActivity.this.hasNextPage = response.body().getPageList().getHasNextPage();
                      } else {
                        MyWalletActivity.this.hasNextPage = Boolean.valueOf(false);
                      } 
                      MyWalletActivity.this.adapter.setRecords(response.body().getRecordList());
                      MyWalletActivity.this.adapter.notifyDataSetChanged();
                    } else {
                      MyWalletActivity.this.noDataView.setVisibility(0);
                      MyWalletActivity.this.recordListView.setVisibility(8);
                    } 
                    // On success the indicators are finished inline, in the same way
                    // finishPullIndicators does for the error paths.
                    if (MyWalletActivity.this.isRefreshing.booleanValue()) {
                      MyWalletActivity.this.isRefreshing = Boolean.valueOf(false);
                      if (MyWalletActivity.this.refreshLayout != null)
                        MyWalletActivity.this.refreshLayout.finishRefresh(2000); 
                    } 
                    if (MyWalletActivity.this.isLoadingMore.booleanValue()) {
                      MyWalletActivity.this.isLoadingMore = Boolean.valueOf(false);
                      MyWalletActivity.this.refreshLayout.finishLoadMore(2000);
                    } 
                  } else {
                    // A false success flag, a missing success flag and a missing body each give
                    // the same toast.
                    ToastUtil.show("\u7f51\u7edc\u9519\u8bef");
                    MyWalletActivity.this.finishPullIndicators();
                  } 
                } else {
                  ToastUtil.show("\u7f51\u7edc\u9519\u8bef");
                  MyWalletActivity.this.finishPullIndicators();
                } 
              } else {
                ToastUtil.show("\u7f51\u7edc\u9519\u8bef");
                MyWalletActivity.this.finishPullIndicators();
              } 
            }
            
            @Override
            public void onFailure(Call<WalletBean> call, Throwable rethrow) {
              if (MyWalletActivity.this.loadingDialog != null)
                MyWalletActivity.this.loadingDialog.dismiss(); 
              if (MyWalletActivity.this.isRefreshing.booleanValue()) {
                MyWalletActivity.this.isRefreshing = Boolean.valueOf(false);
                if (MyWalletActivity.this.refreshLayout != null)
                  MyWalletActivity.this.refreshLayout.finishRefresh(2000); 
              } 
              if (MyWalletActivity.this.isLoadingMore.booleanValue()) {
                MyWalletActivity.this.isLoadingMore = Boolean.valueOf(false);
                MyWalletActivity.this.refreshLayout.finishLoadMore(2000);
              } 
            }
          }); 
  }
}
