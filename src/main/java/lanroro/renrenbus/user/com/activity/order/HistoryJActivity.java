/*
 * Shows a finished order's recorded driving track on an AMap map inside a scroll view, with the
 * budgeted and measured kilometres beside it. Loading runs as a chain: initMap reads orderId and
 * calls loadMapData, a successful showDataMap passes the response to showOrderDetail, which fills
 * the distance texts, stores it in orderResult and calls loadMapDetail with the detail id, and
 * showMapData then draws the returned points as a polyline with start, end and stop-point markers.
 * The activity is also the map's LocationSource, creating an AMapLocationClient on activate or on
 * the locate button and passing successful fixes to the map. Route overlays are kept in markers
 * and polylines so the replay button can remove them and request the track again.
 */
package lanroro.renrenbus.user.com.activity.order;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.params.TextParams;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.contract.MapDisplayView;
import lanroro.renrenbus.user.com.contract.MapView2;
import lanroro.renrenbus.user.com.presenter3.DataPresenter;
import lanroro.renrenbus.user.com.util.MapUtil;
import lanroro.renrenbus.user.com.view.map.MapContainer;

/**
 * 历史记录详情
 */
public class HistoryJActivity extends BaseActivity implements AMap.OnMapLoadedListener, LocationSource, AMapLocationListener, MapView2, MapDisplayView {

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @BindView(R.id.index_order_detail_map)
    TextureMapView indexOrderDetailMap;//高德地图
    @BindView(R.id.index_order_detail_map_container)
    MapContainer indexOrderDetailMapContainer;//地图容器view

    @BindView(R.id.index_order_detail_next_stop_text)
    TextView indexOrderDetailNextStopText;//下一站点
    @BindView(R.id.index_order_detail_next_stop_layout)
    RelativeLayout indexOrderDetailNextStopLayout;//下一站布局

    @BindView(R.id.index_order_detail_budget_kilometer_text)
    TextView indexOrderDetailBudgetKilometerText;//预算公里
    @BindView(R.id.index_order_detail_real_kilometer_name)
    TextView indexOrderDetailRealKilometerName;//实测公里名称
    @BindView(R.id.index_order_detail_real_kilometer_text)
    TextView indexOrderDetailRealKilometerText;//实测公里

    @BindView(R.id.index_order_detail_this_location_layout)
    RelativeLayout indexOrderDetailThisLocationLayout;//定位当前位置
    @BindView(R.id.index_order_detail_kilometer_layout)
    RelativeLayout indexOrderDetailKilometerLayout;//公里布局
    @BindView(R.id.index_order_detail_relpay_map_layout)
    RelativeLayout indexOrderDetailRelpayMapLayout;


    /**
     * 下面是地图属性
     */
    AMap aMap;
    public AMapLocationClient locationClient = null;
    AMapLocation lastLocation;
    LocationSource.OnLocationChangedListener locationChangedListener;

    int orderStatus = 0;
    String orderId;
    String orderDetailId;
    String orderNo;

    /**
     * Zoom level used by moveCameraToCurrent and refreshZoom; refreshZoom also writes the camera's
     * zoom back into it.
     */
    private float mapZoom = 12;//默认
    /**
     * Set after the first failed fix so the GPS toast in onLocationChanged appears once per
     * activity instance, while every later failure is still logged.
     */
    private Boolean locationErrorReported = false;
    /**
     * An alpha of 10 out of 255 makes the accuracy circle's border about 4 percent opaque; the
     * fill below uses the same colour.
     */
    private static final int strokeColor = Color.argb(10, 0, 20, 180);// 自定义定位蓝点图标精度圆圈的边框颜色
    private static final int radiusFillColor = Color.argb(10, 0, 20, 180);//自定义定位蓝点图标精度圆圈的填充颜色


    /**
     * Whole response given to showOrderDetail, kept so showMapData and prepareStopPoints can read
     * the "result" start and end coordinates and the "stopPoint" list once the track arrives.
     */
    public Map<String, Object> orderResult;

    /**
     * Overlays drawn by drawRoute; clearRoute removes everything held in these two lists from the
     * map and then empties them.
     */
    private List<Polyline> polylines = new LinkedList<>();
    private List<Marker> markers = new LinkedList<>();

    /**
     * Created lazily in initMap and attached with this activity as both of its views.
     */
    private DataPresenter dataPresenter;//订单地图


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_track);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because initMap uses the bound map view, container and
        // scroll view.
        initMap();
    }

    private void initMap() {
        try {

            // orderId stays null when the intent has no extras, and that null is still passed to
            // loadMapData.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                orderId = bundle.getString("orderId");
            }

            indexOrderDetailMapContainer.setScrollView(scrollView);
            if (null == dataPresenter) dataPresenter = new DataPresenter();
            dataPresenter.attachViews(this, this);

            // 必须要写
            indexOrderDetailMap.onCreate(null);

            // The map and its load listener are set up only once; onMapLoaded later applies
            // configMap and the zoom again.
            if (aMap == null) {
                aMap = indexOrderDetailMap.getMap();
                aMap.setOnMapLoadedListener(this);
            }

            // Clears whatever is drawn on the map; the markers and polylines lists are not emptied
            // by this call.
            aMap.clear();
            moveCameraToCurrent();
            configLocationStyle();
            configMap();

            // Makes this activity the location provider, so the map calls activate and deactivate
            // on it.
            aMap.setLocationSource(this);

            // Requests the order data for orderId; a successful response reaching showDataMap
            // leads on to the track request.
            dataPresenter.loadMapData(orderId);

        } catch (Exception e) {
            // Any failure during setup is only printed, which leaves the screen without map data.
            e.printStackTrace();
        }
    }

    private void refreshZoom() {
        // Keeps the current target and animates to mapZoom with no rotation or tilt, then reads
        // the camera zoom back into mapZoom.
        CameraPosition mCameraPosition = new CameraPosition.Builder().target(aMap.getCameraPosition().target).zoom(mapZoom).bearing(0).tilt(0).build();
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(mCameraPosition));
        mapZoom = aMap.getCameraPosition().zoom;
    }

    @Override
    public void showMessage(String msg) {

        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        showToast2(msg);
    }

    @Override
    public void showDataMap(Map<String, Object> stringObjectMap) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // A null response only closes the progress dialog; "success" must be a Boolean or the cast
        // throws, and a missing "msg" becomes the text "null" through the string concatenation.
        if (null != stringObjectMap) {
            Boolean success = (Boolean) stringObjectMap.get("success");
            String msg = stringObjectMap.get("msg") + "";
            if (null != success && success) {
                showOrderDetail(stringObjectMap);
            } else {
                showToast2(msg);
            }
        }
    }

    /**
     * 绘制路线
     *
     * @param points
     */
    public void drawRoute(List<LatLng> points, LatLng startLatLng, LatLng endLatLng, LatLngBounds.Builder builder) {

        // Start and end markers go into markers so clearRoute can remove them, while the camera
        // fit at the end uses only the bounds of the track points.
        MarkerOptions markerOptions = new MarkerOptions()
                .position(startLatLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_start));
        markers.add((Marker) aMap.addMarker(markerOptions));

        markerOptions = new MarkerOptions()
                .position(endLatLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_end));
        markers.add((Marker) aMap.addMarker(markerOptions));

        // One gray texture with index 0 draws the whole line in that texture; the width of 30 is
        // in screen pixels.
        List<BitmapDescriptor> custTextureList = new ArrayList<>();
        custTextureList.add(BitmapDescriptorFactory.fromResource(R.drawable.custtexture_gray));

        List<Integer> texIndexList = new ArrayList<>();
        texIndexList.add(0);

        PolylineOptions mPolylineOptions = new PolylineOptions();
        mPolylineOptions.width(30);

        mPolylineOptions.addAll(points);
        mPolylineOptions.setCustomTextureList(custTextureList);
        mPolylineOptions.setCustomTextureIndex(texIndexList);
        polylines.add(aMap.addPolyline(mPolylineOptions));

        // Fits the camera to the track bounds with 30 pixels of padding.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 30));
    }

    @Override
    public void showError(String msg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        showToast2(msg);
    }

    /**
     * 轨迹数据返回后绘制路线和途经点
     */
    @Override
    public void showMapData(Map<String, Object> stringObjectMap) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (null != stringObjectMap) {
            Boolean success = (Boolean) stringObjectMap.get("success");
            String msg = stringObjectMap.get("msg") + "";
            if (null != success && success) {
                // Each track item must hold strings, and the pair is swapped into LatLng order, so
                // ["116.40", "39.90"] becomes LatLng(39.90, 116.40).
                List<LatLng> points = new ArrayList<>();
                List<List<Object>> trackList = (List<List<Object>>) stringObjectMap.get("arrayList");
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (List<Object> item : trackList) {
                    // 每个点为 [经度, 纬度]
                    LatLng latLng = new LatLng(Double.parseDouble((String) item.get(1)),
                            Double.parseDouble((String) item.get(0)));
                    points.add(latLng);
                    builder.include(latLng);
                }
                // showMapData reads orderResult.get("result") directly, so showOrderDetail
                // assigns orderResult before it calls loadMapDetail.
                Map<String, Object> result = (Map<String, Object>) orderResult.get("result");
                // Start and end markers are placed from the order detail's coordinates, not from
                // the first and last track points.
                drawRoute(points, new LatLng(Double.parseDouble("" + result.get("startLat")),
                                Double.parseDouble("" + result.get("startLong"))),
                        new LatLng(Double.parseDouble("" + result.get("endLat")),
                                Double.parseDouble("" + result.get("endLong"))), builder);
                // Stop-point markers are added after the route, so with an empty track the markers
                // are still drawn before the dialog offers to close the screen.
                prepareStopPoints(orderResult);
                if (points.size() <= 0) {
                    showNoTrackDialog();
                }
            } else {
                // A failed track response also shows the dialog, whose button finishes the
                // activity.
                showNoTrackDialog();
            }
        }
    }

    /**
     * Fills the distance texts from the map's "result", records the ids and requests the track;
     * nothing happens when "result" is missing, and a parse or cast failure is caught after some
     * texts may already be set.
     */
    @SuppressLint("SetTextI18n")
    public void showOrderDetail(Map<String, Object> map) {
        try {
            Map<String, Object> detailMap = (Map<String, Object>) map.get("result");
            if (null != detailMap) {
                orderResult = map;

                // howLong is shown as it arrives, so a missing value appears as "null".
                String budge = "" + detailMap.get("howLong");
                indexOrderDetailBudgetKilometerText.setText("" + budge);

                String operationSustained = "" + detailMap.get("driverMile");
                // A missing driverMile concatenates to "null", which is mapped to "0" so that
                // parsing succeeds; formatting then keeps one decimal, so 12.34 shows as "12.3"
                // and a missing value as "0.0", using the device's default locale for the
                // separator.
                operationSustained = ("".equals(operationSustained) || "null".equals(operationSustained)) ? "0" : operationSustained;
                operationSustained = String.format("%.1f", Double.parseDouble(operationSustained));
                indexOrderDetailRealKilometerText.setText("" + operationSustained);//distance

                orderNo = "" + detailMap.get("orderId");

                orderDetailId = "" + detailMap.get("id");

                // Replaces the value above with its integer form, so an id that parses as 1024.0
                // becomes "1024"; this is the id sent to loadMapDetail and reused by the replay
                // button.
                orderDetailId = "" + (int) Math.floor(Double.parseDouble("" + detailMap.get("id")));

                // status must be stored as a Double, otherwise the cast throws and the catch below
                // skips loadMapDetail; a value of 2.0 becomes 2.
                orderStatus = (int) Math.floor((double) detailMap.get("status"));

                dataPresenter.loadMapDetail(orderDetailId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects locationClient to be set already. With setOnceLocation(true) each startLocation call
     * gives a single fix, which is why the locate button starts an existing client again; the
     * cache is turned off and network requests time out after 10000 ms.
     */
    public void configLocationOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();

        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setOnceLocationLatest(true);
        option.setInterval(3000);
        option.setNeedAddress(true);
        option.setMockEnable(true);
        option.setHttpTimeOut(10000);
        option.setLocationCacheEnable(false);
        locationClient.setLocationOption(option);
    }

    /**
     * Keeps the current camera target and only applies mapZoom again with bearing and tilt reset;
     * it does not move to the device's position.
     */
    public void moveCameraToCurrent() {
        CameraPosition mCameraPosition = new CameraPosition.Builder().target(aMap.getCameraPosition().target).zoom(mapZoom).bearing(0).tilt(0).build();
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(mCameraPosition));

    }

    //将途经点存入集合，并添加途经点的marker
    public void prepareStopPoints(Map<String, Object> map) {
        try {

            // This local map shadows the orderResult field and holds the order detail.
            Map<String, Object> orderResult = (Map<String, Object>) map.get("result");
            LatLonPoint orStartLL = new LatLonPoint(Double.parseDouble("" + orderResult.get("startLat")),
                    Double.parseDouble("" + orderResult.get("startLong")));
            LatLonPoint orEndLL = new LatLonPoint(Double.parseDouble("" + orderResult.get("endLat")),
                    Double.parseDouble("" + orderResult.get("endLong")));

            List<LatLonPoint> startPoints = new ArrayList<LatLonPoint>();

            //存入坐标点的位置
            List<Map<String, Object>> result = (List<Map<String, Object>>) map.get("stopPoint");
            // One stop point whose latitude or longitude does not parse throws, and the catch
            // below then skips all stop markers.
            if (null != result && result.size() > 0) {
                for (Map<String, Object> data : result) {
                    LatLonPoint ll = new LatLonPoint(Double.parseDouble("" + data.get("latitude")),
                            Double.parseDouble("" + data.get("longitude")));
                    startPoints.add(ll);
                }
            }

            addStopPointMarkers(result);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clicks arrive through the debouncing listeners set up by the view binding.
     */
    @OnClick(value = {R.id.index_order_detail_this_location_layout, R.id.index_order_detail_relpay_map_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.index_order_detail_this_location_layout://返回当前定位
                // A client is built only when none exists; otherwise the existing one is started
                // again for a fresh fix. deactivate nulls it, so a later tap builds a fresh one.
                if (locationClient == null) {
                    try {
                        locationClient = new AMapLocationClient(this);
                        locationClient.setLocationListener(this);
                        configLocationOption();
                        locationClient.startLocation();
                    } catch (Exception e) {
                        showToast2("定位失败");
                        e.printStackTrace();
                    }
                } else {
                    locationClient.startLocation();
                }

                break;
            case R.id.index_order_detail_relpay_map_layout:

                // Removes only what markers and polylines hold before the track is requested and drawn again.
                clearRoute();

                // Reuses the detail id saved by showOrderDetail, so the redraw passes through
                // showMapData again, stop markers included.
                dataPresenter.loadMapDetail(orderDetailId);
                break;
        }
    }

    /**
     * 添加途径点的marker
     */
    private void addStopPointMarkers(List<Map<String, Object>> stopPoint) {

        Marker marker;

        // The icon depends on position: the first five stops get numbered icons from
        // getStopPointIcon, and later stops share one generic icon.
        for (int i = 0; i < stopPoint.size(); i++) {

            MarkerOptions markerOptions = new MarkerOptions();

            markerOptions.position(new LatLng(Double.parseDouble("" + stopPoint.get(i).get("latitude")),
                    Double.parseDouble("" + stopPoint.get(i).get("longitude"))));
            markerOptions.draggable(false);

            int periodicityColor = i;
            markerOptions.icon(BitmapDescriptorFactory.fromResource(getStopPointIcon(periodicityColor)));
            markerOptions.setFlat(false);

            marker = aMap.addMarker(markerOptions);
            // The tag marks these as stop-point markers; they are not added to the markers list.
            marker.setObject("customStopPointMarker");
        }
    }

    /**
     * 清除路线和标识
     */
    private void clearRoute() {
        // Removing from the map first and clearing the lists afterwards keeps each list matched to
        // what is drawn.
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        for (Marker marker : markers) {
            marker.remove();
        }

        markers.clear();
        polylines.clear();
    }

    /**
     * 设置地图
     */
    public void configMap() {

        // Enabling my-location makes the map use the LocationSource set in initMap, which leads to
        // activate being called.
        aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
        aMap.showIndoorMap(true);

        final UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setCompassEnabled(true);//  控制指南针是否显示在地图上
        uiSettings.setScaleControlsEnabled(true);//控制比例尺控件是否显示在地图上
        // With the built-in button hidden, the locate layout handled in onClick takes its place.
        uiSettings.setMyLocationButtonEnabled(false);//控制默认定位按钮是否显示，设置true为显示，设置false为隐藏，默认是false

    }

    /**
     * 定位样式
     */
    public void configLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
        myLocationStyle.myLocationType(4);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.navi_map_gps_locked));
        myLocationStyle.strokeColor(strokeColor);// 自定义精度范围的圆形边框颜色
        myLocationStyle.radiusFillColor(radiusFillColor);//自定义精度范围的圆形填充颜色
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        //设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Maps a stop's zero-based position to its icon: 0 to 4 pick numbered icons 1 to 5, so 2 gives
     * icon_stop_point_3, and any other value, negatives included, gives stop_point.
     */
    public int getStopPointIcon(int i) {
        switch (i) {
            case 0:
                return R.mipmap.icon_stop_point_1;
            case 1:
                return R.mipmap.icon_stop_point_2;
            case 2:
                return R.mipmap.icon_stop_point_3;
            case 3:
                return R.mipmap.icon_stop_point_4;
            case 4:
                return R.mipmap.icon_stop_point_5;
            default:
                return R.mipmap.stop_point;
        }
    }

    /**
     * Modal notice with a single confirm button that closes the activity; touches outside do not
     * dismiss it, and the text area height is set to 100.
     */
    public void showNoTrackDialog() {
        new CircleDialog.Builder(this)
                .configText(new com.mylhyl.circledialog.callback.ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.height = 100;
                    }
                }).setTitle("温馨提示")
                .setText("暂无行驶轨迹")
                .setCanceledOnTouchOutside(false)
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).show();

    }

    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // The listener must be kept for onLocationChanged to pass fixes to the map; a client is
        // created and started only if none exists, so one made by the locate button is reused.
        locationChangedListener = onLocationChangedListener;

        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(this);
                locationClient.setLocationListener(this);
                configLocationOption();
                locationClient.startLocation();
            } catch (Exception e) {
                showToast2("初始化定位失败");
                e.printStackTrace();
            }
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // The listener is cleared first so no more fixes are passed on; the client is then
        // stopped, destroyed and set to null so the next activate or locate tap builds a new one.
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * Activity展示的时候调用
     *
     * @see Activity#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();
        // The map view needs the activity lifecycle passed on to it, continuing the onCreate call
        // made in initMap.
        if (indexOrderDetailMap != null) {
            //在activity执行onResume时执行mMapView.onResume()
            indexOrderDetailMap.onResume();
        }
    }

    /**
     * Activity弹出后台activity时调用
     *
     * @see Activity#onPause()
     */
    @Override
    public void onPause() {
        super.onPause();
        if (indexOrderDetailMap != null) {
            indexOrderDetailMap.onPause();
        }
    }


    /**
     * 销毁地图
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both the map view and any live location client are destroyed together with the activity.
        if (indexOrderDetailMap != null) indexOrderDetailMap.onDestroy();
        if (locationClient != null) locationClient.onDestroy();
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The last location is kept even when it carries an error code.
        if (aMapLocation != null) {
            lastLocation = aMapLocation;
        }
        if (locationChangedListener != null && aMapLocation != null) {
            // An error code of 0 means success, and only then does the location dot on the map
            // move.
            if (aMapLocation.getErrorCode() == 0) {
                locationChangedListener.onLocationChanged(aMapLocation); // 将定位信息显示在地图上
                Log.v("map_location", "这里是定位的信息：" + aMapLocation.getDescription() + "  " + aMapLocation.getBuildingId() + " " + aMapLocation.getAoiName());
                MapUtil.LocationLogger.log(aMapLocation);

            } else {
                if (!locationErrorReported) {
                    showToast2("定位失败，请检查是否开启GPS定位");
                }
                locationErrorReported = true;
                Log.e("order_map", "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onMapLoaded() {
        // Called once the map has loaded: it applies the UI settings again and animates to mapZoom
        // around the current target.
        configMap();
        refreshZoom();
    }

}
