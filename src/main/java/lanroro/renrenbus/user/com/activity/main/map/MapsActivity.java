/*
 * Lets the user pick an address on an AMap map and hands it back to the calling activity. onCreate
 * wires the views, a bottom sheet holding a POI list, and the map. The map's location layer calls
 * activate, which starts location updates; searchPois stops them again after the first successful
 * fix. onLocationChanged centers the camera on that fix, or on coordinates passed in the Intent.
 * When geocodeSearch exists, each finished camera move updates latitude/longitude and starts a
 * reverse geocode plus a POI search around the new center, using the keyword held in query.
 * Tapping a list item fills resultIntent, and confirm returns it with RESULT_OK.
 */
package lanroro.renrenbus.user.com.activity.main.map;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.adapter.LocationInfoAdapter;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.util.KeyboardUtils;
import lanroro.renrenbus.user.com.util.ToastUtil;

/**
 * @ 描述 : 通过PoiSearch实现关键字的搜索和周边搜索功能
 */
public class MapsActivity extends BaseActivity implements LocationSource, AMap.OnMapLoadedListener, TextWatcher, AMap.OnCameraChangeListener, AMapLocationListener, Inputtips.InputtipsListener, PoiSearch.OnPoiSearchListener {
    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * Obtained from mapView.getMap() in onCreate; every map call below assumes it is already set.
     */
    private AMap aMap;
    /**
     * Stays null if its constructor throws in readIntentAndSetupList; onCameraChangeFinish then
     * skips both the reverse geocode and the POI search.
     */
    private GeocodeSearch geocodeSearch;
    @BindView(R.id.search_view)
    EditText searchView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.maskView)
    View maskView;
    @BindView(R.id.ll_view)
    RelativeLayout bottomSheet;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_location_delete)
    ImageView ivLocationDelete;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    private UiSettings uiSettings;
    private AMapLocationClient locationClient;
    private Marker centerMarker;
    private MyLocationStyle myLocationStyle;
    /**
     * Set by activate and cleared by deactivate; while it is null, onLocationChanged ignores every
     * fix.
     */
    private OnLocationChangedListener locationChangedListener;
    private LocationInfoAdapter locationInfoAdapter;
    private RegeocodeQuery regeocodeQuery;
    /**
     * Created at (0, 0) in initMap and then changed in place on each camera finish, so initMap
     * must run before the first onCameraChangeFinish.
     */
    private LatLonPoint regeocodePoint;
    /**
     * Center of the next POI search: it starts from the Intent extras and is overwritten by a
     * successful fix and by every finished camera move.
     */
    public double latitude;
    public double longitude;
    public String cityName;
    /**
     * Status bar height plus the search card's height and margins, measured in updateSheetOffsets;
     * it is 0 until then.
     */
    private int topInset = 0;
    private int maxSheetHeight = 0;
    private BottomSheetBehavior bottomSheetBehavior;
    private int screenHeight = 0;
    /**
     * Collapsed sheet height in pixels, computed in initScreenMetrics, which must run before
     * initBottomSheet's delayed task reads it.
     */
    private int peekHeight = 0;
    private Handler handler = new Handler();
    private String pendingSearchKeyword;//从搜索关键字到设置到输入框请求之间的中间字段
    private String city;
    /**
     * True only when the Intent supplied a nonzero latitude; onCameraChangeFinish then copies
     * pendingSearchKeyword into the search box once and resets this flag.
     */
    private boolean fillSearchText = false;
    /**
     * Has no extras until a list item is tapped; the confirm button uses that to reject a confirm
     * made without a choice.
     */
    Intent resultIntent = new Intent();
    /**
     * Keyword for the next searchPois call; replaced on each text change and reset to an empty
     * keyword when the box is cleared.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private int pageNum = 1;
    /**
     * Grows by 20 on each load-more pull (20, 40, 60 and so on); the larger size takes effect on
     * the next searchPois call, while pageNum stays 1.
     */
    private int pageSize = 20;
    /**
     * Passed to locationInfoAdapter as its data, so onLocationItemClick can index it with the
     * adapter position.
     */
    private List<PoiItem> poiItems = new ArrayList<>();
    private Intent intent;
    private int selectedIndex;

    /**
     * 周边搜索
     */
    private void searchPois() {
        // Stopping the client here means the first successful fix, which calls this method, is
        // also the last one; locationClient must be non-null whenever any caller runs this.
        locationClient.stopLocation();
        pendingSearchKeyword = cityName;
        // The current query object is reused, so the keyword last stored by onTextChanged,
        // afterTextChanged or the delete button is searched with the current pageNum and pageSize.
        query.setPageNum(pageNum);
        query.setPageSize(pageSize);// 设置每页最多返回多少条poiitem
        try {
            //构造 PoiSearch 对象，并设置监听
            poiSearch = new PoiSearch(this, query);
            poiSearch.getQuery().setExtensions("all");
            // Limits results to a circle of radius 10000 metres around latitude/longitude, which
            // is either the latest fix or the map center after a camera move.
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 10000));
            // Results arrive asynchronously in onPoiSearched of this activity.
            poiSearch.setOnPoiSearchListener(this);
            //异步搜索接口,开始搜索
            poiSearch.searchPOIAsyn();
            // Redraws the list with poiItems as they stand now; the results of the search just
            // started have not arrived at this point.
            locationInfoAdapter.notifyDataSetChanged();
        } catch (AMapException e) {
            showToast2("poi组件初始化失败");
            e.printStackTrace();
        }
    }


    /**
     * 初始化Bottom Sheet
     */
    private void initBottomSheet() {
        // The sheet starts hidden and not hideable; the task posted below switches it to collapsed
        // 200 ms later.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setHideable(false);
        // 有隐藏、折叠、展开三种状态
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // 状态变化回调
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }


            /**
             * 当Bottom Sheet布局的状态发生变化时回调
             * @param bottomSheet Bottom Sheet布局View
             * @param newState Bottom Sheet的新状态
             */
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                // 高度超出可用区域时，限制为屏幕高度的2/3
                if (bottomSheet.getHeight() > screenHeight - topInset) {
                    layoutParams.height = screenHeight - screenHeight / 3 ;
                    bottomSheet.setLayoutParams(layoutParams);
                }

                /*
                当折叠或隐藏时，隐藏键盘
                 */
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                    KeyboardUtils.hideKeyboard(MapsActivity.this);//隐藏键盘
                }
            }
        });

        // 延时200毫秒后以折叠状态淡入显示
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bottomSheetBehavior.setHideable(false);

                // 有三种状态 折叠 展开 隐藏
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                //设置折叠状态下bottomSheet的高度
                bottomSheetBehavior.setPeekHeight(peekHeight);
                // Fades the sheet from fully transparent to opaque over 500 ms as it appears
                // collapsed at peekHeight.
                ObjectAnimator.ofFloat(bottomSheet, "alpha", 0F, 1F).setDuration(500).start();
            }
        }, 200);
    }

    /**
     * 绑定各种监听器
     */
    private void bindListeners() {
        // Gaining focus expands the sheet and losing it collapses the sheet.
        searchView.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));
        searchView.addTextChangedListener(this);

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only the size changes here and no search starts; finishLoadMore stops the footer
                // animation at once.
                pageSize += 20;
                smartRefreshLayout.finishLoadMore();
            }
        });
        locationInfoAdapter.setOnItemClickListener((adapter, view, position) -> onLocationItemClick(adapter, view, position));
    }

    /**
     * 初始化地图与定位
     */
    private void initMap() {
        // Registering this activity as the location source makes the map call activate once the
        // location layer is enabled on the next line; activate creates locationClient.
        aMap.setLocationSource(this);//设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false。
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.setOnMapLoadedListener(this);
        aMap.setOnCameraChangeListener(this);

        // 自定义系统定位小蓝点
        if (aMap != null) {
            // Zooms to level 15 around whatever the camera targets now, before any fix has
            // arrived.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(aMap.getCameraPosition().target, 15));
            new CameraPosition.Builder().target(aMap.getCameraPosition().target).zoom(15).bearing(0).tilt(0).build();
            myLocationStyle = new MyLocationStyle();
            // #00000000 has zero alpha, so the accuracy circle is invisible and only the gps_point
            // icon shows.
            myLocationStyle.strokeColor(Color.parseColor("#00000000"));// 设置圆形的边框颜色
            myLocationStyle.radiusFillColor(Color.parseColor("#00000000"));//设置填充色
            myLocationStyle.strokeWidth(0F);// 设置圆形的边框粗细
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
            myLocationStyle.myLocationType(0);
            aMap.setMyLocationStyle(myLocationStyle);
            regeocodePoint = new LatLonPoint(0, 0);
        }
        //执行定位方法
        if (locationClient != null) {
            // If activate has already run, this starts the same client again; otherwise
            // locationClient is still null and nothing happens here.
            locationClient.startLocation();
        }
    }

    private void initScreenMetrics() {
        // Both this height and peekHeight are in pixels.
        screenHeight = getResources().getDisplayMetrics().heightPixels;//屏幕高度
        Log.i(TAG, "heightPixels: $heightPixels");
        // The value returned by the helper call on screenHeight / 3 is treated as dip and scaled
        // to pixels by the display density.
        peekHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, com.hb.dialog.a.a_2.a(this, screenHeight / 3), getResources().getDisplayMetrics());
        Log.i(TAG, "peekHeight: $peekHeight");
        // 当布局准备好后再计算状态栏高度与top inset
        cardView.post(() -> updateSheetOffsets());
    }

    /**
     * 读取Intent参数并初始化搜索与列表、适配器
     */
    private void readIntentAndSetupList() {
        intent = getIntent();
        // Missing extras give 0, which onLocationChanged treats as having no preset position.
        latitude = intent.getDoubleExtra("latitude", 0);
        longitude = intent.getDoubleExtra("longitude", 0);
        cityName = intent.getStringExtra("cityName");
        city = intent.getStringExtra("city");
        try {
            geocodeSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // The first search uses cityName as its keyword, with empty type and city fields.
        query = new PoiSearch.Query(cityName, "", "");

        smartRefreshLayout.setEnableRefresh(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        locationInfoAdapter = new LocationInfoAdapter(R.layout.item_map_search, poiItems);
        recyclerView.setAdapter(locationInfoAdapter);
        locationInfoAdapter.setNewData(poiItems);
    }

    /**
     * 搜索框焦点变化处理
     */
    private void onSearchFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * 列表项点击处理
     */
    private void onLocationItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every POI field is read from poiItems at the tapped position; the adapter shows this
        // same list, so the indices match.
        selectedIndex = position;
        KeyboardUtils.hideKeyboard(this);
        LatLonPoint latLonPoint = poiItems.get(position).getLatLonPoint();
        resultIntent.putExtra("adCode", poiItems.get(position).getAdCode());
        resultIntent.putExtra("lat", latLonPoint.getLatitude());
        resultIntent.putExtra("lng", latLonPoint.getLongitude());
        resultIntent.putExtra("city", poiItems.get(position).getCityName());
        resultIntent.putExtra("addressString", poiItems.get(position).getTitle());
        // The address joins province, city, district and snippet with no separator; for example P,
        // C, D and S give "PCDS". The same string is stored under two keys.
        resultIntent.putExtra("addressDetailString", poiItems.get(position).getProvinceName() + "" + poiItems.get(position).getCityName() + poiItems.get(position).getAdName() + poiItems.get(position).getSnippet());
        resultIntent.putExtra("startandendaddress", poiItems.get(position).getProvinceName() + "" + poiItems.get(position).getCityName() + poiItems.get(position).getAdName() + poiItems.get(position).getSnippet());
        // The camera move fires onCameraChange, which collapses the sheet and drops search focus,
        // and then onCameraChangeFinish, which re-centers latitude/longitude and searches around
        // the chosen POI.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latLonPoint.getLatitude(),
                latLonPoint.getLongitude()), 15));
    }

    private void updateSheetOffsets() {
        // Runs through cardView.post after layout, so cardView.getHeight() returns the measured
        // height.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
        // 获取status bar height
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the platform's status bar dimension is not found, topInset and maxSheetHeight stay 0.
        if (resourceId > 0) {
            int result = getResources().getDimensionPixelSize(resourceId);
            // Example: status bar 72, top margin 30, card height 120 and bottom margin 20 give 72
            // + 30 + 120 + 10 = 232, so maxSheetHeight is screenHeight - 232.
            topInset = result + layoutParams.topMargin + cardView.getHeight() + layoutParams.bottomMargin/2;
            maxSheetHeight = screenHeight - topInset;
        }
    }

    /**
     * Runs from onMapLoaded, when the map projection can turn the camera target into screen
     * pixels.
     */
    private void setupMapUi() {
        //显示室内地图
        aMap.showIndoorMap(true);
        //获取aMap的UiSettings对象，开发者可以通过UiSettings 控制高德地图SDK中地图控件的各种UI属性，如旋转、缩放、指南针、缩放和默认定位按钮、比例尺等.
        uiSettings = aMap.getUiSettings();
        if (uiSettings != null) {
            //显示默认的缩放按钮
            uiSettings.setZoomControlsEnabled(true);

            //设置默认定位按钮是否显示
            uiSettings.setMyLocationButtonEnabled(false);

            //调整地图logo的下边距
            uiSettings.setLogoBottomMargin(-50);

            //显示默认比例尺控件
            uiSettings.setScaleControlsEnabled(true);

            // 在地图中心点放置标记
            LatLng target = aMap.getCameraPosition().target;
            // Converts the map center to screen pixels so the marker can be pinned to that spot on
            // the screen.
            Point point = aMap.getProjection().toScreenLocation(target);
            // Anchor (0.5, 0.8) places the marked point at the icon's horizontal middle, 80% of
            // the way down.
            centerMarker = aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.8f)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.address_screen_marker_ico)));
            //设置Marker覆盖物的位置
            centerMarker.setPositionByPixels(point.x, point.y);
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(this);
                AMapLocationClientOption locationOption = new AMapLocationClientOption();
                //设置定位监听
                locationClient.setLocationListener(this);
                //设置为高精度定位模式
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位参数
                locationClient.setLocationOption(locationOption);
                locationClient.startLocation();
            } catch (Exception e) {
                showToast2("定位失败");
                e.printStackTrace();
            }

        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (searchView.getText().toString().equals("")) {
            query = new PoiSearch.Query("", "", "");
            searchPois();
            poiItems.clear();
            locationInfoAdapter.setNewData(poiItems);
            locationInfoAdapter.notifyDataSetChanged();
            ivLocationDelete.setVisibility(View.GONE);

        } else {
            ivLocationDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * The Boolean is unboxed in the if, so passing null throws NullPointerException. When the box
     * is not focusable, requestFocus returns false, and onTextChanged relies on that.
     */
    void setSearchFocusable(Boolean isFocusable) {
        searchView.setFocusable(isFocusable);
        searchView.setFocusableInTouchMode(isFocusable);
        if (isFocusable) {
            searchView.requestFocus();
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        setSearchFocusable(false);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Only the first finish after a preset Intent position copies pendingSearchKeyword into
        // the box; onCameraChange has just made the box non-focusable, so this setText requests no
        // input tips.
        if (fillSearchText) {
            if (pendingSearchKeyword != null && !"".equals(pendingSearchKeyword)) {
                searchView.setText(pendingSearchKeyword);
            }
            fillSearchText = false;
        }
        // The new center is written into the shared regeocodePoint and the reused query, so no new
        // objects are built per move; radius 200 and AMAP coordinates are applied again each time.
        latitude = cameraPosition.target.latitude;
        longitude = cameraPosition.target.longitude;
        regeocodePoint.setLatitude(latitude);
        regeocodePoint.setLongitude(cameraPosition.target.longitude);
        if (regeocodeQuery == null) {
            regeocodeQuery = new RegeocodeQuery(regeocodePoint, 200F, GeocodeSearch.AMAP);
        }
        regeocodeQuery.setPoint(regeocodePoint);
        regeocodeQuery.setRadius(200F);
        regeocodeQuery.setLatLonType(GeocodeSearch.AMAP);
        if (geocodeSearch != null) {
            // The reverse geocode and the POI search both run only when geocodeSearch was created.
            geocodeSearch.getFromLocationAsyn(regeocodeQuery);
            searchPois();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        ButterKnife.bind(this);
        setStatusBarTextDark();
        mapView.onCreate(savedInstanceState);// 地图全声明周期的管理 此方法必须重写
        aMap = mapView.getMap();
        initScreenMetrics();
        initBottomSheet();
        readIntentAndSetupList();
        initMap();
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // deactivate runs before mapView.onDestroy, so the location client is stopped and
        // destroyed while the map still exists.
        deactivate();
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (locationChangedListener == null || amapLocation == null) {
            return;
        }
        Log.d("onCameraChangeFinish", "经度=" + amapLocation.getLatitude() + "      纬度=" + amapLocation.getLongitude());
        if (amapLocation.getErrorCode() == 0) {
            //定位成功回调信息，设置相关消息
            locationChangedListener.onLocationChanged(amapLocation);
            //定位结果来源，如网络定位等。
            int locationType = amapLocation.getLocationType();
            latitude = amapLocation.getLatitude();
            longitude = amapLocation.getLongitude();
            //精度
            float accuracy = amapLocation.getAccuracy();
            // A preset latitude of exactly 0 counts as absent. Setting fillSearchText lets
            // onCameraChangeFinish put the keyword into the box after this move.
            if (intent.getDoubleExtra("latitude", 0) != 0) {
                latitude = intent.getDoubleExtra("latitude", 0);
                longitude = intent.getDoubleExtra("longitude", 0);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15));
                fillSearchText = true;
            } else {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15));
            }
            // searchPois stops the client, so no further fixes follow this success.
            searchPois();

        } else {
            //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
            Log.e("AmapErr", "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
        }
    }

    @Override
    public void onMapLoaded() {
        // 设置一些amap的属性
        setupMapUi();
    }


    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (searchView != null && searchView.requestFocus()) {
            query = new PoiSearch.Query(searchView.getText().toString(), "", "");
            InputtipsQuery inputtipsQuery = new InputtipsQuery(searchView.getText().toString(),
                    "");
            // The tips query has an empty city field; the tips come back in onGetInputtips.
            inputtipsQuery.setCityLimit(true);//限制在当前城市
            Inputtips inputTips = new Inputtips(MapsActivity.this, inputtipsQuery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        }
    }

    @OnClick({R.id.search_view, R.id.iv_location_delete, R.id.tv_search_cancel, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_location_delete:
                // setText("") already runs the empty branch of afterTextChanged, which resets
                // query, searches, clears the list and hides this icon; the next two lines then
                // start a second search with an empty keyword.
                searchView.setText("");
                query = new PoiSearch.Query("", "", "");
                searchPois();
                break;
            case R.id.tv_search_cancel:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.search_view:
                // Makes the box focusable again after a camera move has cleared that, then takes
                // focus.
                setSearchFocusable(true);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.tv_confirm:
                // Extras stay null until onLocationItemClick stores a choice, so confirming
                // without a tap only shows a toast.
                if (resultIntent.getExtras() == null) {
                    ToastUtil.showToast("地址无效，请重新选择地址");
                    return;
                } else {
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                }
                break;
            case R.id.tv_cancel:
                // Finishing without setResult gives the caller RESULT_CANCELED.
                finish();
                break;
        }
    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
    }
}
