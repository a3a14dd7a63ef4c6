/*
 * Shows one company's vehicles in a pull-to-refresh list, filtered by a list of seat ranges, and
 * lets the user pick vehicles. With the picked vehicles it either submits a rebooking for an
 * existing order or opens the order screen. The arguments supply an order id, a driver id and a
 * company id. A non-empty order id changes the confirm button to the rebooking label, and that
 * label later decides which of the two paths the confirm button takes. Every list load goes
 * through loadCars, using the shared page counter and the current seatRange. carApi is created
 * only inside loadCars, so submitOrder depends on a car load having run first.
 */
package lanroro.renrenbus.user.com.fragment.enjoyment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.enjoyment.CompanyDetailActivity;
import lanroro.renrenbus.user.com.activity.enjoyment.EnjoyCarOrderActivity;
import lanroro.renrenbus.user.com.activity.enjoyment.EnjoymentCompanyActivity;
import lanroro.renrenbus.user.com.activity.login.LoginActivity;
import lanroro.renrenbus.user.com.adapter.SaddleAdapter;
import lanroro.renrenbus.user.com.adapter.enjoyment.CarInfoAdapter;
import lanroro.renrenbus.user.com.api.OrderApi2;
import lanroro.renrenbus.user.com.api.PerfectOrderApi;
import lanroro.renrenbus.user.com.base.ActivityStackManager;
import lanroro.renrenbus.user.com.base.MvpFragment;
import lanroro.renrenbus.user.com.bean.CarInfoBean;
import lanroro.renrenbus.user.com.bean.CarSeat;
import lanroro.renrenbus.user.com.bean.PageInfo;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.network.PageListCallback;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.UserManager;
import lanroro.renrenbus.user.com.view.carselect.CarSelectDialog;

/**
 * 畅游
 *
 * @ClassName: EnjoymentFragment
 */

public class EnjoymentFragment extends MvpFragment implements CarSelectDialog.ConfirmListener {
    /**
     * Mode tag passed through loadCars to showCarList, meaning the loaded page replaces the whole
     * list; it is compared with equals, so the text itself only has to differ from loadMoreMode.
     */
    private static String refreshMode = "onRefresh";
    /**
     * Mode tag meaning the loaded page is appended to the current list; any mode other than
     * refreshMode takes the append branch.
     */
    private static String loadMoreMode = "onLoadmore";
    /**
     * 当前列表是否还有下一页
     */
    public Boolean hasNextPage;
    /**
     * 选择车的总数
     */
    public int carCount = 0;
    /**
     * 记录当前列表页面
     */
    private static int page = 1;
    /**
     * 是否正在加载更多
     */
    public Boolean loadingMore;
    /**
     * 座驾座位范围，如 1-9
     */
    public String seatRange = "";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_car_list)
    RecyclerView rvCarList;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.rl_select_car)
    RelativeLayout rlSelectCar;
    @BindView(R.id.tv_hot_car)
    TextView tvHotCar;
    @BindView(R.id.rv_saddle_list)
    RecyclerView rvSaddleList;
    @BindView(R.id.tv_confirm_order)
    TextView tvConfirmOrder;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.view_alpha)
    View viewAlpha;
    /**
     * 企业Id
     */
    public int companyId;
    /**
     * 改签的订单id
     */
    private String id;
    /**
     * Loading dialog created in initViews; loadCars and submitOrder check it for null, so a load
     * started before initViews runs just skips the dialog.
     */
    private LoadingDialog2 progressDialog;
    /**
     * Built up by the confirm paths as code:count; pairs, for example "A:2;B:1;" for two vehicles
     * with codes A and B and counts 2 and 1; it is reset to "" before each build.
     */
    private String seatType;
    /**
     * Same build as seatType but keyed by vehicle nid, for example "10:2;11:1;"; it is reset to ""
     * before each build.
     */
    private String carsSeatString;
    private String confirmText;
    private int driverId;
    /**
     * Adapter over carList; showCarList needs it, so it must exist before any car response
     * arrives.
     */
    private CarInfoAdapter carInfoAdapter;
    /**
     * Assigned on every loadCars call and reused by submitOrder.
     */
    private PerfectOrderApi carApi;
    /**
     * Backing list handed to CarInfoAdapter's constructor; showCarList clears, refills or extends
     * it in place.
     */
    private List<CarInfoBean> carList = new ArrayList<>();
    /**
     * Seat-range entries shown by saddleAdapter; index 0 is always the default entry added in
     * loadSeatTypes.
     */
    private List<CarSeat.CarList> seatList = new ArrayList<>();
    /**
     * Vehicles currently picked; it is handed to CarSelectDialog and read by the confirm paths.
     */
    public List<CarInfoBean> selectedCars = new ArrayList<>();
    private SaddleAdapter saddleAdapter;
    private View emptyView;

    /**
     * 返回 EnjoymentFragment
     */
    public static EnjoymentFragment newInstance(Bundle bundle) {
        // Stores the bundle as the fragment arguments; initView reads the keys "id", "driverId"
        // and "companyId" from it.
        EnjoymentFragment fragment = new EnjoymentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * @param seatRange 座驾具体范围：1-3，1-9
     */
    private void loadCars(int pageIndex, int pageSize, String seatRange, int companyId, final String mode) {
        if (progressDialog != null)
            progressDialog.show();
        // The Retrofit service is recreated on each load and kept in carApi for submitOrder to
        // use.
        carApi = ApiClient.getRetrofit().create(PerfectOrderApi.class);
        carApi.listCars(pageIndex, pageSize, seatRange, companyId).enqueue(new PageListCallback<CarInfoBean>(progressDialog) {
            @Override
            protected void onPageLoaded(List<CarInfoBean> result, PageInfo pageInfo) {
                // hasNextPage and the no-more-data flag change only when the response carries
                // paging info; otherwise they keep their previous values.
                if (pageInfo != null) {
                    hasNextPage = pageInfo.isHasNextPage();
                    finishRefresh(true, pageInfo);
                }
                // finishLoadMore ends the refresh animation, and it runs whether or not paging
                // info came back.
                finishLoadMore(true);
                showCarList(result, mode);
            }
        });
    }

    /**
     * The order id and the two encoded strings are sent to saveChangeOrder. The second argument
     * receives whatever the caller passes, and both callers pass the company id as a string.
     */
    private void submitOrder(String orderId, String driverId, String seatType, String carsSeatString) {
        if (progressDialog != null)
            progressDialog.show();
        Call<Map<String, Object>> call = carApi.saveChangeOrder(orderId, driverId, seatType, carsSeatString);
        call.enqueue(new Callback<Map<String, Object>>() {

            @Override
            public void onFailure(Call<Map<String, Object>> apiCall, Throwable throwable) {
                if (progressDialog != null)
                    progressDialog.dismiss();

                ToastUtil.showToast("网络错误");
            }

            @Override
            public void onResponse(Call<Map<String, Object>> apiCall, Response<Map<String, Object>> response) {
                if (progressDialog != null)
                    progressDialog.dismiss();

                // A null body, for example from a non-success HTTP status with no parsable body,
                // is reported the same way as a transport failure.
                if (response.body() != null) {
                    // The body is a loose map, so "success" is cast to Boolean; a missing key
                    // gives null and falls to the message toast.
                    Boolean success = (Boolean) response.body().get("success");
                    if (success != null && success) {
                        /**
                         * 改签成功，关闭当前页面及企业列表页面
                         */
                        getActivity().finish();
                        // After a successful rebooking, both this host activity and the company
                        // list screen are closed, and the server message is shown.
                        ActivityStackManager.getInstance().finishActivityByClass(EnjoymentCompanyActivity.class);
                        ToastUtil.showToast(response.body().get("msg") + "");
                    } else {
                        ToastUtil.showToast(response.body().get("msg") + "");
                    }
                } else {
                    ToastUtil.showToast("网络错误");
                }
            }

        });
    }

    /**
     * 装载座驾类型
     */
    private void loadSeatTypes() {
        try {
            OrderApi2 seatApi = ApiClient.getRetrofit().create(OrderApi2.class);
            // Requests the seat configuration for the fixed type key "bs"; the list that comes
            // back drives the range entries.
            Call<CarSeat> call = seatApi.getCarSeatSet("bs");
            if (call != null) {
                call.enqueue(new Callback<CarSeat>() {
                    @Override
                    public void onFailure(Call<CarSeat> apiCall, Throwable throwable) {
                        ToastUtil.showToast("网络错误");
                    }

                    @Override
                    public void onResponse(Call<CarSeat> apiCall, Response<CarSeat> response) {
                        if (response.body() != null) {
                            if (response.body().getSuccess() != null && response.body().getSuccess()) {
                                if (response.body().getCarList() != null) {
                                    // The list is rebuilt on each successful response, so a
                                    // repeated call from resetCars does not add duplicate entries.
                                    seatList.clear();
                                    List<CarSeat.CarList> carList = response.body().getCarList();
                                    //添加默认项并设置为选中
                                    CarSeat.CarList defaultCarListBean = new CarSeat.CarList();
                                    defaultCarListBean.setCheck(true);
                                    defaultCarListBean.setTitle("热门车辆");
                                    // The default "hot vehicles" entry is put at index 0, already
                                    // checked, so the row under position 0 in the click handler
                                    // always means "no seat filter".
                                    carList.add(0, defaultCarListBean);
                                    seatList.addAll(carList);
                                    // The adapter is given seatList itself, so the check flags
                                    // changed later in the click handler are seen after
                                    // notifyDataSetChanged.
                                    saddleAdapter.setNewData(seatList);
                                    saddleAdapter.notifyDataSetChanged();
                                    // The click listener is set again on every successful
                                    // response; each new listener replaces the old one.
                                    saddleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            if (position == 0) {
                                                seatRange = "";
                                            } else {
                                                // Builds the range filter from the chosen entry, for
                                                // example minSeat 1 and maxSeat 9 give "1-9".
                                                seatRange = seatList.get(position).getMinSeat() + "-" + seatList.get(position).getMaxSeat();
                                            }
                                            // Only one entry stays checked: all entries are
                                            // cleared first, then the clicked one is set.
                                            for (int i = 0; i < seatList.size(); i++) {
                                                seatList.get(i).setCheck(false);
                                            }
                                            seatList.get(position).setCheck(true);
                                            saddleAdapter.notifyDataSetChanged();
                                            // A filter change always restarts from page 1 in
                                            // refresh mode, so the list is replaced rather than
                                            // appended.
                                            page = 1;
                                            loadCars(page, 20, seatRange, companyId, refreshMode);
                                        }
                                    });
                                }
                            } else {
                                ToastUtil.showToast(response.body().getMsg());
                            }
                        } else {
                            ToastUtil.showToast("网络错误");
                        }
                    }

                });
            }
        } catch (Exception e) {
            ToastUtil.showToast("网络错误");
        }
    }


    /**
     * 初始化刷新
     */
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh resets the shared page counter and reloads with the current
                // filter.
                page = 1;
                loadCars(page, 20, seatRange, companyId, refreshMode);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadingMore = true;
                // hasNextPage stays null until a response with paging info has arrived, and in
                // that state the user is only shown a network error toast.
                if (hasNextPage != null) {
                    if (hasNextPage) {
                        page++;
                        // The next page is requested only for a non-zero company id, while the
                        // page counter has already been advanced.
                        if (companyId != 0) {
                            loadCars(page, 20, seatRange, companyId, loadMoreMode);
                        }

                    } else {
                        // The last page has been reached, so the footer is switched to its
                        // no-more-data state instead of sending a request.
                        EnjoymentFragment.this.refreshLayout.setNoMoreData(true);
                    }
                } else {
                    ToastUtil.showToast("网络错误");
                }
            }
        });
    }

    /**
     * 确认改签的方法
     */
    private void confirmChange(com.flyco.dialog.widget.NormalDialog dialog) {
        // Runs from the confirm button of the rebooking dialog opened in onConfirm. It appends to
        // seatType and carsSeatString, which onConfirm has just reset to "".
        dialog.dismiss();
        if (selectedCars != null && selectedCars.size() > 0) {
            for (int i = 0; i < selectedCars.size(); i++) {
                int num = selectedCars.get(i).getSelectNum();
                String seatType1 = selectedCars.get(i).getCode();
                int carNid = selectedCars.get(i).getNid();
                // Each picked vehicle adds one pair. For example, a vehicle with code A, selectNum
                // 2 and nid 10 adds "A:2;" here and "10:2;" on the next line.
                seatType += seatType1 + ":" + num + ";";
                carsSeatString += carNid + ":" + num + ";";
            }
            // Rebooking uses the order id from the arguments and sends the company id in the
            // driver slot.
            submitOrder(id, companyId + "", seatType, carsSeatString);
        } else {
            ToastUtil.showToast("请选择车辆");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_enjoyment;
    }

    @Override
    protected void initData() {
        initViews();
    }

    @Override
    protected void initView() {
        // All three values fall back to defaults when absent: "" for the order id and -1 for the
        // two ids. With no arguments at all, the fields keep their initial values.
        Bundle arguments = getArguments();
        if (arguments != null) {
            id = arguments.getString("id", "");
            // Only kept here; it is forwarded as a long extra when opening the order screen.
            driverId = arguments.getInt("driverId", -1);
            companyId = arguments.getInt("companyId", -1);
            // A non-empty order id puts the fragment into rebooking mode by changing the button
            // text, which onClick and onConfirm later compare against.
            if (id != null && !"".equals(id)) {
                tvConfirmOrder.setText("确认改签");
            }
        }
        initRefresh();
        // page is static, so it is shared by every instance of this fragment and is reset here
        // before the first load.
        page = 1;
        loadCars(page, 20, seatRange, companyId, refreshMode);
        // Seat ranges load in parallel with the first car page; the two requests do not depend on
        // each other.
        loadSeatTypes();
    }


    /**
     * 显示车的列表
     */
    private void showCarList(List<CarInfoBean> datas, String mode) {
        // A refresh replaces the list, and an empty or null result clears it and shows the empty
        // view.
        if (mode.equals(refreshMode)) {//刷新逻辑
            if (datas == null || datas.isEmpty()) {
                carList.clear();
                // Only the empty path sets the empty view; the non-empty path hands carList back
                // to the adapter as new data.
                carInfoAdapter.setEmptyView(emptyView);
                carInfoAdapter.notifyDataSetChanged();
            } else {
                carList.clear();
                carList.addAll(datas);
                carInfoAdapter.setNewData(carList);
                carInfoAdapter.notifyDataSetChanged();
            }
        } else {//加载更多
            // The append path assumes a non-null result and adds the page to the adapter's backing
            // list before telling the adapter.
            carList.addAll(datas);
            carInfoAdapter.appendData(carList);
            carInfoAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Called when a vehicle is added. It updates the badge, then reloads from page 1 with the
     * current filter.
     */
    public void increaseCarCount() {
        this.carCount++;
        updateCarCount();
        // 刷新车辆
        page = 1;
        loadCars(page, 20, seatRange, companyId, refreshMode);
    }

    /**
     * 清空已选车辆，重新加载座驾类型与车辆列表
     */
    public void resetCars() {
        // Clears the selection and reloads both the seat ranges and page 1 of the vehicles; the
        // current seatRange is kept for the car request.
        page = 1;
        this.selectedCars.clear();
        loadSeatTypes();
        loadCars(page, 20, seatRange, companyId, refreshMode);
    }

    public void decreaseCarCount() {
        this.carCount--;
        updateCarCount();
        // 刷新车辆
        page = 1;
        loadCars(page, 20, seatRange, companyId, refreshMode);
    }

    /**
     * Returns the window coordinates of the select-vehicle bar as {x, y}, filled in by
     * getLocationInWindow.
     */
    public int[] getSelectCarLocation() {
        int[] ints = new int[2];
        rlSelectCar.getLocationInWindow(ints);
        return ints;
    }

    /**
     * Returns a static layout held by CompanyDetailActivity, not a view of this fragment.
     */
    public RelativeLayout getCompanyLayout() {
        return CompanyDetailActivity.containerLayout;
    }

    public void initViews() {
        // The empty view is inflated against the list's parent for layout params but not attached;
        // showCarList attaches it when a refresh returns nothing.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvCarList.getParent(), false);
        progressDialog = new LoadingDialog2(getActivity(), R.style.progressDialog);
        progressDialog.setCanceledOnTouchOutside(false);
        refreshLayout.setNoMoreData(false);
        rvCarList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives this fragment, so it can call back into the fragment's public
        // methods.
        carInfoAdapter = new CarInfoAdapter(R.layout.item_car_info, carList, this);
        rvCarList.setAdapter(carInfoAdapter);
        //座驾类型item
        rvSaddleList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        saddleAdapter = new SaddleAdapter(R.layout.item_saddle_list, seatList);
        rvSaddleList.setAdapter(saddleAdapter);
    }

    /**
     * When succeed is true, pageInfo must be non-null. The no-more-data flag is set to the inverse
     * of hasNextPage, and the load-more footer is always finished at the end.
     */
    public void finishRefresh(Boolean succeed, PageInfo pageInfo) {
        if (succeed) {
            Boolean hasNext = pageInfo.isHasNextPage();
            refreshLayout.setNoMoreData(!hasNext);
        } else {
            // On failure, the load-more footer is finished in its failed state before the
            // unconditional finish below.
            refreshLayout.finishLoadMore(false);
        }
        refreshLayout.finishLoadMore();
    }

    /**
     * The badge is shown only for a positive count; zero or a negative count hides it.
     */
    public void updateCarCount() {
        if (this.carCount > 0) {
            tvCarNumber.setText(String.valueOf(this.carCount));
            tvCarNumber.setVisibility(View.VISIBLE);
        } else {
            tvCarNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Click handler for the three views that the binder wires; the binder routes each click here
     * by view id.
     */
    @OnClick({R.id.tv_hot_car, R.id.rl_select_car, R.id.tv_confirm_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_hot_car:
                seatRange = "";
                page = 1;
                loadCars(page, 20, seatRange, companyId, refreshMode);
                break;
            case R.id.rl_select_car:
                // Opens the picker over the shared selectedCars list, with this fragment as
                // confirm listener and the current button label.
                new CarSelectDialog(this, getContext(), selectedCars, this, tvConfirmOrder.getText().toString().trim()).show();
                break;
            case R.id.tv_confirm_order:
                // A signed-out user is sent to the login screen, and nothing else happens for that
                // click.
                if (!UserManager.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                confirmText = tvConfirmOrder.getText().toString().trim();
                // The two encoded strings are reset before each build so that pairs from an
                // earlier confirm are not carried over.
                carsSeatString = "";
                seatType = "";
                // The button label decides the path: the rebooking label asks for confirmation and
                // submits, and any other label opens the order screen.
                if (confirmText.equals("确认改签")) {
                    com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(getContext());
                    dialog.content("是否确定改签")
                            .title("温馨提示")
                            .style(1)
                            .titleTextSize(18)
                            .showAnim(new com.flyco.animation.BounceEnter.BounceTopEnter())
                            .dismissAnim(new com.flyco.animation.SlideExit.SlideBottomExit())
                            .bgColor(Color.parseColor("#FFFFFF"))
                            .cornerRadius(15)
                            .contentTextColor(Color.parseColor("#222222"))
                            .dividerColor(Color.parseColor("#222222"))
                            .setCanceledOnTouchOutside(false);
                    dialog.show();
                    // The first listener only closes the dialog; the second one builds the strings
                    // and submits the rebooking.
                    dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                        }
                    }, new com.flyco.dialog.listener.OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            // Same encoding as confirmChange; an empty selection shows the "please
                            // select a vehicle" toast instead of submitting.
                            if (selectedCars != null && selectedCars.size() > 0) {
                                for (int i = 0; i < selectedCars.size(); i++) {
                                    int num = selectedCars.get(i).getSelectNum();
                                    String seatType1 = selectedCars.get(i).getCode();
                                    int carNid = selectedCars.get(i).getNid();
                                    seatType += seatType1 + ":" + num + ";";
                                    carsSeatString += carNid + ":" + num + ";";
                                }
                                submitOrder(id, companyId + "", seatType, carsSeatString);
                            } else {
                                ToastUtil.showToast("请选择车辆");
                            }
                        }
                    });
                } else {

                    // For a new order, the selection is encoded and passed on to the order screen
                    // instead of being submitted here.
                    if (selectedCars != null && selectedCars.size() > 0) {
                        for (int i = 0; i < selectedCars.size(); i++) {
                            int num = selectedCars.get(i).getSelectNum();
                            String seatType1 = selectedCars.get(i).getCode();
                            int carNid = selectedCars.get(i).getNid();
                            seatType += seatType1 + ":" + num + ";";
                            carsSeatString += carNid + ":" + num + ";";
                        }
                        Bundle bundle = new Bundle();
                        // The selection list is passed as a Serializable under the shared key,
                        // together with the driver id and both encoded strings.
                        bundle.putSerializable(AppConstants.serializableKey, (Serializable) selectedCars);
                        // The int driver id is widened and stored as a long extra.
                        bundle.putLong("driverId", driverId);
                        bundle.putString("seatType", seatType);
                        bundle.putString("carsSeatString", carsSeatString);
                        ActivityNavigator.startWithExtras(getContext(),
                                EnjoyCarOrderActivity.class, bundle);
                    } else {
                        ToastUtil.showToast("请选择车辆");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called by CarSelectDialog on confirm. It follows the same label-based branching as the
     * confirm button in onClick, but delegates the rebooking submission to confirmChange.
     */
    @Override
    public void onConfirm(View view) {
        // The label is re-read here, so the mode set in initView also applies to confirms coming
        // from the picker dialog.
        confirmText = tvConfirmOrder.getText().toString().trim();
        carsSeatString = "";
        seatType = "";
        if (confirmText.equals("确认改签")) {
            com.flyco.dialog.widget.NormalDialog exitDialog = new com.flyco.dialog.widget.NormalDialog(getActivity());
            exitDialog .content("是否确定改签")
                    .title("温馨提示")
                    .style(1)
                    .titleTextSize(18)
                    .showAnim(new com.flyco.animation.BounceEnter.BounceTopEnter())
                    .dismissAnim(new com.flyco.animation.SlideExit.SlideBottomExit())
                    .bgColor(Color.parseColor("#FFFFFF"))
                    .cornerRadius(15)
                    .contentTextColor(Color.parseColor("#222222"))
                    .dividerColor(Color.parseColor("#222222"))
                    .setCanceledOnTouchOutside(false);
            exitDialog .show();
            // The left button only dismisses; the right button passes the dialog to confirmChange,
            // which dismisses it and submits.
            exitDialog .setOnBtnClickL(exitDialog ::dismiss, () -> confirmChange(exitDialog));

        } else {
            if (selectedCars != null && selectedCars.size() > 0) {
                for (int i = 0; i < selectedCars.size(); i++) {
                    int num = selectedCars.get(i).getSelectNum();
                    String seatType1 = selectedCars.get(i).getCode();
                    int carNid = selectedCars.get(i).getNid();
                    seatType += seatType1 + ":" + num + ";";
                    carsSeatString += carNid + ":" + num + ";";
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable(AppConstants.serializableKey, (Serializable) selectedCars);
                bundle.putLong("driverId", driverId);
                bundle.putString("seatType", seatType);
                bundle.putString("carsSeatString", carsSeatString);
                ActivityNavigator.startWithExtras(getContext(),
                        EnjoyCarOrderActivity.class, bundle);
            } else {
                ToastUtil.showToast("请选择车辆");
            }
        }
    }

    /**
     * Despite the name, this ends the refresh animation: finishRefresh() on success and
     * finishRefresh(false) on failure.
     */
    public void finishLoadMore(Boolean succeed) {
        if (succeed) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

}
