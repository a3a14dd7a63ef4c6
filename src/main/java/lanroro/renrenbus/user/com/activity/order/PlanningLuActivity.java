/*
 * Shows one order's planned driving route on an AMap map, together with the user's own position.
 * onCreate reads orderId from the intent extras and attaches a DataPresenter. Each onStart shows
 * the progress dialog, asks the presenter for the order's map data, and resets the map: clear,
 * zoom, location style, my-location layer and location source. The presenter answers through
 * showDataMap. handleOrderDetail and planRoute then add start, end and stop markers and start an
 * asynchronous drive route search, whose callback onDriveRouteSearched draws the first path.
 * Location comes from an AMapLocationClient created in activate or by the locate button, and each
 * good fix is handed back to the map through the stored OnLocationChangedListener.
 */
package lanroro.renrenbus.user.com.activity.order;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.contract.MapDisplayView;
import lanroro.renrenbus.user.com.presenter3.DataPresenter;
import lanroro.renrenbus.user.com.util.DriveRouteOverlay;
import lanroro.renrenbus.user.com.util.MapUtil;
import lanroro.renrenbus.user.com.view.map.MapContainer;

public class PlanningLuActivity extends BaseActivity implements LocationSource, AMap.OnMapLoadedListener,
  AMapLocationListener, RouteSearch.OnRouteSearchListener, MapDisplayView {

  /**
   * Fetched once in onStart from indexOrderDetailMap and reused afterwards; every map helper below
   * dereferences it, so none of them may run before the first onStart.
   */
  AMap aMap;

  /**
   * Target zoom for setCameraZoom and restoreZoom; restoreZoom also writes the camera's current
   * zoom back into it.
   */
  private float zoomLevel = 12f;

  /**
   * Alpha 10 out of 255 leaves the accuracy circle's stroke and fill nearly transparent;
   * setLocationStyle applies both values, which are identical.
   */
  private final static int strokeColor = Color.argb(10, 0, 20, 180);
  private final static int fillColor = Color.argb(10, 0, 20, 180);

  /**
   * orderId comes from the intent and is sent to the presenter. orderNumber and orderDetailId are
   * built by string concatenation from the result's "orderId" and "id", so a missing key becomes
   * the text "null".
   */
  String orderNumber, orderId, orderDetailId;

  /**
   * Holds the whole response map, not only its "result" entry, and is set only once a result is
   * present.
   */
  public Map<String, Object> orderDetail;

  @BindView(R.id.index_order_detail_map)
  TextureMapView indexOrderDetailMap;
  @BindView(R.id.index_order_detail_budget_kilometer_text)
  TextView indexOrderDetailBudgetKilometerText;
  @BindView(R.id.index_order_detail_real_kilometer_name)
  TextView indexOrderDetailRealKilometerName;
  @BindView(R.id.index_order_detail_real_kilometer_text)
  TextView indexOrderDetailRealKilometerText;

  @BindView(R.id.index_order_detail_this_location_layout)
  RelativeLayout indexOrderDetailThisLocationLayout;
  @BindView(R.id.index_order_detail_start_or_end_image)
  ImageView indexOrderDetailStartOrEndImage;
  @BindView(R.id.index_order_detail_start_or_end_layout)
  RelativeLayout indexOrderDetailStartOrEndLayout;
  @BindView(R.id.index_order_detail_kilometer_layout)
  RelativeLayout indexOrderDetailKilometerLayout;
  @BindView(R.id.index_order_detail_relpay_map_layout)
  RelativeLayout indexOrderDetailRelpayMapLayout;

  @BindView(R.id.index_order_detail_map_container)
  MapContainer indexOrderDetailMapContainer;
  @BindView(R.id.scroll_view)
  ScrollView scrollView;
  RouteSearch routeSearch;
  /**
   * The map hands this listener to activate and deactivate clears it; onLocationChanged passes
   * fixes to the map only while it is non-null.
   */
  OnLocationChangedListener locationChangedListener;
  /**
   * Created by activate or by the locate button, released and nulled by deactivate, and released
   * again in onDestroy.
   */
  public AMapLocationClient locationClient = null;
  /**
   * Whole-number order status; handleOrderDetail floors the numeric "status" value, so 3.0 becomes
   * 3.
   */
  int orderStatus = 0;
  private DriveRouteResult driveRouteResult;
  AMapLocation lastLocation;
  /**
   * Once true, later failed fixes are only logged, so the GPS failure toast appears at most once
   * per activity instance.
   */
  private Boolean locationErrorShown = false;
  private DataPresenter dataPresenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_planning_lu);
    ButterKnife.bind(this);

    // Runs after ButterKnife.bind because initData uses the bound map container and scroll view.
    initData();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The map view and the location client each hold resources that need an explicit onDestroy;
    // the presenter detach pairs with the attachViews call in initData.
    if (indexOrderDetailMap != null) {
      indexOrderDetailMap.onDestroy();
    }
    if (locationClient != null) {
      locationClient.onDestroy();
    }
    if (dataPresenter != null) {
      dataPresenter.detachViews(this, null);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // TextureMapView expects the activity's pause and resume to be forwarded to it.
    if (indexOrderDetailMap != null) {
      indexOrderDetailMap.onPause();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (indexOrderDetailMap != null) {
      indexOrderDetailMap.onResume();
    }
  }

  private void initData() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      orderId = bundle.getString("orderId");
      // The scroll view is handed to the map container only when extras are present.
      indexOrderDetailMapContainer.setScrollView(scrollView);
    }

    // An existing presenter is reused, so repeated setup does not create a second one.
    if (dataPresenter == null) {
      dataPresenter = new DataPresenter();
    }
    dataPresenter.attachViews(this, null);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // The data request goes out before the map is reset; the dialog is dismissed later in
    // showMessage or showDataMap.
    if (dataPresenter != null) {
      if (progressDialog != null) {
        progressDialog.show();
      }
      dataPresenter.loadMapData(orderId);
    }

    // Runs on every onStart, including the replay button's direct call, always with a null saved
    // state.
    indexOrderDetailMap.onCreate(null);
    // The map object and its loaded listener are set up only once; later passes reuse aMap.
    if (aMap == null) {
      aMap = indexOrderDetailMap.getMap();
      aMap.setOnMapLoadedListener(this);
    }
    // Removes the markers and route drawn on an earlier pass before the new data arrives.
    aMap.clear();
    setCameraZoom();
    setLocationStyle();
    enableMyLocation();
    // With the my-location layer already enabled, setting this source makes the map call activate,
    // which starts the location client.
    aMap.setLocationSource(this);
  }

  /**
   * Animates to zoomLevel around the current target with bearing and tilt reset to 0, then copies
   * the camera's zoom back into zoomLevel.
   */
  private void restoreZoom() {
    CameraPosition cameraPosition = new CameraPosition.Builder()
      .target(aMap.getCameraPosition().target).zoom(zoomLevel).bearing(0).tilt(0)
      .build();
    aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

    zoomLevel = aMap.getCameraPosition().zoom;
  }

  @Override
  public void showMessage(String message) {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    showToast2(message);
  }

  @Override
  public void showDataMap(Map<String, Object> data) {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    if (data != null) {
      Boolean isSuccess = (Boolean) data.get("success");
      // Concatenation with an empty string turns a missing "msg" into the text "null" instead of a
      // null reference.
      String msg = data.get("msg") + "";
      if (isSuccess != null && isSuccess) {
        handleOrderDetail(data);
      } else {
        showToast2(msg);
      }
    }
  }

  @SuppressLint("SetTextI18n")
  private void handleOrderDetail(Map<String, Object> data) {
    try {
      // Any cast, unboxing or parse error below is caught and printed, leaving the map and texts
      // as they were.
      Map<String, Object> detail = (Map<String, Object>) data.get("result");
      if (detail != null) {
        orderDetail = data;

        indexOrderDetailStartOrEndImage.setImageDrawable(getResources().getDrawable(R.mipmap.icon_index_order_detail_start));
        // "howLong" is shown as is, without formatting.
        indexOrderDetailBudgetKilometerText.setText(detail.get("howLong") + "");
        orderNumber = detail.get("orderId") + "";
        orderDetailId = detail.get("id") + "";

        // "status" must be a Double, for example 2.0 gives 2. Any other type throws
        // ClassCastException, the catch handles it, and planRoute is skipped.
        orderStatus = (int) Math.floor((Double) detail.get("status"));

        // The whole response is passed because planRoute reads both "result" and the top-level
        // "stopPoint" list.
        planRoute(data);

      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void planRoute(Map<String, Object> detail) {
    try {
      Map<String, Object> order = (Map<String, Object>) detail.get("result");
      // Values are turned into strings and parsed again, so both numbers and numeric strings work.
      // A missing key parses "null", and the resulting NumberFormatException is caught, so nothing
      // is drawn.
      LatLonPoint latLonPointStart = new LatLonPoint(Double.parseDouble(order.get("startLat") + ""), Double.parseDouble(order.get("startLong") + ""));
      LatLonPoint latLonPointEnd = new LatLonPoint(Double.parseDouble(order.get("endLat") + ""), Double.parseDouble(order.get("endLong") + ""));
      List<LatLonPoint> stopPointLatLng = new ArrayList<>();
      // Stop points sit at the top level of the response, each with "latitude" and "longitude",
      // and are passed to the query as waypoints in list order.
      List<Map<String, Object>> stopPoints = (List<Map<String, Object>>) detail.get("stopPoint");
      if (stopPoints != null && stopPoints.size() > 0) {
        for (Map<String, Object> stopPoint : stopPoints) {
          stopPointLatLng.add(new LatLonPoint(Double.parseDouble(stopPoint.get("latitude") + ""), Double.parseDouble(stopPoint.get("longitude") + "")));
        }
      }
      // Markers are added before the search starts, so start, end and stops stay visible even if
      // the route search fails.
      addEndpointMarker(new LatLng(Double.parseDouble(order.get("startLat") + ""), Double.parseDouble(order.get("startLong") + "")), true);
      addEndpointMarker(new LatLng(Double.parseDouble(order.get("endLat") + ""), Double.parseDouble(order.get("endLong") + "")), false);
      if (stopPoints != null) {
        addStopPointMarkers(stopPoints);
      }
      // A fresh RouteSearch is built on each call; the result arrives asynchronously in
      // onDriveRouteSearched.
      routeSearch = new RouteSearch(this);
      routeSearch.setRouteSearchListener(this);
      RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(latLonPointStart, latLonPointEnd);
      // calculateDriveRouteAsyn:计算一条驾车路径
      RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 5, stopPointLatLng, null, "");
      // The query passes no avoid-areas and an empty avoid-road value alongside the waypoints.
      routeSearch.calculateDriveRouteAsyn(query);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Only the first returned path is drawn, through DriveRouteOverlay.
   */
  @Override
  public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
    // A non-success code and a null result or null path list each show a different toast; an empty
    // path list draws nothing and shows no message.
    if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
      if (result != null && result.getPaths() != null) {
        if (result.getPaths().size() > 0) {
          driveRouteResult = result;
          DrivePath drivePath = driveRouteResult.getPaths().get(0);
          if (drivePath == null) {
            return;
          }
          DriveRouteOverlay driveRouteOverlay = new DriveRouteOverlay(this, aMap,
            drivePath,
            driveRouteResult.getStartPos(),
            driveRouteResult.getTargetPos(), null);
          // Node markers are hidden, and the line is coloured by traffic, per the inline notes.
          driveRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
          driveRouteOverlay.setIsColorfulLine(true);//是否用颜色展示交通拥堵情况
          driveRouteOverlay.addToMap();
          // Fits the camera to the route, overriding the zoom set in onStart.
          driveRouteOverlay.zoomToSpan();
          driveRouteOverlay.showRouteInfo();

        } else if (result.getPaths() == null) {
          showToast2("无可用路线，规划路径失败");
        }
      } else {
        showToast2("无匹配资源路线，规划路径失败");
      }
    } else {
      showToast2("规划路径失败");
    }
  }

  /**
   * Only drive queries are issued here, so the bus, ride and walk callbacks stay empty.
   */
  @Override
  public void onBusRouteSearched(BusRouteResult result, int errorCode) {

  }

  @Override
  public void onRideRouteSearched(RideRouteResult result, int errorCode) {

  }

  @Override
  public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

  }


  @Override
  public void onLocationChanged(AMapLocation amapLocation) {
    // The latest non-null fix is kept even when no map listener is attached.
    if (amapLocation != null) {
      lastLocation = amapLocation;
    }
    // Only fixes with error code 0 reach the map; failures toast once (see locationErrorShown) and
    // are logged every time.
    if (locationChangedListener != null && amapLocation != null) {
      if (amapLocation != null
        && amapLocation.getErrorCode() == 0) {
        locationChangedListener.onLocationChanged(amapLocation);// 显示系统小蓝点
        Log.v("map_location", "这里是定位的信息：" + amapLocation.getDescription() + "  " + amapLocation.getBuildingId() + " " + amapLocation.getAoiName());
        MapUtil.LocationLogger.log(amapLocation);
      } else {
        if (!locationErrorShown) {
          showToast2("定位失败，请检查是否开启GPS定位");
        }
        locationErrorShown = true;
        String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
        Log.e("order_map", errText);
      }
    }
  }

  @Override
  public void onMapLoaded() {
    enableMyLocation();
    restoreZoom();
  }

  @Override
  public void activate(OnLocationChangedListener onLocationChangedListener) {
    // The listener is always replaced, but a client is built only if none exists; if building it
    // throws, a toast is shown and the client stays null.
    locationChangedListener = onLocationChangedListener;
    if (locationClient == null) {
      try {
        locationClient = new AMapLocationClient(this);
        locationClient.setLocationListener(this);
        configureLocationOption();
        locationClient.startLocation();
      } catch (Exception ex) {
        showToast2("路线规划失败");
        ex.printStackTrace();
      }
    }
  }

  @Override
  public void deactivate() {
    locationChangedListener = null;
    if (locationClient != null) {
      // Stops and releases the client, and nulling it lets the next activate or locate tap build a
      // new one.
      locationClient.stopLocation();
      locationClient.onDestroy();
    }
    locationClient = null;
  }

  /**
   * Needs locationClient to be non-null. Once-location with latest-fix gives a single fix per
   * startLocation; it sets a 3000 ms interval and a 10000 ms HTTP timeout, requests an address,
   * allows mock locations and disables the cache.
   */
  public void configureLocationOption() {
    AMapLocationClientOption locationOption = new AMapLocationClientOption();
    locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
    locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    locationOption.setOnceLocation(true);
    locationOption.setOnceLocationLatest(true);
    locationOption.setInterval(3000);
    locationOption.setNeedAddress(true);
    locationOption.setMockEnable(true);
    locationOption.setHttpTimeOut(10000);
    locationOption.setLocationCacheEnable(false);
    locationClient.setLocationOption(locationOption);
  }

  /**
   * Same animation as restoreZoom, but without reading the zoom back.
   */
  public void setCameraZoom() {
    CameraPosition cameraPosition = new CameraPosition.Builder()
      .target(aMap.getCameraPosition().target).zoom(zoomLevel).bearing(0).tilt(0)
      .build();
    aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
  }

  public void enableMyLocation() {
    aMap.setMyLocationEnabled(true);
    aMap.showIndoorMap(true);
    UiSettings uiSettings = aMap.getUiSettings();
    uiSettings.setCompassEnabled(true);
    uiSettings.setScaleControlsEnabled(true);
    // The map's own location button is turned off; locating here goes through the
    // index_order_detail_this_location_layout click.
    uiSettings.setMyLocationButtonEnabled(false);
  }

  public void setLocationStyle() {
    MyLocationStyle locationStyle = new MyLocationStyle();
    // Uses type 4 with the locked GPS icon and a 1-pixel stroke.
    locationStyle.myLocationType(4);
    locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.navi_map_gps_locked));
    locationStyle.strokeColor(strokeColor);
    locationStyle.radiusFillColor(fillColor);
    locationStyle.strokeWidth(1);
    aMap.setMyLocationStyle(locationStyle);
  }

  /**
   * Locate starts a client when none exists; otherwise it starts the existing client again for a
   * fresh fix. Replay re-runs onStart to reload the order and redraw the map.
   */
  @OnClick({R.id.index_order_detail_this_location_layout,
    R.id.index_order_detail_relpay_map_layout})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.index_order_detail_this_location_layout:
        if (locationClient == null) {
          try {
            locationClient = new AMapLocationClient(this);
            locationClient.setLocationListener(this);
            configureLocationOption();
            locationClient.startLocation();
          } catch (Exception ex) {
            showToast2("定位失败");
            ex.printStackTrace();
          }
        } else {
          locationClient.startLocation();
        }
        break;
      case R.id.index_order_detail_relpay_map_layout:
        onStart();
        break;
    }
  }

  /**
   * The start icon is set first and replaced by the end icon when start is false. Endpoints carry
   * the same "customStopPointMarker" tag as stop points.
   */
  private void addEndpointMarker(LatLng latlng, Boolean start) {
    MarkerOptions markerOptions = new MarkerOptions();
    markerOptions.position(latlng);
    markerOptions.draggable(false);
    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_start));
    if (!start) {
      markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_end));
    }
    markerOptions.setFlat(false);
    Marker marker = aMap.addMarker(markerOptions);
    marker.setObject("customStopPointMarker");
  }

  private void addStopPointMarkers(List<Map<String, Object>> markers) {
    // The list position picks the icon, so the first stop gets icon 1, and so on.
    for (int i = 0; i < markers.size(); i++) {
      LatLng latlng = new LatLng(Double.parseDouble(markers.get(i).get("latitude") + ""), Double.parseDouble(markers.get(i).get("longitude") + ""));
      MarkerOptions markerOptions = new MarkerOptions();
      markerOptions.position(latlng);
      markerOptions.draggable(false);
      markerOptions.icon(BitmapDescriptorFactory.fromResource(getStopPointIcon(i)));
      markerOptions.setFlat(false);
      Marker marker = aMap.addMarker(markerOptions);
      marker.setObject("customStopPointMarker");
    }
  }

  /**
   * Indexes 0 to 4 map to numbered icons 1 to 5, and any other index falls back to stop_point. For
   * example, index 2 gives icon_stop_point_3 and index 7 gives stop_point.
   */
  public int getStopPointIcon(int index) {
    int marker = R.mipmap.stop_point;
    switch (index) {
      case 0:
        marker = R.mipmap.icon_stop_point_1;
        break;
      case 1:
        marker = R.mipmap.icon_stop_point_2;
        break;
      case 2:
        marker = R.mipmap.icon_stop_point_3;
        break;
      case 3:
        marker = R.mipmap.icon_stop_point_4;
        break;
      case 4:
        marker = R.mipmap.icon_stop_point_5;
        break;
    }
    return marker;
  }
}
