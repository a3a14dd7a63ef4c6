/*
 * Shows the user's red-packet records in a pull-to-refresh list and lets them claim a packet, open
 * the withdrawal screen or open the claim history. The activity registers itself as a load
 * listener on a RedPacketListPresenter and asks it for rows through onPageChanged. Results come
 * back through the RedPacketView callbacks onRedEnvelopesLoaded, onStatusChanged and onError.
 * Paging state lives in the static pageNo and pageIndex fields and in the hasNextPage flag from
 * the last response. The refreshing and loadingMore flags tell the callbacks which SmartRefresh
 * animation to end, and one LoadingDialog2 is shown before requests and dismissed in every result
 * callback and in onStop.
 */
package lanroro.renrenbus.user.com.activity.me.redenvelopes;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.dialog.widget.NormalDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.adapter.RedEnvelopesAdapter;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.DiscountRecordBean;
import lanroro.renrenbus.user.com.bean.RedEnvelopesBean;
import lanroro.renrenbus.user.com.bean.RedPacketHomeBean;
import lanroro.renrenbus.user.com.contract.PagedListView;
import lanroro.renrenbus.user.com.contract.RedPacketView;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.presenter3.RedPacketListPresenter;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;

public class RedEnvelopesActivity extends BaseActivity implements RedPacketView {
    /**
     * Static, so the paging position outlives this activity instance and carries over to the next
     * one in the same process; pull-to-refresh resets both fields to 1.
     */
    private static int pageNo = 1;
    /**
     * Counts blocks of 20 rows: each request asks for pageIndex * 20 rows while pageNo stays 1,
     * and the adapter's list is replaced on each response, so load-more reloads a longer list.
     * After two load-mores pageIndex is 3 and the request size is 60.
     */
    private static int pageIndex = 1;
    /**
     * Held through the PagedListView interface; created and registered in onCreate and
     * unregistered in onDestroy.
     */
    private PagedListView redPacketPresenter;
    private RecyclerView recordList;
    private RedEnvelopesAdapter recordAdapter;
    private TextView tvMoney;
    private TextView tvGet;
    private TextView tvRecord;
    DecimalFormat decimalFormat;
    /**
     * Chooses what the claim button does: 0 opens the confirmation dialog unless errorMessage is
     * set, while 1 and 2 swap in a listener that only shows a fixed toast.
     */
    private int state = 0;
    /**
     * Passed with bindingState as extras when the withdrawal screen is opened.
     */
    private double cashBack = 0.0;
    private String bindingState = "";
    /**
     * Filled by a failed onStatusChanged; once it is non-empty, a claim tap in state 0 shows this
     * text instead of the dialog.
     */
    String errorMessage = "";
    /**
     * Last-click times for checkClickInterval, one per slot: slot 0 is the claim button and slot 1
     * is the record link.
     */
    private long lastClickTime0;
    private long lastClickTime1;
    private long lastClickTime2;
    private final int clickInterval = 1000;
    private LoadingDialog2 loadingDialog;
    RelativeLayout rlBack;
    private TextView tvWithdrawal;
    /**
     * Boxed flags: refreshing and loadingMore are set to false in onCreate, while hasNextPage
     * stays null until a response carries page data.
     */
    private Boolean refreshing;
    private Boolean loadingMore;
    private Boolean hasNextPage;
    RefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_envelopes);
        setTransparentStatusBar();

        final UserApi2 userApi = ApiClient.getRetrofit().create(UserApi2.class);

        tvWithdrawal = (TextView) findViewById(R.id.tv_withdrawal);

        //返回
        rlBack = (RelativeLayout) findViewById(R.id.rl_back);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadingDialog = new LoadingDialog2(this, R.style.progressDialog);
        loadingDialog.setCanceledOnTouchOutside(false);

        // The presenter must exist and have this activity registered before the refresh listeners
        // below can send a request through it.
        if (redPacketPresenter == null) {
            redPacketPresenter = new RedPacketListPresenter();
        }

        if (redPacketPresenter != null) {
            redPacketPresenter.addLoadListener(this);
        }

        findViews();
        bindListeners();

        refreshing = false;
        loadingMore = false;

        if (decimalFormat == null) {
            // Prints plain decimals with no grouping separators, at most 11 fraction digits and no
            // trailing zeros, so 12.50 prints as "12.5".
            decimalFormat = new DecimalFormat("###################.###########");

        }

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh goes back to the first block, so the request size is 20; the
                // refreshing flag tells the result callback to end the refresh animation.
                refreshing = true;
                pageNo = 1;
                pageIndex = 1;

                if (loadingDialog != null) {
                    loadingDialog.show();
                }

                redPacketPresenter.onPageChanged(pageNo, pageIndex * 20);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The flag is set before the checks, so when no request is sent it stays true
                // until the next result callback clears it.
                loadingMore = true;

                // Before any response with page data, a load-more only shows a network-error
                // toast; when hasNextPage is false the footer is marked as having no more data and
                // pageIndex is left alone.
                if (hasNextPage != null) {
                    if (hasNextPage) {
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                        pageIndex++;

                        redPacketPresenter.onPageChanged(pageNo, pageIndex * 20);
                    } else {
                        RedEnvelopesActivity.this.refreshLayout.setNoMoreData(true);
                    }
                } else {
                    ToastUtil.show("网络错误");
                }
            }
        });

        // Starts each new screen with the load-more footer enabled.
        refreshLayout.setNoMoreData(false);
    }

    void findViews() {
        recordList = (RecyclerView) findViewById(R.id.rv_list);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        tvGet = (TextView) findViewById(R.id.tv_get);
        tvRecord = (TextView) findViewById(R.id.tv_record);
    }

    /**
     * Must run after findViews, because these listeners use the views it looks up.
     */
    void bindListeners() {
        // 提现页面跳转
        tvWithdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvMoney.getText() != null && !"".equals(tvMoney.getText().toString())) {
                    // A shown balance below 1 blocks navigation: "0.99" is refused, while "1" or
                    // "1.00" passes. Empty balance text skips the check.
                    if (new BigDecimal(tvMoney.getText().toString()).compareTo(new BigDecimal(1)) < 0) {
                        ToastUtil.show("红包余额满5元才能提现哦");
                        return;
                    }
                }
                Intent intent = new Intent(RedEnvelopesActivity.this, PayRednvelopesActivity.class);
                intent.putExtra("cashBack", cashBack);
                intent.putExtra("isBinding", bindingState);
                startActivity(intent);
            }
        });

        // 点击领取红包
        if (tvGet != null) {
            tvGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Throttled through slot 0; a refused tap still counts as the latest click.
                    if (checkClickInterval(0)) {
                        // 使用switch语句
                        switch (state) {
                            case 0:
                                if (errorMessage != null && !"".equals(errorMessage)) {
                                    ToastUtil.show(errorMessage);
                                } else {
                                    showConfirmDialog();
                                }
                                break;

                            case 1:
                                // Replaces this listener, so the first tap in state 1 only
                                // installs the new one. Later taps show the quota toast with no
                                // throttle or state check.
                                tvGet.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ToastUtil.show("您的订单额度不够,请先去下单吧~");
                                    }
                                });
                                break;

                            case 2:
                                // Same replacement as state 1, with the already-claimed-today
                                // toast.
                                tvGet.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ToastUtil.show("您今天已经领取过了,请明天再来领取哦~");
                                    }
                                });
                                break;

                            default:
                                break;
                        }
                    } else {
                        ToastUtil.show(AppConstants.fastClickMessage);
                    }
                }
            });
        }

        // 跳转红包领取记录页面
        tvRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot 1 throttles the record link separately from the claim button.
                if (checkClickInterval(1)) {
                    Intent intent = new Intent(RedEnvelopesActivity.this, DiscountRecordActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(AppConstants.fastClickMessage);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (redPacketPresenter != null) {
            if (loadingDialog != null) {
                loadingDialog.show();
            }

            // Runs on each return to the screen, including the first start after onCreate. It
            // passes 0 as the first argument and keeps the current size, so a list grown to 40
            // rows reloads 40.
            redPacketPresenter.onPageChanged(0, pageIndex * 20);
            redPacketPresenter.hideLoading();
        } else {
            ToastUtil.show("网络错误");
        }
    }

    /**
     * Builds a two-button dialog: the first button only closes it, and the second shows the
     * loading dialog, calls the presenter's showLoading and then closes the dialog.
     */
    void showConfirmDialog() {
        final NormalDialog dialog = new NormalDialog(RedEnvelopesActivity.this);
        dialog.content("确认领取？").title("领取红包").style(1).titleTextSize(23)
                .showAnim(new com.flyco.animation.BounceEnter.BounceTopEnter()).dismissAnim(new com.flyco.animation.SlideExit.SlideBottomExit())

                .bgColor(Color.parseColor("#FFFFFF"))
                .cornerRadius(15).contentTextColor(Color.parseColor("#000000")).dividerColor(Color.parseColor("#222222"))
                .setCanceledOnTouchOutside(false);
        dialog.show();

        dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }

        }, new com.flyco.dialog.listener.OnBtnClickL() {
            @Override
            public void onBtnClick() {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }

                if (redPacketPresenter != null) {
                    redPacketPresenter.showLoading();
                }

                dialog.dismiss();
            }
        });
    }

    /**
     * Handles the result of a claim. On success it reloads 10 rows with 0 as the first argument
     * and shows any server message. On failure the message is stored in errorMessage, so later
     * state-0 taps show it instead of opening the dialog.
     */
    @Override
    public void onStatusChanged(Boolean success, String message) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (success) {
            if (redPacketPresenter != null) {
                redPacketPresenter.onPageChanged(0, 10);
                redPacketPresenter.hideLoading();

                if (message != null && !"".equals(message)) {
                    ToastUtil.show(message);
                }
            } else {
                ToastUtil.show("网络错误");
            }
        } else {
            errorMessage = message;
            ToastUtil.show(message);
        }
    }

    /**
     * This screen makes no use of home data; the empty body only meets the RedPacketView contract.
     */
    @Override
    public void onHomeLoaded(RedPacketHomeBean redPacketHomeBean) {
    }

    /**
     * Returns true when at least 1000 ms have passed since the previous call for the same slot,
     * and stores the current time either way. Clicks at 0, 600 and 1200 ms are accepted, refused,
     * refused, because each refused click restarts the wait. The first call passes because the
     * stored time starts at 0. Slots other than 0, 1 and 2 always return false.
     */
    public boolean checkClickInterval(int index) {
        if (index == 0) {
            long currentClickTime = System.currentTimeMillis();
            boolean flag = (currentClickTime - lastClickTime0) >= clickInterval;
            if (flag) {
                Log.d("currentClickTime", "time1=" + (currentClickTime - lastClickTime0));
            }

            lastClickTime0 = currentClickTime;

            return flag;
        } else if (index == 1) {
            long currentClickTime = System.currentTimeMillis();
            boolean flag = (currentClickTime - lastClickTime1) >= clickInterval;
            if (flag) {
                Log.d("currentClickTime", "time2=" + (currentClickTime - lastClickTime1));
            }

            lastClickTime1 = currentClickTime;

            return flag;
        } else if (index == 2) {
            long currentClickTime = System.currentTimeMillis();
            boolean flag = (currentClickTime - lastClickTime2) >= clickInterval;
            if (flag) {
                Log.d("currentClickTime", "time3=" + (currentClickTime - lastClickTime2));
            }

            lastClickTime2 = currentClickTime;

            return flag;
        } else {
            return false;
        }
    }


    /**
     * The first successful response creates the adapter and layout manager; later ones replace the
     * adapter's list and redraw it. hasNextPage is updated whenever page data is present, even
     * when success is false.
     */
    @Override
    public void onRedEnvelopesLoaded(RedEnvelopesBean redEnvelopesBean) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if (redEnvelopesBean != null) {
            if (redEnvelopesBean.getSuccess() != null && redEnvelopesBean.getSuccess()) {
                if (recordAdapter == null) {
                    recordAdapter = new RedEnvelopesAdapter(redEnvelopesBean.getRecordList(), this);
                    if (recordList != null) {
                        recordList.setAdapter(recordAdapter);
                        recordList.setLayoutManager(new LinearLayoutManager(this));
                    }
                } else {
                    recordAdapter.setEnvelopes(redEnvelopesBean.getRecordList());
                    recordAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtil.show("获取领取红包记录失败");
            }

            if (redEnvelopesBean.getPage() != null) {
                hasNextPage = redEnvelopesBean.getPage().getHasNextPage();
            }
        } else {
            ToastUtil.show("网络错误");
        }

        // Ends whichever gesture started this load; SmartRefresh treats the 2000 passed to
        // finishRefresh and finishLoadMore as a delay in milliseconds.
        if (refreshing) {
            refreshing = false;

            if (refreshLayout != null) {
                refreshLayout.finishRefresh(2000);
            }
        }

        if (loadingMore) {
            loadingMore = false;

            refreshLayout.finishLoadMore(2000);
        }
    }

    @Override
    public void onDiscountRecordLoaded(DiscountRecordBean discountRecordBean) {

    }

    /**
     * Removes the listener added in onCreate so the presenter stops calling back into a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (redPacketPresenter != null) {
            redPacketPresenter.removeLoadListener(this);
        }
    }

    /**
     * Closes a loading dialog still open when the screen leaves the foreground; onResume shows it
     * again for its reload.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Repeats the cleanup at the end of onRedEnvelopesLoaded, so a failed request still ends the
     * refresh or load-more animation.
     */
    @Override
    public void onError(String message) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if (message != null && !"".equals(message)) {
            ToastUtil.show(message);
        }

        if (refreshing) {
            refreshing = false;

            if (refreshLayout != null) {
                refreshLayout.finishRefresh(2000);
            }
        }

        if (loadingMore) {
            loadingMore = false;

            refreshLayout.finishLoadMore(2000);
        }
    }
}
