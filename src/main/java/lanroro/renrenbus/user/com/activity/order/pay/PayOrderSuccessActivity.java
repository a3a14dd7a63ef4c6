/*
 * Post-payment screen that shows a grid of recommended travel products loaded page by page, and
 * buttons to open the paid order or claim a travel-fund reward. onCreate binds views, builds the
 * adapter and list, wires listeners, and requests one location fix. A successful fix sends the
 * area code to areaPresenter, whose answer comes back in showAreas; that sets cityCode and calls
 * loadTravelProducts. A location error clears cityCode and loads products straight away. Each
 * product page arrives in showHomeAgency, which replaces or appends the list and updates paging
 * through handlePageInfo. Scrolling to the bottom of the outer scroll view asks for the next page.
 */
package lanroro.renrenbus.user.com.activity.order.pay;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.main.adapter.TravelProductsAdapter;
import lanroro.renrenbus.user.com.activity.main.tour.TourProductDetailActivity;
import lanroro.renrenbus.user.com.activity.me.travelfund.TravelFundOperateActivity;
import lanroro.renrenbus.user.com.activity.order.MyOrderDetailsActivity;
import lanroro.renrenbus.user.com.base.ActivityStackManager;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.AreaBean;
import lanroro.renrenbus.user.com.bean.HelpProgressBean;
import lanroro.renrenbus.user.com.bean.HomeTravelAgencyBean;
import lanroro.renrenbus.user.com.bean.LaunchCampaignBean;
import lanroro.renrenbus.user.com.bean.RecommendInfoBean;
import lanroro.renrenbus.user.com.bean.SharePicBean;
import lanroro.renrenbus.user.com.bean.TravelFundActivityBean;
import lanroro.renrenbus.user.com.contract.AreaView;
import lanroro.renrenbus.user.com.contract.HomeAgencyView;
import lanroro.renrenbus.user.com.contract.travelfund.TravelFundActivityView;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.presenter.order.HomeTravelAgencyPresenter;
import lanroro.renrenbus.user.com.invite.stats.AreaPresenter;
import lanroro.renrenbus.user.com.presenter.travel.ActivityPresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.SessionHelper;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.view.dialog.CommonDefaultDialog;
import lanroro.renrenbus.user.com.view.dialog.TravelGoldDialog;

public class PayOrderSuccessActivity extends BaseActivity implements HomeAgencyView, AreaView, TravelFundActivityView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_like)
    TextView tvLike;
    private HomeTravelAgencyPresenter travelProductPresenter;
    private AreaPresenter areaPresenter;
    private TravelProductsAdapter travelProductsAdapter;
    private List<HomeTravelAgencyBean.ListBean> productList = new ArrayList<>();
    private String cityCode = "";
    /**
     * Static, so every instance shares it; initViews resets it to 1 each time this screen is
     * created.
     */
    private static int pageNo = 1;
    /**
     * The two type strings are compared with equals in showHomeAgency to decide between replacing
     * and appending.
     */
    private static String refreshType = "onRefresh";
    private static String loadMoreType = "onLoadmore";
    /**
     * Starts as refreshType, so the first result replaces the list. onRefreshOrLoadMore switches
     * it to loadMoreType, and nothing here switches it back, so every later page is appended.
     */
    private String currentLoadType = refreshType;
    /**
     * Stays null until a product response with page info arrives. While it is null, a load-more
     * attempt only shows a network error toast.
     */
    private Boolean hasNextPage;
    /**
     * Shown as the list footer only when the server reports no further page.
     */
    private View footerView;
    private String adCode = "";
    private String orderId;
    private String userId = "";
    private ActivityPresenter activityPresenter;
    /**
     * Kept in a field so the dialog's own confirm listener can dismiss it.
     */
    private CommonDefaultDialog messageDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order_success);
        // Binding must come before initViews, which uses the bound views. initViews must run
        // before initListeners, which attaches to the adapter created there.
        ButterKnife.bind(this);
        initViews();
        initListeners();
        // Runs last because its callback chain uses areaPresenter and the adapter, which the
        // earlier calls set up.
        startLocation();
    }

    @Override
    public void showActivity(TravelFundActivityBean bean) {

    }

    @Override
    public void showLaunchCampaign(LaunchCampaignBean bean) {
        if (bean.isSuccess()) {
            // A new user sees the reward dialog with the price and the amount still needed for the
            // next grade; for example, price 5 and next grade 20 show 15. Other users go straight
            // to the travel-fund screen.
            if (bean.getIsNew() == 1) {
                new TravelGoldDialog(this, R.style.common_dialog_theme, bean.getPrice(), (bean.getNextGrade() - bean.getPrice())).showDialog();
            } else {
                ActivityNavigator.start(this, TravelFundOperateActivity.class);
            }
        } else {
            // A failed campaign request shows a notice that the account is barred from the
            // travel-fund activity. The notice has only a confirm button.
            messageDialog = new CommonDefaultDialog(this, R.style.common_dialog_theme)
                    .setTitleText("温馨提示")
                    .setContentText("平台检测到您的账号涉嫌违规，无法参与出行金活动，如有异议，请在【我的>客服服务】联系我们~")
                    .setContentTextSize(14)
                    .setCancelAndDividerVisible(false)
                    .setConfirmText("我知道了")
                    .setConfirmTextColor(R.color.color_333333)
                    .setConfirmListener(new CommonDefaultDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            messageDialog.dismiss();
                        }
                    })
                    .showFullWidth();
            // These settings come after showFullWidth and stop the back key and outside taps from
            // closing the notice, so only the confirm button dismisses it.
            messageDialog.setCancelable(false);
            messageDialog.setCanceledOnTouchOutside(false);
        }
    }

    private void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing extra gives an empty orderId. With no extras at all, orderId stays null.
            orderId = bundle.getString("orderId", "");
        }
        if (areaPresenter == null) {
            areaPresenter = new AreaPresenter(this);
        }

        tvTitle.setText("支付成功");
        userId = SessionHelper.getInstance(this).getUserId();
        pageNo = 1;
        // Pull-to-refresh is off; the refresh layout is used only for loading more.
        refreshLayout.setEnableRefresh(false);
        // The list scrolls with the outer NestedScrollView rather than on its own. That is why
        // bottom detection is attached to scrollView.
        rvList.setNestedScrollingEnabled(false);
        // The parent is passed only for layout parameters. The footer is not attached here; the
        // adapter attaches it later.
        footerView = getLayoutInflater().inflate(R.layout.footer_view, (ViewGroup) rvList.getParent(), false);
        travelProductsAdapter = new TravelProductsAdapter(R.layout.item_travel_products_pay_success, productList);
        // Two columns in a vertical staggered grid, so items of different heights pack together.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(travelProductsAdapter);
    }

    private void loadTravelProducts() {
        if (travelProductPresenter == null) {
            travelProductPresenter = new HomeTravelAgencyPresenter(this);
        }
        // A fresh ActivityPresenter replaces any earlier one on each call.
        activityPresenter = new ActivityPresenter(this);
        // Requests page pageNo with 20 items for cityCode. An empty cityCode is sent when no city
        // is known.
        travelProductPresenter.submitReport(pageNo, 20, cityCode, userId);
    }

    private void initListeners() {
        travelProductsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle bundle = new Bundle();
                // The product id is passed as a string under "id" for the detail screen.
                bundle.putString("id", "" + productList.get(i).getId());
                ActivityNavigator.startWithExtras(PayOrderSuccessActivity.this, TourProductDetailActivity.class, bundle);
            }
        });

        refreshLayout.setOnLoadMoreListener(layout -> onRefreshOrLoadMore(layout));

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //滑动到底部加载更多
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    refreshLayout.autoLoadMore();
                }
            }
        });
    }

    /**
     * Called through the load-more listener. If there is another page, pageNo goes up before the
     * request, for example from 1 to 2, and the result is appended.
     */
    private void onRefreshOrLoadMore(RefreshLayout layout) {
        if (hasNextPage != null) {
            if (hasNextPage) {
                currentLoadType = loadMoreType;
                pageNo += 1;
                travelProductPresenter.submitReport(pageNo, 20, cityCode, userId);
            } else {
                // With no next page, the refresh layout is told there is no more data and nothing
                // is requested.
                refreshLayout.setNoMoreData(true);
            }
        } else {
            ToastUtil.showToast("网络错误");
        }
    }

    /**
     * 刷新结束要调用
     *
     * @param success  请求成功/失败
     * @param pageBean 当前分页信息
     */
    private void handlePageInfo(boolean success, HomeTravelAgencyBean.PageBean pageBean) {
        if (success) {
            //是否有下一页
            Boolean hasNextPage = pageBean.isHasNextPage();
            //是否有更多
            refreshLayout.setNoMoreData(!hasNextPage);

            // The footer is removed first so that repeated responses never attach it twice.
            travelProductsAdapter.removeFooterView(footerView);

            refreshLayout.setEnableLoadMore(true);

            // On the last page the footer goes at index 0 and load-more is turned off, so further
            // scrolling triggers nothing.
            if (!hasNextPage) {
                travelProductsAdapter.setFooterView(footerView, 0);
                travelProductsAdapter.notifyDataSetChanged();
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            // On failure the load-more state is finished as failed. The unconditional
            // finishLoadMore below then runs as well.
            refreshLayout.finishLoadMore(false);
        }
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                // An error code of 0 is a successful fix. Its area code goes to areaPresenter, and
                // the reply comes back in showAreas.
                if (aMapLocation.getErrorCode() == 0) {
                    adCode = aMapLocation.getAdCode();
                    areaPresenter.onToken(adCode);
                } else {
                    cityCode = "";   // 清除
                    // Without a location, products still load, with no city filter.
                    loadTravelProducts();
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };


    public void startLocation() {
        try {
            // The client gets a single high-accuracy fix with address data and mock locations
            // refused. If setup throws, a toast is shown and no product request is made.
            AMapLocationClient locationClient = new AMapLocationClient(getApplicationContext());
            locationClient.setLocationListener(locationListener);
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setNeedAddress(true);
            locationOption.setOnceLocation(true);
            locationOption.setMockEnable(false);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        } catch (Exception e) {
            showToast2("定位失败");
            e.printStackTrace();
        }
    }

    @Override
    public void showAreas(AreaBean bean) {
        // getSuccess is a Boolean, so null counts as failure. Either way, products are then loaded
        // with whatever cityCode results.
        if (bean.getSuccess() != null && bean.getSuccess()) {
            cityCode = bean.getCityCode();
        } else {
            cityCode = "";
        }

        loadTravelProducts();
    }

    @Override
    public void showSharePic(SharePicBean bean) {

    }

    @OnClick({R.id.iv_back, R.id.tv_check_detail,R.id.tv_receive_travel_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and check-detail both finish any open MyOrderDetailsActivity first, so only one
            // is on the stack. They then open a fresh one and close this screen.
            case R.id.iv_back:
            case R.id.tv_check_detail:
                Bundle bundle = new Bundle();
                // Prefixing with an empty string turns a null orderId into the text "null" rather
                // than throwing.
                bundle.putString("orderId", "" + orderId);
                ActivityStackManager.getInstance().finishActivityByClass(MyOrderDetailsActivity.class);
                ActivityNavigator.startWithExtras(PayOrderSuccessActivity.this, MyOrderDetailsActivity.class, bundle);
                finish();
                break;
            case R.id.tv_receive_travel_money:
                // The presenter may not exist yet if products have not loaded, so it is created on
                // demand. The reply arrives in showLaunchCampaign.
                if (activityPresenter == null) {
                    activityPresenter = new ActivityPresenter(this);
                }
                showLoading();
                activityPresenter.fetchLaunchCampaign();
                break;
            default:
                break;
        }
    }

    @Override
    public void showHomeAgency(HomeTravelAgencyBean bean) {
        if (bean.isSuccess()) {
            // Paging and the list change only when the page holds items. An empty page hides the
            // heading and leaves hasNextPage and the paging state unchanged.
            if (bean.getList() != null && bean.getList().size() > 0) {
                tvLike.setVisibility(View.VISIBLE);
                if (bean.getPage() != null) {
                    hasNextPage = bean.getPage().isHasNextPage();
                    handlePageInfo(true, bean.getPage());
                }
                // The first load replaces the backing list and hands it to the adapter. Later
                // loads append through the adapter.
                if (currentLoadType.equals(refreshType)) {
                    productList.clear();
                    productList.addAll(bean.getList());

                    travelProductsAdapter.setNewData(productList);
                    travelProductsAdapter.notifyDataSetChanged();
                } else {
                    travelProductsAdapter.addData(bean.getList());
                    travelProductsAdapter.notifyDataSetChanged();
                }
            } else {
                tvLike.setVisibility(View.INVISIBLE);
            }
        } else {
            // A failed response only shows the server message. The list and paging state are left
            // as they were.
            showToast2("" + bean.getMsg());
        }
    }

    @Override
    public void showResult(BaseResult baseResult) {

    }

    @Override
    public void showHelpProgress(HelpProgressBean helpProgressBean) {

    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showRecommendInfo(RecommendInfoBean recommendInfoBean) {

    }
}
