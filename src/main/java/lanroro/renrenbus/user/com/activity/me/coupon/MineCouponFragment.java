/*
 * Shows one paginated list of the user's coupons, filtered by the "status" and "driverId"
 * arguments, with pull-to-refresh and load-more. initView reads the arguments and builds the
 * adapter over couponList. initData creates the API services, wires the refresh listeners and
 * requests page 1. Every request goes through loadCoupons, whose callback ends the refresh and
 * paging indicators and passes the page to updateCouponList together with a tag that picks replace
 * or append. pageIndex and hasNextPage are shared between the listeners and that callback. An
 * item's use button opens custom chartering, returns the coupon id over EventBus, or looks up the
 * issuing company, depending on the coupon and on driverId.
 */
package lanroro.renrenbus.user.com.activity.me.coupon;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.custom.CustomCarActivity;
import lanroro.renrenbus.user.com.activity.enjoyment.CompanyDetailActivity;
import lanroro.renrenbus.user.com.adapter.MyCouponAdapter;
import lanroro.renrenbus.user.com.api.PerfectOrderApi;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.base.MvpFragment;
import lanroro.renrenbus.user.com.bean.EnjoymentCompanyBean;
import lanroro.renrenbus.user.com.bean.MeCouponBean;
import lanroro.renrenbus.user.com.bean.PageInfo;
import lanroro.renrenbus.user.com.event.Counter;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.network.PageListCallback;
import lanroro.renrenbus.user.com.net.base.BasePageResult;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;

/**
 * 类功能：我的优惠券
 */
public class MineCouponFragment extends MvpFragment {

    /**
     * Stays null until a response carries page info. Load-more treats null as a network error and
     * sends no request.
     */
    private Boolean hasNextPage;

    /**
     * These view fields are filled by MineCouponFragment_ViewBinding from the layout ids and are
     * set back to null on unbind.
     */
    @BindView(R.id.listView)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Made visible only when driverId is non-empty. Clicking it closes the host activity and posts
     * Counter(-1).
     */
    @BindView(R.id.tv_no_use_coupon)
    TextView tv_no_use_coupon;

    /**
     * Read from the "status" argument, default 1, and sent unchanged with every page request.
     * MyCouponActivity passes the tab index plus one, so the first tab gets 1.
     */
    private int status = 1;
    /**
     * A non-empty value shows tv_no_use_coupon and makes the use button post the coupon id instead
     * of opening a company page.
     */
    private String driverId  = "";

    /**
     * One-based page number. Refresh and reload reset it to 1, and load-more increments it before
     * each request, so with 20 per page the third request asks for items 41 to 60.
     */
    private int pageIndex = 1;
    /**
     * Tags are passed through loadCoupons into the callback. refreshTag makes a non-empty page
     * replace the list. loadMoreTag appends the page and also finishes the load-more indicator on
     * failure.
     */
    private static String refreshTag = "onRefresh";
    private static String loadMoreTag = "onLoadmore";
    private UserApi2 couponApi;
    /**
     * Item clicks index into this list. It is cleared and refilled by a non-empty refresh
     * page and extended by load-more pages.
     */
    private List<MeCouponBean> couponList = new ArrayList<>();
    private Boolean refreshEnabled = true;

    private LoadingDialog2 loadingDialog;
    private MyCouponAdapter adapter;
    /**
     * Inflated again on every network error.
     */
    private View noNetworkView;

    private PerfectOrderApi companyApi;

    /**
     * 查看完善资料的信息对应的公司的详情
     */
    private void loadCompanyDetail(String companyId) {
        // The dialog is shown before the request and dismissed in both callbacks.
        if (loadingDialog != null) loadingDialog.show();
        companyApi.getPerfectDetail(companyId).enqueue(new Callback<EnjoymentCompanyBean.ListBean>() {
            @Override
            public void onFailure(Call<EnjoymentCompanyBean.ListBean> call, Throwable t) {

                if (loadingDialog != null) loadingDialog.dismiss();

                ToastUtil.show("网络连接错误");
            }

            @Override
            public void onResponse(Call<EnjoymentCompanyBean.ListBean> call,
                                   Response<EnjoymentCompanyBean.ListBean> response) {

                if (loadingDialog != null) loadingDialog.dismiss();

                // A response without a body only dismisses the dialog and stays on this screen.
                if (response.body() != null) {
                    // 跳转到公司详情
                    Bundle bundle = new Bundle();
                    // The "driverId" extra carries the user id from the returned company record,
                    // not the companyId that was requested.
                    bundle.putInt("driverId", response.body().getUserId()); // 司机id
                    ActivityNavigator.startWithExtras(getActivity(), CompanyDetailActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Asynchronous: results arrive in the callback below, and the tag decides how the page is
     * merged and which indicators are finished.
     */
    private void loadCoupons(int pageIndex, int pageSize, int status, String driverId, String tag) {
        if (loadingDialog != null) loadingDialog.show();
        couponApi.getCouponList(pageIndex, pageSize, status, driverId).enqueue(
                new PageListCallback<MeCouponBean>(loadingDialog) {
                    @Override
                    public void onFailure(Call<BasePageResult<MeCouponBean>> call, Throwable tr) {

                        if (loadingDialog != null) loadingDialog.dismiss();

                        // A failed refresh is always marked as failed. The load-more indicator is
                        // finished only for load-more requests.
                        showError3("网络连接错误");
                        finishRefreshing(false);
                        if (loadMoreTag.equals(tag)) {
                            finishPaging(false, null);
                        }
                        // Only a host-resolution failure replaces the empty view with the retry
                        // view. Other failures just show the message.
                        if (tr instanceof UnknownHostException){
                            showNetworkError();
                        }

                    }

                    @Override
                    protected void onPageLoaded(List<MeCouponBean> dataList, PageInfo pageInfo) {
                        // Without page info, hasNextPage keeps its earlier value and finishPaging
                        // is not called.
                        if (pageInfo != null) {
                            // 设置是否可加载下一页
                            hasNextPage = pageInfo.isHasNextPage();
                            // This runs for refresh responses too. For example, a first page
                            // reporting no next page marks the footer as having no more data right
                            // away.
                            finishPaging(true, pageInfo);
                        }
                        finishRefreshing(true);
                        updateCouponList(dataList,tag);
                    }
                });
    }

    private void initListeners() {
        // 下拉刷新
        refreshLayout.setOnRefreshListener(refreshListener);
        // 加载更多
        refreshLayout.setOnLoadMoreListener(loadMoreListener);
        // Re-enables load-more in case an earlier state marked it as having no more data.
        refreshLayout.setNoMoreData(false);
        refreshEnabled = false;

        tv_no_use_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Objects.requireNonNull exists only from API 19, hence the version check. On
                // older devices the activity stays open while the event is still posted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    Objects.requireNonNull(getActivity()).finish();
                }
                EventBus.getDefault().post(new Counter(-1));
            }
        });

    }

    /**
     * With the refresh tag, an empty or null page only installs the empty view and returns,
     * leaving couponList as it was. Any other tag appends the page to both the adapter and
     * couponList.
     */
    private void updateCouponList(List<MeCouponBean> cList,String refreshTag) {
        // The parameter shadows the static field, so the comparison names the field through the
        // class.
        if (refreshTag.equals(MineCouponFragment.refreshTag)) {
            if (cList == null||cList.isEmpty()){
                adapter.setEmptyView(R.layout.empty_coupon_view,rvList);
                adapter.notifyDataSetChanged();
                return;
            }
            // couponList is kept in step with the adapter, so positions passed to item clicks
            // index the same coupons.
            couponList.clear();
            couponList.addAll(cList);
            adapter.setNewData(cList);
        } else {
            if (cList != null) couponList.addAll(cList);
            adapter.appendData(cList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Restarts from page 1 with a page size of 20 and replaces the list.
     */
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            pageIndex = 1;
            loadCoupons(pageIndex, 20, status, driverId, refreshTag);
        }
    };

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Null means no page info has arrived yet. False means the last page was reached, and
            // the footer is marked as having no more data without sending a request.
            if (hasNextPage != null) {
                if (hasNextPage == true) {
                    pageIndex++;
                    loadCoupons(pageIndex, 20, status, driverId, loadMoreTag);
                } else {
                    MineCouponFragment.this.refreshLayout.setNoMoreData(true);
                }
            } else {
                // 网络错误
                ToastUtil.show("网络错误");
            }
        }
    };

    /**
     * Completes the refresh action.
     *
     * @param refreshEnabled true if the refresh succeeded, otherwise false.
     */
    public void finishRefreshing(Boolean refreshEnabled) {
        if (refreshEnabled) {
            refreshLayout.finishRefresh();
        } else {
            // Passing false ends the refresh animation as failed.
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * Completes the load-more action; on success also marks whether more pages remain.
     *
     * @param refreshEnabled true if the page was loaded, otherwise false.
     */
    public void finishPaging(Boolean refreshEnabled, PageInfo pageInfo) {
        // When the first argument is true, pageInfo must be non-null. A page with hasNextPage true
        // sets no-more-data to false.
        if (refreshEnabled) {
            Boolean hasNextPage = pageInfo.isHasNextPage();
            refreshLayout.setNoMoreData(!hasNextPage);
        } else {
            refreshLayout.finishLoadMore(false);
        }
        // Runs in both branches, so the indicator is always ended after the outcome is recorded.
        refreshLayout.finishLoadMore();
    }

    /**
     * initView reads the arguments "status" (int) and "driverId" (String).
     */
    public static MineCouponFragment newInstance(Bundle extras) {
        MineCouponFragment addFragment = new MineCouponFragment();
        addFragment.setArguments(extras);
        return addFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_list;
    }

    @Override
    protected void initData() {
        // The services are created only once, so repeated initData calls reuse them.
        if (couponApi == null) {
            couponApi = ApiClient.getRetrofit().create(UserApi2.class);
        }
        if (companyApi == null) {
            companyApi = ApiClient.getRetrofit().create(PerfectOrderApi.class);
        }
        initListeners();
        // The first load uses refreshTag, so page 1 replaces the list like a pull-to-refresh.
        loadCoupons(pageIndex, 20, status, driverId, refreshTag);
    }

    @Override
    protected void initView() {

        Bundle extras = getArguments();
        if (extras != null) {
            status = extras.getInt("status", 1);
            // Bundle.getString with a default returns "" both when the key is absent and when it
            // maps to null. A null driverId passed by MyCouponActivity therefore arrives here as
            // "".
            driverId = extras.getString("driverId", "");
            if(driverId!=null&&!"".equals(driverId)){
                tv_no_use_coupon.setVisibility(View.VISIBLE);
            }
        }
        // Touches outside the dialog do not dismiss it.
        loadingDialog = new LoadingDialog2(getContext(), R.style.progressDialog);
        loadingDialog.setCanceledOnTouchOutside(false);

        adapter = new MyCouponAdapter(R.layout.item_coupon_list, couponList);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                if (view.getId() == R.id.tv_im_used) {
                    // Coupons with userPort 2 always open CustomCarActivity, whatever driverId is.
                    if (couponList.get(position).getUserPort() == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "定制包车");
                        ActivityNavigator.startWithExtras(getContext(), CustomCarActivity.class, bundle);
                        return;
                    }

                    // With a driver, the chosen coupon id is posted as a Counter and the host
                    // activity closes. Without one, the coupon's driverId is used to fetch a
                    // company detail.
                    if (driverId != null && !"".equals(driverId)) {
                        if (couponList != null ) {
                            EventBus.getDefault().post(new Counter(couponList.get(position).getId()));

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                requireActivity().finish();
                            }
                        }
                    } else {
                        // The numeric driverId is turned into the String that the API method
                        // takes.
                        loadCompanyDetail("" + couponList.get(position).getDriverId());
                    }

                }
            }
        });

    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides a dialog left showing by a request still in progress when the fragment stops.
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    private void showNetworkError() {

        noNetworkView = View.inflate(getActivity(),R.layout.no_network_view,null);
        TextView tvNetWork= (TextView) noNetworkView.findViewById(R.id.tv_net_work);
        Button btnReload= (Button) noNetworkView.findViewById(R.id.btn_reload);
        tvNetWork.setText("网络连接失败，请重试");
        // Retry reloads page 1 with refreshTag, so a successful reply replaces the list.
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                pageIndex = 1;
                loadCoupons(pageIndex, 20, status, driverId, refreshTag);
            }
        });

        adapter.setEmptyView(noNetworkView);
        adapter.notifyDataSetChanged();
    }
}
