/*
 * Shows an order's driving route on an AMap map with start, end and stop-point markers, and lists
 * the same points in a bottom sheet. onCreate binds views, then initViews reads the serialized
 * order from the intent extras and fills the list. Next, planDriveRoute reuses that order to place
 * markers and start an asynchronous drive search, and setupBottomSheet sizes and reveals the sheet
 * after a short delay. The search answer comes back through onDriveRouteSearched, which draws the
 * first path. The share button asks the presenter for applet share data, and onAppletShareLoaded
 * loads the share image before passing it to WxShare.
 */
package lanroro.renrenbus.user.com.activity.order;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.adapter.RouteDetailAdapter;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.AppletShareBean;
import lanroro.renrenbus.user.com.bean.OrderDetailBean;
import lanroro.renrenbus.user.com.bean.ShareProceduresBean;
import lanroro.renrenbus.user.com.contract.contracts.AppletShareView;
import lanroro.renrenbus.user.com.presenter.network.AppletSharePresenter;
import lanroro.renrenbus.user.com.util.KeyboardUtils;
import lanroro.renrenbus.user.com.util.DriveRouteOverlay;
import lanroro.renrenbus.user.com.util.share.WxShare;

/**
 * Of the route search callbacks only the drive one does work; the share view callbacks receive
 * results from AppletSharePresenter.
 */
public class RouteDetailActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener
        ,AppletShareView{

    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.rv_road_add_list_view)
    RecyclerView rvRoadAddListView;
    @BindView(R.id.rl_view)
    RelativeLayout bottomSheet;
    @BindView(R.id.cardView)
    CardView cardView;
    private AppletSharePresenter tripSharePresenter;

    private OrderDetailBean orderDetail;
    /**
     * Taken from orderDetail in initViews; the header and footer texts and planDriveRoute all read
     * it, so initViews must run first.
     */
    private OrderDetailBean.ResultBean orderResult;
    private DriveRouteResult driveRouteResult;
    private RouteSearch routeSearch;
    /**
     * Backing list handed to the adapter; it is still empty when the adapter is created and is
     * filled at the end of initViews.
     */
    private List<OrderDetailBean.stopPoint> stopPoints = new ArrayList<>();
    private RouteDetailAdapter routeAdapter;
    //添加地图覆盖物
    AMap aMap = null;
    private UiSettings uiSettings;
    //表示可视区域大小
    private int mapVisibleHeight;
    // 屏幕高度
    private int screenHeight = 0;
    // 设置底部抽屉的默认高度
    private int peekHeight = 0;
    // 头部高度
    private int headerHeight = 0;
    // 创建底部抽屉的行为器对象
    private BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * Created in field initialization on the thread that builds the activity, so the delayed sheet
     * reveal runs on that thread's looper.
     */
    private Handler handler = new Handler();
    /**
     * Set in onAppletShareLoaded and read again inside the Glide callback when the image arrives.
     */
    private ShareProceduresBean shareProcedures;

    /**
     * 为地图添加标注
     */
    private void addRouteMarker(LatLng latLng, Boolean isStartOrEnd) {
        // The start icon is set first and replaced by the end icon when isStartOrEnd is false, so
        // true means start and false means end; a null Boolean throws on unboxing.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.draggable(false);//设置Marker不可拖动
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_start));
        if (!isStartOrEnd) {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_end));
        }
        markerOptions.setFlat(false);//marker不平贴地图
        Marker marker = aMap.addMarker(markerOptions);
        // Start, end and stop markers all carry this same tag object.
        marker.setObject("customStopPointMarker");
    }

    /**
     * 为地图添加标注──停靠点标注
     */
    private void addStopPointMarkers(List<OrderDetailBean.stopPoint> stopPoints) {
        for (int i = 0; i < stopPoints.size(); i++){
            MarkerOptions markerOptions = new MarkerOptions();
            // Latitude and longitude go through string concatenation and parseDouble; non-numeric
            // text throws NumberFormatException and ends the loop, leaving later stops unmarked.
            markerOptions.position(new LatLng(Double.parseDouble(stopPoints.get(i).getLatitude() + ""), Double.parseDouble(stopPoints.get(i).getLongitude() + "")));
            markerOptions.draggable(false);//设置Marker不可拖动
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_stop_point));
            markerOptions.setFlat(false);//marker不平贴地图
            Marker marker = aMap.addMarker(markerOptions);
            marker.setObject("customStopPointMarker");
        }
    }

    /**
     * 设置底部抽屉
     */
    private void setupBottomSheet() {
        // 获取屏幕高度
        //获取屏幕的高
        screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        Log.i(TAG, "heightPixels: $heightPixels");
        // 设置BottomSheet的布局的高度为屏幕的高度的二分之一
        //设置高度
        int height = screenHeight / 2;
        // Half the screen height in pixels is passed through a_2.a, and the result is then treated
        // as dp, so applyDimension multiplies it by the display density; for example, a result of
        // 500 on a density-2 screen gives a 1000px peek height.
        peekHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, com.hb.dialog.a.a_2.a(this, height), this.getResources().getDisplayMetrics());
        Log.i(TAG, "peekHeight: $peekHeight");
        // 因为无法获取cardView控件实际的宽度和高度, 所以需要利用它的post加载机制来实现获取它的实际高度和宽度
        cardView.post(() -> RouteDetailActivity.this.computeSheetPeek());

        // 创建行为器对象
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        // The sheet stays non-hideable; the runnable posted below reveals it by collapsing it to
        // peekHeight while fading its alpha from 0 to 1.
        bottomSheetBehavior.setHideable(false);
        // 设置默认隐藏
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // 设置状态改变监听
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            // Runs on every state change: it first resizes an overly tall sheet, then hides the
            // keyboard when the new state is 4 (STATE_COLLAPSED) or 5 (STATE_HIDDEN).
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                //获取View的LayoutParams
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // headerHeight stays 0 until computeSheetPeek runs from cardView.post and finds
                // the status bar resource. The new height is half the screen plus 1000dp in
                // pixels, e.g. a 2000px screen at density 3 gives 1000 + 3000 = 4000px.
                if (view.getHeight() > (screenHeight - headerHeight)) {
                    //设置View的新高度
                    layoutParams.height = (int) (screenHeight - screenHeight / 2 + com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(1000.0F));
                    view.setLayoutParams(layoutParams);
                }

                // 状态改变时回调该方法
                if (i == 4 || i == 5) {
                    // 由展开到扣下或者隐藏状态就强制隐藏输入法
                    KeyboardUtils.hideKeyboard(RouteDetailActivity.this);
                }
            }

            // Slide offsets are ignored; only state changes have effects.
            @Override
            public void onSlide(@NonNull View view, float v) {
                // 拖动的时候回调该方法
                // 实时改变的偏移量
            }
        });

        // 延迟显示BottomSheet(如果立即显示底部抽屉的话, 可能导致抽屉的高度问题)
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 200 ms after setupBottomSheet; hideable is set false again before
                // collapsing, then the peekHeight computed above is applied and the sheet fades in
                // over 500 ms.
                bottomSheetBehavior.setHideable(false);
                // 设置为折叠状态
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                // 设置底部抽屉刚显示的过度高度(头部可见高度)
                bottomSheetBehavior.setPeekHeight(peekHeight);
                //通过属性动画实现BottomSheetBehavior显示时候的透明度渐变效果
                ObjectAnimator.ofFloat(bottomSheet, "alpha", 0f, 1f).setDuration(500).start();
            }
        }, 200);
    }

    /**
     * 路径规划
     */
    private void planDriveRoute() {
        // Needs orderDetail and orderResult from initViews; aMap is fetched before anything else
        // because both marker helpers add to it.
        aMap = mapView.getMap();

        // If construction throws, routeSearch stays null: markers are still drawn below, but the
        // null check at the end skips the route request.
        try {
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(this);

        } catch (AMapException e) {
            e.printStackTrace();
        }
        // 隐藏定位按钮
        uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);
        // A negative bottom margin pushes the map logo out of the visible area.
        uiSettings.setLogoBottomMargin(-50);//隐藏LOGO
        // 开始取点
        LatLonPoint startPoint = new LatLonPoint(Double.parseDouble(orderResult.getStartLat()), Double.parseDouble(orderResult.getStartLong()));
        LatLonPoint endPoint = new LatLonPoint(Double.parseDouble(orderResult.getEndLat()), Double.parseDouble(orderResult.getEndLong()));
        // This local list shadows the stopPoints field and holds the search waypoints in the order
        // the order detail lists them.
        List<LatLonPoint> stopPoints = new ArrayList<>();
        List<OrderDetailBean.stopPoint> stopPointBeans = orderDetail.getStopPoint();
        if (stopPointBeans != null && stopPointBeans.size() > 0) {
            for (OrderDetailBean.stopPoint stopPoint : stopPointBeans) {
                stopPoints.add(new LatLonPoint(Double.parseDouble(stopPoint.getLatitude()), Double.parseDouble(stopPoint.getLongitude())));
            }
        }
        // Start is marked with true and end with false, matching the icon choice in
        // addRouteMarker.
        addRouteMarker(new LatLng(Double.parseDouble(orderResult.getStartLat()), Double.parseDouble(orderResult.getStartLong())), true);
        addRouteMarker(new LatLng(Double.parseDouble(orderResult.getEndLat()), Double.parseDouble(orderResult.getEndLong())), false);
        if (stopPointBeans != null) {
            addStopPointMarkers(stopPointBeans);//添加停靠点标注
        }
        // The query takes mode value 5 as given, the stops as waypoints, null avoid polygons and
        // an empty avoid-road string.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        // 驾车路线查询, 途经点为各停靠点
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 5, stopPoints, null, "");

        if (routeSearch != null) {
            // The answer is delivered later to onDriveRouteSearched, since this activity was set
            // as the listener above.
            routeSearch.calculateDriveRouteAsyn(query);
        }
    }

    /**
     * 初始化控件和数据
     */
    @SuppressLint("SetTextI18n")
    private void initViews() {
        // The presenter gets this activity as its view, so share results return to
        // onAppletShareLoaded or onError.
        tripSharePresenter = new AppletSharePresenter(this);
        setStatusBarTextDark();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // With no extras, orderDetail stays null and orderDetail.getResult below throws
            // NullPointerException.
            orderDetail = (OrderDetailBean) extras.getSerializable("orderDetail");
        }

        rvRoadAddListView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps the stopPoints field list, still empty here; stop rows appear once the
        // list is filled and setNewData is called at the end.
        routeAdapter = new RouteDetailAdapter(R.layout.item_route_detail, stopPoints);


        orderResult = orderDetail.getResult();

        // Header
        View headerView = LayoutInflater.from(this).inflate(R.layout.route_detail_header_view, null);
        TextView tv_address = headerView.findViewById(R.id.tv_address);
        TextView tv_address_detail = headerView.findViewById(R.id.tv_address_detail);
        // Concatenating with an empty string turns a null street into the text "null" rather than
        // passing null to setText.
        tv_address.setText(orderResult.getStartStreet() + "");
        // Province, city, area and street are joined with no separator.
        tv_address_detail.setText(orderResult.getStartProvince() + orderResult.getStartCity() + orderResult.getStartArea() + orderResult.getStartStreet());
        // Footer
        View footerView = LayoutInflater.from(this).inflate(R.layout.route_detail_header_view, null);
        // The footer reuses the header layout and swaps its icon for the end-address image, so the
        // list reads start, stops, end.
        ImageView iv_start_address = footerView.findViewById(R.id.iv_start_address);
        TextView tv_address2 = footerView.findViewById(R.id.tv_address);
        TextView tv_address_detail2 = footerView.findViewById(R.id.tv_address_detail);

        iv_start_address.setImageResource(R.mipmap.icon_end_address);
        tv_address2.setText(orderResult.getEndStreet() + "");
        tv_address_detail2.setText(orderResult.getEndProvince() + orderResult.getEndCity() + orderResult.getEndArea() + orderResult.getEndStreet());

        routeAdapter.addHeaderView(headerView);

        routeAdapter.addFooterView(footerView);

        rvRoadAddListView.setAdapter(routeAdapter);

        // A null stop list adds nothing. Adapter rows follow the order of this list.
        if (orderDetail.getStopPoint() != null) {
            stopPoints.addAll(orderDetail.getStopPoint());
        }

        // The same list object is passed again after filling, so the stop rows show between header
        // and footer.
        routeAdapter.setNewData(stopPoints);
        routeAdapter.notifyDataSetChanged();
    }

    /**
     * 计算底部抽屉默认状态的高度---考虑头部占位布局(状态栏+标题栏的安全高度)
     */
    private void computeSheetPeek() {
        // 获取头部布局的位置布局参数
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
        // 计算状态栏高度
        int statusBarHeight = 0;
        // 获取系统模板中关于状态栏高度的资源Id
        int res = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // 判断是否存在资源ID
        if (res > 0) {
            // 获取状态栏高度
            statusBarHeight = this.getResources().getDimensionPixelSize(res);
            // 最后计算出底部抽屉的头部高度--头部布局高度+上下边距+状态栏高度
            headerHeight =
                    cardView.getHeight() + params.topMargin + params.bottomMargin / 2 + statusBarHeight;
            // 最后计算出整个地图的可视区域高度
            mapVisibleHeight = screenHeight - headerHeight;
        }
    }

    @Override
    public void onAppletShareLoaded(AppletShareBean appletData) {
        // Each field is concatenated with an empty string, so a null value becomes the text
        // "null".
        shareProcedures = new ShareProceduresBean();
        shareProcedures.setTitle(appletData.getShareTitle() + "");
        shareProcedures.setPath(appletData.getPath() + "");
        shareProcedures.setUserName(appletData.getAppletUserName() + "");
        shareProcedures.setImgUrl(appletData.getShareUrl() + "");
        // When the base-class check reports the activity invalid, no image load starts and nothing
        // is shared.
        if (!isActivityInvalid(this)) {
            Glide.with(this)
                    .asBitmap()
                    .load(shareProcedures.getImgUrl())
                    .into((new SimpleTarget<Bitmap>() {
                        private Bitmap loadedBitmap;

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            loadedBitmap = resource;
                            // Sharing starts only once the bitmap is ready; if the load fails,
                            // onResourceReady is not called and no share happens. The leading 0 is
                            // passed as given.
                            WxShare.shareMiniProgram(0, shareProcedures, loadedBitmap);
                        }
                    }));
        }
    }

    @Override
    public void onError(String msg) {
        // Presenter errors are shown as a toast and nothing else changes.
        showToast2(msg);
    }

    // 页面创建时回调方法
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_detail);
        ButterKnife.bind(this);
        // The MapView lifecycle is forwarded here and in onResume, onPause, onSaveInstanceState
        // and onDestroy. onCreate must run before planDriveRoute calls getMap.
        mapView.onCreate(savedInstanceState);
        // 初始化控件和数据
        initViews();
        // 开始显示路径规划内容数据
        planDriveRoute();
        // 设置底部抽屉
        setupBottomSheet();
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Only the first path is drawn. A success with an empty path list shows no message and
        // draws nothing.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    driveRouteResult = result;
                    final DrivePath drivePath = driveRouteResult.getPaths()
                            .get(0);
                    if (drivePath == null) {
                        return;
                    }

                    // The overlay draws on the aMap taken in planDriveRoute, using the search's
                    // own start and target positions with null as the last argument; stop markers
                    // come from addStopPointMarkers instead.
                    DriveRouteOverlay drivingRouteOverlay = new DriveRouteOverlay(
                            this, aMap,
                            drivePath,
                            driveRouteResult.getStartPos(), driveRouteResult.getTargetPos(),
                            null);
                    drivingRouteOverlay.setNodeIconVisibility(true);
                    drivingRouteOverlay.setIsColorfulLine(true);
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                } else if (result.getPaths() == null) {
                    showToast2("无可用路线，规划路径失败");
                }

            } else {
                showToast2("无匹配资源路线，规划路径失败");
            }
        } else {
            // Any non-success error code gets this generic failure toast.
            showToast2("规划路径失败");
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int rCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int rCode) {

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
        mapView.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_share_trip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share_trip:
                // Requests share data for this order's id; the answer arrives in
                // onAppletShareLoaded or onError.
                tripSharePresenter.fetchAppletShare(this, orderDetail.getResult().getId() + "");
                break;
        }
    }

}
