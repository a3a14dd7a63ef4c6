/*
 * Shows a paged list of companies, 20 rows per request, fetched through PerfectOrderApi and
 * narrowed by keyword, sort order, seat range and city. A non-empty "id" extra sends every load to
 * listChangeCompanies; otherwise listEnjoymentCompanies is used. Startup runs initParams,
 * initListeners, the location permission check and the seat-option request, in that order. A
 * one-shot AMap fix yields an area code, which the server turns into a city code before the first
 * page loads. Every load reads the shared fields keyword, sortBy, seatRange, cityCode and
 * pageIndex, and the tag passed through it decides whether the result replaces the list or is
 * appended.
 */
package lanroro.renrenbus.user.com.activity.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.enjoyment.CityChoiceActivity;
import lanroro.renrenbus.user.com.activity.enjoyment.CompanyDetailActivity;
import lanroro.renrenbus.user.com.activity.main.adapter.TravelAgencyCarSetAdapter;
import lanroro.renrenbus.user.com.adapter.TravelAgencyCompanyAdapter;
import lanroro.renrenbus.user.com.api.OrderApi2;
import lanroro.renrenbus.user.com.api.PerfectOrderApi;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.AreaBean;
import lanroro.renrenbus.user.com.bean.CarSeat;
import lanroro.renrenbus.user.com.bean.EnjoymentCompanyBean;
import lanroro.renrenbus.user.com.bean.PageInfo;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.network.PageListCallback;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;

//旅游包车首页
public class TravelAgencyHomeActivity extends BaseActivity {

    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_location_name)
    TextView tvLocationName;
    @BindView(R.id.cb_comprehensive_sorting)
    RadioButton cbComprehensiveSorting;
    @BindView(R.id.cb_rate_of_acclaim)
    RadioButton cbRateOfAcclaim;
    @BindView(R.id.cb_transaction_rate)
    RadioButton cbTransactionRate;
    @BindView(R.id.rg_btn)
    RadioGroup rgBtn;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.im_order_bg)
    ImageView imOrderBg;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.et_content_search)
    EditText etContentSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Dim overlay made visible when the seat popup opens and hidden again by onPopupDismiss.
     */
    @BindView(R.id.view_alpha)
    View viewAlpha;

    /**
     * Created only by a non-empty refresh in showCompanies; the append branch there adds rows to
     * the instance built by the most recent such refresh.
     */
    private TravelAgencyCompanyAdapter adapter;

    private Boolean enabled = true;
    /**
     * Empty means no seat filter; otherwise it holds "min-max" taken from the chosen seat entry,
     * so min 7 and max 19 give "7-19".
     */
    public String seatRange = "";
    /**
     * Empty until a location fix, fetchCityCode or the city picker sets it; loads made before then
     * send an empty city code.
     */
    public String cityCode = "";
    public String defaultArea = "";
    /**
     * When non-empty it selects listChangeCompanies for every load and is forwarded as the "id"
     * extra to the detail screen; when empty, listEnjoymentCompanies is used.
     */
    public String categoryId = "";
    public String sortBy = "";//默认(""),综合排序,订单量==orderNum,评分==score
    /**
     * The page number of the list currently shown; each instance of this activity starts at
     * page 1.
     */
    private int pageIndex = 1;
    /**
     * Set only by the search action and kept through refreshes and sort, filter and city changes
     * until the next search.
     */
    private String keyword = "";

    /**
     * Null until a page arrives with non-null PageInfo; onLoadMore treats null as a network error
     * and sends no request.
     */
    public Boolean hasNextPage;
    public Boolean isRefreshing;//是否正在刷新
    public Boolean isLoadingMore;//是否正在加载更多

    /**
     * showCompanies compares each load's tag with this value: an equal tag replaces the list, and
     * any other tag appends to it.
     */
    private static String refreshTag = "onRefresh";//刷新
    private static String loadMoreTag = "onLoadmore";//加载

    /**
     * Registered by startLocation for a single fix. On success the area code is stored and handed
     * to fetchCityCode, which performs the load; on failure the list is loaded straight away with
     * cityCode as it stands.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //解析定位结果
                    cityCode = aMapLocation.getAdCode();
                    // No load happens here; fetchCityCode loads only after the server resolves the
                    // code, so a failed lookup shows a toast and leaves the list unloaded.
                    fetchCityCode(cityCode);
                    if (aMapLocation.getCity().contains("市")) {
                        // Splitting on 市 and keeping element 0 keeps only the text before the
                        // first 市, so the label drops that suffix.
                        String[] city = aMapLocation.getCity().split("市");
                        tvLocationName.setText(city[0]);
                    } else {
                        tvLocationName.setText(aMapLocation.getCity());
                    }
                } else {
                    // A failed fix still loads the list with the current cityCode, which is empty
                    // on first launch, so the screen does not stay blank.
                    if (categoryId != null && !categoryId.equals("")) {
                        loadCompanyListById(keyword, pageIndex, 20, sortBy, seatRange, cityCode, categoryId, refreshTag);
                    } else {
                        loadCompanyList(keyword, pageIndex, 20, sortBy, seatRange, cityCode, defaultArea, refreshTag);
                    }
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * Seat options from loadCarSeats with an extra entry at index 0. The popup adapter shares this
     * list by reference, and each entry's check flag marks the chosen filter.
     */
    private List<CarSeat.CarList> carList;
    private Bundle arguments;
    private LoadingDialog2 loadingDialog;
    private PerfectOrderApi apiService;

    /**
     * Asks the server for the city code that matches an area code. On success it overwrites the
     * cityCode field and loads the current pageIndex with refreshTag. A missing body or a failed
     * call only shows a toast.
     */
    private void fetchCityCode(String cityCode) {
        Call<AreaBean> call = apiService.getCityByArea(cityCode);
        call.enqueue(new Callback<AreaBean>() {
            @Override
            public void onResponse(Call<AreaBean> call, Response<AreaBean> response) {
                if (response.body() != null) {
                    if (response.body().getSuccess() != null && response.body().getSuccess()) {
                        // Replaces the area code written by locationListener, so this and all
                        // later loads send the server's city code.
                        TravelAgencyHomeActivity.this.cityCode = response.body().getCityCode();
                        if (categoryId != null && !categoryId.equals("")) {
                            loadCompanyListById(keyword, pageIndex, 20, sortBy, seatRange, TravelAgencyHomeActivity.this.cityCode, categoryId, refreshTag);
                        } else {
                            loadCompanyList(keyword, pageIndex, 20, sortBy, seatRange, TravelAgencyHomeActivity.this.cityCode, defaultArea, refreshTag);
                        }
                    } else {
                        //证明部分请求失败
                        ToastUtil.showToast(response.body().getMsg());
                    }
                } else {
                    ToastUtil.showToast("网络请求错误");
                }
            }

            @Override
            public void onFailure(Call<AreaBean> call, Throwable t) {
                ToastUtil.showToast("网络请求错误");
            }
        });
    }

    /**
     * Category variant of the loader. It shows the dialog and also hands it to PageListCallback.
     * When the page arrives it records hasNextPage, updates the refresh layout, then passes the
     * rows, categoryId and tag to showCompanies.
     */
    private void loadCompanyListById(String name, int pageIndex, int pageSize, String sortBy, String seatRange, String cityCode, final String categoryId, String tag) {
        //加载对话框的显示与隐藏
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        apiService.listChangeCompanies(name, pageIndex, pageSize, sortBy, seatRange, cityCode, categoryId).enqueue(new PageListCallback<EnjoymentCompanyBean.ListBean>(loadingDialog) {
            @Override
            protected void onPageLoaded(List<EnjoymentCompanyBean.ListBean> result, PageInfo info) {
                if (null != info) {
                    hasNextPage = info.isHasNextPage();
                    // onLoadResult always receives true here, so it sets the no-more-data flag
                    // from info and stops the load-more footer.
                    onLoadResult(true, info);
                }

                //刷新加载的数据上下拉刷新数据成功
                onRefreshResult(true);
                // The refresh animation is finished even when info is null, so a pull-to-refresh
                // never stays spinning after a delivered page.
                showCompanies(result, categoryId, tag);
            }

        });
    }

    /**
     * Same flow as loadCompanyListById, but it calls listEnjoymentCompanies with defaultArea in
     * place of a category. showCompanies still receives the categoryId field, which is empty on
     * this path.
     */
    private void loadCompanyList(String name, int pageIndex, int pageSize, String sortBy, String seatRange, String cityCode, String defaultArea, String tag) {
        //加载对话框的显示与隐藏
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        apiService.listEnjoymentCompanies(name, pageIndex, pageSize, sortBy, seatRange, cityCode, defaultArea).enqueue(new PageListCallback<EnjoymentCompanyBean.ListBean>(loadingDialog) {
            @Override
            protected void onPageLoaded(List<EnjoymentCompanyBean.ListBean> result, PageInfo info) {
                if (null != info) {
                    hasNextPage = info.isHasNextPage();
                    onLoadResult(true, info);
                }

                //刷新加载的数据上下拉刷新数据成功
                onRefreshResult(true);
                showCompanies(result, categoryId, tag);
            }

        });
    }



    /**
     * Fetches the seat options once at startup. A popup opened before the response arrives shows
     * an empty grid.
     */
    private void loadCarSeats() {
        try {
            Call<CarSeat> call = ApiClient.getRetrofit().create(OrderApi2.class).getCarSeatSet("bs");
            if (call != null) {
                call.enqueue(new Callback<CarSeat>() {
                    @Override
                    public void onResponse(Call<CarSeat> call, Response<CarSeat> response) {
                        if (response.body() != null) {
                            if (carList != null) {
                                // The old list is emptied before the field points at the new one,
                                // so any adapter still holding the old list sees no rows.
                                carList.clear();
                            }
                            carList = response.body().getCarList();
                            // Prepended entry that starts checked; onSeatItemSelected maps index 0
                            // to an empty seatRange, which removes the seat filter.
                            CarSeat.CarList car = new CarSeat.CarList();
                            car.setTitle("不限");
                            car.setCheck(true);
                            carList.add(0, car);
                        } else {
                            ToastUtil.showToast("网络错误");
                        }
                    }

                    @Override
                    public void onFailure(Call<CarSeat> call, Throwable t) {
                        //获取坐位数失败
                        ToastUtil.showToast("网络错误");
                    }

                });
            }
        } catch (Exception e) {
            // Catches only exceptions thrown while building or enqueuing the call, not those
            // raised inside the callbacks.
            ToastUtil.showToast("网络错误");
        }
    }


    private void initData() {
        loadCarSeats();
    }

    /**
     * Needs the views bound by ButterKnife and the apiService and loadingDialog created by
     * initParams, because every listener can start a load.
     */
    private void initListeners() {
        etContentSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = etContentSearch.getText().toString();
                    // A search restarts at page 1 with refreshTag, so results replace the list.
                    pageIndex = 1;
                    if (categoryId != null && !categoryId.equals("")) {
                        loadCompanyListById(keyword, pageIndex, 20, sortBy, seatRange, cityCode, categoryId, refreshTag);
                    } else {
                        loadCompanyList(keyword, pageIndex, 20, sortBy, seatRange, cityCode, defaultArea, refreshTag);
                    }
                    // Returning true consumes the search action so the keyboard does not handle it
                    // further.
                    return true;
                }
                return false;
            }
        });
        enabled = false;

        // Clears any no-more-data state so load-more stays active until a page reports that none
        // follows.
        refreshLayout.setNoMoreData(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefreshing = true;
                // A refresh always restarts at page 1 with refreshTag. The seat filter reaches
                // this same path through autoRefresh.
                pageIndex = 1;
                if (categoryId != null && !categoryId.equals("")) {
                    loadCompanyListById(keyword, pageIndex, 20, sortBy, seatRange, cityCode, categoryId, refreshTag);
                } else {
                    loadCompanyList(keyword, pageIndex, 20, sortBy, seatRange, cityCode, defaultArea, refreshTag);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            onLoadMore(refreshlayout);
        });


        // Initial styling matches the default empty sortBy, the same styling that the
        // comprehensive case in onSortChanged applies.
        cbComprehensiveSorting.setTextColor(Color.parseColor("#333333"));
        cbComprehensiveSorting.setTextSize(14);
        cbComprehensiveSorting.getPaint().setFakeBoldText(true);

        rgBtn.setOnCheckedChangeListener((group, checkedId) -> onSortChanged(group, checkedId));


    }

    /**
     * 请求获取授权
     */
    private void requestLocationPermission() {
        int hasLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
            // Request code 200 must match the check in onRequestPermissionsResult. When the
            // permission is already granted, location starts at once and the first list load
            // follows from the listener.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
        } else {
            startLocation();
        }

    }


    /**
     * Builds a three-column grid over carList. The adapter holds the same list, so check flags set
     * in onSeatItemSelected appear the next time the popup opens.
     */
    private void showFilterPopup() {
        View layout = LayoutInflater.from(this).inflate(R.layout.popwindow_travel_agency_dialog_layout, null);
        RecyclerView rvList = (RecyclerView) layout.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        // Null while the seat request is pending or after it failed; this empty list becomes
        // carList, and a later successful loadCarSeats clears and replaces it.
        if (carList == null) {
            carList = new ArrayList<>();
        }
        TravelAgencyCarSetAdapter carSetAdapter = new TravelAgencyCarSetAdapter(R.layout.item_travel_agency_car_set, carList);
        rvList.setAdapter(carSetAdapter);

        carSetAdapter.setNewData(carList);
        carSetAdapter.notifyDataSetChanged();

        PopupWindow popup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setTouchable(true);
        // The popup is focusable and touchable outside, so a tap outside dismisses it, and
        // onPopupDismiss then hides the overlay shown by onClick.
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(rgBtn);

        //监听popwindow 消失
        popup.setOnDismissListener(() -> onPopupDismiss());

        carSetAdapter.setOnItemClickListener((adapter, view, position) -> onSeatItemSelected(popup, adapter, view, position));


    }


    /**
     * Must run before initListeners and requestLocationPermission, since every load uses
     * apiService and loadingDialog. A missing "id" extra leaves categoryId empty and selects the
     * unfiltered endpoint.
     */
    private void initParams() {
        arguments = getIntent().getExtras();
        if (arguments != null) {
            categoryId = arguments.getString("id", "");
        }
        apiService = ApiClient.getRetrofit().create(PerfectOrderApi.class);
        //需要绑定的对话框
        loadingDialog = new LoadingDialog2(this, R.style.progressDialog);
        loadingDialog.setCanceledOnTouchOutside(false);

    }


    /**
     * Has three outcomes. A known next page requests pageIndex + 1 with loadMoreTag so rows are
     * appended. A known last page only marks no more data. An unknown state, before any page has
     * arrived, shows a toast.
     */
    private void onLoadMore(RefreshLayout refreshlayout) {

        isLoadingMore = true;
        //判断是否有下一页
        if (hasNextPage != null) {
            if (hasNextPage) {
                // The index is advanced before the request is sent. For example, after page 2
                // reported a next page, page 3 is requested and appended.
                pageIndex++;
                if (categoryId != null && !categoryId.equals("")) {
                    loadCompanyListById(keyword, pageIndex, 20, sortBy, seatRange, cityCode, categoryId, loadMoreTag);
                } else {
                    loadCompanyList(keyword, pageIndex, 20, sortBy, seatRange, cityCode, defaultArea, loadMoreTag);
                }
            } else {
                // No request is sent; the footer switches to its no-more-data state.
                refreshLayout.setNoMoreData(true);
            }
        } else {
            ToastUtil.showToast("网络错误");
        }

    }

    /**
     * Maps the checked tab to sortBy ("", "score", "orderNum"), restyles the three tabs, and
     * reloads with refreshTag so the list is replaced. It restarts at page 1.
     */
    private void onSortChanged(RadioGroup group, int checkedId) {
        // Every tab change restarts at page 1 with refreshTag, so the new order replaces the list.
        pageIndex = 1;
        // Each case styles its own tab in color 333333, size 14 and bold, and the other two in
        // color 666666, size 12 and plain.
        switch (checkedId) {
            case R.id.cb_comprehensive_sorting://综合排序
                sortBy = "";
                cbComprehensiveSorting.setTextColor(Color.parseColor("#333333"));
                cbComprehensiveSorting.setTextSize(14);
                cbComprehensiveSorting.getPaint().setFakeBoldText(true);
                cbTransactionRate.setTextColor(Color.parseColor("#666666"));
                cbTransactionRate.setTextSize(12);
                cbTransactionRate.getPaint().setFakeBoldText(false);
                cbRateOfAcclaim.setTextColor(Color.parseColor("#666666"));
                cbRateOfAcclaim.setTextSize(12);
                cbRateOfAcclaim.getPaint().setFakeBoldText(false);
                if (categoryId != null && !categoryId.equals("")) {
                    loadCompanyListById(keyword, pageIndex, 20, sortBy, seatRange, cityCode, categoryId, refreshTag);
                } else {
                    loadCompanyList(keyword, pageIndex, 20, sortBy, seatRange, cityCode, defaultArea, refreshTag);
                }

                break;
            case R.id.cb_rate_of_acclaim://好评率
                sortBy = "score";
                cbRateOfAcclaim.setTextColor(Color.parseColor("#333333"));
                cbRateOfAcclaim.setTextSize(14);
                cbRateOfAcclaim.getPaint().setFakeBoldText(true);
                cbTransactionRate.setTextColor(Color.parseColor("#666666"));
                cbTransactionRate.setTextSize(12);
                cbTransactionRate.getPaint().setFakeBoldText(false);
                cbComprehensiveSorting.setTextColor(Color.parseColor("#666666"));
                cbComprehensiveSorting.setTextSize(12);
                cbComprehensiveSorting.getPaint().setFakeBoldText(false);
                if (categoryId != null && !categoryId.equals("")) {
                    loadCompanyListById(keyword, pageIndex, 20, sortBy, seatRange, cityCode, categoryId, refreshTag);
                } else {
                    loadCompanyList(keyword, pageIndex, 20, sortBy, seatRange, cityCode, defaultArea, refreshTag);
                }
                break;
            case R.id.cb_transaction_rate://成交率
                sortBy = "orderNum";
                cbTransactionRate.setTextColor(Color.parseColor("#333333"));
                cbTransactionRate.setTextSize(14);
                cbTransactionRate.getPaint().setFakeBoldText(true);
                cbComprehensiveSorting.setTextColor(Color.parseColor("#666666"));
                cbComprehensiveSorting.setTextSize(12);
                cbComprehensiveSorting.getPaint().setFakeBoldText(false);
                cbRateOfAcclaim.setTextColor(Color.parseColor("#666666"));
                cbRateOfAcclaim.setTextSize(12);
                cbRateOfAcclaim.getPaint().setFakeBoldText(false);
                if (categoryId != null && !categoryId.equals("")) {
                    loadCompanyListById(keyword, pageIndex, 20, sortBy, seatRange, cityCode, categoryId, refreshTag);
                } else {
                    loadCompanyList(keyword, pageIndex, 20, sortBy, seatRange, cityCode, defaultArea, refreshTag);
                }
                break;
        }
    }

    private void onPopupDismiss() {
        viewAlpha.setVisibility(View.GONE);
    }

    /**
     * Single choice: every check flag is cleared before the tapped one is set, so exactly one
     * entry stays checked.
     */
    private void onSeatItemSelected(PopupWindow popup, BaseQuickAdapter adapter, View view, int position) {
        popup.dismiss();
        if (carList != null) {
            for (int i = 0; i < carList.size(); i++) {
                carList.get(i).setCheck(false);
            }
            carList.get(position).setCheck(true);
            adapter.notifyDataSetChanged();
            if (carList.get(position).isCheck()) {
                if (position == 0) {
                    seatRange = "";
                } else {
                    // For example, an entry with min 7 and max 19 sends "7-19" on every later
                    // load.
                    seatRange = carList.get(position).getMinSeat() + "-" + carList.get(position).getMaxSeat();
                }
            }
            // autoRefresh fires the OnRefreshListener set in initListeners, which resets pageIndex
            // to 1 and reloads with the new seatRange.
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Puts categoryId, empty when there is none, under "id" and the tapped row's user id under
     * "driverId", reading the row by position from the list captured by the refresh that built the
     * adapter.
     */
    private void onCompanyClick(String categoryId, List list, BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", categoryId);
        bundle.putInt("driverId", ((EnjoymentCompanyBean.ListBean) list.get(position)).getUserId());
        ActivityNavigator.startWithExtras(this,
                CompanyDetailActivity.class,
                bundle);
    }


    /**
     * Clicks on a row's child views open the same detail screen with the same two extras as a row
     * click.
     */
    private void onCompanyChildClick(String categoryId, List list, BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", categoryId);
        bundle.putInt("driverId", ((EnjoymentCompanyBean.ListBean) list.get(position)).getUserId());
        ActivityNavigator.startWithExtras(this,
                CompanyDetailActivity.class,
                bundle);
    }

    /**
     * A refresh with rows builds a new adapter; a refresh without rows swaps the list for the
     * no-data layout. Any other tag appends to the existing adapter.
     */
    private void showCompanies(List<EnjoymentCompanyBean.ListBean> result, String categoryId, String tag) {
        if (tag.equals(refreshTag)) {
            //刷新
            if (result == null || result.isEmpty()) {
                //数据为空
                llNoData.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);
            } else {
                //数据不为空
                llNoData.setVisibility(View.GONE);
                rvList.setVisibility(View.VISIBLE);
                // A new adapter and layout manager are created for each non-empty refresh, so the
                // click listeners below always capture the current page-1 result.
                adapter = new TravelAgencyCompanyAdapter(R.layout.item_travel_agency_company, result);
                rvList.setLayoutManager(new LinearLayoutManager(this));
                rvList.setAdapter(adapter);

                adapter.setNewData(result);
                adapter.setOnItemClickListener((adapter, view, position) -> onCompanyClick(categoryId, result, adapter, view, position));
                adapter.setOnItemChildClickListener((adapter, view, position) -> onCompanyChildClick(categoryId, result, adapter, view, position));
            }
        } else {
            // Appends to the adapter from the latest non-empty refresh, so this branch assumes
            // such a refresh has already happened.
            adapter.addCompanies(result);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1 matches the startForResult call in onClick for the city picker.
            case 1:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // The picker's code replaces any location-derived code, and the list
                        // reloads from page 1 with refreshTag.
                        cityCode = data.getExtras().getString("city_code");
                        pageIndex = 1;
                        tvLocationName.setText(data.getExtras().getString("city_name"));

                        if (categoryId != null && !categoryId.equals("")) {
                            loadCompanyListById(keyword, pageIndex, 20, sortBy, seatRange, cityCode, categoryId, refreshTag);
                        } else {
                            loadCompanyList(keyword, pageIndex, 20, sortBy, seatRange, cityCode, defaultArea, refreshTag);
                        }
                    }
                }
        }
    }


    @OnClick({R.id.iv_back, R.id.ll_location, R.id.tv_screen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_location:
                Bundle bundle = new Bundle();
                // The current label is passed so the picker can show the city currently in use.
                bundle.putString("location", tvLocationName.getText().toString().trim());
                ActivityNavigator.startForResult(this, CityChoiceActivity.class, bundle, 1);

                break;
            case R.id.tv_screen:
                // Cleared before the popup opens, so if it is dismissed without a pick, the next
                // load of any kind sends no seat filter.
                seatRange = "";
                showFilterPopup();
                viewAlpha.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_agency_home);
        ButterKnife.bind(this);
        setStatusBarTextDark();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // initParams must come first, because the listeners, the permission path and the location
        // callback all use apiService and loadingDialog.
        initParams();
        initListeners();
        requestLocationPermission();
        // Seat options are requested alongside location; the filter popup relies on them being in
        // carList.
        initData();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            // If the permission prompt is interrupted, the arrays can be empty; then nothing is
            // started and no list is loaded.
            if (permissions.length > 0 && grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showToast("获取地理位置权限成功");
                    startLocation();
                } else {
                    // Permission Denied
                    ToastUtil.showToast("您还没有获取获取地理位置权限，会影响您的使用，请手动设置权限");
                    tvLocationName.setText("定位失败");
                    // With the permission denied, the list is still loaded with cityCode as it
                    // stands, usually empty, so the page is not blank.
                    if (categoryId != null && !categoryId.equals("")) {
                        loadCompanyListById(keyword, pageIndex, 20, sortBy, seatRange, cityCode, categoryId, refreshTag);
                    } else {
                        loadCompanyList(keyword, pageIndex, 20, sortBy, seatRange, cityCode, defaultArea, refreshTag);
                    }
                }
            }
        }
    }

    /**
     * The local hasNextPage shadows the field. With true it sets no-more-data to the inverse of
     * info's flag, so a last page disables further load-more.
     */
    public void onLoadResult(Boolean isRefresh, PageInfo info) {
        if (isRefresh == true) {
            Boolean hasNextPage = info.isHasNextPage();
            refreshLayout.setNoMoreData(!hasNextPage);
        } else {
            refreshLayout.finishLoadMore(false);
        }
        // Runs on both branches, so the load-more footer stops after a refresh as well as after an
        // append.
        refreshLayout.finishLoadMore();
    }

    /**
     * The loaders only pass true, which ends the pull-to-refresh animation as a success.
     */
    public void onRefreshResult(Boolean isRefresh) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * Creates a new client on each call, held only in a local variable, and sets one-time
     * location, so locationListener fires once per call with address data included.
     */
    public void startLocation() {
        try {
            AMapLocationClient mLocationClient;
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位回调监听
            mLocationClient.setLocationListener(locationListener);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

            //可选，设置定位模式为高精度
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //可选，设置是否返回逆地理地址信息
            mLocationOption.setNeedAddress(true);
            //可选，是否只定位一次
            mLocationOption.setOnceLocation(true);
            //可选，是否允许模拟位置
            mLocationOption.setMockEnable(false);

            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            // Covers failures while creating or starting the client; no list load follows from
            // this branch.
            showToast2("定位失败");
            e.printStackTrace();
        }
    }


}
