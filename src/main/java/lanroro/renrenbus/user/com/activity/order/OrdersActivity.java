/*
 * Shows the user's orders in status tabs, each tab backed by an OrdersFragment, and offers a popup
 * panel of filter labels. On creation it clears the four static filter strings, builds the tabs,
 * asks OrderLabelPresenter for the labels and sets up bolding of the selected tab title. Loaded
 * labels are cached under four keys through LabelCacheUtil and wrapped into four OrderEntity rows
 * in a fixed order; the popup reads the cache back and shows those rows through
 * OrdersLabelAdapter. Confirming joins the checked values into the static strings, rebuilds the
 * tabs so new fragments get the order-type filter, and saves the checked states back to the cache.
 * It also listens on EventBus for NotifyEvent to open the page described by a cached notification.
 */
package lanroro.renrenbus.user.com.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.event.NotifyEvent;
import lanroro.renrenbus.user.com.activity.order.adapter.OrdersLabelAdapter;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.base.NotifyWebViewActivity;
import lanroro.renrenbus.user.com.base.TitledFragmentAdapter;
import lanroro.renrenbus.user.com.bean.NotifyBean;
import lanroro.renrenbus.user.com.bean.OrderEntity;
import lanroro.renrenbus.user.com.presenter.network.OrderLabelPresenter;
import lanroro.renrenbus.user.com.contract.contracts.OrderLabelBean;
import lanroro.renrenbus.user.com.contract.contracts.OrderLabelView;
import lanroro.renrenbus.user.com.util.CacheHelper;
import lanroro.renrenbus.user.com.util.DensityUtil;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.LabelCacheUtil;
import lanroro.renrenbus.user.com.util.ScreenUtil;

/**
 * 订单列表页面：按状态分标签展示订单，并支持筛选
 */
public class OrdersActivity extends BaseActivity implements OrderLabelView {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and set back to null by the
     * binding's unbind.
     */
    @BindView(R.id.tl_tab_layout)
    SlidingTabLayout tlTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_order_screen)
    ImageView ivOrderScreen;
    @BindView(R.id.ll_top_view)
    LinearLayout llTopView;
    @BindView(R.id.et_order_search)
    TextView etOrderSearch;
    /**
     * Replaced in initOrderTabs by a fixed-size list built from a string array; onPageSelected
     * loops over its size.
     */
    List<String> tabTitles = new ArrayList<>();
    List<Fragment> tabFragments = new ArrayList<>();
    private PopupWindow popupWindow;
    /**
     * True after a confirm that had at least one selection; updateFilterIcon picks the pressed or
     * plain icon from it.
     */
    private boolean isClick = false;
    private View popupView;
    public TitledFragmentAdapter pagerAdapter;
    private OrdersLabelAdapter adapter;
    /**
     * Assigned only in onOrderLabelLoaded, so it stays null until the presenter delivers labels;
     * it holds the four filter rows at indices 0 to 3.
     */
    private List<OrderEntity> entityList;
    /**
     * The four filter strings are public and static, so they outlive this instance; onCreate
     * clears them. The first three are comma-terminated lists of checked values, e.g. checked
     * values "2" and "5" give "2,5,".
     */
    public static String orderTypeStr = "";
    public static String carQueryStr = "";
    public static String numQueryStr = "";
    public static String isInsuranceStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        ButterKnife.bind(this);
        // Registration is needed for updateInfo to receive NotifyEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Static values survive from an earlier instance, so they are cleared before the tabs read
        // orderTypeStr.
        orderTypeStr = "";
        carQueryStr = "";
        numQueryStr = "";
        isInsuranceStr = "";

        // Tabs are built with the just-cleared orderTypeStr, so every fragment starts with no
        // order-type filter.
        initOrderTabs();//首次进入
        initPresenter();//获取标签
        initPageListener();//初始化监听事件
        updateFilterIcon();//筛选刷新
    }

    private void initPresenter() {
        // This activity is the OrderLabelView, so the presenter answers through onOrderLabelLoaded
        // or onError.
        model = new OrderLabelPresenter(this);
        ((OrderLabelPresenter) model).fetchOrderLabels(this);
    }

    /**
     * 展示触发控件
     */
    private void showFilterPopup(final List<OrderEntity> models) {
        try {
            // Uses the same keys and the value 1 that saveList uses, so these lists carry the
            // check states saved by the last confirm.
            List<OrderLabelBean.OrderTypeBean> orderTypeLabels = LabelCacheUtil.getList(ProjectApplication.getContext(), "orderType", 1);//获取缓存
            List<OrderLabelBean.CarQueryBean> carQueryLabels = LabelCacheUtil.getList(ProjectApplication.getContext(), "carQuery", 1);
            List<OrderLabelBean.NumQueryBean> numQueryLabels = LabelCacheUtil.getList(ProjectApplication.getContext(), "numQuery", 1);
            List<OrderLabelBean.IsInsuranceBean> insuranceLabels = LabelCacheUtil.getList(ProjectApplication.getContext(), "insurance", 1);

            // The rows are overwritten only when at least one cached list has items; otherwise
            // they keep the lists set in onOrderLabelLoaded. Indices 0 to 3 follow the order built
            // there.
            if ((orderTypeLabels != null && !orderTypeLabels.isEmpty()) || (carQueryLabels != null && !carQueryLabels.isEmpty()) || (numQueryLabels != null && !numQueryLabels.isEmpty()) || (insuranceLabels != null && !insuranceLabels.isEmpty())) {
                models.get(0).setOrderTypeL(orderTypeLabels);
                models.get(1).setCarQuery(carQueryLabels);
                models.get(2).setNumQuery(numQueryLabels);
                models.get(3).setIsInsurance(insuranceLabels);
            }
            // A new popup view and PopupWindow are made on every opening, while the adapter below
            // is kept and reused.
            popupView = LayoutInflater.from(this).inflate(R.layout.dialog_orders_label, null);
            RecyclerView recyclerView = popupView.findViewById(R.id.rv_list);
            View view = popupView.findViewById(R.id.view);
            TextView confirm = popupView.findViewById(R.id.btn_confirm);
            TextView reset = popupView.findViewById(R.id.btn_reset);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Created once; later openings hand it the rows through setNewData.
            if (adapter == null) {
                adapter = new OrdersLabelAdapter(models);
            }
            recyclerView.setAdapter(adapter);

            adapter.setNewData(models);
            adapter.notifyDataSetChanged();

            // The handlers capture models, so reset and confirm edit the same row objects the
            // adapter shows.
            reset.setOnClickListener(v -> resetFilter(models, v));
            view.setOnClickListener(v -> dismissFilterPopup(v));
            confirm.setOnClickListener(v -> confirmFilter(models, v));
            popupWindow = new PopupWindow();
            popupWindow.setContentView(popupView);
            popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            // On these devices the height is screen height minus the top bar plus the navigation
            // bar plus 20dp; e.g. a 2000 px screen, 150 px top bar, 100 px navigation bar and 60
            // px for 20dp give 1950 + 60 = 2010 px.
            if (ScreenUtil.isAllScreenDevice(this)) {
                int height = (ScreenUtil.getScreenHeight(this) - llTopView.getHeight()) + ScreenUtil.getNavigationBarHeight(this) + DensityUtil.dp2px(ProjectApplication.getContext(), 20.0F);
                popupWindow.setHeight(height);//全面屏可全屏
            } else {
                popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            }
            popupWindow.setBackgroundDrawable(null);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // Anchored below llTopView, so the panel starts under the search and filter bar.
            popupWindow.showAsDropDown(llTopView);
            // The activity window is dimmed to alpha 0.5 while the panel shows; restoreWindowAlpha
            // sets the same params object back to 1 on dismiss.
            final WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 0.5f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(params);
            popupWindow.setOnDismissListener(() -> restoreWindowAlpha(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化页面监听事件
     */
    private void initPageListener() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the selected title is drawn bold; getTitleView is called for each index of
                // tabTitles.
                for (int i = 0; i < tabTitles.size(); i++) {
                    TextView textView = tlTabLayout.getTitleView(i);//获取标签位置处的textView
                    // 选中的标签加粗，其余取消加粗
                    if (position != i) {
                        textView.getPaint().setFakeBoldText(false);
                    } else {
                        textView.getPaint().setFakeBoldText(true);
                    }
                }
                // Remembered so initOrderTabs reselects this tab when it rebuilds the pager.
                currentTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    private int currentTab = 0;

    private void initOrderTabs() {
        try {
            // Tab order follows the string array resource.
            tabTitles = Arrays.asList(getResources().getStringArray(R.array.order_list));
            tabFragments = new ArrayList<>();
            for (int i = 0; i < tabTitles.size(); i++) {
                String tempTitle = tabTitles.get(i);//拿到每个标签
                // Each of five known titles maps to a fixed key passed as "title"; a title
                // matching none of them adds no fragment, so tabFragments can end up shorter than
                // tabTitles.
                if (tempTitle.equals("全部")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "all");
                    // The value is copied into the bundle when the fragment is made, so the
                    // fragment sees a later filter only after the tabs are rebuilt; the other
                    // three filter strings are not put in the bundle.
                    bundle.putString("orderType", orderTypeStr);
                    OrdersFragment fragment = OrdersFragment.newInstance(bundle);
                    tabFragments.add(fragment);
                } else if (tempTitle.equals("待付款")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "waitPaid");
                    bundle.putString("orderType", orderTypeStr);
                    OrdersFragment fragment = OrdersFragment.newInstance(bundle);
                    tabFragments.add(fragment);
                } else if (tempTitle.equals("待出发")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "readyGo");
                    bundle.putString("orderType", orderTypeStr);
                    OrdersFragment fragment = OrdersFragment.newInstance(bundle);
                    tabFragments.add(fragment);
                } else if (tempTitle.equals("行驶中")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "getClient");
                    bundle.putString("orderType", orderTypeStr);
                    OrdersFragment fragment = OrdersFragment.newInstance(bundle);
                    tabFragments.add(fragment);
                } else if (tempTitle.equals("已结束")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "finishDone");
                    bundle.putString("orderType", orderTypeStr);
                    OrdersFragment fragment = OrdersFragment.newInstance(bundle);
                    tabFragments.add(fragment);
                }
            }
            // New fragments and a new adapter are made on each call: from onCreate, after a
            // confirm, and from onResume when AppConstants.defaultCount is 1.
            pagerAdapter = new TitledFragmentAdapter(getSupportFragmentManager(), tabFragments, tabTitles);
            // One page on each side of the current one is kept alive.
            viewpager.setOffscreenPageLimit(1);//页面缓存处理
            viewpager.setAdapter(pagerAdapter);//销毁重建
            tlTabLayout.setViewPager(viewpager);
            tlTabLayout.setCurrentTab(currentTab);
            // The first title is bolded here; after that onPageSelected moves the bold to
            // whichever page gets selected.
            tlTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);//初始化默认值
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新条目
     */
    private void resetFilter(final List<OrderEntity> models, View v) {
        // Indices 0 to 3 are read, so fewer than four rows leave everything untouched.
        if (models.size() >= 4) {
            List<OrderLabelBean.OrderTypeBean> orderTypeLabels = models.get(0).getOrderTypeL();
            List<OrderLabelBean.CarQueryBean> carQueryLabels = models.get(1).getCarQuery();
            List<OrderLabelBean.NumQueryBean> numQueryLabels = models.get(2).getNumQuery();
            List<OrderLabelBean.IsInsuranceBean> insuranceLabels = models.get(3).getIsInsurance();

            // Only the in-memory check flags are cleared; the cache and the static strings keep
            // the old filter until confirm runs.
            for (int i = 0; i < orderTypeLabels.size(); i++) {
                orderTypeLabels.get(i).setCheck(false);
            }
            for (int i = 0; i < carQueryLabels.size(); i++) {
                carQueryLabels.get(i).setCheck(false);
            }
            for (int i = 0; i < numQueryLabels.size(); i++) {
                numQueryLabels.get(i).setCheck(false);
            }
            for (int i = 0; i < insuranceLabels.size(); i++) {
                insuranceLabels.get(i).setCheck(false);
            }
            adapter.setNewData(models);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 移除view
     */
    private void dismissFilterPopup(View v) {
        // Dismissing fires the OnDismissListener, which calls restoreWindowAlpha.
        popupWindow.dismiss();
    }

    /**
     * 条目信息
     */
    private void confirmFilter(final List<OrderEntity> models, View v) {
        // Cleared first so the strings hold only what is checked now.
        orderTypeStr = "";
        carQueryStr = "";
        numQueryStr = "";
        isInsuranceStr = "";

        if (!models.isEmpty()) {
            List<OrderLabelBean.OrderTypeBean> orderTypeLabels = models.get(0).getOrderTypeL();
            List<OrderLabelBean.CarQueryBean> carQueryLabels = models.get(1).getCarQuery();
            List<OrderLabelBean.NumQueryBean> numQueryLabels = models.get(2).getNumQuery();
            List<OrderLabelBean.IsInsuranceBean> insuranceLabels = models.get(3).getIsInsurance();

            for (int i = 0; i < orderTypeLabels.size(); i++) {
                if (orderTypeLabels.get(i).isCheck()) {
                    // Each checked value is appended with a trailing comma; checked "A" then "C"
                    // gives "A,C,".
                    orderTypeStr = orderTypeStr + orderTypeLabels.get(i).getValue() + ",";
                }
            }
            for (int i = 0; i < carQueryLabels.size(); i++) {
                if (carQueryLabels.get(i).isCheck()) {
                    carQueryStr = carQueryStr + carQueryLabels.get(i).getValue() + ",";
                }
            }
            for (int i = 0; i < numQueryLabels.size(); i++) {
                if (numQueryLabels.get(i).isCheck()) {
                    numQueryStr = numQueryStr + numQueryLabels.get(i).getValue() + ",";
                }
            }
            for (int i = 0; i < insuranceLabels.size(); i++) {
                if (insuranceLabels.get(i).isCheck()) {
                    // Insurance keeps a single value with no comma: the last checked label in list
                    // order wins.
                    isInsuranceStr = insuranceLabels.get(i).getValue();
                }
            }
            Log.e(TAG, "订单类型:  " + orderTypeStr + "\n用车数量:  " + carQueryStr + "\n乘车人数:  " + numQueryStr + "\n意外保障:  " + isInsuranceStr);
            // isClick becomes true when any one of the four strings is non-empty.
            if (TextUtils.isEmpty(orderTypeStr) && TextUtils.isEmpty(carQueryStr) && TextUtils.isEmpty(numQueryStr) && TextUtils.isEmpty(isInsuranceStr)) {
                isClick = false;
            } else {
                isClick = true;
            }
            updateFilterIcon();
            // Rebuilt after the strings are set so the new fragments receive the new orderTypeStr.
            initOrderTabs();
            // Saving the checked states lets the next showFilterPopup read them back from the
            // cache.
            LabelCacheUtil.saveList(ProjectApplication.getContext(), orderTypeLabels, 1, "orderType");
            LabelCacheUtil.saveList(ProjectApplication.getContext(), carQueryLabels, 1, "carQuery");
            LabelCacheUtil.saveList(ProjectApplication.getContext(), numQueryLabels, 1, "numQuery");
            LabelCacheUtil.saveList(ProjectApplication.getContext(), insuranceLabels, 1, "insurance");
            popupWindow.dismiss();
        }
    }

    /**
     * 恢复窗口透明度
     */
    private void restoreWindowAlpha(WindowManager.LayoutParams params) {
        // Runs from the popup's dismiss listener; restoring alpha to 1 undoes the dimming applied
        // when the panel opened.
        popupWindow.dismiss();
        params.alpha = 1f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }

    @Override
    public void onOrderLabelLoaded(OrderLabelBean model) {
        try {
            // Overwrites the cached lists under the same keys, so check states saved by an earlier
            // confirm are replaced by the flags in the loaded labels.
            LabelCacheUtil.saveList(ProjectApplication.getContext(), model.getOrderType(), 1, "orderType");
            LabelCacheUtil.saveList(ProjectApplication.getContext(), model.getCarQuery(), 1, "carQuery");
            LabelCacheUtil.saveList(ProjectApplication.getContext(), model.getNumQuery(), 1, "numQuery");
            LabelCacheUtil.saveList(ProjectApplication.getContext(), model.getIsInsurance(), 1, "insurance");
            // Rows are built with types 1 to 4 in a fixed order; showFilterPopup, resetFilter and
            // confirmFilter read them by index 0 to 3 in this order.
            entityList = new ArrayList<>();
            OrderEntity orderTypeEntity = new OrderEntity(1);
            orderTypeEntity.setOrderTypeL(model.getOrderType());
            entityList.add(0, orderTypeEntity);
            OrderEntity carQueryEntity = new OrderEntity(2);
            carQueryEntity.setCarQuery(model.getCarQuery());
            entityList.add(1, carQueryEntity);
            OrderEntity numQueryEntity = new OrderEntity(3);
            numQueryEntity.setNumQuery(model.getNumQuery());
            entityList.add(2, numQueryEntity);
            OrderEntity insuranceEntity = new OrderEntity(4);
            insuranceEntity.setIsInsurance(model.getIsInsurance());
            entityList.add(3, insuranceEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 筛选更新
     */
    public void updateFilterIcon() {
        if (isClick) {
            ivOrderScreen.setImageResource(R.mipmap.icon_order_screen_pressed);
        } else {
            ivOrderScreen.setImageResource(R.mipmap.icon_order_screen);
        }
    }

    @Override
    public void onError(String msg) {
        showToast2(msg);
    }

    @OnClick({R.id.iv_order_screen, R.id.et_order_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_order_screen:
                // Passes entityList, which holds rows only after onOrderLabelLoaded has run.
                showFilterPopup(entityList);
                break;
            case R.id.et_order_search:
                ActivityNavigator.start(this, SearchOrderActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A value of 1 requests one tab rebuild on resume; resetting to 0 stops repeat rebuilds.
        if (AppConstants.defaultCount == 1) {
            initOrderTabs();
            AppConstants.defaultCount = 0;
        }
    }

    /**
     * 推送 -> 页面跳入
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateInfo(NotifyEvent event) {
        try {
            // The payload comes from the JSON string cached under "notify"; the event object
            // itself is not read.
            NotifyBean model = new Gson().fromJson(CacheHelper.getInstance(this).getString("notify"), NotifyBean.class);
            if (model != null) {
                Intent intent;
                Bundle bundle = new Bundle();
                // sendType 1 opens NotifyWebViewActivity; any other value loads the class named by
                // getAndroid() through reflection.
                if (model.getSendType() == 1) {
                    intent = new Intent(this, NotifyWebViewActivity.class);
                    intent.putExtra("notifyBean", model);
                } else {
                    // If the name does not load, the exception is caught and printed, and the
                    // cached notification is left in place.
                    Class<?> cls = Class.forName(model.getAndroid() + "");
                    intent = new Intent(this, cls);
                    bundle.putSerializable("notifyBean", model);
                }
                intent.putExtras(bundle);
                startActivity(intent);
                // Removed only after startActivity succeeds, so a failed launch keeps the cached
                // entry.
                CacheHelper.getInstance(this).remove("notify");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
