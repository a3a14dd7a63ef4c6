/*
 * Lets the user pick a city and hands it back to the caller as a RESULT_OK intent with city_name
 * and city_code extras. onCreate builds the letter groups, binds views and wires listeners.
 * onResume then fetches the hot and full city lists into lists shared with their adapters, and
 * creates the API object that the search and area-code requests reuse later. Typing in the box
 * queries the server and shows the results panel, and the side letter bar scrolls the full list.
 * Tapping the current-location label either returns that city or reruns the permission check and a
 * one-shot location fix, which fills the label.
 */
package lanroro.renrenbus.user.com.activity.enjoyment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.enjoyment.section.CityGroup;
import lanroro.renrenbus.user.com.activity.enjoyment.section.StickyHeaderDecoration;
import lanroro.renrenbus.user.com.adapter.CityListsAdapter;
import lanroro.renrenbus.user.com.adapter.HotCityListAdapter;
import lanroro.renrenbus.user.com.adapter.SearchListAdapter;
import lanroro.renrenbus.user.com.api.PerfectOrderApi;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.AreaBean;
import lanroro.renrenbus.user.com.bean.CityBean;
import lanroro.renrenbus.user.com.bean.HotCityBean;
import lanroro.renrenbus.user.com.bean.PageInfo;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.network.PageListCallback;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.view.ListDividerDecoration;
import lanroro.renrenbus.user.com.view.SideLetterBar;

/**
 * 城市选择页面
 */
public class CityChoiceActivity extends BaseActivity {

    /**
     * Group names for the sticky headers; onCreate turns them into cityGroups in this order, so
     * group index 0 is A and index 25 is Z.
     */
    private static final String[] LETTERS = new String[]{
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    };

    @BindView(R.id.et_content_search)
    EditText etContentSearch;
    @BindView(R.id.tv_current_location_name)
    TextView tvCurrentLocationName;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
    @BindView(R.id.tv_letter_overlay)
    TextView overlay;
    @BindView(R.id.rv_city_list)
    RecyclerView rvCityList;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rv_search_list)
    RecyclerView rv_search_list;
    @BindView(R.id.side_letter_bar)
    SideLetterBar sideLetterBar;
    @BindView(R.id.fl_search_list)
    FrameLayout flSearchList;

    /**
     * Set only when the keyboard search action fires; searches started by text changes pass the
     * trimmed text directly instead.
     */
    private String searchKeyword; // 搜索的关键字
    /**
     * Filled in place by loadHotCities and shared with cityListsAdapter, so the group and child
     * indexes in its click callback refer to this list.
     */
    private List<HotCityBean.cityBean> cityList = new ArrayList<>();
    /**
     * Shared with hotCityAdapter; finishWithHotCity reads it by the tapped adapter position.
     */
    private List<HotCityBean.hotBean> hotCityList = new ArrayList<>();
    /**
     * Backing list of searchListAdapter; it is emptied when the box goes blank or a keyboard
     * search starts, and refilled by searchCities.
     */
    private List<CityBean> searchResults = new ArrayList<>();
    private List<CityGroup> cityGroups = new ArrayList<>();
    private HotCityListAdapter hotCityAdapter;
    private CityListsAdapter cityListsAdapter;
    private SearchListAdapter searchListAdapter;
    /**
     * Created in loadHotCities; searchCities and loadCityCodeByAdCode use it without creating it,
     * so they depend on onResume having run first.
     */
    private PerfectOrderApi cityApi;
    /**
     * First holds the area code from a location fix, then the server's city code once
     * loadCityCodeByAdCode succeeds; it stays null if no fix has been made, for example when the
     * label text came from the launch intent.
     */
    private String currentCityCode; // 当前城市code

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_choice);
        ButterKnife.bind(this);
        // Builds the letter groups before initViews, because the sticky header decoration added
        // there reads cityGroups by position.
        for (int i = 0; i < LETTERS.length; i++) {
            CityGroup cityGroup = new CityGroup();
            cityGroup.setName(LETTERS[i]);
            cityGroups.add(cityGroup);
        }
        // initViews must run before setListeners, which attaches listeners to the adapters created
        // in initViews.
        initViews();
        setListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so both city lists are fetched again each time the screen returns
        // to the foreground.
        loadHotCities();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // 接收位置信息
        Bundle extras = getIntent().getExtras();
        // The caller may pass the current location text under the key location; without it the
        // label keeps its layout text.
        if (extras != null) {
            tvCurrentLocationName.setText(extras.getString("location"));
        }
        // 始终隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // 热门城市
        rvCityList.setLayoutManager(new GridLayoutManager(this, 4));
        // Hot cities are shown four per row by the grid manager set just above.
        hotCityAdapter = new HotCityListAdapter(R.layout.item_hot_city, hotCityList);
        rvCityList.setAdapter(hotCityAdapter);
        // 城市列表
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // The full list is grouped: the callback gets a group index into cityList and a child
        // index into that group's getListMap().
        cityListsAdapter = new CityListsAdapter(R.layout.item_letter_position, cityList, new CityListsAdapter.OnCityItemClickListener() {
            @Override
            public void onItemClick2(View view, int groupPosition, int childPosition) {
                if (cityList != null) {
                    Intent intent = new Intent();
                    // Keeps only the text before the first '市', so a name ending in that character
                    // loses it, and a name without it is passed whole.
                    intent.putExtra("city_name", cityList.get(groupPosition).getListMap().get(childPosition).getCity().split("市")[0]);
                    intent.putExtra("city_code", cityList.get(groupPosition).getListMap().get(childPosition).getCityCode());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // 设置字母分组标题
        rv_list.addItemDecoration(new StickyHeaderDecoration(cityGroups, this, new StickyHeaderDecoration.StickyHeaderCallback() {
            @Override
            public String getGroupTitle(int position) {
                // The title and id come from the letter group at this position; a null name would
                // give an empty title and the id -1.
                if (cityGroups.get(position).getName() != null) {
                    return cityGroups.get(position).getName();
                } else {
                    return "";
                }
            }

            @Override
            public String getGroupId(int position) {
                if (cityGroups.get(position).getName() != null) {
                    return cityGroups.get(position).getName();
                } else {
                    return "-1";
                }
            }
        }));
        rv_list.setAdapter(cityListsAdapter);
        rv_list.setNestedScrollingEnabled(false);
        // 搜索列表
        rv_search_list.setLayoutManager(new LinearLayoutManager(this));
        searchListAdapter = new SearchListAdapter(R.layout.item_search_list, searchResults);
        rv_search_list.setAdapter(searchListAdapter);
        rv_search_list.addItemDecoration(new ListDividerDecoration(this, 1));

        // An exact match with the failure label that onLocationChanged sets starts the permission
        // check, and a new location fix if permission is already held.
        if ("定位失败".equals(tvCurrentLocationName.getText().toString())) {
            requestPermission();
        }
    }

    /**
     * 加载热门城市
     */
    private void loadHotCities() {
        // Recreated on each call; later requests use whichever instance was created last.
        cityApi = ApiClient.getRetrofit().create(PerfectOrderApi.class);
        cityApi.getHotCities("", "").enqueue(new Callback<HotCityBean>() {
            @Override
            public void onFailure(Call<HotCityBean> call, Throwable t) {
                showToast2("网络请求错误");
            }

            @Override
            public void onResponse(Call<HotCityBean> call, Response<HotCityBean> response) {
                // A null body is handled like a network failure.
                HotCityBean list = response.body();
                if (list != null) {
                    // getSuccess is a Boolean, so a null flag counts as failure and the server
                    // message is shown.
                    if (list.getSuccess() != null && list.getSuccess()) {
                        // 热门城市
                        if (list.getHotCity() != null) {
                            hotCityList.clear();
                            // The lists are cleared and refilled in place, not replaced, because
                            // the adapters and click handlers hold these same list objects.
                            hotCityList.addAll(list.getHotCity());
                            hotCityAdapter.setNewData(hotCityList);
                            hotCityAdapter.notifyDataSetChanged();
                        }
                        // 所有城市
                        if (cityList != null) {
                            cityList.clear();
                            cityList.addAll(list.getCityList());
                            cityListsAdapter.setNewData(cityList);
                            cityListsAdapter.notifyDataSetChanged();
                        }
                    } else {
                        showToast2(list.getMsg());
                    }
                } else {
                    showToast2("网络请求错误");
                }
            }
        });
    }

    /**
     * 搜索城市
     */
    private void searchCities(String cityName) {
        // Results arrive through PageListCallback as the page's data list; the shown results are
        // replaced only when that list is non-null.
        cityApi.searchCity(cityName).enqueue(new PageListCallback<CityBean>() {
            @Override
            protected void onPageLoaded(List<CityBean> data, PageInfo pageInfo) {
                if (data != null) {
                    searchResults.clear();
                    searchResults.addAll(data);
                    searchListAdapter.setNewData(searchResults);
                } else {
                    // A null page leaves the previous results on screen and only shows a toast.
                    ToastUtil.show("暂无搜索城市");
                }
            }
        });
    }

    /**
     * 设置监听事件
     */
    private void setListeners() {
        sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Stored in a field so the scroll listener can finish the jump after a long smooth
                // scroll stops.
                letterPosition = cityListsAdapter.getLetterPosition(letter);
                scrollToLetterPosition(rv_list, letterPosition);
                cityListsAdapter.notifyDataSetChanged();
            }
        });

        hotCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (hotCityList != null) {
                    finishWithHotCity(position);
                }
            }
        });

        // 城市列表滚动监听
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs once after a jump that had to scroll the target into view; because the flag
                // is cleared first, the repeat call sets it again only if the target is still
                // below the last visible row.
                if (scrollPending && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollPending = false;
                    scrollToLetterPosition(rv_list, letterPosition);
                }
            }
        });

        searchListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (searchResults != null) {
                    Intent intent = new Intent();
                    // Search results use getCityName and getAdCode, unlike the full list's getCity
                    // and getCityCode, but are returned under the same keys.
                    intent.putExtra("city_name", searchResults.get(position).getCityName().split("市")[0]);
                    intent.putExtra("city_code", searchResults.get(position).getAdCode());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        // 输入法'搜索'按钮监听
        etContentSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed by returning true; other actions
                // return false and get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The emptiness check uses the untrimmed text, so input made only of spaces
                    // passes it and is searched with an empty trimmed keyword.
                    if (!"".equals(etContentSearch.getText().toString())) {
                        // Results are cleared before the request so old matches don't show while
                        // it runs.
                        searchResults.clear();
                        searchListAdapter.notifyDataSetChanged();
                        searchKeyword = etContentSearch.getText().toString().trim();
                        searchCities(searchKeyword);
                    } else {
                        showToast2("请先输入搜索内容");
                    }
                    return true;
                }
                return false;
            }
        });

        // 搜索框输入内容时监听
        etContentSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed text decides the state: blank input hides the clear button and the
                // results panel and empties the results; anything else shows them and searches on
                // every change.
                if (s.toString().trim().isEmpty()) {
                    ivClearSearch.setVisibility(View.GONE);
                    flSearchList.setVisibility(View.GONE);
                    searchResults.clear();
                    searchListAdapter.notifyDataSetChanged();
                } else {
                    ivClearSearch.setVisibility(View.VISIBLE);
                    flSearchList.setVisibility(View.VISIBLE);
                    searchCities(s.toString().trim());
                }
            }
        });
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.iv_clear_search, R.id.tv_cancel, R.id.tv_current_location_name, R.id.tv_location_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_current_location_name:
                // This is a trimmed compare against the labels set on a location error or a
                // permission denial. A match retries, and anything else is returned as the chosen city.
                if ("定位失败".equals(tvCurrentLocationName.getText().toString().trim())
                        || "定位功能未开启".equals(tvCurrentLocationName.getText().toString().trim())) {
                    loadHotCities();
                    requestPermission();
                } else {
                    Intent intent = new Intent();
                    // Returns the label as shown, which has already lost its suffix if
                    // onLocationChanged set it, together with currentCityCode, which is null if no
                    // fix has run.
                    intent.putExtra("city_name", tvCurrentLocationName.getText().toString().trim());
                    intent.putExtra("city_code", currentCityCode);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.iv_clear_search:
                // Clearing the text triggers afterTextChanged, which hides the search panel and
                // empties the results.
                etContentSearch.setText("");
                break;
            case R.id.tv_cancel:
                // Finishes without setting a result, so the caller gets RESULT_CANCELED.
                finish();
                break;
            case R.id.tv_location_again:
                // Unlike tapping a failed location label, this does not reload the city lists.
                requestPermission();
                break;
        }
    }

    /**
     * 结束页面，返回城市名称、code给上级页面
     */
    private void finishWithHotCity(int position) {
        Intent intent = new Intent();
        // Uses the same suffix stripping as the full-list and search paths.
        intent.putExtra("city_name", hotCityList.get(position).getCityName().split("市")[0]);
        intent.putExtra("city_code", hotCityList.get(position).getCityCode());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 根据字母跳转到对应字母位置
     */
    private void scrollToLetterPosition(RecyclerView recyclerView, int position) {
        // Only attached children are inspected, so first and last are the adapter positions of the
        // rows now laid out at the top and bottom.
        int firstVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));//获取第一个可见view的位置
        int lastVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));//获取最后一个可见view的位置
        if (position < firstVisibleItemPosition) {// 跳转位置在第一个可见位置之前，直接滚动到该位置
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisibleItemPosition) {//跳转位置在第一个可见项之后，最后一个可见项之前
            // Example: with rows 10 to 18 visible, a target of 5 scrolls straight there; 14 gives
            // offset 4 and scrolls by that child's top so it lands at the top edge; 30 is first
            // scrolled into view and finished on the next idle state.
            int offset = position - firstVisibleItemPosition;
            // Keeps the child index inside the laid-out children before getChildAt is called.
            if (offset >= 0 && offset < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(offset).getTop();//按目标项的顶部偏移滚动
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 如果要跳转的位置在最后可见项之后，则先滚动使其进入可见区域
            recyclerView.smoothScrollToPosition(position);
            // 滚动停止后在滚动监听中再次调用本方法
            pendingPosition = position;
            // smoothScrollToPosition only brings the target into view, so the scroll listener
            // calls this method again once scrolling is idle to align the target to the top.
            scrollPending = true;
        }
    }

    /**
     * Request code 200 links this annotation, the request below and onRequestPermissionsResult.
     * Location starts at once only when all four permissions are already held; otherwise the
     * system dialog is shown with the rationale text.
     */
    @AfterPermissionGranted(200)
    private void requestPermission() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        //判断权限是否已经获取
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 已经获取权限
            startLocation();
        } else {
            // 没有获取权限，申请权限
            EasyPermissions.requestPermissions(this, "请您授权定位权限在继续", 200, perms);
        }
    }

    /**
     * Target row for the side-bar jump, read again by the scroll listener.
     */
    private int letterPosition;// 字母的位置
    /**
     * Written when a jump has to scroll beyond the visible rows.
     */
    private int pendingPosition;
    private boolean scrollPending;// 滚动停止后是否需要再次定位到字母位置

    /**
     * 开始定位
     */
    public void startLocation() {
        // Each call creates a new client that is not kept in a field. It is set up for a single
        // high-accuracy fix with address data, with mock locations turned off, and reports to
        // locationListener. An exception here only shows the failure toast and leaves the label
        // unchanged.
        try {
            //初始化定位
            AMapLocationClient mLocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位回调监听
            mLocationClient.setLocationListener(locationListener);
            //设置可选的其他属性和方法...
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); // 设置定位模式为高精度模式
            mLocationOption.setNeedAddress(true);// 设置是否返回地址信息
            mLocationOption.setOnceLocation(true); // 设置是否单次定位
            mLocationOption.setMockEnable(false);// 设置是否允许模拟位置信息
            mLocationClient.setLocationOption(mLocationOption);// 给定位客户端对象设置定位参数
            mLocationClient.startLocation(); // 启动定位
        } catch (Exception e) {
            showToast2("定位失败");
            e.printStackTrace();
        }
    }

    /**
     * 定位结果回调
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null location is ignored.
            if (null != location) {
                // Error code 0 means success; any other code sets the failure label, so a later
                // tap on the label retries.
                if (location.getErrorCode() == 0) {
                    // The area code is stored first, so currentCityCode has a value even if the
                    // follow-up lookup fails or is still pending.
                    currentCityCode = location.getAdCode();
                    loadCityCodeByAdCode(currentCityCode);
                    // A city name containing '市' is shown without that character and anything
                    // after it; otherwise it is shown as is.
                    if (location.getCity().contains("市")) {
                        tvCurrentLocationName.setText(location.getCity().split("市")[0]);
                    } else {
                        tvCurrentLocationName.setText(location.getCity());
                    }
                } else {
                    tvCurrentLocationName.setText("定位失败");
                    // 定位错误
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };

    /**
     * 根据adcode获取citycode
     */
    private void loadCityCodeByAdCode(String adCode) {
        // On success currentCityCode changes from the area code to the returned city code; on any
        // failure it keeps the area code.
        cityApi.getCityByArea(adCode).enqueue(new Callback<AreaBean>() {
            @Override
            public void onFailure(Call<AreaBean> call, Throwable t) {
                showToast2("网络请求错误");
            }

            @Override
            public void onResponse(Call<AreaBean> call, Response<AreaBean> response) {
                if (response.body() != null) {
                    // A null success flag counts as failure, as in loadHotCities.
                    if (response.body().getSuccess() != null && response.body().getSuccess()) {
                        currentCityCode = response.body().getCityCode();
                    } else {
                        showToast2(response.body().getMsg());
                    }
                } else {
                    showToast2("网络请求错误");
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0], the result for coarse location, which is first in the request
        // order, decides the outcome.
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showToast2("获取地理位置权限成功");
                startLocation();
            } else {
                // With this label set, the next tap on it starts the permission check and location
                // fix again.
                tvCurrentLocationName.setText("定位功能未开启");
            }
        }
    }
}
