/*
 * Shows a paged, searchable list of companies, filtered by city, seat range and sort order.
 * onCreate binds the views, builds the API client and loading dialog, fills the sort options,
 * fetches seat types and then checks the location permission. A location result, a location error
 * or a denied permission then triggers the first page load. Every reload picks
 * loadCompaniesByKeyword when companyId is empty and loadCompaniesById otherwise, and both hand
 * results to updateLoadState, finishRefreshing and showCompanyList. Search, sort, seat and city
 * changes reload page 1 in refreshMode, while load-more requests the next page in loadMoreMode.
 * The filter state lives in fields, several of them static, so it is shared by every instance of
 * the class.
 */
package lanroro.renrenbus.user.com.activity.enjoyment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.custom.CustomCarActivity;
import lanroro.renrenbus.user.com.adapter.CarSetAdapter;
import lanroro.renrenbus.user.com.adapter.EnjoymentCompanyAdapter;
import lanroro.renrenbus.user.com.adapter.enjoyment.ZongheSortAdapter;
import lanroro.renrenbus.user.com.api.OrderApi2;
import lanroro.renrenbus.user.com.api.PerfectOrderApi;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.AreaBean;
import lanroro.renrenbus.user.com.bean.CarSeat;
import lanroro.renrenbus.user.com.bean.EnjoySortBean;
import lanroro.renrenbus.user.com.bean.EnjoymentCompanyBean;
import lanroro.renrenbus.user.com.bean.PageInfo;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.network.PageListCallback;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.LabelCacheUtil;
import lanroro.renrenbus.user.com.util.LoadingDialog2;

/**
 * 享约公司列表页
 */
public class EnjoymentCompanyActivity extends BaseActivity {

    /**
     * These views are bound by ButterKnife.bind in onCreate and stay null before that call, so
     * anything that touches them must run after binding.
     */
    @BindView(R.id.iv_sorting_img)
    ImageView ivSortingImg;   //排序箭头图标
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.cb_rate_of_acclaim)
    RadioButton cbRateOfAcclaim;   //好评率
    @BindView(R.id.cb_transaction_rate)
    RadioButton cbTransactionRate;   //成单率
    @BindView(R.id.tv_comprehensive_sorting)
    TextView tvComprehensiveSorting;   //综合排序
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Made visible by OnClick when the sort or seat popup opens, and hidden again by each popup's
     * dismiss listener.
     */
    @BindView(R.id.view_alpha)
    View view_alpha;    //遮罩层和背景虚化处理
    @BindView(R.id.et_content_search)
    EditText etContentSearch;    //搜索框
    @BindView(R.id.rv_list)
    RecyclerView rvList;  //列表显示
    @BindView(R.id.ll_view)
    LinearLayout llView;
    /**
     * In refresh mode, showCompanyList shows this view and hides rvList when a page arrives empty
     * or null, and does the reverse otherwise.
     */
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;  //无数据的显示
    /**
     * Set from the location callback, set to "定位失败" when permission is denied, and set from the
     * city picker result. Its trimmed text is passed to CityChoiceActivity as "location".
     */
    @BindView(R.id.tv_location_name)
    TextView tvLocationName;   //显示位置

    /**
     * Created in initData and handed to each PageListCallback. Sort, seat and city reloads show it
     * first, and the null checks guard any call made before initData runs.
     */
    private LoadingDialog2 loadingDialog; //进度对话框
    /**
     * Kept in a field so that onCarSetConfirm can dismiss it. A new popup replaces it each time
     * the seat filter opens.
     */
    private PopupWindow screenPopup;   //筛选的弹窗
    /**
     * Created only by a refresh-mode load that returns data; load-more pages are appended to this
     * instance.
     */
    private EnjoymentCompanyAdapter companyAdapter;    //公司列表的适配器
    private Bundle extras;  //页面传递数据

    /**
     * Each instance starts at page 1. Only onLoadMoreList advances it; the refresh, sort, search,
     * seat and city reloads set it back to 1 first.
     */
    private int pageNum = 1;   //分页请求，从第几页开始
    public boolean isRefreshing;  //是否刷新
    public boolean isLoadingMore;  //是否加载更多
    /**
     * Holds comma-terminated "min-max," pairs built in onCarSetConfirm. For example, checked
     * ranges 4–8 and 6–8 give "4-8,6-8,". An empty string means no seat filter, and because the
     * field is static it carries over to later instances.
     */
    public static String seatFilter = "";   //筛选的座位数
    /**
     * Takes the adCode from a location fix first, then the cityCode returned by getCityByArea, or
     * the "city_code" value from the city picker. Every reload sends it as the area argument.
     */
    public static String cityCode = "";   //城市编号,定位、切换城市时会改变此变量值
    /**
     * Copied from the PageInfo of the last page that arrived with info. onLoadMoreList reads it to
     * decide whether to request another page.
     */
    public boolean hasNextPage;    //是否还有更多页
    /**
     * Passed as the last filter argument of every keyword query.
     */
    public static String defaultKeyword = "";    //默认关键字
    /**
     * initData and onRefreshList set it back to "", and onSearchAction replaces it with the search
     * box text.
     */
    private static String keyword = "";   //搜索关键字，搜索框输入后替换为输入值
    /**
     * Chooses the endpoint: when empty, the keyword query runs; otherwise the id query runs.
     * initData sets it only when the intent has extras. Because it is static, it otherwise keeps
     * whatever value it last held.
     */
    public static String companyId = "";   //选中的单位编号
    /**
     * showCompanyList compares the mode with this value: a match rebuilds the list, and any other
     * mode appends to it.
     */
    private static String refreshMode = "onRefresh";     //刷新页面的模式：正常加载，或刷新
    private static String loadMoreMode = "onLoadmore";   //分页加载的模式
    /**
     * Takes one of "", "orderNum" or "score" from the selected sortList entry.
     */
    public String sortType = "";   //排序类型，综合排序时为空
    public PerfectOrderApi perfectOrderApi;

    /**
     * The loaded seat types replace this list rather than being added to it. Each entry's check
     * flag records whether that range is selected.
     */
    public List<CarSeat.CarList> carList = new ArrayList<>();   //座位类型列表，筛选弹窗中提供选择
    /**
     * Recreated each time the seat popup opens.
     */
    private static CarSetAdapter carSetAdapter;  //座位类型的适配器
    //排序选项
    private List<EnjoySortBean> sortList = new ArrayList<>();//排序列表

    /**
     * 定位回调监听
     */
    public AMapLocationListener locationListener = amapLocation -> {
        // A successful fix resolves the city and then loads the list. An error loads the list at
        // once with whatever cityCode currently holds, so the page still fills.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {//可在其中解析amapLocation获取相应内容。
                //获取地区编号
                cityCode = amapLocation.getAdCode();
                /** 3.根据地区编号加载切换的城市信息*/
                loadCityInfo(cityCode);
                // split keeps the text before the first "市", so "杭州市" is shown as "杭州".
                String city_name = amapLocation.getCity();
                if (city_name.contains("市")) {
                    /** 展示在位置提示框*/
                    tvLocationName.setText(amapLocation.getCity().split("市")[0]);
                } else {
                    tvLocationName.setText(amapLocation.getCity());
                }
            } else {
                // TextUtils.isEmpty also returns true for null, so a missing id is treated the
                // same as an empty one.
                if (TextUtils.isEmpty(companyId)||companyId.equals("")) {
                    loadCompaniesByKeyword(keyword, pageNum, 20, sortType, seatFilter, cityCode, defaultKeyword, refreshMode);
                } else {
                    loadCompaniesById(keyword, pageNum, 20, sortType, seatFilter, cityCode, companyId, refreshMode);
                }
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    };

    /**
     * 展示排序选项的弹窗
     */
    @SuppressLint("SetTextI18n")
    private void showSortPopup() {
        // A new popup is built on every opening. The selection survives between openings only
        // through the check flags on the sortList beans.
        View popupView = LayoutInflater.from(this).inflate(R.layout.popwindow_dialog_sorting, null);
        RecyclerView rvSortList = (RecyclerView) popupView.findViewById(R.id.rv_sort_list);
        rvSortList.setLayoutManager(new LinearLayoutManager(this));
        ZongheSortAdapter adapter = new ZongheSortAdapter(R.layout.item_zong_sorting, sortList);
        rvSortList.setAdapter(adapter);
        adapter.setNewData(sortList);
        adapter.notifyDataSetChanged();
        // The last argument, true, makes the popup focusable. Together with outside touchability,
        // this lets a tap outside the popup dismiss it.
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        popupWindow.showAsDropDown(llView);
        // Flips the arrow back to a down icon: the plain icon while the label still reads "综合排序",
        // the blue one when another sort is active. It also hides the mask.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view_alpha.setVisibility(View.GONE);
                if (tvComprehensiveSorting.getText().toString().equals("综合排序")) {
                    ivSortingImg.setImageResource(R.mipmap.icon_enjoy_down);
                } else {
                    ivSortingImg.setImageResource(R.mipmap.icon_enjoy_blue_down_check);
                }
            }
        });
        adapter.setOnItemClickListener((itemAdapter, view, position) -> {
            onSortSelected(popupWindow, itemAdapter, view, position);
        });
    }

    /**
     * 3.根据地区编号加载切换的城市信息
     */
    private void loadCityInfo(String ad_code) {
        // Runs asynchronously, so the list load starts only from onResponse. Network failures and
        // bodies without success only show a toast and load nothing.
        perfectOrderApi.getCityByArea(ad_code).enqueue(new Callback<AreaBean>() {
            @Override
            public void onFailure(Call<AreaBean> call, Throwable t) {
                showToast2("网络请求错误");
            }

            @Override
            public void onResponse(Call<AreaBean> call, Response<AreaBean> response) {
                if (response.body() != null) {
                    // getSuccess is a Boolean that may be null, so it is checked for null before
                    // unboxing.
                    if (response.body().getSuccess() != null && response.body().getSuccess()) {
                        // The city code from the server replaces the adCode that the location
                        // callback stored, so the query uses the server's city code.
                        cityCode = response.body().getCityCode();
                        /** 如果有对话框进度*/
                        if (loadingDialog != null) loadingDialog.show();
                        //查询公司列表
                        if (TextUtils.isEmpty(companyId)||companyId.equals("")) {
                            loadCompaniesByKeyword(keyword, pageNum, 20, sortType, seatFilter, cityCode, defaultKeyword, refreshMode);
                        } else {
                            loadCompaniesById(keyword, pageNum, 20, sortType, seatFilter, cityCode, companyId, refreshMode);
                        }
                    } else {
                        showToast2(response.body().getMsg());
                    }
                } else {
                    showToast2("网络请求错误");
                }
            }
        });
    }

    /**
     * 2.按编号查询公司列表
     *
     * @param keyword    关键字
     * @param pageNum    页码
     * @param pageSize   每页返回数据量
     * @param sortType   成单率：orderNum ,好评率：score,综合：传空字符串
     * @param seatFilter 选中的座位区间，比如4-8,6-8
     * @param area       地区编号
     * @param defaultId  公司编号
     * @param mode       加载模式：刷新或分页加载
     */
    private void loadCompaniesById(String keyword, int pageNum, int pageSize, String sortType, String seatFilter, String area, String defaultId, String mode) {
        // PageListCallback is given the loading dialog, and each page comes back through
        // onPageLoaded.
        perfectOrderApi.listChangeCompanies(keyword, pageNum, pageSize, sortType, seatFilter, area, defaultId).enqueue(new PageListCallback<EnjoymentCompanyBean.ListBean>(loadingDialog) {
            @Override
            protected void onPageLoaded(List<EnjoymentCompanyBean.ListBean> data, PageInfo info) {
                // When info is null, hasNextPage keeps its previous value and the no-more-data
                // flag is left unchanged. The refresh still finishes and the data is still shown.
                if (info != null) {
                    hasNextPage = info.isHasNextPage();
                    updateLoadState(true, info);
                }
                finishRefreshing(true);
                // defaultId is passed on so that detail pages opened from this list receive it as
                // "id".
                showCompanyList(data, defaultId, mode);
            }
        });
    }

    /**
     * 1.按关键词查询公司列表
     *
     * @param keyword          关键字
     * @param pageNum          页码
     * @param pageSize         每页返回数据量
     * @param sortType         成单率：orderNum ,好评率：score,综合：传空字符串
     * @param seatFilter       *底部弹出筛选框选中的座位数
     * @param area             *地区编号
     * @param defaultCompanyId 默认关键字
     * @param mode             加载模式：刷新或分页加载
     */
    private void loadCompaniesByKeyword(String keyword, int pageNum, int pageSize, String sortType, String seatFilter, String area, String defaultCompanyId, String mode) {
        // Same flow as loadCompaniesById, except that the keyword endpoint receives defaultKeyword
        // in its last argument.
        perfectOrderApi.listEnjoymentCompanies(keyword, pageNum, pageSize, sortType, seatFilter, area, defaultCompanyId).enqueue(new PageListCallback<EnjoymentCompanyBean.ListBean>(loadingDialog) {
            @Override
            protected void onPageLoaded(List<EnjoymentCompanyBean.ListBean> data, PageInfo info) {
                if (info != null) {
                    hasNextPage = info.isHasNextPage();
                    updateLoadState(true, info);
                }
                finishRefreshing(true);
                showCompanyList(data, companyId, mode);
            }
        });
    }

    /**
     * 4.加载座位类型的接口
     */
    private void loadCarSeats() {
        // The try block covers exceptions thrown while the call is built; network errors arrive in
        // onFailure instead.
        try {
            final Call<CarSeat> call = ApiClient.getRetrofit().create(OrderApi2.class).getCarSeatSet("bs");
            if (call != null) {
                call.enqueue(new Callback<CarSeat>() {
                    @Override
                    public void onFailure(Call<CarSeat> call, Throwable t) {
                        showToast2("网络错误");
                    }

                    @Override
                    public void onResponse(Call<CarSeat> call, Response<CarSeat> response) {
                        if (response.body() != null) {
                            // The old list is emptied and the field is then pointed at the
                            // response list. The result is cached under "carList" so that
                            // showCarSetPopup can read it later. A null body leaves carList
                            // unchanged.
                            if (carList != null) {
                                carList.clear();
                            }
                            carList = response.body().getCarList();
                            LabelCacheUtil.saveList(ProjectApplication.getContext(), carList, 1, "carList");
                        } else {
                            showToast2("网络错误");
                        }
                    }
                });
            }
        } catch (Exception ex) {
            showToast2("网络错误");
        }
    }

    /**
     * 准备排序选项的数据
     */
    private void initSortOptions() {
        // The sortType values here are the strings the list endpoints accept: "" for the combined
        // sort, "orderNum" and "score".
        sortList.add(new EnjoySortBean("综合排序", "", false));
        sortList.add(new EnjoySortBean("成单率", "orderNum", false));
        sortList.add(new EnjoySortBean("好评率", "score", false));
        //加载座位类型的接口
        loadCarSeats();
    }

    /**
     * 初始化监听器：刷新列表、加载更多、搜索框
     */
    private void initListeners() {
        //刷新
        refreshLayout.setOnRefreshListener(layout -> {
            // The layout argument is passed on and not used by the handler.
            onRefreshList(layout);
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(layout -> {
            onLoadMoreList(layout);
        });
        // 搜索框监听事件
        etContentSearch.setOnEditorActionListener((view, actionId, event) -> {
            // Returning true tells the EditText that the search action was handled.
            return onSearchAction(view, actionId, event);
        });
    }

    /**
     * 判断权限：每次进入页面检测是否有权限
     */
    private void checkLocationPermission() {
        // Request code 200 is matched in onRequestPermissionsResult. If the permission is already
        // granted, location starts right away.
        if (ContextCompat.checkSelfPermission(EnjoymentCompanyActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // 创建请求定位的权限
            ActivityCompat.requestPermissions(EnjoymentCompanyActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    200);
        } else {
            //已有权限，直接开始定位
            startLocation();
        }
    }

    /**
     * 显示座位筛选弹框
     */
    private void showCarSetPopup(List<CarSeat.CarList> carList) {
        try {
            // A non-empty cached list wins over the argument, so check flags saved by
            // onCarSetConfirm reappear. Here carList is the parameter, which shadows the field.
            List<CarSeat.CarList> list = LabelCacheUtil.getList(ProjectApplication.getContext(), "carList", 1);
            if (list != null && list.size() > 0) {
                // clear() empties the list object that was passed in, which is the field's list
                // when called from OnClick, before the local name is pointed at the cached list.
                carList.clear();
                carList = list;
            }
            View popupView = LayoutInflater.from(this).inflate(R.layout.popwindow_dialog_layout, null);
            RecyclerView rvList = (RecyclerView) popupView.findViewById(R.id.rv_list);
            Button btnConfirm = (Button) popupView.findViewById(R.id.btn_confirm);
            Button btReset = (Button) popupView.findViewById(R.id.btn_reset);
            // Lays the seat options out four per row.
            rvList.setLayoutManager(new GridLayoutManager(this, 4));
            carSetAdapter = new CarSetAdapter(R.layout.item_car_set, carList);
            rvList.setAdapter(carSetAdapter);
            carSetAdapter.setNewData(carList);
            carSetAdapter.notifyDataSetChanged();
            screenPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            screenPopup.setTouchable(true); // 设置popupWindow可点击
            screenPopup.setOutsideTouchable(true); // 设置popupWindow外部可点击
            //设置背景透明度
            screenPopup.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            //设置位置
            screenPopup.showAsDropDown(llView);
            //popupwindow关闭事件
            screenPopup.setOnDismissListener(() -> {
                hideMask();
            });
            // carList is reassigned above, so it is not effectively final and the lambdas below
            // cannot capture it. This copy is captured instead.
            List<CarSeat.CarList> seatList = carList;
            carSetAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Toggles the tapped entry, so any number of ranges can be selected.
                if (seatList.get(position).isCheck() == false) {
                    seatList.get(position).setCheck(true);
                } else {
                    seatList.get(position).setCheck(false);
                }
                carSetAdapter.setNewData(seatList);
                adapter.notifyDataSetChanged();
            });
            btnConfirm.setOnClickListener(view -> {
                onCarSetConfirm(seatList, view);
            });

            // Reset only clears the flags in memory. Nothing is reloaded or cached until the
            // confirm button is pressed.
            btReset.setOnClickListener(view -> {
                for (int i = 0; i < seatList.size(); i++) {
                    seatList.get(i).setCheck(false);
                }
                carSetAdapter.notifyDataSetChanged();
            });
        } catch (Exception ex) {
            // Any exception is only printed, and the mask that OnClick shows afterwards is not
            // hidden here.
            ex.printStackTrace();
        }
    }

    private void initData() {
        // Clears the search keyword. The static seatFilter and cityCode are not cleared here, so
        // they keep their earlier values.
        keyword = "";
        extras = getIntent().getExtras();
        if (extras != null) {
            companyId = extras.getString("id", "");
        }
        perfectOrderApi = ApiClient.getRetrofit().create(PerfectOrderApi.class);
        loadingDialog = new LoadingDialog2(this, R.style.progressDialog);
        loadingDialog.setCanceledOnTouchOutside(false);
        /** 进入页面时隐藏软键盘*/
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Clears any earlier no-more-data state on the refresh layout.
        refreshLayout.setNoMoreData(false);
    }

    /**
     * 排序的时候，也需要把筛选的三同取出来传进去的
     */
    private void onSortSelected(PopupWindow popupWindow, BaseQuickAdapter sortAdapter, View view, int position) {
        // Clears every flag before setting the chosen one, so exactly one sort option is checked.
        for (int j = 0; j < sortList.size(); j++) {
            sortList.get(j).setCheck(false);
        }
        // For example, position 1 gives "orderNum". pageNum goes back to 1 and page 1 reloads in
        // refresh mode with the current keyword, seats and city.
        sortType = sortList.get(position).getSortType();
        pageNum = 1;
        sortList.get(position).setCheck(true);
        sortAdapter.notifyDataSetChanged();
        if (loadingDialog != null) loadingDialog.show();
        if (TextUtils.isEmpty(companyId)||companyId.equals("")) {
            loadCompaniesByKeyword(keyword, pageNum, 20, sortType, seatFilter, cityCode, defaultKeyword, refreshMode);
        } else {
            loadCompaniesById(keyword, pageNum, 20, sortType, seatFilter, cityCode, companyId, refreshMode);
        }
        // The combined sort keeps a grey label, while any other sort turns the label blue.
        if (sortList.get(position).getSortName().equals("综合排序")) {
            ivSortingImg.setImageResource(R.mipmap.icon_sort_up_check);
            tvComprehensiveSorting.setTextColor(getResources().getColor(R.color.color_66686f));
        } else {
            ivSortingImg.setImageResource(R.mipmap.icon_enjoy_up_check);
            tvComprehensiveSorting.setTextColor(getResources().getColor(R.color.color_007aff));
        }
        tvComprehensiveSorting.setText("" + sortList.get(position).getSortName());
        // The label is set before dismissing, so the dismiss listener sees the new text and picks
        // the matching down arrow.
        popupWindow.dismiss();
    }

    /**
     * 刷新列表事件
     */
    private void onRefreshList(RefreshLayout layout) {
        // Pull-to-refresh drops the keyword but leaves the search box text as typed. It then
        // reloads page 1 with the current sort, seats and city.
        isRefreshing = true;
        pageNum = 1;
        keyword = "";
        if (TextUtils.isEmpty(companyId)||companyId.equals("")) {
            loadCompaniesByKeyword(keyword, pageNum, 20, sortType, seatFilter, cityCode, defaultKeyword, refreshMode);
        } else {
            loadCompaniesById(keyword, pageNum, 20, sortType, seatFilter, cityCode, companyId, refreshMode);
        }
    }

    /**
     * 加载更多事件
     */
    private void onLoadMoreList(RefreshLayout layout) {
        isLoadingMore = true;
        // For example, with pageNum 1 and hasNextPage true, page 2 is requested in loadMoreMode
        // and appended. Without a next page, only the no-more-data footer is set.
        if (hasNextPage) {
            ++pageNum;
            if (TextUtils.isEmpty(companyId)||companyId.equals("")) {
                loadCompaniesByKeyword(keyword, pageNum, 20, sortType, seatFilter, cityCode, defaultKeyword, loadMoreMode);
            } else {
                loadCompaniesById(keyword, pageNum, 20, sortType, seatFilter, cityCode, companyId, loadMoreMode);
            }
        } else {
            refreshLayout.setNoMoreData(true);
        }
    }

    /** 搜索框事件*/
    private boolean onSearchAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the IME search action triggers a query. Returning false for other actions leaves
        // them to the default handling. Empty text searches with "".
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = etContentSearch.getText().toString();
            pageNum = 1;
            if (TextUtils.isEmpty(companyId)||companyId.equals("")) {
                loadCompaniesByKeyword(keyword, pageNum, 20, sortType, seatFilter, cityCode, defaultKeyword, refreshMode);
            } else {
                loadCompaniesById(keyword, pageNum, 20, sortType, seatFilter, cityCode, companyId, refreshMode);
            }
            return true;
        }
        return false;
    }

    /**隐藏蒙层*/
    private void hideMask() {
        view_alpha.setVisibility(View.GONE);
    }

    /**对座位确认事件*/
    private void onCarSetConfirm(List<CarSeat.CarList> carList, View view) {
        // For example, checked entries 4–8 and 10–19 build "4-8,10-19," with a trailing comma. A
        // non-empty result turns the filter label blue.
        seatFilter = "";
        pageNum = 1;
        for (int i = 0; i < carList.size(); i++) {
            if (carList.get(i).isCheck() == true) {
                seatFilter = seatFilter + carList.get(i).getMinSeat() + "-" + carList.get(i).getMaxSeat() + ",";
            }
        }
        if (!TextUtils.isEmpty(seatFilter)) {
            tvScreen.setTextColor(getResources().getColor(R.color.color_007aff));
        } else {
            tvScreen.setTextColor(getResources().getColor(R.color.color_66686f));
        }
        if (loadingDialog != null) loadingDialog.show();
        if (TextUtils.isEmpty(companyId)||companyId.equals("")) {
            loadCompaniesByKeyword(keyword, pageNum, 20, sortType, seatFilter, cityCode, defaultKeyword, refreshMode);
        } else {
            loadCompaniesById(keyword, pageNum, 20, sortType, seatFilter, cityCode, companyId, refreshMode);
        }
        // Caching the list together with its check flags lets the next opening of the popup show
        // the same selection.
        LabelCacheUtil.saveList(ProjectApplication.getContext(), carList, 1, "carList");
        // Dismissing the popup runs its listener, which hides the mask.
        screenPopup.dismiss();
    }

    /**企业详情页*/
    private void openCompanyDetail(String id, List<EnjoymentCompanyBean.ListBean> data, BaseQuickAdapter adapter, View view, int position) {
        // The id comes from the list that loaded the data; driverId is the userId of the tapped
        // row.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("driverId", data.get(position).getUserId());
        ActivityNavigator.startWithExtras(this, CompanyDetailActivity.class, bundle);
    }

    /**显示列表*/
    private void showCompanyList(List<EnjoymentCompanyBean.ListBean> data, String id, String mode) {
        /** 首次加载或刷新时重建列表*/
        if (mode.equals(refreshMode)) {
            // A null or empty page in refresh mode shows the no-data view and leaves any earlier
            // companyAdapter in place.
            if (data != null && !data.isEmpty()) {
                llNoData.setVisibility(View.GONE);
                rvList.setVisibility(View.VISIBLE);
                // Each refresh builds a new adapter and layout manager, so older pages are
                // discarded instead of merged.
                companyAdapter = new EnjoymentCompanyAdapter(R.layout.item_enjoyment_company, data);
                rvList.setLayoutManager(new LinearLayoutManager(this));
                rvList.setAdapter(companyAdapter);
                companyAdapter.setNewData(data);
                /** 事件监听 */
                companyAdapter.setOnItemClickListener((adapter, view, position) -> {
                    openCompanyDetail(id, data, adapter, view, position);
                });
                // A tap on a child view opens the same detail page, with the same extras, as a tap
                // on the row.
                companyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        /** 子控件点击，进入详情 */
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        bundle.putInt("driverId", data.get(position).getUserId());
                        ActivityNavigator.startWithExtras(EnjoymentCompanyActivity.this, CompanyDetailActivity.class, bundle);
                    }
                });
            } else {
                llNoData.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);
            }
        } else {
            // Appending needs companyAdapter to exist already from an earlier refresh-mode load
            // that returned data.
            companyAdapter.appendData(data);
            companyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * These ids are bound to views in the activity layout. The seat popup inflates its own
     * btn_confirm and gives it a listener in showCarSetPopup.
     */
    @OnClick({R.id.ll_back, R.id.ll_location, R.id.ll_comprehensive_sorting, R.id.ll_screen, R.id.btn_confirm})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            /** 切换城市*/
            case R.id.ll_location:
                Bundle bundle = new Bundle();
                bundle.putString("location", tvLocationName.getText().toString().trim());
                // Request code 1 is matched in onActivityResult, which reads the chosen city back.
                ActivityNavigator.startForResult(this, CityChoiceActivity.class, bundle, 1);
                break;
            /** 排序*/
            case R.id.ll_comprehensive_sorting: {
                // The arrow points up while the sort popup is open, and the popup's dismiss
                // listener turns it back down.
                if (tvComprehensiveSorting.getText().toString().equals("综合排序")) {
                    ivSortingImg.setImageResource(R.mipmap.icon_sort_up_check);
                } else {
                    ivSortingImg.setImageResource(R.mipmap.icon_enjoy_up_check);
                }
                showSortPopup();
                view_alpha.setVisibility(View.VISIBLE);
                break;
            }
            /** 筛选 */
            case R.id.ll_screen:
                showCarSetPopup(carList);
                view_alpha.setVisibility(View.VISIBLE);
                break;
            /** 自定义车辆 */
            case R.id.btn_confirm:
                ActivityNavigator.start(this, CustomCarActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Expects extras holding "city_code" and "city_name". The new city reloads page 1 in
        // refresh mode with the current keyword, sort and seats.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if(data!=null){
                    Bundle extras = data.getExtras();
                    cityCode = extras.getString("city_code");
                    pageNum = 1;
                    tvLocationName.setText(extras.getString("city_name"));
                    /** 显示进度框*/
                    if (loadingDialog != null) loadingDialog.show();
                    if (TextUtils.isEmpty(companyId)||companyId.equals("")) {
                        loadCompaniesByKeyword(keyword, pageNum, 20, sortType, seatFilter, cityCode, defaultKeyword, refreshMode);
                    } else {
                        loadCompaniesById(keyword, pageNum, 20, sortType, seatFilter, cityCode, companyId, refreshMode);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks up the views by id in the
        // inflated layout.
        setContentView(R.layout.activity_enjotment_company);
        ButterKnife.bind(this);
        // initData creates perfectOrderApi and loadingDialog, which every later list request uses.
        this.initData();
        this.initSortOptions();
        this.initListeners();
        // Runs last because it may start location at once, and the location callback loads the
        // list using perfectOrderApi and loadingDialog from initData.
        this.checkLocationPermission();
    }

    /**
     * 申请权限回调
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 返回结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The arrays are checked for length because they can be empty when the permission request
        // is interrupted.
        if (requestCode == 200 && permissions.length > 0 && grantResults.length > 0) {
            // 判断是否授权成功
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showToast2("获取地理位置权限成功");
                startLocation();
            } else {
                /** 提示用户 ，权限被拒绝*/
                showToast2("您还没有获取获取地理位置权限，会影响您的使用，请手动设置权限");
                // On denial the list still loads, using whatever cityCode currently holds.
                tvLocationName.setText("定位失败");
                if (TextUtils.isEmpty(companyId)||companyId.equals("")) {
                    loadCompaniesByKeyword(keyword, pageNum, 20, sortType, seatFilter, cityCode, defaultKeyword, refreshMode);
                } else {
                    loadCompaniesById(keyword, pageNum, 20, sortType, seatFilter, cityCode, companyId, refreshMode);
                }
            }
        }
    }

    /**
     * 更新加载状态
     */
    public void updateLoadState(Boolean isRefresh, PageInfo info) {
        // Every call in this class passes true. For example, hasNextPage false turns no-more-data
        // on, so the footer stops offering load-more.
        if (isRefresh) {
            Boolean hasNextPage = info.isHasNextPage();
            refreshLayout.setNoMoreData(!hasNextPage);
        } else {
            refreshLayout.finishLoadMore(false);
        }
        // Runs in both branches, so any load-more animation in progress is ended.
        refreshLayout.finishLoadMore();
    }

    /**
     * 结束刷新
     */
    public void finishRefreshing(Boolean isSuccess) {
        // Every call in this class passes true, which ends the refresh animation as a success.
        if (isSuccess) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

    /** 启动定位*/
    public void startLocation() {
        /** 初始化定位 */
        try {
            // A new client is built on each call. If construction throws, the catch only shows a
            // toast and no list load starts from here.
            AMapLocationClient mLocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位回调监听
            mLocationClient.setLocationListener(locationListener);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            /** 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。*/
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            /** 设置是否返回地址信息*/
            mLocationOption.setNeedAddress(true);
            /** 设置是否只定位一次*/
            mLocationOption.setOnceLocation(true);
            /**  设置是否允许模拟位置*/
            mLocationOption.setMockEnable(false);
            /**  给定位客户端对象设置定位参数*/
            mLocationClient.setLocationOption(mLocationOption);
            // With once-location set, the single result arrives asynchronously in
            // locationListener, which resolves the city and loads the list.
            mLocationClient.startLocation();
        } catch (Exception ex) {
            showToast2("定位失败");
            ex.printStackTrace();
        }
    }


}
