/*
 * Lets the user pick a place on an AMap map and returns it to the caller as extras on a result
 * Intent. The flow starts from a location fix or from coordinates passed in, then runs a POI
 * search within 10 km of the current latitude and longitude and lists the hits in a bottom sheet.
 * The first hit, or a tapped one, fills the result. Panning the map re-runs the search around the
 * new camera centre. Typing requests input tips: tapping a tip moves the camera, and that move
 * triggers a new nearby search. Confirming returns the result with RESULT_OK.
 */
package lanroro.renrenbus.user.com.activity.main.map;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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
import com.amap.api.maps.CameraUpdate;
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
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.enjoyment.CityChoiceActivity;
import lanroro.renrenbus.user.com.adapter.LocationInfoAdapter;
import lanroro.renrenbus.user.com.adapter.MapSearchListAdapter;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.MapLoaction;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.KeyboardUtils;
import lanroro.renrenbus.user.com.util.ToastUtil;

/**
 * The activity is its own text watcher for the search box, its own location source for the map and
 * its own listener for location, camera, input-tip and POI-search callbacks.
 */
public class NewMapActivity extends BaseActivity implements TextWatcher, LocationSource, AMap.OnMapLoadedListener,
        AMap.OnCameraChangeListener, AMapLocationListener, Inputtips.InputtipsListener, PoiSearch.OnPoiSearchListener {
    @BindView(
            R.id.map_view
    )
    MapView mapView;
    @BindView(
            R.id.tv_location_name
    )
    TextView tvLocationName;
    @BindView(
            R.id.et_search_address
    )
    EditText etSearchAddress;
    @BindView(
            R.id.iv_location_delete
    )
    ImageView ivLocationDelete;
    @BindView(
            R.id.ll_search_view
    )
    LinearLayout llSearchView;
    @BindView(
            R.id.rv_search_list
    )
    RecyclerView rvSearchList;
    @BindView(
            R.id.rv_location_list
    )
    RecyclerView rvLocationList;
    @BindView(
            R.id.search_refresh
    )
    SmartRefreshLayout searchRefresh;
    @BindView(
            R.id.smartRefreshLayout
    )
    SmartRefreshLayout smartRefreshLayout;
    @BindView(
            R.id.tv_confirm_data
    )
    TextView tvConfirmData;
    @BindView(
            R.id.cardView
    )
    CardView cardView;
    @BindView(
            R.id.rl_view
    )
    RelativeLayout bottomSheet;
    /**
     * Reply returned on confirm. onPoiSearched fills it from the first POI and onLocationItemClick
     * overwrites it with the tapped one, so confirming without a tap returns the first hit.
     */
    Intent resultIntent = new Intent();
    private Marker centerMarker;
    private AMap aMap;
    private AMapLocationClient locationClient;
    private GeocodeSearch geocodeSearch;
    private UiSettings uiSettings;
    private MyLocationStyle myLocationStyle;
    /**
     * Set when a camera move was started for a chosen tip or for coordinates passed in. The next
     * onCameraChangeFinish then writes searchCity into the search box and clears the flag.
     */
    private boolean shouldFillAddress = false;
    /**
     * Reused point for the reverse-geocode query. It is created in setupMap, which must run before
     * any onCameraChangeFinish.
     */
    private LatLonPoint cameraPoint;
    private RegeocodeQuery regeocodeQuery;
    private OnLocationChangedListener locationChangedListener;
    /**
     * The same list instance is handed to searchListAdapter and is only cleared and refilled in
     * place, so the adapter always shows its contents.
     */
    private List<MapLoaction> tipLocations;
    private LocationInfoAdapter locationInfoAdapter;
    private MapSearchListAdapter searchListAdapter;
    public double latitude;
    public double longitude;
    public String cityName;
    /**
     * Text written into the search box after a flagged camera move. searchPoi sets it to cityName,
     * and a tapped tip sets it to that tip's county.
     */
    private String searchCity;
    private String city;
    private PoiSearch.Query poiQuery;
    /**
     * Paging values read only by searchPoi. pageSize grows by 20 on each load-more of the nearby
     * list and takes effect on the next search.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private PoiSearch poiSearch;
    private Intent intent;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Shared with locationInfoAdapter the same way as tipLocations. onPoiSearched replaces its
     * contents instead of swapping the reference.
     */
    private List<PoiItem> poiItems = new ArrayList();
    private int selectedPosition;
    /**
     * Set by a tap on a nearby result so that the camera move it causes does not start a new
     * nearby search and replace the list.
     */
    private boolean keepSelectedPoi = false;
    /**
     * topOffset is the pixel height used by the status bar and search card. peekHeight is the
     * collapsed sheet height, computed in initScreenSize before setupBottomSheet reads it.
     */
    private int topOffset = 0;
    private int availableHeight = 0;
    private int screenHeight = 0;
    private int peekHeight = 0;
    private Handler handler = new Handler();
    /**
     * Finishes the tip list's load-more animation when message 1 arrives. onGetInputtips posts
     * that message 3 s after each load-more, so no further tips are fetched.
     */
    @SuppressLint("HandlerLeak")
    Handler searchRefreshHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg != null && msg.what == 1) {
                NewMapActivity.this.searchRefresh.finishLoadMore();
            }

        }
    };

    public NewMapActivity() {
    }

    /**
     * Forward-geocodes a city name, with the name also used as the city limit. On code 1000 with
     * at least one hit, it takes the first address, stores its coordinates, moves the camera there
     * at zoom 15 and searches for nearby POIs. Other result codes are ignored, and an empty hit
     * list only shows a toast.
     */
    private void locateAddress(String city) {
        try {
            GeocodeSearch geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                    if (i == 1000) {
                        if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {
                            GeocodeAddress geocodeAddress = (GeocodeAddress) geocodeResult.getGeocodeAddressList().get(0);
                            NewMapActivity.this.latitude = geocodeAddress.getLatLonPoint().getLatitude();
                            NewMapActivity.this.longitude = geocodeAddress.getLatLonPoint().getLongitude();
                            String cityCode = geocodeAddress.getAdcode();
                            Log.e("地理编码", "" + geocodeAddress.getAdcode());
                            Log.e("纬度latitude", "" + NewMapActivity.this.latitude);
                            Log.e("经度longititude", "" + NewMapActivity.this.longitude);
                            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(NewMapActivity.this.latitude, NewMapActivity.this.longitude), 15.0F, 0.0F, 30.0F));
                            NewMapActivity.this.aMap.moveCamera(cameraUpdate);
                            NewMapActivity.this.searchPoi();
                        } else {
                            NewMapActivity.this.showToast2("地址名出错");
                        }
                    }

                }

                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                }
            });
            // trim() removes spaces that the picker result or label may carry. A null name would
            // throw a NullPointerException here, outside the caught AMapException.
            GeocodeQuery geocodeQuery = new GeocodeQuery(city.trim(), city.trim());
            geocodeSearch.getFromLocationNameAsyn(geocodeQuery);
        } catch (AMapException e) {
            this.showToast2("获取地址错误");
            e.printStackTrace();
        }

    }

    /**
     * Starts an asynchronous keyword POI search within a 10000 m circle around latitude and
     * longitude. The keyword is whatever poiQuery currently holds: cityName at first, the typed
     * text after editing, and empty after clearing. Results arrive in onPoiSearched.
     */
    private void searchPoi() {
        // Stopping the client here means each startLocation produces at most one fix that leads to
        // a search. Further updates stop once the first search begins.
        this.locationClient.stopLocation();
        this.searchCity = this.cityName;
        this.poiQuery.setPageNum(this.pageNum);
        this.poiQuery.setPageSize(this.pageSize);

        try {
            this.poiSearch = new PoiSearch(this, this.poiQuery);
            this.poiSearch.getQuery().setExtensions("all");
            this.poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(this.latitude, this.longitude), 10000));
            this.poiSearch.setOnPoiSearchListener(this);
            this.poiSearch.searchPOIAsyn();
            // This refresh shows the old list. The new items appear only when onPoiSearched
            // refills poiItems.
            this.locationInfoAdapter.notifyDataSetChanged();
        } catch (AMapException e) {
            this.showToast2("初始化搜索组件失败");
            e.printStackTrace();
        }

    }

    /**
     * The sheet starts hidden (state 5). After 200 ms it is made collapsed (state 4) with
     * peekHeight and faded in from alpha 0 to 1 over 500 ms, so it does not flash at its layout
     * position while the screen is still settling.
     */
    private void setupBottomSheet() {
        this.bottomSheetBehavior = BottomSheetBehavior.from(this.bottomSheet);
        this.bottomSheetBehavior.setHideable(false);
        this.bottomSheetBehavior.setState(5);
        this.bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            public void onStateChanged(View bottomSheet, int newState) {
                ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                // Keep the sheet from growing under the search card at the top
                if (bottomSheet.getHeight() > NewMapActivity.this.screenHeight - NewMapActivity.this.topOffset) {
                    // Example: with screenHeight 1920 the height becomes 1920 - 640 = 1280 pixels
                    // plus 1000 dp converted to pixels.
                    layoutParams.height = (int) (NewMapActivity.this.screenHeight - NewMapActivity.this.screenHeight / 3 + com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(1000.0F));
                    bottomSheet.setLayoutParams(layoutParams);
                }

                // In collapsed (4) or hidden (5) state the sheet no longer shows the list being
                // typed into, so the keyboard is dismissed.
                if (newState == 4 || newState == 5) {
                    KeyboardUtils.hideKeyboard(NewMapActivity.this);
                }

            }

            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
        this.handler.postDelayed(new Runnable() {
            public void run() {
                NewMapActivity.this.bottomSheetBehavior.setHideable(false);
                NewMapActivity.this.bottomSheetBehavior.setState(4);
                NewMapActivity.this.bottomSheetBehavior.setPeekHeight(NewMapActivity.this.peekHeight);
                ObjectAnimator.ofFloat(NewMapActivity.this.bottomSheet, "alpha", new float[]{0.0F, 1.0F}).setDuration(500L).start();
            }
        }, 200L);
    }

    private void setupListeners() {
        // Enables the confirm button only while poiItems is non-empty. This check runs only when
        // the button's own text changes, not when poiItems changes.
        this.tvConfirmData.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (NewMapActivity.this.poiItems.size() != 0) {
                    NewMapActivity.this.tvConfirmData.setEnabled(true);
                    NewMapActivity.this.tvConfirmData.setBackgroundResource(R.drawable.btn_bg_normal);
                } else {
                    NewMapActivity.this.tvConfirmData.setEnabled(false);
                    NewMapActivity.this.tvConfirmData.setBackgroundResource(R.drawable.btn_send_normal);
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        this.etSearchAddress.setOnFocusChangeListener((v, hasFocus) -> {
            this.onSearchFocusChanged(v, hasFocus);
        });
        this.etSearchAddress.addTextChangedListener(this);
        // Load-more on the nearby list only enlarges pageSize by 20 and ends the animation. The
        // extra rows appear on the next searchPoi call.
        this.smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                NewMapActivity.this.pageSize += 20;
                NewMapActivity.this.smartRefreshLayout.finishLoadMore();
            }
        });
        this.locationInfoAdapter.setOnItemClickListener((adapter, view, position) -> {
            this.onLocationItemClick(adapter, view, position);
        });
    }

    /**
     * Makes the activity the map's location source and enables the my-location layer, sets the
     * camera and a marker style with a transparent accuracy circle, then starts locating. Running
     * it again, as the locate button does, restarts location and thereby recentres the map on the
     * next fix.
     */
    private void setupMap() {
        this.aMap.setLocationSource(this);
        this.aMap.setMyLocationEnabled(true);
        this.aMap.setMyLocationType(1);
        this.aMap.setOnMapLoadedListener(this);
        this.aMap.setOnCameraChangeListener(this);
        if (this.aMap != null) {
            // The camera target at this point is whatever the map currently shows. The 15x zoom
            // animation keeps that centre.
            this.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(this.aMap.getCameraPosition().target, 15.0F));
            CameraPosition cameraPosition = new CameraPosition.Builder().target(this.aMap.getCameraPosition().target).zoom(12.0F).bearing(0.0F).tilt(0.0F).build();
            this.myLocationStyle = new MyLocationStyle();
            this.myLocationStyle.strokeColor(Color.parseColor("#00000000"));
            this.myLocationStyle.radiusFillColor(Color.parseColor("#00000000"));
            this.myLocationStyle.strokeWidth(0.0F);
            this.myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
            this.myLocationStyle.myLocationType(0);
            this.aMap.setMyLocationStyle(this.myLocationStyle);
            // A fresh point object replaces any earlier one. onCameraChangeFinish mutates it in
            // place and hands it to the reverse-geocode query.
            this.cameraPoint = new LatLonPoint(0.0D, 0.0D);
        }

        // locationClient is created in activate, so this line depends on the map having called
        // activate after setMyLocationEnabled(true).
        this.locationClient.startLocation();
    }

    private void initScreenSize() {
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        this.screenHeight = dm.heightPixels;
        Log.i(TAG, "heightPixels: $heightPixels");
        // Half the screen height is passed through that helper, and the result is treated as dp
        // (unit 1) and converted to pixels for the sheet's peek height.
        this.peekHeight = (int) TypedValue.applyDimension(1, com.hb.dialog.a.a_2.a(this, this.screenHeight / 2), this.getResources().getDisplayMetrics());
        Log.i(TAG, "peekHeight: $peekHeight");
        // Posted to the card so it runs after layout, when the card has a measured height.
        this.cardView.post(() -> {
            this.computeTopOffset();
        });
    }

    /**
     * Reads the starting coordinates, cityName and city label from the launching Intent. A missing
     * latitude or longitude defaults to 0.0, which onLocationChanged treats as "none passed". Also
     * builds the search objects and both lists. It must run before setupMap, which uses aMap, and
     * before setupListeners, which uses locationInfoAdapter.
     */
    private void initData() {
        this.intent = this.getIntent();
        this.latitude = this.intent.getDoubleExtra("latitude", 0.0D);
        this.longitude = this.intent.getDoubleExtra("longitude", 0.0D);
        this.cityName = this.intent.getStringExtra("cityName");
        this.city = this.intent.getStringExtra("city");
        this.tvLocationName.setText(this.city);
        this.aMap = this.mapView.getMap();
        this.tipLocations = new ArrayList();

        try {
            this.geocodeSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }

        // The first nearby search uses cityName as its keyword. A null cityName is passed through
        // as is.
        this.poiQuery = new PoiSearch.Query(this.cityName, "", "");
        this.searchRefresh.setEnableRefresh(false);
        this.searchListAdapter = new MapSearchListAdapter(R.layout.item_map_search, this.tipLocations);
        this.rvSearchList.setLayoutManager(new LinearLayoutManager(this));
        this.rvSearchList.setAdapter(this.searchListAdapter);
        this.rvLocationList.setLayoutManager(new LinearLayoutManager(this));
        this.locationInfoAdapter = new LocationInfoAdapter(R.layout.item_map_search, this.poiItems);
        this.rvLocationList.setAdapter(this.locationInfoAdapter);
        this.locationInfoAdapter.setNewData(this.poiItems);
    }

    /**
     * Focusing the search box expands the sheet (state 3) and shows the keyboard. Losing focus
     * collapses it (state 4).
     */
    private void onSearchFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            KeyboardUtils.showSoftKeyboard(this);
            this.bottomSheetBehavior.setState(3);
        } else {
            this.bottomSheetBehavior.setState(4);
        }

    }

    /**
     * Copies the tapped POI into resultIntent, puts its title in the search box and centres the
     * map on it at zoom 15. Setting the text fires this activity's TextWatcher callbacks.
     * addressDetailString and startandendaddress get the same value: province, city, district and
     * snippet joined without separators.
     */
    private void onLocationItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.etSearchAddress.setText(((PoiItem) this.poiItems.get(position)).getTitle());
        this.selectedPosition = position;
        KeyboardUtils.hideKeyboard(this);
        LatLonPoint latLonPoint = ((PoiItem) this.poiItems.get(position)).getLatLonPoint();
        this.resultIntent.putExtra("adCode", ((PoiItem) this.poiItems.get(position)).getAdCode());
        this.resultIntent.putExtra("lat", latLonPoint.getLatitude());
        this.resultIntent.putExtra("lng", latLonPoint.getLongitude());
        this.resultIntent.putExtra("city", ((PoiItem) this.poiItems.get(position)).getCityName());
        this.resultIntent.putExtra("addressString", ((PoiItem) this.poiItems.get(position)).getTitle());
        this.resultIntent.putExtra("addressDetailString", ((PoiItem) this.poiItems.get(position)).getProvinceName() + ((PoiItem) this.poiItems.get(position)).getCityName() + ((PoiItem) this.poiItems.get(position)).getAdName() + ((PoiItem) this.poiItems.get(position)).getSnippet());
        this.resultIntent.putExtra("startandendaddress", ((PoiItem) this.poiItems.get(position)).getProvinceName() + ((PoiItem) this.poiItems.get(position)).getCityName() + ((PoiItem) this.poiItems.get(position)).getAdName() + ((PoiItem) this.poiItems.get(position)).getSnippet());
        this.bottomSheetBehavior.setState(4);
        // Must be set before the camera move so that onCameraChangeFinish sees it and keeps this
        // list instead of searching around the new centre.
        this.keepSelectedPoi = true;
        this.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()), 15.0F));
    }

    // Space taken at the top by the status bar and the search card
    private void computeTopOffset() {
        RelativeLayout.LayoutParams cardLayoutParams = (RelativeLayout.LayoutParams) this.cardView.getLayoutParams();
        int id = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            int statusBarHeight = this.getResources().getDimensionPixelSize(id);
            // Example: card 150 px, top margin 30, bottom margin 20 (counted as 10) and status bar
            // 72 give topOffset 262. If the status bar resource is not found, both values stay 0.
            this.topOffset = this.cardView.getHeight() + cardLayoutParams.topMargin + cardLayoutParams.bottomMargin / 2 + statusBarHeight;
            this.availableHeight = this.screenHeight - this.topOffset;
        }
    }

    /**
     * Called once the map has loaded. It hides the built-in zoom and location buttons and adds a
     * marker pinned to the screen pixel of the camera target. The marker stays at the screen
     * centre while the map pans, marking the point whose surroundings are searched when panning
     * ends.
     */
    private void addCenterMarker() {
        this.aMap.showIndoorMap(true);
        this.uiSettings = this.aMap.getUiSettings();
        if (this.uiSettings != null) {
            this.uiSettings.setZoomControlsEnabled(false);
            this.uiSettings.setMyLocationButtonEnabled(false);
            this.uiSettings.setScaleControlsEnabled(true);
            this.uiSettings.setLogoBottomMargin(-50);
            LatLng latLng = this.aMap.getCameraPosition().target;
            Point screenPosition = this.aMap.getProjection().toScreenLocation(latLng);
            // Anchor (0.5, 0.8) puts the point near the bottom of the icon, not its centre, on the
            // target pixel.
            this.centerMarker = this.aMap.addMarker((new MarkerOptions()).anchor(0.5F, 0.8F).icon(BitmapDescriptorFactory.fromResource(R.mipmap.address_screen_marker_ico)));
            this.centerMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        }

    }

    /**
     * LocationSource callback. It keeps the map's listener so fixes can draw the my-location dot,
     * and creates a high-accuracy client only when none exists, so repeated activations reuse it.
     * Any failure during creation shows a toast and leaves the client null.
     */
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.locationChangedListener = onLocationChangedListener;
        if (this.locationClient == null) {
            try {
                this.locationClient = new AMapLocationClient(this);
                AMapLocationClientOption locationOption = new AMapLocationClientOption();
                this.locationClient.setLocationListener(this);
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                this.locationClient.setLocationOption(locationOption);
                this.locationClient.startLocation();
            } catch (Exception e) {
                this.showToast2("定位失败");
                e.printStackTrace();
            }
        }

    }

    /**
     * Clearing the box resets the keyword to empty and searches around the current point again. It
     * also empties and hides the tip list and hides the delete icon (8 = GONE). Any other text
     * only shows the icon (0 = VISIBLE).
     */
    public void afterTextChanged(Editable editable) {
        if (this.etSearchAddress.getText().toString().equals("")) {
            this.poiQuery = new PoiSearch.Query("", "", "");
            this.searchPoi();
            this.tipLocations.clear();
            this.searchListAdapter.setNewData(this.tipLocations);
            this.searchListAdapter.notifyDataSetChanged();
            this.searchRefresh.setVisibility(8);
            this.ivLocationDelete.setVisibility(8);
        } else {
            this.ivLocationDelete.setVisibility(0);
        }

    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Stops and releases the client and drops the listener. The next activate builds a new client.
     */
    public void deactivate() {
        this.locationChangedListener = null;
        if (this.locationClient != null) {
            this.locationClient.stopLocation();
            this.locationClient.onDestroy();
        }

        this.locationClient = null;
    }

    /**
     * Turning focusability off drops focus from the box. onTextChanged then fails its requestFocus
     * check, so text set by code while the map is panning does not request tips.
     */
    void setSearchFocusable(Boolean boolMode) {
        this.etSearchAddress.setFocusable(boolMode);
        this.etSearchAddress.setFocusableInTouchMode(boolMode);
        if (boolMode) {
            this.etSearchAddress.requestFocus();
        }

    }

    /**
     * Handles the city picker started with request code 1. On RESULT_OK (-1) it shows the picked
     * name and geocodes it to move the map there. A missing name becomes an empty string.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (-1 == resultCode) {
            switch (requestCode) {
                case 1:
                    if (data != null && data.getExtras() != null) {
                        String cityName = data.getExtras().getString("city_name", "");
                        this.tvLocationName.setText(cityName);
                        this.locateAddress(cityName);
                    }
                    break;
                default:
            }
        }

    }

    /**
     * Called while the camera moves. Making the box unfocusable hides its focus state during
     * panning.
     */
    public void onCameraChange(CameraPosition cameraPosition) {
        this.setSearchFocusable(false);
    }

    /**
     * When a move ends, it records the new centre as the current point and starts a reverse
     * geocode within 200 m. It then searches for nearby POIs unless the move came from tapping a
     * nearby result.
     */
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (this.shouldFillAddress) {
            if (this.searchRefresh != null) {
                this.searchRefresh.setVisibility(8);
            }

            if (this.searchCity != null && !"".equals(this.searchCity)) {
                this.etSearchAddress.setText(this.searchCity);
            }

            this.shouldFillAddress = false;
        }

        this.latitude = (double) cameraPosition.target.latitude;
        this.longitude = (double) cameraPosition.target.longitude;
        this.cameraPoint.setLatitude((double) cameraPosition.target.latitude);
        this.cameraPoint.setLongitude((double) cameraPosition.target.longitude);
        // The query is built once and then updated in place for each move.
        if (this.regeocodeQuery == null) {
            this.regeocodeQuery = new RegeocodeQuery(this.cameraPoint, 200.0F, "autonavi");
        }

        this.regeocodeQuery.setPoint(this.cameraPoint);
        this.regeocodeQuery.setRadius(200.0F);
        this.regeocodeQuery.setLatLonType("autonavi");
        // geocodeSearch stays null if its creation failed in initData, and then no search runs
        // after panning.
        if (this.geocodeSearch != null) {
            this.geocodeSearch.getFromLocationAsyn(this.regeocodeQuery);
            if (this.keepSelectedPoi) {
                this.keepSelectedPoi = false;
            } else {
                this.searchPoi();
            }
        }

    }

    /**
     * Handles the taps on the view IDs bound above.
     */
    @OnClick(
            {R.id.tv_location_name, R.id.iv_back, R.id.iv_location, R.id.tv_confirm_data, R.id.et_search_address, R.id.iv_location_delete}
    )
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_search_address:
                this.setSearchFocusable(true);
                this.bottomSheetBehavior.setState(3);
                break;
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_location:
                this.bottomSheetBehavior.setState(4);
                this.setupMap();
                break;
            case R.id.iv_location_delete:
                // Setting empty text already triggers afterTextChanged's empty-box search. The
                // explicit search below runs a second time with the same empty keyword.
                this.etSearchAddress.setText("");
                this.poiQuery = new PoiSearch.Query("", "", "");
                this.searchPoi();
                break;
            case R.id.tv_confirm_data:
                // Returns resultIntent as filled by onPoiSearched or a tapped row. The extras are
                // empty if no search ever succeeded.
                this.setResult(-1, this.resultIntent);
                this.finish();
                break;
            case R.id.tv_location_name:
                Bundle b = new Bundle();
                b.putString("location", this.tvLocationName.getText().toString().trim());
                // Passes the current label so the picker can show it. The reply comes back in
                // onActivityResult with request code 1.
                ActivityNavigator.startForResult(this, CityChoiceActivity.class, b, 1);
        }

    }

    /**
     * Order matters: screen size feeds peekHeight for the sheet, initData creates aMap and the
     * adapters, setupMap needs aMap, and setupListeners needs locationInfoAdapter.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_new_map);
        this.setStatusBarTextDark();
        ButterKnife.bind(this);
        this.mapView.onCreate(savedInstanceState);
        this.initScreenSize();
        this.setupBottomSheet();
        this.initData();
        this.setupMap();
        this.setupListeners();
    }

    protected void onDestroy() {
        super.onDestroy();
        // MapView requires its lifecycle to be forwarded. Here and in onPause, onResume and
        // onSaveInstanceState the activity calls the matching MapView method.
        this.mapView.onDestroy();
        if (this.locationClient != null) {
            this.locationClient.onDestroy();
        }

    }

    /**
     * Rebuilds tipLocations from the tip results and shows the tip list. If there are no tips, the
     * nearby list is emptied too. The load-more and item-click listeners are set again on each
     * result and replace the earlier ones.
     */
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        if (tipList == null) {
            return;
        }
        Log.d("onGetInputtips", "list.size=" + tipList.size());
        if (this.tipLocations != null) {
            this.tipLocations.clear();
        }

        Iterator iterator = tipList.iterator();

        while (iterator.hasNext()) {
            Tip tip = (Tip) iterator.next();
            this.tipLocations.add(new MapLoaction(tip.getName(), tip.getDistrict(), tip.getPoint()));
        }

        if (this.tipLocations != null && this.tipLocations.size() == 0) {
            this.poiItems.clear();
            this.locationInfoAdapter.setNewData(this.poiItems);
            this.locationInfoAdapter.notifyDataSetChanged();
        }

        if (this.searchRefresh != null) {
            this.searchRefresh.setVisibility(0);
        }

        this.searchListAdapter.setEmptyView(R.layout.empty_map_search_view, this.searchRefresh);
        this.searchListAdapter.setNewData(this.tipLocations);
        this.searchListAdapter.notifyDataSetChanged();
        this.searchRefresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                NewMapActivity.this.searchRefreshHandler.sendEmptyMessageDelayed(1, 3000L);
            }
        });
        this.searchListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            private LatLonPoint point;

            // Hides the keyboard and the tip list and animates the camera to the tip at zoom 15.
            // Setting shouldFillAddress makes onCameraChangeFinish write the tip's county into the
            // box once the animation ends, and that move also starts a nearby search. A tip
            // without coordinates only shows a toast.
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KeyboardUtils.hideKeyboard(NewMapActivity.this);
                NewMapActivity.this.setSearchFocusable(false);
                if (NewMapActivity.this.searchRefresh != null) {
                    NewMapActivity.this.searchRefresh.setVisibility(8);
                }

                NewMapActivity.this.searchCity = ((MapLoaction) NewMapActivity.this.tipLocations.get(position)).getCounty();
                this.point = ((MapLoaction) NewMapActivity.this.tipLocations.get(position)).getLatLonPoint();
                if (this.point != null) {
                    NewMapActivity.this.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(this.point.getLatitude(), this.point.getLongitude()), 15.0F));
                    NewMapActivity.this.shouldFillAddress = true;
                } else {
                    ToastUtil.showToast("没有获取到数据");
                }

            }
        });
    }

    /**
     * Handles a fix from the location client. Only error code 0 is used: the fix is forwarded to
     * the map, the label is set to its city and the map moves to it at zoom 15. Then a nearby
     * search runs, which also stops further fixes. Failed fixes are only logged.
     */
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (this.locationChangedListener != null && aMapLocation != null) {
            Log.d("onCameraChangeFinish", "经度=" + aMapLocation.getLatitude() + "      纬度=" + aMapLocation.getLongitude());
            if (aMapLocation.getErrorCode() == 0) {
                this.locationChangedListener.onLocationChanged(aMapLocation);
                int locationType = aMapLocation.getLocationType();
                this.tvLocationName.setText(aMapLocation.getCity());
                this.latitude = aMapLocation.getLatitude();
                this.longitude = aMapLocation.getLongitude();
                float accuracy = aMapLocation.getAccuracy();
                // A position passed in by the caller takes precedence over the located one
                if (this.intent.getDoubleExtra("latitude", 0.0D) != 0.0D) {
                    this.latitude = this.intent.getDoubleExtra("latitude", 0.0D);
                    this.longitude = this.intent.getDoubleExtra("longitude", 0.0D);
                    this.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(this.latitude, this.longitude), 15.0F));
                    // The move to the passed-in point then makes onCameraChangeFinish fill the box
                    // with searchCity.
                    this.shouldFillAddress = true;
                } else {
                    this.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(this.latitude, this.longitude), 15.0F));
                }

                this.searchPoi();
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }

    }

    public void onMapLoaded() {
        this.addCenterMarker();
    }

    protected void onPause() {
        super.onPause();
        this.mapView.onPause();
    }

    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    /**
     * Failed searches (any code other than 1000) and null results are ignored, so the list keeps
     * its old contents. On success, poiItems is replaced in place. If there is at least one hit,
     * the label shows the first hit's city and resultIntent is prefilled from it, with the same
     * keys as a tapped row.
     */
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        if (rCode != 1000 || poiResult == null) {
            return;
        }
        PoiSearch.Query query = poiResult.getQuery();
        ArrayList items = poiResult.getPois();
        this.poiItems.clear();
        this.poiItems.addAll(items);
        this.locationInfoAdapter.notifyDataSetChanged();
        // getPois() is used without a null check, so this relies on the result carrying a list.
        if (items.size() != 0) {
            this.tvLocationName.setText(((PoiItem) items.get(0)).getCityName());
            LatLonPoint latLonPoint = ((PoiItem) this.poiItems.get(0)).getLatLonPoint();
            this.resultIntent.putExtra("adCode", ((PoiItem) this.poiItems.get(0)).getAdCode());
            this.resultIntent.putExtra("lat", latLonPoint.getLatitude());
            this.resultIntent.putExtra("lng", latLonPoint.getLongitude());
            this.resultIntent.putExtra("city", ((PoiItem) this.poiItems.get(0)).getCityName());
            this.resultIntent.putExtra("addressString", ((PoiItem) this.poiItems.get(0)).getTitle());
            this.resultIntent.putExtra("addressDetailString", ((PoiItem) this.poiItems.get(0)).getProvinceName() + ((PoiItem) this.poiItems.get(0)).getCityName() + ((PoiItem) this.poiItems.get(0)).getAdName() + ((PoiItem) this.poiItems.get(0)).getSnippet());
            this.resultIntent.putExtra("startandendaddress", ((PoiItem) this.poiItems.get(0)).getProvinceName() + ((PoiItem) this.poiItems.get(0)).getCityName() + ((PoiItem) this.poiItems.get(0)).getAdName() + ((PoiItem) this.poiItems.get(0)).getSnippet());
        }

    }

    protected void onResume() {
        super.onResume();
        this.mapView.onResume();
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.mapView.onSaveInstanceState(outState);
    }

    /**
     * Each edit made while the box can take focus replaces poiQuery with the typed text, which the
     * next searchPoi uses, and requests input tips asynchronously. The tips arrive in
     * onGetInputtips. The city argument is empty while setCityLimit is true.
     */
    public void onTextChanged(CharSequence newText, int start, int before, int count) {
        if (this.etSearchAddress != null && this.etSearchAddress.requestFocus()) {
            this.poiQuery = new PoiSearch.Query(this.etSearchAddress.getText().toString(), "", "");
            InputtipsQuery query = new InputtipsQuery(this.etSearchAddress.getText().toString(), "");
            query.setCityLimit(true);
            Inputtips inputTips = new Inputtips(this, query);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        }

    }
}
