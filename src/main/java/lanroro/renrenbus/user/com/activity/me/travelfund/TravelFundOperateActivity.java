/*
 * Runs the travel-fund campaign screen. It loads the user's campaign state and, based on its
 * status, swaps one of several inflated layouts into flContent, while a second request pages
 * recommended products into a two-column staggered list below. Click handlers and lifecycle steps
 * send requests to ActivityPresenter and the agency presenter, and the results come back through
 * the view-interface methods, which redraw the page and often fetch the activity again so the
 * screen follows the server state. The load-more listener and showHomeAgency share the paging
 * state (pageIndex, loadType, hasNextPage), and a CountDownRefreshTimer drives the on-screen clock
 * for a running campaign.
 */
package lanroro.renrenbus.user.com.activity.me.travelfund;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.main.adapter.TravelProductsAdapter;
import lanroro.renrenbus.user.com.activity.main.tour.TourProductDetailActivity;
import lanroro.renrenbus.user.com.adapter.mine.HelpProgressListAdapter;
import lanroro.renrenbus.user.com.adapter.travel.PriceArrAdapter;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.HelpProgressBean;
import lanroro.renrenbus.user.com.bean.HomeTravelAgencyBean;
import lanroro.renrenbus.user.com.bean.LaunchCampaignBean;
import lanroro.renrenbus.user.com.bean.RecommendInfoBean;
import lanroro.renrenbus.user.com.bean.SharePicBean;
import lanroro.renrenbus.user.com.bean.ShareProceduresBean;
import lanroro.renrenbus.user.com.bean.TravelFundActivityBean;
import lanroro.renrenbus.user.com.contract.ReportView;
import lanroro.renrenbus.user.com.contract.HomeAgencyView;
import lanroro.renrenbus.user.com.contract.travelfund.TravelFundActivityView;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.presenter.order.HomeTravelAgencyPresenter;
import lanroro.renrenbus.user.com.presenter.travel.ActivityPresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.SessionHelper;
import lanroro.renrenbus.user.com.util.share.GalleryImageSaver;
import lanroro.renrenbus.user.com.util.share.WxShare;
import lanroro.renrenbus.user.com.view.dialog.CommonDefaultDialog;
import lanroro.renrenbus.user.com.view.dialog.TravelFundActivityDialog;
import lanroro.renrenbus.user.com.view.dialog.TravelGoldDialog;

/**
 * Implements both view contracts, so one activity receives both the product page results and the
 * travel-fund callbacks.
 */
public class TravelFundOperateActivity extends BaseActivity implements HomeAgencyView, TravelFundActivityView {

    /**
     * Static, so the value outlives a single instance of this activity; initViews resets it to 1
     * on each creation and showSharePic resets it before reloading.
     */
    private static int pageIndex = 1;

    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.rl_help_result_view)
    RelativeLayout rlHelpResultView;
    @BindView(R.id.ll_help_list_view)
    LinearLayout llHelpListView;
    @BindView(R.id.rv_list)
    RecyclerView rvUserList;
    @BindView(R.id.rv_like_list)
    RecyclerView rvLikeList;
    @BindView(R.id.refresh_like_layout)
    SmartRefreshLayout refreshLikeLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    private View contentView;
    private TextView tvHour;
    private TextView tvMinute;
    private TextView tvSecond;

    /**
     * Passed to fetchHelpProgress when the campaign is running; showSharePic passes a literal 1
     * instead.
     */
    private static int gradeType = 1;
    private static String REFRESH_TAG = "onRefresh";
    private static String LOAD_MORE_TAG = "onLoadmore";
    private View footerView;
    private boolean hasNextPage = false;
    /**
     * Tells showHomeAgency whether to replace the product list (REFRESH_TAG) or append to it
     * (LOAD_MORE_TAG). Only onRefreshOrLoad switches it to load-more, and only showSharePic
     * switches it back.
     */
    private String loadType = REFRESH_TAG;
    private TravelProductsAdapter travelProductsAdapter;
    /**
     * Typed as ReportView but assigned a HomeTravelAgencyPresenter in initData; submitReport is
     * the only call made on it here.
     */
    private ReportView travelAgencyPresenter;
    /**
     * Filled from SessionHelper in initViews and sent with every product page request.
     */
    private String userId = "";

    private ActivityPresenter fundPresenter;
    private CommonDefaultDialog tipDialog;
    private HelpProgressListAdapter helpProgressAdapter;
    /**
     * Holds the last activity received in showActivity; click handlers and the timer read its id,
     * so they depend on showActivity having run first.
     */
    private TravelFundActivityBean.ActivityBean activityBean;
    private ShareProceduresBean shareBean;
    private List<HomeTravelAgencyBean.ListBean> productList = new ArrayList<>();
    /**
     * Rows actually given to helpProgressAdapter, normally the first two entries; helpProgressList
     * keeps the full list for expanding.
     */
    private List<HelpProgressBean.ListBean> helpList = new ArrayList<>();
    private List<HelpProgressBean.ListBean> helpProgressList;
    /**
     * Tracks the tv_open toggle; true while every help entry is shown.
     */
    private boolean helpListExpanded = false;
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_fund_operate);
        ButterKnife.bind(this);
        // initViews must come first: it creates travelProductsAdapter, which initListeners
        // attaches a click listener to, and the progress dialog that showLoading in initData
        // opens.
        initViews();
        initData();
        initListeners();
    }

    private void initData() {
        // Created only when absent, so a repeated call keeps the existing presenter, whereas
        // fundPresenter is replaced every time.
        if (travelAgencyPresenter == null) {
            travelAgencyPresenter = new HomeTravelAgencyPresenter(this);
        }
        fundPresenter = new ActivityPresenter(this);
        showLoading();
        // The activity request and the first product page of 20 items are issued back to back, and
        // nothing here orders their replies.
        fundPresenter.fetchTravelFundActivity();
        travelAgencyPresenter.submitReport(pageIndex, 20, "", userId);
    }

    private void initListeners() {
        // Load-more is the only gesture wired here, because refresh is disabled in initViews.
        refreshLikeLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            onRefreshOrLoad(refreshLayout);
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                          int oldScrollX, int oldScrollY) {

                // reached the bottom: load the next page
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v
                        .getMeasuredHeight())) {
                    // autoLoadMore runs the load-more listener registered above, so paging goes
                    // through onRefreshOrLoad either way. Example: content 3000 px tall in an 1800
                    // px view triggers at scrollY 1200.
                    refreshLikeLayout.autoLoadMore();
                }

            }
        });
        travelProductsAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            onProductItemClick(adapter, view, position);
        });
    }

    private void initViews() {
        progressDialog = new LoadingDialog2(this, R.style.progressDialog);
        progressDialog.setCanceledOnTouchOutside(false);

        tvTitle.setText("助力百元出行金");
        userId = SessionHelper.getInstance(this).getUserId();
        // Reset because pageIndex is static and may still hold the page reached by an earlier
        // instance.
        pageIndex = 1;
        refreshLikeLayout.setEnableRefresh(false);

        // Turns off the list's own nested scrolling so the outer NestedScrollView scrolls it and
        // its bottom check sees the whole list.
        rvLikeList.setNestedScrollingEnabled(false);
        // Inflated once, using the list's parent only for layout params and not attaching it;
        // finishRefreshLoad adds it as the footer when no further page exists.
        footerView = getLayoutInflater().inflate(R.layout.footer_view, (ViewGroup) rvLikeList.getParent(), false);

        // The adapter is built on productList, which showHomeAgency clears and refills on refresh.
        travelProductsAdapter = new TravelProductsAdapter(R.layout.item_travel_products_pay_success, productList);

        rvLikeList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvLikeList.setAdapter(travelProductsAdapter);

        rvUserList.setLayoutManager(new LinearLayoutManager(this));
        // helpList is the adapter's data; showHelpProgress and the tv_open handler rebuild it.
        helpProgressAdapter = new HelpProgressListAdapter(R.layout.item_help_progress, helpList);
        rvUserList.setAdapter(helpProgressAdapter);
    }

    private void onRefreshOrLoad(RefreshLayout refreshLayout) {
        // Advances the page only when the last response reported another page; otherwise the
        // layout is marked as having no more data. showHomeAgency rolls the page back if the
        // request fails.
        if (hasNextPage) {
            loadType = LOAD_MORE_TAG;
            pageIndex = pageIndex + 1;
            travelAgencyPresenter.submitReport(pageIndex, 20, "", userId);
        } else {
            refreshLikeLayout.setNoMoreData(true);
        }
    }

    private void onProductItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Appending an empty string turns the product id into a String for the detail screen's id
        // extra.
        bundle.putString("id", productList.get(position).getId() + "");
        ActivityNavigator.startWithExtras(this, TourProductDetailActivity.class, bundle);
    }

    private void onHelpClick(View view) {
        showLoading();
        // Asks to launch the campaign again; showLaunchCampaign handles the answer.
        fundPresenter.fetchLaunchCampaign();
    }

    @SuppressLint("SetTextI18n")
    private void showReceivedView(TravelFundActivityBean.ActivityBean activityBean) {
        // Hides the help result area and help list, which only the running-campaign view shows.
        rlHelpResultView.setVisibility(View.GONE);
        llHelpListView.setVisibility(View.GONE);

        contentView = View.inflate(this, R.layout.travel_fund_received_view, null);
        TextView tvReceiveMoney = (TextView) contentView.findViewById(R.id.tv_receive_money);
        Button btnShareResult = (Button) contentView.findViewById(R.id.btn_share_result);
        Button btnHelp = (Button) contentView.findViewById(R.id.btn_help);

        // Prefixes the received amount with the yuan sign.
        tvReceiveMoney.setText("¥" + activityBean.getReceivePrice());

        //分享战绩
        btnShareResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // Requests the share picture for this activity id, the same request as the toolbar
                // share button; showSharePic opens it.
                fundPresenter.fetchSharePic(activityBean.getId() + "");
            }
        });

        //助力活动
        btnHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                fundPresenter.fetchLaunchCampaign();
            }
        });

        // Clears the previous state's layout so only one status view sits in flContent.
        flContent.removeAllViews();
        flContent.addView(contentView);
    }

    /**
     * Builds the running-campaign (status 1) view: the grade ladder, the countdown fields, and the
     * withdraw and invite buttons.
     */
    private void showGradeView(TravelFundActivityBean travelFundActivityBean, TravelFundActivityBean.ActivityBean activityBean) {
        rlHelpResultView.setVisibility(View.VISIBLE);
        llHelpListView.setVisibility(View.VISIBLE);

        contentView = View.inflate(this, R.layout.travel_fund_defaul_view, null);
        Button btnExtract = (Button) contentView.findViewById(R.id.btn_extract);
        Button btnShareFriendsHelp = (Button) contentView.findViewById(R.id.btn_invite_friends_help);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_grade_list);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts on the raw listMap, but setNewData below replaces that with the
        // filtered gradeList.
        final PriceArrAdapter priceArrAdapter = new PriceArrAdapter(R.layout.item_price_arr, travelFundActivityBean.getListMap());
        recyclerView.setAdapter(priceArrAdapter);

        // gradeList is a field reused on every call, so it is emptied first to avoid stacking
        // grades from earlier responses.
        gradeList.clear();

        int j = 0;
        // A price above 500 keeps every listMap entry; otherwise the last entry is dropped.
        // Example: with four entries, price 600 shows four grades and price 300 shows three.
        if (activityBean.getPrice() > 500) {
            j = travelFundActivityBean.getListMap().size();
        } else {
            j = travelFundActivityBean.getListMap().size() - 1;
        }

        for (int i = 0; i < j; i++) {
            TravelFundActivityBean.ListMapBean listMapBean = travelFundActivityBean.getListMap().get(i);
            // Copies the campaign price onto each entry, changing the beans held by the response
            // itself.
            listMapBean.setPrice(activityBean.getPrice());
            // valueGrade is the midpoint between nextGrade and secondGrade: nextGrade 10 and
            // secondGrade 30 give (30 - 10) / 2 + 10 = 20.
            listMapBean.setValueGrade((listMapBean.getSecondGrade() - listMapBean.getNextGrade()) / 2 + listMapBean.getNextGrade());
            gradeList.add(travelFundActivityBean.getListMap().get(i));
        }

        priceArrAdapter.setNewData(gradeList);
        priceArrAdapter.notifyDataSetChanged();

        // Kept in fields because CountDownRefreshTimer writes to them on each tick; they point
        // into the view just inflated, which is why showActivity starts the timer after this
        // method.
        tvHour = (TextView) contentView.findViewById(R.id.tv_hour);
        tvMinute = (TextView) contentView.findViewById(R.id.tv_minute);
        tvSecond = (TextView) contentView.findViewById(R.id.tv_second);

        btnExtract.setOnClickListener(new View.OnClickListener() {
            // Runs from the dialog's cancel-side button, which performs the withdrawal, while the
            // confirm-side button only closes the dialog; the result reaches showResult, which
            // fetches the activity again.
            private void withdraw() {
                tipDialog.dismiss();
                showLoading();
                fundPresenter.fetchBaseResult();
            }

            private void dismissDialog() {
                tipDialog.dismiss();
            }

            @Override
            public void onClick(View v) {
                // A current grade of zero or less blocks withdrawal with a toast; otherwise a
                // confirmation dialog shows the current amount and the next grade.
                if (activityBean.getNowGrade() <= 0) {
                    showToast2("您未满足提现门槛哦");
                } else {
                    // tipDialog is a field so that withdraw and dismissDialog can close it; the
                    // blocked-account dialog in showActivity reuses the same field.
                    tipDialog = new CommonDefaultDialog(TravelFundOperateActivity.this, R.style.common_dialog_theme)
                            .setTitleText("确认提现" + activityBean.getNowGrade() + "元吗?")
                            .setTitleTextSize(17)
                            .setContentText("提现后，剩余金额将清零，无法冲刺" + activityBean.getNextGrade() + "元哦~")
                            .setContentTextColor(R.color.color_858b9c)
                            .setCancelText("确认")
                            .setCancelTextColor(R.color.color_111a34)
                            .setCancelListener(() -> withdraw())
                            .setConfirmText("继续冲刺")
                            .setConfirmTextColor(R.color.color_007aff)
                            .setConfirmListener(() -> dismissDialog())
                            .showFullWidth();
                }
            }
        });

        //邀您助力提现金
        btnShareFriendsHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // Fetches share data for this activity id; showRecommendInfo turns it into a
                // mini-program share.
                fundPresenter.fetchRecommendInfo(activityBean.getId() + "");
            }
        });

        flContent.removeAllViews();
        flContent.addView(contentView);
    }

    /**
     * On success, syncs the layout with pageBean: the footer is removed and load-more re-enabled,
     * then, if there is no next page, the footer is re-added at position 0 and load-more turned
     * off. On failure the load is marked failed. The final finishLoadMore runs in both cases to
     * stop the indicator. pageBean is read only when isSuccess is true, so the failure path passes
     * null.
     */
    private void finishRefreshLoad(boolean isSuccess, HomeTravelAgencyBean.PageBean pageBean) {
        if (isSuccess) {
            Boolean isNextPage = pageBean.isHasNextPage();
            refreshLikeLayout.setNoMoreData(!isNextPage);
            // Removing the footer first keeps it from being added twice when several last-page
            // responses arrive in a row.
            travelProductsAdapter.removeFooterView(footerView);
            refreshLikeLayout.setEnableLoadMore(true);
            if (!isNextPage) {
                travelProductsAdapter.setFooterView(footerView, 0);
                travelProductsAdapter.notifyDataSetChanged();
                refreshLikeLayout.setEnableLoadMore(false);
            }
        } else {
            refreshLikeLayout.finishLoadMore(false);
        }
        refreshLikeLayout.finishLoadMore();
    }

    /**
     * Filtered grades fed to PriceArrAdapter by showGradeView.
     */
    private List<TravelFundActivityBean.ListMapBean> gradeList = new ArrayList<>();

    @Override
    public void showHomeAgency(HomeTravelAgencyBean bean) {
        if (bean.isSuccess()) {
            if (bean.getPage() != null) {
                hasNextPage = bean.getPage().isHasNextPage();
                finishRefreshLoad(true, bean.getPage());
            }
            if (loadType.equals(REFRESH_TAG)) {
                // A refresh rebuilds the list from scratch, so the reload after sharing does not
                // duplicate products.
                productList.clear();
                productList.addAll(bean.getList());
                travelProductsAdapter.setNewData(productList);
                travelProductsAdapter.notifyDataSetChanged();
            } else {
                travelProductsAdapter.addData(bean.getList());
                travelProductsAdapter.notifyDataSetChanged();
            }
        } else {
            if (loadType.equals(LOAD_MORE_TAG)) {
                // A failed load-more rolls the counter back so the next attempt asks for the same
                // page: if page 3 fails, pageIndex returns to 2 and the next load requests 3
                // again. A failed refresh only shows the toast.
                pageIndex = pageIndex - 1;
                finishRefreshLoad(false, null);
            }
            showToast2(bean.getMsg() + "");
        }
    }

    @Override
    public void showLoading() {
        // progressDialog is created in initViews; the null check covers any call made before that.
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showActivity(TravelFundActivityBean travelFundActivityBean) {
        // Stored before the success check, so later clicks see this response's activity even when
        // it reports failure.
        activityBean = travelFundActivityBean.getActivity();

        if (travelFundActivityBean.isSuccess()) {
            // Status picks the screen: 0 asks to launch a campaign, 1 shows the running campaign
            // with its countdown, 2 shows the received amount, and 3 shows the not-received view
            // with a button to launch again.
            switch (activityBean.getStatus()) {
                case 0:
                    showLoading();
                    fundPresenter.fetchLaunchCampaign();
                    break;
                case 1:
                    fundPresenter.fetchHelpProgress(gradeType, 10000);
                    showGradeView(travelFundActivityBean, activityBean);

                    // Any earlier timer is cancelled first, because a refetch reaches this case
                    // again and two timers would both write to the clock views.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // leftSecond is turned into milliseconds with a tick every second; for
                    // example, 90 seconds left gives a 90000 ms timer that ticks about 90 times.
                    countDownTimer = new CountDownRefreshTimer(activityBean.getLeftSecond() * 1000, 1000);
                    countDownTimer.start();
                    break;
                case 2:
                    //2已提现为展示实际提现金额的页面
                    showReceivedView(activityBean);
                    break;
                case 3:
                    //3未能提现
                    rlHelpResultView.setVisibility(View.GONE);
                    llHelpListView.setVisibility(View.GONE);

                    contentView = View.inflate(this, R.layout.travel_fund_not_received_view, null);
                    Button btnHelp = (Button) contentView.findViewById(R.id.btn_help);
                    btnHelp.setOnClickListener(view -> onHelpClick(view));

                    flContent.removeAllViews();
                    flContent.addView(contentView);
                    break;
            }
        } else {
            // A failed activity response shows a notice whose only button closes the dialog and
            // finishes the activity.
            tipDialog = new CommonDefaultDialog(this, R.style.common_dialog_theme)
                    .setTitleText("温馨提示")
                    .setContentText("平台检测到您的账号涉嫌违规，无法参与出行金活动，如有异议，请在【我的>客服服务】联系我们~")
                    .setContentTextSize(14)
                    .setCancelAndDividerVisible(false)
                    .setConfirmText("我知道了")
                    .setConfirmTextColor(R.color.color_333333)
                    .setConfirmListener(new CommonDefaultDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            tipDialog.dismiss();
                            finish();
                        }
                    })
                    .showFullWidth();

            // Back presses and outside touches cannot dismiss it, so the button is the only way
            // out.
            tipDialog.setCancelable(false);
            tipDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Shared by showActivity, which replaces it, and onDestroy, which cancels it.
     */
    public CountDownRefreshTimer countDownTimer;

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks and keeps onFinish from calling the presenter after the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Counts down the campaign's remaining time, writing zero-padded hours, minutes and seconds
     * into the views set by showGradeView, and on expiry sends submitRequest with the activity id.
     */
    class CountDownRefreshTimer extends CountDownTimer {

        CountDownRefreshTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            showLoading();
            fundPresenter.submitRequest(activityBean.getId() + "");
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {
            //减法运算必须用long类型，用int会出现负数情况
            long minute = millisUntilFinished / (1000 * 60);//分钟
            //天：小时：分：秒：毫秒 :1000 * 60 * 60 * 24 *3
            long day = millisUntilFinished / (1000 * 60 * 60 * 24 * 3);
            // Example: 3725000 ms gives day 0 (the divisor is three days, 259200000 ms), hour 1,
            // minute2 2 and second 5, shown as 01, 02 and 05. Below three days, day stays 0, so
            // hour holds every whole hour, for example 48 for two days.
            long hour = (millisUntilFinished - day * 86400000) / (1000 * 60 * 60);
            long minute2 = ((millisUntilFinished - day * 86400000) - hour * 3600000) / (1000 * 60);
            long second = (millisUntilFinished - day * 86400000 - hour * 3600000 - minute2 * 60000) / 1000;

            // Values under 10 get a leading zero so each field shows two digits; an hour count of
            // 100 or more shows three.
            if (hour < 10) {
                tvHour.setText("0" + hour);
            } else {
                tvHour.setText("" + hour);
            }

            if (minute2 < 10) {
                tvMinute.setText("0" + minute2);
            } else {
                tvMinute.setText("" + minute2);
            }

            if (second < 10) {
                tvSecond.setText("0" + second);
            } else {
                tvSecond.setText("" + second);
            }
        }
    }

    @Override
    public void showSharePic(SharePicBean bean) {
        //刷新页面
        pageIndex = 1;
        // While the share dialog is open, pageIndex is reset to 1 and the products, help progress
        // and the activity are reloaded.
        loadType = REFRESH_TAG;
        travelAgencyPresenter.submitReport(pageIndex, 20, "", userId);
        // This reload passes 1 and 20, while showActivity passes gradeType and 10000.
        fundPresenter.fetchHelpProgress(1, 20);
        fundPresenter.fetchTravelFundActivity();

        // The dialog shows the share image; its action button saves that image to the gallery if
        // storage write permission is granted, and otherwise calls requestPermissionByType with 2.
        TravelFundActivityDialog dialog = new TravelFundActivityDialog(this, R.style.common_dialog_theme, bean.getImgUrl());
        dialog.showDialog();

        dialog.setListener(new TravelFundActivityDialog.ActionListener() {
            @Override
            public void onActionClick(View view) {
                if (ContextCompat.checkSelfPermission(TravelFundOperateActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    GalleryImageSaver.saveImage(TravelFundOperateActivity.this, bean.getImgUrl());
                } else {
                    requestPermissionByType(2, "");
                }
            }
        });
    }

    @Override
    public void showHelpProgress(HelpProgressBean helpProgressBean) {
        if (helpProgressBean.isSuccess()) {
            // The full list is kept for the tv_open handler, which adds entries from index 2
            // onward when expanding.
            helpProgressList = helpProgressBean.getList();
            helpList.clear();
            if (helpProgressBean.getList().size() > 2) {
                tvOpen.setVisibility(View.VISIBLE);
                for (int i = 0; i < helpProgressBean.getList().size(); i++) {
                    if (i == 0 || i == 1) {
                        helpList.add(helpProgressBean.getList().get(i));
                    }
                }
            } else if (helpProgressBean.getList().size() == 1) {
                helpList.addAll(helpProgressBean.getList());
                helpList.add(new HelpProgressBean.ListBean());
                tvOpen.setVisibility(View.GONE);
            } else {
                helpList.addAll(helpProgressBean.getList());
                tvOpen.setVisibility(View.GONE);
            }
            helpProgressAdapter.setNewData(helpList);
            helpProgressAdapter.notifyDataSetChanged();
        } else {
            showToast2(helpProgressBean.getMsg() + "");
        }
    }

    @Override
    public void showRecommendInfo(RecommendInfoBean bean) {
        shareBean = new ShareProceduresBean();
        shareBean.setTitle(bean.getShareTitle() + "");
        shareBean.setPath(bean.getPath() + "");
        shareBean.setUserName(bean.getAppletUserName() + "");
        shareBean.setImgUrl(bean.getShareUrl() + "");

        //分享出行金小程序
        Glide.with(this).asBitmap().load(bean.getShareUrl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                shareBitmap = resource;
                WxShare.shareMiniProgram(0, shareBean, shareBitmap);
            }
        });
    }

    /**
     * Holds the most recently loaded share bitmap.
     */
    private Bitmap shareBitmap;

    @Override
    public void showLaunchCampaign(LaunchCampaignBean bean) {
        if (bean.getIsNew() == 1) {
            new TravelGoldDialog(this, R.style.common_dialog_theme, bean.getPrice(), (bean.getNextGrade() - bean.getPrice())).showDialog();
        } else {
            showLoading();
            fundPresenter.fetchTravelFundActivity();
        }
    }

    @Override
    public void showResult(BaseResult baseResult) {
        fundPresenter.fetchTravelFundActivity();
    }

    @OnClick({R.id.iv_back, R.id.tv_activity_rules, R.id.tv_open, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_activity_rules:
                openWebPage("活动规则", "activity-rule");
                break;
            case R.id.tv_open:
                // Expanding appends entries from index 2 onward to the adapter; collapsing
                // rebuilds helpList with the first two entries and replaces the adapter data. Both
                // depend on helpProgressList having been set by showHelpProgress, which is also
                // what makes tv_open visible.
                if (!helpListExpanded) {
                    helpListExpanded = true;
                    tvOpen.setText("收起");
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_uptriangle);
                    // The drawable comes without bounds, and setCompoundDrawables only draws it
                    // once bounds are set, here to its minimum size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvOpen.setCompoundDrawables(null, null, drawable, null);
                    for (int i = 0; i < helpProgressList.size(); i++) {
                        if (i == 0 || i == 1) {
                            continue;
                        }
                        helpProgressAdapter.addData(helpProgressList.get(i));
                        helpProgressAdapter.notifyDataSetChanged();
                    }
                } else {
                    helpListExpanded = false;
                    tvOpen.setText("展开更多");
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_trip);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvOpen.setCompoundDrawables(null, null, drawable, null);
                    helpList.clear();
                    for (int i = 0; i < helpProgressList.size(); i++) {
                        if (i == 0 || i == 1) {
                            helpList.add(helpProgressList.get(i));
                        }
                    }
                    helpProgressAdapter.setNewData(helpList);
                    helpProgressAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_share:
                showLoading();
                // Same request as the share-result button; activityBean must already be set by
                // showActivity.
                fundPresenter.fetchSharePic(activityBean.getId() + "");
                break;
        }
    }
}
