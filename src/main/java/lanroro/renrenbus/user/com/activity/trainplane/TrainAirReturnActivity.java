/*
 * Runs the charter-bus booking form for a new order, or for an existing order when an "id" extra
 * is passed. Dialogs for vehicle use, driver fees, policy holder and seats, the time picker, and
 * the map screen all write into one shared orderDetail. Changes to the watched text views, the fee
 * choices and the rider count then trigger a price request through OrderPresenter2. The request
 * goes to queryMarginPrice or to submitCustomOrder depending on MainActivity.isOutbound. Price
 * responses enable or disable the submit button and store the server figures on orderDetail.
 * Submitting copies the order into an OrderInfoBean and opens ConfirmOrderActivity; the
 * order-creation callbacks open OrderPayActivity and finish this screen.
 */
package lanroro.renrenbus.user.com.activity.trainplane;

import lanroro.renrenbus.user.com.activity.order.pay.OrderPayActivity;
import lanroro.renrenbus.user.com.activity.main.MainActivity;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jaaksi.pickerview.widget.PickerView;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.custom.AddPolicyHolderActivity;
import lanroro.renrenbus.user.com.activity.custom.ConfirmOrderActivity;
import lanroro.renrenbus.user.com.activity.custom.OrderRemarkActivity;
import lanroro.renrenbus.user.com.activity.main.map.NewMapActivity;
import lanroro.renrenbus.user.com.adapter.CharterUseAdapter;
import lanroro.renrenbus.user.com.adapter.customized.PolicyHolderAdapter;
import lanroro.renrenbus.user.com.adapter.customized.SeatTypeListAdapter;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.CarSeat;
import lanroro.renrenbus.user.com.bean.CharterUseBean;
import lanroro.renrenbus.user.com.bean.ComputerMarginBean;
import lanroro.renrenbus.user.com.bean.CustomOrderBean;
import lanroro.renrenbus.user.com.bean.InsuranceBean;
import lanroro.renrenbus.user.com.bean.OrderDetail;
import lanroro.renrenbus.user.com.bean.OrderDetailBean;
import lanroro.renrenbus.user.com.bean.OrderInfoBean;
import lanroro.renrenbus.user.com.bean.PolicyHolderBean;
import lanroro.renrenbus.user.com.bean.SelectCouponBean;
import lanroro.renrenbus.user.com.bean.StopPoint;
import lanroro.renrenbus.user.com.contract.CouponView;
import lanroro.renrenbus.user.com.contract.ComputerMarginView;
import lanroro.renrenbus.user.com.contract.OrderDetailView;
import lanroro.renrenbus.user.com.contract.PolicyHolderView;
import lanroro.renrenbus.user.com.enums.OrderGoBackEnum;
import lanroro.renrenbus.user.com.event.MapAddressEvent;
import lanroro.renrenbus.user.com.presenter2.PolicyHolderPresenter;
import lanroro.renrenbus.user.com.presenter3.OrderPresenter2;
import lanroro.renrenbus.user.com.presenter3.OrderPresenter3;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.ClickUtil;
import lanroro.renrenbus.user.com.util.KeyboardUtils;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.DateUtil;
import lanroro.renrenbus.user.com.view.LastInputEditText;

/**
 * Serves as its own view for three presenters and as the listener for the time picker, the six
 * watched text views and the driver-fee check boxes. Callbacks therefore arrive here from several
 * sources, and all of them read and write the same orderDetail and list fields.
 */
public class TrainAirReturnActivity extends BaseActivity implements OrderDetailView, org.jaaksi.pickerview.picker.TimePicker.OnTimeSelectListener, TextWatcher,
        ComputerMarginView, CouponView, PolicyHolderView, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.btn_submit_order)
    Button btnSubmitOrder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_time_day)
    TextView tvTimeDay;
    @BindView(R.id.ll_single_time_view)
    LinearLayout llSingleTimeView;
    @BindView(R.id.iv_return_time)
    ImageView ivReturnTime;
    @BindView(R.id.tv_go_back_time)
    TextView tvGoBackTime;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_charter_use)
    TextView tvCharterUse;
    @BindView(R.id.rl_policy_holder_view)
    RelativeLayout rlPolicyHolderView;
    @BindView(R.id.tv_insure_name)
    TextView tvInsureName;
    @BindView(R.id.tv_insure_code)
    TextView tvInsureCode;
    @BindView(R.id.tv_insure_email)
    TextView tvInsureEmail;
    @BindView(R.id.ll_add_policy_view)
    LinearLayout llAddPolicyView;
    @BindView(R.id.tv_add_policy_holder)
    TextView tvAddPolicyHolder;
    @BindView(R.id.rv_insurance_list)
    RecyclerView rvInsuranceList;
    @BindView(R.id.tv_select_driver_fees)
    TextView tvSelectDriverFees;
    @BindView(R.id.cb_inclounde_eat)
    CheckBox cbIncloundeEat;
    @BindView(R.id.cb_inclounde_live)
    CheckBox cbIncloundeLive;
    @BindView(R.id.cb_inclounde_stop)
    CheckBox cbIncloundeStop;
    @BindView(R.id.ll_driver_fees_view)
    LinearLayout llDriverFeesView;
    @BindView(R.id.tv_select_car_num)
    TextView tvSelectCarNum;
    @BindView(R.id.tv_riding_number)
    TextView tvRidingNumber;
    @BindView(R.id.et_riding_number)
    LastInputEditText etRidingNumber;
    @BindView(R.id.tv_remarks_name)
    TextView tvRemarksName;
    @BindView(R.id.ll_total_money)
    RelativeLayout llTotalMoney;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.ll_detailed)
    LinearLayout llDetailed;
    @BindView(R.id.tv_discount_money)
    TextView tvDiscountMoney;
    @BindView(R.id.tv_estimate_money)
    TextView tvEstimateMoney;
    @BindView(R.id.iv_detail_expense)
    ImageView ivDetailExpense;
    @BindView(R.id.tv_online_pay_des)
    TextView tvOnlinePayDes;
    @BindView(R.id.tv_offline_pay_des)
    TextView tvOfflinePayDes;
    @BindView(R.id.im_check)
    ImageView imCheck;
    @BindView(R.id.tv_read)
    TextView tvRead;

    // 司机服务费弹窗中的选项
    public CheckBox cbCheckEat, cbUncheckEat, cbCheckLive, cbUncheckLive, cbCheckStop, cbUncheckStop;


    /**
     * One field is shared by the charter-use, driver-fee, policy-holder and seat dialogs. Each
     * show method overwrites it, so every dismiss or confirm handler closes whichever dialog was
     * created most recently.
     */
    Dialog dialog;
    /**
     * The order under construction. It is created in initData before any listener can fire, and
     * every picker, dialog and network callback writes into it. The price requests and the submit
     * button read it back.
     */
    private OrderDetail orderDetail;
    /**
     * Rebuilt from scratch by buildOrderInfo on every submit; it is not kept in step with
     * orderDetail between submits.
     */
    private OrderInfoBean orderInfo;
    private OrderPresenter2 orderPresenter;
    private PolicyHolderPresenter policyHolderPresenter;  // 保单持有人的时候使用presenter2
    /**
     * Only created when the launching bundle carries an order id. Its loadOrderDetail result
     * arrives in showOrderDetail.
     */
    private OrderPresenter3 insurancePresenter;     // 通过订单id获取详情的时候使用presenter3

    /**
     * Static, so the list is shared by every instance of this screen and outlives it. Each request
     * copies only the entries whose adCode is non-null into the JSON sent to the server.
     */
    public static List<StopPoint> stopPoints = new ArrayList<>();
    private LoadingDialog2 loadingDialog;
    /**
     * Toggled by the im_check image and by the two agreement-text spans. The submit branch of
     * onClick refuses to continue while it is false.
     */
    private Boolean isAgreed = false;
    /**
     * Holds -1 for a new order. Any other value is the existing order id, and the rider-count
     * watcher stays silent until showOrderDetail puts -1 back.
     */
    private int detailId = -1;   // 详情页面的订单id

    /**
     * Used only by the picker's day column, so its labels carry the weekday in the Chinese locale.
     */
    public static final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd E", Locale.CHINA);
    /**
     * Gives the text shown in tvStartTime and tvEndTime. It uses the default locale, unlike
     * dayFormat.
     */
    public static final DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd E HH:mm");
    /**
     * Gives the start and end strings stored on orderDetail and sent in the price requests.
     */
    public static final DateFormat secondFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Set from the OrderRemarkActivity result (request 4). After an order is created, a non-empty
     * value sends it to loadSeatMap instead of going straight to payment.
     */
    public String remarks = "";
    private org.jaaksi.pickerview.picker.TimePicker timePicker;
    /**
     * Takes the value of singleType (1) when the start time is being picked and of returnType (2)
     * when the end time is. onClick sets it before showTimePicker, and onTimeSelect reads it to
     * decide which field the chosen date fills.
     */
    public int timeMode = 1;
    public final int singleType = 1;
    public final int returnType = 2;
    /**
     * Drops trailing zeros and keeps up to eleven decimals. For example 300.0 becomes "300" and
     * 120.50 becomes "120.5", which is the form shown as the estimate and stored as totalPayMoney.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
    private List<InsuranceBean.InsuListBean> insuranceList = new ArrayList<>();



    /**
     * The order matters. ButterKnife.bind must run first because initData touches bound views.
     * initData must set detailId before setupTextWatchers attaches the rider-count watcher.
     * charterUses is filled last because only the charter-use dialog reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_air_return);
        ButterKnife.bind(this);
        initData();
        initPresenters();
        setupTextWatchers();
        initCharterUses();
    }

    /**
     * 包车用途数据
     */
    private void initCharterUses() {
        // The first entry starts checked, so the dialog opens with it highlighted.
        // orderDetail.vehicleUse stays null until the user presses confirm, and checkFormValid
        // blocks pricing until then.
        charterUses.add(new CharterUseBean(100, "旅游", true));
        charterUses.add(new CharterUseBean(600, "校务", false));
        charterUses.add(new CharterUseBean(200, "会务", false));
        charterUses.add(new CharterUseBean(300, "婚庆", false));
        charterUses.add(new CharterUseBean(400, "扫墓", false));
        charterUses.add(new CharterUseBean(500, "白事", false));
        charterUses.add(new CharterUseBean(700, "其他", false));
    }

    /**
     * 设置监听
     */
    private void setupTextWatchers() {
        // The fee-explanation row stays disabled until a price response succeeds;
        // showComputerMargin and showComputerMargin2 switch it on and off.
        llTotalMoney.setEnabled(false);
        // All six of these views share the activity's own afterTextChanged. A programmatic setText
        // on any of them can therefore start a price request as soon as the form is complete.
        tvStartAddress.addTextChangedListener(this);
        tvEndAddress.addTextChangedListener(this);
        tvStartTime.addTextChangedListener(this);
        tvEndTime.addTextChangedListener(this);
        tvCharterUse.addTextChangedListener(this);
        tvSelectCarNum.addTextChangedListener(this);
        // The rider count gets its own watcher because typed input is debounced, while the other
        // views react at once.
        etRidingNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non -1 detailId means an existing order is still being loaded, and
                // showOrderDetail resets it to -1 after its fill.
                // showOrderDetail fills etRidingNumber programmatically, and this return keeps
                // that fill from starting a delayed price request.
                if (detailId != -1)
                {
                    return;
                }
                //删除之前的所有统一等待
                if (delayTask!=null) {
                    // Each edit cancels the pending task and posts a new one. For example, typing
                    // "4" and then "5" within 1.5 seconds sends one request, for 45 riders, 1.5
                    // seconds after the last key.
                    handler.removeCallbacks(delayTask);
                }
                //重新发送统一等待
                handler.postDelayed(delayTask, 1500);
            }
        });
    }

    /**
     * 初始化presenter
     */
    private void initPresenters() {
        // The presenter is reused if it already exists, but it is reattached to this activity on
        // every call.
        if (orderPresenter == null) {
            orderPresenter = new OrderPresenter2();
        }
        orderPresenter.attachView(this, this);

        if (policyHolderPresenter == null) {
            policyHolderPresenter = new PolicyHolderPresenter(this,null);
        }

        // The response lands in showCarSeat, which fills carList. The seat dialog and the seat
        // matching in showOrderDetail only see cars that have arrived by then.
        orderPresenter.loadSeat("bs");
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // The "title" extra labels the screen. An "id" extra switches the screen into editing an
        // existing order.
        Bundle bundle = getIntent().getExtras();
        if (bundle !=null)
        {
            tvTitle.setText(bundle.getString("title"));
            detailId = bundle.getInt("id",-1);
            // When the id is present, the order detail is requested at once. Its callback can
            // arrive after the views below have been set up.
            if (detailId != -1)
            {
                if (insurancePresenter == null)
                {
                    insurancePresenter = new OrderPresenter3();
                }
                insurancePresenter.attachView(this);
                insurancePresenter.loadOrderDetail(ProjectApplication.accessToken,detailId);
            }
        }

        loadingDialog = new LoadingDialog2(this, R.style.common_dialog_theme);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Strikes through the original price, which is shown next to the discounted estimate only
        // when a discount is returned.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中间横线显示

        orderDetail = new OrderDetail();
        // The flag chooses the preset order fields and which time views are shown. In the first
        // branch type is 2, which makes requestPriceForMain rewrite goBack. The other branch shows
        // the end-time views at once and starts as ONE_WAY.
        if (MainActivity.isOutbound) {
            llSingleTimeView.setVisibility(View.VISIBLE);
            tvTimeDay.setVisibility(View.INVISIBLE);
            tvEndTime.setVisibility(View.INVISIBLE);
            orderDetail.setOrderType(1);
            orderDetail.setType(2);
            orderDetail.setGoBack(OrderGoBackEnum.SINGLE_DELIVERY.getValue());
            orderDetail.setUseType(2);
        } else {
            llSingleTimeView.setVisibility(View.GONE);
            tvTimeDay.setVisibility(View.VISIBLE);
            tvEndTime.setVisibility(View.VISIBLE);
            orderDetail.setOrderType(3);
            orderDetail.setType(3);
            orderDetail.setUseType(1);
            orderDetail.setGoBack(OrderGoBackEnum.ONE_WAY.getValue());
        }

        // An empty end-time string counts as "no return time" in requestPriceForMain. An empty
        // insuranceType makes the submit check skip the policy-holder requirement.
        orderDetail.setEndTimeStr("");
        orderDetail.setGrade("1");
        orderDetail.setInsuranceType("");
        orderDetail.setInsuranceInfoId("");

        setAgreementText("我已阅读并同意星途客运《包车须知》");
    }

    /**
     * 设置协议文字及其点击区域
     */
    private void setAgreementText(String message) {
        // The spans use fixed character offsets into the message. With the 17-character string
        // passed from initData, 0 to 11 covers the agreement wording and 11 to 17 covers the
        // bracketed notice title.
        int length = message.length();
        SpannableStringBuilder ssb = new SpannableStringBuilder(message);

        ClickableSpan charterClickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                openWebPage("包车须知","charterGuidelines");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#007AFF"));
                ds.bgColor = getResources().getColor(R.color.white);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                isAgreed = !isAgreed;
                if (isAgreed) {
                    if (orderDetail != null) {
                        orderDetail.setCheckRead(true);
                    }
                    imCheck.setImageResource(R.mipmap.icon_custom_check);
                } else {
                    if (orderDetail != null) {
                        orderDetail.setCheckRead(false);
                    }
                    imCheck.setImageResource(R.mipmap.icon_custom_uncheck);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#999999"));
                ds.bgColor = getResources().getColor(R.color.white);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                isAgreed = !isAgreed;
                if (isAgreed) {
                    if (orderDetail != null) {
                        orderDetail.setCheckRead(true);
                    }
                    imCheck.setImageResource(R.mipmap.icon_custom_check);
                } else {
                    if (orderDetail != null) {
                        orderDetail.setCheckRead(false);
                    }
                    imCheck.setImageResource(R.mipmap.icon_custom_uncheck);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#999999"));
                ds.bgColor = getResources().getColor(R.color.white);
                ds.setUnderlineText(false);
            }
        };

        // The bracketed title opens the notice page. The preceding text toggles agreement, exactly
        // as tapping im_check does.
        ssb.setSpan(charterClickableSpan, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//《包车须知》
        ssb.setSpan(clickableSpan, 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // With the 17-character message from initData this test is false, so clickableSpan2 is
        // never attached. It only matters for a longer message, where it covers text after the
        // title up to, but not including, the last character.
        if (length > 17) {
            ssb.setSpan(clickableSpan2, 17, message.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without this movement method the TextView does not pass taps to the ClickableSpans, so
        // neither the link nor the toggle would respond.
        tvRead.setMovementMethod(LinkMovementMethod.getInstance());
        tvRead.setText(ssb);
    }


    /**
     * 显示包车用途选择 Dialog
     */
    private void showCharterUseDialog() {
        // The adapter is given the charterUses list itself, so check marks set here persist the
        // next time the dialog opens.
        View view = View.inflate(this, R.layout.popup_charter_use, null);
        ImageView ivDismiss = (ImageView) view.findViewById(R.id.iv_dismiss);
        RecyclerView rvCharterList = (RecyclerView) view.findViewById(R.id.rv_charter_list);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_charter_use);
        rvCharterList.setLayoutManager(new GridLayoutManager(this, 4));
        CharterUseAdapter adapter = new CharterUseAdapter(R.layout.item_charter_use, charterUses);
        rvCharterList.setAdapter(adapter);
        adapter.setNewData(charterUses);
        adapter.notifyDataSetChanged();
        // The item click only moves the check mark. The choice reaches orderDetail only through
        // the confirm button.
        adapter.setOnItemClickListener((adapter1, view1, position) -> onCharterItemClick(adapter, adapter1, view1, position));

        ivDismiss.setOnClickListener(v -> dismissCharterDialog(v));
        btnConfirm.setOnClickListener(v -> confirmCharterUse(v));
        dialog = new Dialog(this, R.style.common_dialog_theme);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口的宽度充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗体
        window.setAttributes(lp);
        //设置窗口位置
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * 包车用途数据
     */
    List<CharterUseBean> charterUses = new ArrayList<>();

    private void onCharterItemClick(CharterUseAdapter adapter, BaseQuickAdapter adapter1, View view1, int position) {
        // Clears every entry before checking the tapped one, so at most one entry is checked when
        // confirm runs.
        for (int i = 0; i < charterUses.size(); i++) {
            charterUses.get(i).setCheck(false);
        }
        charterUses.get(position).setCheck(true);
        adapter.notifyDataSetChanged();
    }

    private void dismissCharterDialog(View v) {
        dialog.dismiss();
    }

    /**
     * 确定包车用途:
     * 校务 600 会务 200 婚庆 300 白事 500 旅游 100 扫墓 400
     */
    private void confirmCharterUse(View v) {
        // Copies the checked entry's code into vehicleUse and its name into tvCharterUse. That
        // text change fires afterTextChanged, which may request a price. If nothing is checked,
        // both stay as they were.
        dialog.dismiss();
        for (int i = 0; i < charterUses.size(); i++) {
            if (charterUses.get(i).isCheck()) {
                orderDetail.setVehicleUse(charterUses.get(i).getCharterUseCode());
                tvCharterUse.setText(charterUses.get(i).getCharterUseName() + "");
            }
        }
    }

    /**
     * 显示司机服务费选择 Dialog
     */
    private void showDriverFeesDialog() {
        // The six check boxes are stored in fields because onCheckedChanged and confirmDriverFees
        // read them after this method returns.
        View view = View.inflate(this, R.layout.popup_driver_fees, null);
        cbCheckEat = (CheckBox) view.findViewById(R.id.cb_check_eat);
        cbUncheckEat = (CheckBox) view.findViewById(R.id.cb_uncheck_eat);
        cbCheckLive = (CheckBox) view.findViewById(R.id.cb_check_live);
        cbUncheckLive = (CheckBox) view.findViewById(R.id.cb_uncheck_live);
        cbCheckStop = (CheckBox) view.findViewById(R.id.cb_check_stop);
        cbUncheckStop = (CheckBox) view.findViewById(R.id.cb_uncheck_stop);
        // An earlier choice is restored before the listeners are attached below, so restoring it
        // cannot fire the mutual-unchecking logic. A null flag leaves both boxes of that pair
        // unchecked.
        if (orderDetail.getIncloudeEat()!=null) {
            if (orderDetail.getIncloudeEat().intValue() == 1)
            {
                cbCheckEat.setChecked(true);
            }else {
                cbUncheckEat.setChecked(true);
            }
        }
        if (orderDetail.getIncloudeLive()!=null) {
            if (orderDetail.getIncloudeLive().intValue() == 1)
            {
                cbCheckLive.setChecked(true);
            }else {
                cbUncheckLive.setChecked(true);
            }
        }
        if (orderDetail.getIncloudeStop()!=null) {
            if (orderDetail.getIncloudeStop().intValue() == 1) {
                cbCheckStop.setChecked(true);
            }else {
                cbUncheckStop.setChecked(true);
            }
        }

        cbCheckEat.setOnCheckedChangeListener(this);
        cbUncheckEat.setOnCheckedChangeListener(this);
        cbCheckLive.setOnCheckedChangeListener(this);
        cbUncheckLive.setOnCheckedChangeListener(this);
        cbCheckStop.setOnCheckedChangeListener(this);
        cbUncheckStop.setOnCheckedChangeListener(this);

        ImageView ivDismiss = (ImageView) view.findViewById(R.id.iv_dismiss);
        Button btnDriverFees = (Button) view.findViewById(R.id.btn_driver_fees);
        ivDismiss.setOnClickListener(v -> dismissDriverFeesDialog(v));
        btnDriverFees.setOnClickListener(v -> confirmDriverFees(v));
        dialog = new Dialog(this, R.style.common_dialog_theme);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口的宽度充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗体
        window.setAttributes(lp);
        //设置窗口位置
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps each yes/no pair exclusive. Checking one box unchecks its partner. The partner's
        // own callback then gets isChecked false and does nothing, so the chain stops after one
        // step. Unchecking a box directly can leave both boxes of a pair unchecked.
        switch (buttonView.getId()) {
            case R.id.cb_check_eat:
                if (isChecked) {
                    cbUncheckEat.setChecked(false);
                }
                break;
            case R.id.cb_uncheck_eat:
                if (isChecked) {
                    cbCheckEat.setChecked(false);
                }
                break;
            case R.id.cb_check_live:
                if (isChecked) {
                    cbUncheckLive.setChecked(false);
                }
                break;
            case R.id.cb_uncheck_live:
                if (isChecked)
                {
                    cbCheckLive.setChecked(false);
                }
                break;
            case R.id.cb_check_stop:
                if (isChecked)
                {
                    cbUncheckStop.setChecked(false);
                }
                break;
            case R.id.cb_uncheck_stop:
                if (isChecked) {
                    cbCheckStop.setChecked(false);
                }
                break;
        }
    }

    private void dismissDriverFeesDialog(View v) {
        dialog.dismiss();
    }

    /**
     * 司机服务费
     */
    private void confirmDriverFees(View v) {
        // Every pair needs an answer. The toasts go in the order meals, lodging, parking, and the
        // first pair with neither box checked stops the confirm.
        if (!cbCheckEat.isChecked() && !cbUncheckEat.isChecked()) {
            showToast2("请确认是否提供司机三餐");
            return;
        } else if (!cbCheckLive.isChecked() && !cbUncheckLive.isChecked()) {
            showToast2("请确认是否提供司机住宿");
            return;
        } else if (!cbCheckStop.isChecked() && !cbUncheckStop.isChecked()) {
            showToast2("请确认是否提供司机停车");
            return;
        }

        // A checked "yes" box stores 1; anything else stores 2. These are the values
        // updatePayDescription and the price request expect.
        if (cbCheckEat.isChecked()) {
            orderDetail.setIncloudeEat(1);
        }else {
            orderDetail.setIncloudeEat(2);
        }
        if (cbCheckLive.isChecked()) {
            orderDetail.setIncloudeLive(1);
        }else {
            orderDetail.setIncloudeLive(2);
        }
        if (cbCheckStop.isChecked()) {
            orderDetail.setIncloudeStop(1);
        }else {
            orderDetail.setIncloudeStop(2);
        }

        tvSelectDriverFees.setText("已选择");
        // The price is recalculated at once. The request is only sent if checkFormValid passes, so
        // a half-filled form just records the flags.
        if (MainActivity.isOutbound) {
            requestPriceForMain(orderDetail);
        } else {
            requestPrice(orderDetail);
        }

        dialog.dismiss();
    }


    /**
     * 显示保单持有人 Dialog
     */
    private void showPolicyHolderDialog() {
        // The refresh layout and adapter created here replace the fields of the same name. The
        // paging callbacks and showPolicyHolder then update whichever dialog was opened last.
        View view = View.inflate(this, R.layout.popup_poplicy_holder, null);
        RecyclerView rvPolicyHolderList = (RecyclerView) view.findViewById(R.id.rv_policy_holder_list);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
                // 首次或重新加载
                pageIndex = 1;
                policyHolderPresenter.loadPolicyHolders(pageIndex, pageSize);
            }
        });
        // Loading more advances pageIndex only while the last page response reported a next page.
        // Otherwise it marks the list as finished without a request.
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
                // 判断是否有下一页
                if (hasNextPage) {
                    ++pageIndex;
                    policyHolderPresenter.loadPolicyHolders(pageIndex, pageSize);
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }
        });
        // Re-marks the holder whose id equals the stored insuranceInfoId, so the dialog reopens
        // with the current choice highlighted. With no stored id, every entry starts unchecked.
        for (int i = 0; i < policyHolders.size(); i++) {
            policyHolders.get(i).setCheck(false);
            if (!TextUtils.isEmpty(orderDetail.getInsuranceInfoId()))           // 如果 insurance_info_id不是空
            {
                if (orderDetail.getInsuranceInfoId().equals(policyHolders.get(i).getId()))
                {
                    policyHolders.get(i).setCheck(true);
                }
            }
        }
        rvPolicyHolderList.setLayoutManager(new LinearLayoutManager(this));
        policyHolderAdapter = new PolicyHolderAdapter(R.layout.item_policy_holder, policyHolders);
        rvPolicyHolderList.setAdapter(policyHolderAdapter);
        policyHolderAdapter.setNewData(policyHolders);
        policyHolderAdapter.notifyDataSetChanged();

        policyHolderAdapter.setOnItemClickListener((adapter1, view1, position) -> onPolicyHolderSelected(adapter1, view1, position));
        // The child view opens AddPolicyHolderActivity for that holder with request code 6. On
        // return, onActivityResult reloads the list and clears the current selection.
        policyHolderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("delete", "删除");
                bundle.putSerializable("listBean", policyHolders.get(position));
                bundle.putString("authType", policyHolders.get(position).getType() + "");
                bundle.putBoolean("isFirstEnter", false);
                ActivityNavigator.startForResult(TrainAirReturnActivity.this, AddPolicyHolderActivity.class,bundle, 6);
            }
        });

        // Cancel, confirm and add-holder inside the dialog all go to onClickView rather than to
        // the ButterKnife onClick.
        for (int id : new int[]{R.id.btn_cancel, R.id.btn_confirm, R.id.tv_add_policy_holder}) {
            view.findViewById(id).setOnClickListener(this::onClickView);
        }
        dialog = new Dialog(this, R.style.common_dialog_theme);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口的宽度充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗体
        window.setAttributes(lp);
        //设置窗口位置
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * 保单持有人选择
     */
    private void onPolicyHolderSelected(BaseQuickAdapter adapter1, View view1, int position) {
        // Single selection: every holder is unchecked before the tapped one is checked, and
        // nothing is written to orderDetail until confirm.
        for (int i = 0; i < policyHolders.size(); i++) {
            policyHolders.get(i).setCheck(false);
        }
        policyHolders.get(position).setCheck(true);
        policyHolderAdapter.notifyDataSetChanged();
    }


    /**
     * 显示车型选择 Dialog
     */
    @SuppressLint("SetTextI18n")
    private void showSeatTypeDialog() {
        // The counters shown come from the activity fields, and the adapter shares carList. Counts
        // chosen earlier, or restored by showOrderDetail, therefore reappear when the dialog is
        // reopened.
        View view = View.inflate(this, R.layout.popup_select_seat_type, null);
        ImageView ivDismiss = (ImageView) view.findViewById(R.id.iv_dismiss);
        RecyclerView rvSelectCarList = (RecyclerView) view.findViewById(R.id.rv_select_car_list);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        TextView tvClearSelect = (TextView) view.findViewById(R.id.tv_clear_select);
        TextView tvCarNum = (TextView) view.findViewById(R.id.tv_car_num);
        TextView tvPassengerNumber = (TextView) view.findViewById(R.id.tv_passenger_number);
        TextView tvRidingNumber = (TextView) view.findViewById(R.id.tv_riding_number);

        // Shows the rider count as typed. onClick only opens this dialog when that text is
        // non-empty.
        String ridingPeople = etRidingNumber.getText().toString().trim();
        tvRidingNumber.setText(Html.fromHtml("乘车 <font color='#FF6C1E'>" + ridingPeople + "</font> 人"));
        tvCarNum.setText("" + selectedCarCount);
        tvPassengerNumber.setText("" + totalSeatNum);
        rvSelectCarList.setLayoutManager(new LinearLayoutManager(this));
        SeatTypeListAdapter adapter = new SeatTypeListAdapter(R.layout.item_seat_type, carList);
        rvSelectCarList.setAdapter(adapter);
        adapter.setNewData(carList);
        adapter.notifyDataSetChanged();
        setupSeatListeners(ivDismiss, btnConfirm, tvClearSelect, tvCarNum, tvPassengerNumber, adapter);
        dialog = new Dialog(this, R.style.common_dialog_theme);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口的宽度充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗体
        window.setAttributes(lp);
        //设置窗口位置
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * 选择保单持有人 点击确定按钮
     */
    @SuppressLint("SetTextI18n")
    public void onClickView(View view) {
        // Handles the buttons inside the policy-holder dialog. The add button starts
        // AddPolicyHolderActivity with request code 5, and that result triggers a reload of the
        // holder list.
        switch (view.getId()) {
            case R.id.tv_add_policy_holder:         // 跳转添加保单持有人
                ActivityNavigator.startForResult(this, AddPolicyHolderActivity.class, new Bundle(),5);
                break;
            case R.id.btn_cancel:       // 取消按钮
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case R.id.btn_confirm:      // 确定按钮
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Every checked holder is written in turn, so if several were checked the last one
                // in list order wins. If none is checked, the dialog closes and the summary stays
                // unchanged.
                for (int i =0;i<policyHolders.size();i++)
                {
                    if (policyHolders.get(i).isCheck() == true)
                    {
                        tvAddPolicyHolder.setVisibility(View.GONE);
                        rlPolicyHolderView.setVisibility(View.VISIBLE);
                        orderDetail.setInsuranceInfoId(policyHolders.get(i).getId()+"");
                        tvInsureName.setText(policyHolders.get(i).getContactPerson());

                        // A type of "1" labels the card number as an ID number; any other type
                        // labels it as a credit code.
                        if (policyHolders.get(i).getType().equals("1")) {
                            tvInsureCode.setText("身份证号：" + policyHolders.get(i).getCardNo());
                        } else {
                            tvInsureCode.setText("信用代码：" + policyHolders.get(i).getCardNo());
                        }

                        if (TextUtils.isEmpty(policyHolders.get(i).getEmail())) {
                            tvInsureEmail.setText("发票接收邮箱：未填写");
                        } else {
                            tvInsureEmail.setText("发票接收邮箱：" + policyHolders.get(i).getEmail());
                        }
                    }
                }
                break;
        }
    }

    /**
     * 清空保单持有人
     */
    private void clearPolicyHolder() {
        // Clearing insuranceInfoId means submit will again ask for a policy holder whenever an
        // insurance type is set.
        tvInsureName.setText("");
        tvInsureCode.setText("");
        tvInsureEmail.setText("");
        orderDetail.setInsuranceInfoId("");
        tvAddPolicyHolder.setVisibility(View.VISIBLE);
        rlPolicyHolderView.setVisibility(View.GONE);
    }

    /**
     * 显示时间选择器，timeMode 为 1 时选择出发时间，否则选择结束时间
     */
    private void showTimePicker() {
        // 最早可选两小时之后的时间
        Long startMillis = timeMode == 1 ? Long.valueOf(System.currentTimeMillis() + 7200000L)
                : Long.valueOf(orderDetail.getStartTime().getTime() + 7200000L);
        Long endMillis = System.currentTimeMillis() * 1000L;
        timePicker = new org.jaaksi.pickerview.picker.TimePicker.Builder(this, 56, this).setContainsStarDate(false).setTimeMinuteOffset(10).setRangDate(startMillis, endMillis)
                .setFormatter(new org.jaaksi.pickerview.picker.TimePicker.DefaultFormatter() {
                    @Override
                    public CharSequence format(org.jaaksi.pickerview.picker.TimePicker picker, int type, int position, long value) {
                        if (type == 32) {
                            org.jaaksi.pickerview.util.DateUtil.getDayOffset(value, System.currentTimeMillis());
                            return dayFormat.format(Long.valueOf(value));
                        }
                        return super.format(picker, type, position, value);
                    }
                }).setInterceptor(new org.jaaksi.pickerview.picker.BasePicker.Interceptor() {
                    @Override
                    public void intercept(PickerView view, LinearLayout.LayoutParams params) {
                        view.setColor(Color.parseColor("#333333"), Color.parseColor("#999999"));
                    }
                }).create();
        org.jaaksi.pickerview.dialog.DefaultPickerDialog pickerDialog = (org.jaaksi.pickerview.dialog.DefaultPickerDialog) timePicker.dialog();
        // A time is preselected only when the matching text view already shows one. This relies on
        // the start or end Date on orderDetail having been set together with that text.
        if (timeMode == 1) {
            if (!tvStartTime.getText().toString().equals("")) {
                timePicker.setSelectedDate(orderDetail.getStartTime().getTime());
            }
            pickerDialog.getTitleView().setText("请选择出发时间");
        } else {
            if (!tvEndTime.getText().toString().equals("")) {
                timePicker.setSelectedDate(orderDetail.getEndTime().getTime());
            }
            pickerDialog.getTitleView().setText("请选择结束时间");
        }
        timePicker.show();
    }

    /**
     * 单程和往返的切换
     */
    private void toggleReturnTime() {
        // The label text doubles as the state flag. Either way the end time is cleared. Adding a
        // return time switches goBack to ONE_BY_ONE and shows the end-time views, which makes
        // checkFormValid require an end time. Removing it goes back to SINGLE_DELIVERY and hides
        // them.
        if (tvGoBackTime.getText().toString().equals("添加返程时间")) {
            orderDetail.setGoBack(OrderGoBackEnum.ONE_BY_ONE.getValue());
            tvGoBackTime.setText("删除返程时间");
            // 清空结束时间
            orderDetail.setEndTime(null);
            orderDetail.setEndTimeStr("");
            tvEndTime.setText("");
            tvTimeDay.setText("");
            ivReturnTime.setImageResource(R.mipmap.icon_btn_delete_return_time);
            tvGoBackTime.setTextColor(Color.parseColor("#F7534F"));
            tvTimeDay.setVisibility(View.VISIBLE);
            tvEndTime.setVisibility(View.VISIBLE);
        } else {
            orderDetail.setGoBack(OrderGoBackEnum.SINGLE_DELIVERY.getValue());
            tvGoBackTime.setText("添加返程时间");
            ivReturnTime.setImageResource(R.mipmap.icon_btn_add_return_time);
            tvGoBackTime.setTextColor(Color.parseColor("#007AFF"));
            tvTimeDay.setVisibility(View.INVISIBLE);
            tvEndTime.setVisibility(View.INVISIBLE);

            orderDetail.setEndTime(null);
            orderDetail.setEndTimeStr("");
            tvEndTime.setText("");
            tvTimeDay.setText("");
        }
    }

    /**
     * 检查表单填写是否完整
     */
    private boolean checkFormValid() {
        // Checks run in order and the first failure returns. Missing texts, times, seats, use or
        // fee flags fail silently. Missing area codes, streets or coordinates show a toast asking
        // the user to pick the address again. The end time is required only while tvEndTime is
        // visible.
        if (tvStartAddress.getText().toString().equals("")) {
            return false;
        } else if (tvEndAddress.getText().toString().equals("")) {
            return false;
        } else if (orderDetail.getStartTimeStr() == null || orderDetail.getStartTimeStr().equals("")) {
            return false;
        } else if (tvEndTime.getVisibility() == View.VISIBLE
                && (orderDetail.getEndTimeStr() == null || orderDetail.getEndTimeStr().equals(""))) {
            return false;
        } else if (orderDetail.getSeatType() == null || orderDetail.getSeatType().equals("")) {
            return false;
        } else if (orderDetail.getVehicleUse() == null) {
            return false;
        } else if (orderDetail.getIncloudeEat() == null || orderDetail.getIncloudeLive() == null || orderDetail.getIncloudeStop() == null) {
            return false;
        } else if (orderDetail.getStartArea() == null || orderDetail.getStartArea().equals("")) {
            showToast2("无效的出发地地址，请重新选择");
            return false;
        } else if (orderDetail.getStartStreet() == null || orderDetail.getStartStreet().equals("")) {
            showToast2("无效的出发地地址，请重新选择");
            return false;
        } else if (orderDetail.getStartLongitude() == null || orderDetail.getStartLongitude().equals("")) {
            showToast2("无效的出发地地址，请重新选择");
            return false;
        } else if (orderDetail.getStartLatitude() == null || orderDetail.getStartLatitude().equals("")) {
            showToast2("无效的出发地地址，请重新选择");
            return false;
        } else if (orderDetail.getEndArea() == null || orderDetail.getEndArea().equals("")) {
            showToast2("无效的目的地地址，请重新选择");
            return false;
        } else if (orderDetail.getEndStreet() == null || orderDetail.getEndStreet().equals("")) {
            showToast2("无效的目的地地址，请重新选择");
            return false;
        } else if (orderDetail.getEndLongitude() == null || orderDetail.getEndLongitude().equals("")) {
            showToast2("无效的目的地地址，请重新选择");
            return false;
        } else if (orderDetail.getEndLatitude() == null || orderDetail.getEndLatitude().equals("")) {
            showToast2("无效的目的地地址，请重新选择");
            return false;
        }
        return true;
    }

    /**
     * 乘车人数变化后，延时重新计算预估费用
     */
    Handler handler = new Handler();
    /**
     * Runs 1.5 seconds after the last rider-count edit. It hides the keyboard and sends the same
     * price request as the other triggers, so the new count reaches the server.
     */
    private Runnable delayTask = new Runnable() {
        @Override
        public void run() {
            KeyboardUtils.hideKeyboard(TrainAirReturnActivity.this);
            if (MainActivity.isOutbound == true) {
                requestPriceForMain(orderDetail);
            } else {
                requestPrice(orderDetail);
            }
        }
    };


    /**
     * 保单持有人数据
     */
    List<PolicyHolderBean.ListBean> policyHolders = new ArrayList<>();

    /**
     * Filled by showCarSeat, and each entry's seatNum records how many cars of that type are
     * chosen. The seat dialog, updateSeatSummary, buildOrderInfo and showOrderDetail all work on
     * this same list.
     */
    List<CarSeat.CarList> carList = new ArrayList<>();
    List<CarSeat.CarList> carListCopy = new ArrayList<>();
    /**
     * The per-type count at the moment of a plus or minus tap. It is reloaded from the list entry
     * at the start of every tap.
     */
    private int currentSeatNum = 0;     // 某种车型的当前的座位的数量
    /**
     * Total cars across all types. It rises and falls with each tap and is reset by
     * clearSeatSelection.
     */
    private int selectedCarCount = 0;   // 选中车的数量
    /**
     * The sum of realMaxSeat over every chosen car, for example two 45-seat cars give 90.
     */
    private int totalSeatNum = 0;       // 选择车的总的座位数
    private String selectedCarText = "";    // 选中车的数量
    private String seatCapacityText = "";   // 座位数描述信息
    /**
     * Copied from totalSeatNum before display. confirmSeatSelection compares it with the rider
     * count.
     */
    private int seatCapacity;               // 可乘坐人数

    /**
     * 更新座位数量（根据 add 或 subtract 操作）
     */
    private void updateSeatCount(SeatTypeListAdapter adapter, TextView carNumView, TextView seatCapView, BaseQuickAdapter adapter1, View view1, int position) {
        // A plus tap adds one car of the row's type and adds that type's realMaxSeat to the seat
        // total. A minus tap undoes this only when the row's count is above zero, so counts never
        // go negative. For example, two plus taps on a 45-seat row give 2 cars and 90 seats.
        currentSeatNum = carList.get(position).getSeatNum();
        switch (view1.getId()) {
            case R.id.iv_add:
                currentSeatNum++;
                totalSeatNum += carList.get(position).getRealMaxSeat();
                carList.get(position).setSeatNum(currentSeatNum);
                adapter.setNewData(carList);    // 设置数据
                adapter.notifyDataSetChanged();    // 更新数据
                selectedCarCount++;        // 选中的车辆数量，加一
                break;
            case R.id.iv_subtract:
                if (carList.get(position).getSeatNum() != 0) {
                    currentSeatNum--;
                    selectedCarCount--;
                    totalSeatNum -= carList.get(position).getRealMaxSeat();
                    carList.get(position).setSeatNum(currentSeatNum);
                }
                adapter.setNewData(carList);    // 设置数据
                adapter.notifyDataSetChanged();    // 更新数据
                break;
        }

        // Both branches give seatCapacity the same value as totalSeatNum.
        if (totalSeatNum != 0) {
            seatCapacity = totalSeatNum;
        } else {
            seatCapacity = 0;
        }
        selectedCarText = "已选择 <font color='#FF6C1E'>" + selectedCarCount + "</font> 车辆";
        seatCapacityText = "可乘坐 <font color='#FF6C1E'>" + seatCapacity + "</font> 人";
        carNumView.setText(Html.fromHtml(selectedCarText));
        seatCapView.setText(Html.fromHtml(seatCapacityText));
    }

    /**
     * 清空选中车辆信息
     */
    private void clearSeatSelection(SeatTypeListAdapter adapter, TextView carNumView, TextView seatCapView, View view1) {
        // Zeroes every row and every counter, and empties seatType. The main-screen labels go back
        // to their placeholder text without waiting for confirm.
        for (int i = 0; i < carList.size(); i++) {
            carList.get(i).setSeatNum(0);
        }
        adapter.setNewData(carList);    // 设置数据
        adapter.notifyDataSetChanged();    // 更新数据
        selectedCarCount = 0;
        currentSeatNum = 0;
        totalSeatNum = 0;
        seatCapacity = 0;

        orderDetail.setSeatType("");

        selectedCarText = "已选择 <font color='#FF6C1E'>0</font> 车辆";
        seatCapacityText = "可乘坐 <font color='#FF6C1E'>0</font> 人";
        carNumView.setText(Html.fromHtml("已选择 <font color='#FF6C1E'>0</font> 车辆"));
        seatCapView.setText(Html.fromHtml(seatCapacityText));
        tvSelectCarNum.setText("请选择车辆");
        tvRidingNumber.setText("可乘坐0人");
    }

    /**
     * 关闭对话框
     */
    private void dismissSeatDialog(View view) {
        dialog.dismiss();
    }

    /**
     * 确认座位选择
     */
    private void confirmSeatSelection(View v) {
        // Recomputes capacity from totalSeatNum. It refuses to close the dialog while capacity is
        // below the rider count, for example 45 seats for 50 riders.
        if (totalSeatNum != 0) {
            seatCapacity = totalSeatNum;
        } else {
            seatCapacity = 0;
        }
        // Reads the count straight from the field. The seat dialog can only be opened once that
        // field is non-empty.
        int riderCount = Integer.parseInt(etRidingNumber.getText().toString().trim());
        if (seatCapacity < riderCount) {
            showToast2("可乘坐人数必须大于等于乘车人数！");
            return;
        }

        updateSeatSummary(selectedCarCount, seatCapacity);
    }

    /**
     * 设置监听
     */
    @SuppressLint("SetTextI18n")
    private void setupSeatListeners(ImageView ivDismiss, Button btnConfirm, TextView tvClearSelect, TextView tvCarNum, TextView tvPassengerNumber, SeatTypeListAdapter adapter) {
        // The summary texts are drawn once from the current fields. After that the plus/minus,
        // clear, dismiss and confirm handlers keep them up to date.
        selectedCarText = "已选择 <font color='#FF6C1E'>" + selectedCarCount + "</font> 车辆";
        seatCapacityText = "可乘坐 <font color='#FF6C1E'>" + seatCapacity + "</font> 人";
        tvCarNum.setText(Html.fromHtml(selectedCarText));
        tvPassengerNumber.setText(Html.fromHtml(seatCapacityText));
        adapter.setOnItemChildClickListener((adapter2, view, position) -> updateSeatCount(adapter, tvCarNum, tvPassengerNumber, adapter2, view, position));

        tvClearSelect.setOnClickListener(v -> clearSeatSelection(adapter, tvCarNum, tvPassengerNumber, v));
        ivDismiss.setOnClickListener(v -> dismissSeatDialog(v));
        btnConfirm.setOnClickListener(v -> confirmSeatSelection(v));
    }

    /**
     * Page 1 replaces the holder list in showPolicyHolder; later pages are appended. The same
     * values are reused when a result from AddPolicyHolderActivity triggers a reload.
     */
    public int pageIndex = 1;
    public int pageSize = 20;

    // --------------构造函数--------------
    public TrainAirReturnActivity() {
    }

    /**
     * 汇总座位信息
     * @param selectedCarCount 选中车辆数
     * @param seatCapacity 可乘坐人数
     */
    @SuppressLint("SetTextI18n")
    private void updateSeatSummary(int selectedCarCount, int seatCapacity) {
        // Builds seatType from every row with a count above zero as code:count pairs joined by
        // semicolons, then trims the trailing separator. For example, codes X with 2 cars and Y
        // with 1 give "X:2;Y:1". With no cars chosen the result is empty.
        dialog.dismiss();
        String seatType = "";
        for (int i = 0; i < carList.size(); i++) {
            if (carList.get(i).getSeatNum() > 0) {
                seatType +=  carList.get(i).getCode() + ":" + carList.get(i).getSeatNum() + ";";
            }
        }
        if (seatType.contains(";")) {
            seatType = seatType.substring(0, seatType.length() - 1);
        }
        orderDetail.setSeatType(seatType);

        if (selectedCarCount == 0) {
            tvSelectCarNum.setText("请选择车辆");
        } else {
            // This text change fires afterTextChanged, which may request a price with the new seat
            // mix.
            tvSelectCarNum.setText("已选择" + selectedCarCount + "辆");
        }

        tvRidingNumber.setText("可乘坐" + seatCapacity + "人");
    }


    /**
     * 检查地址合法性，根据选择地址还是选择时间决定是否调用预估费用接口
     *
     * @param orderDetail1 订单数据
     */
    private void requestPrice(OrderDetail orderDetail1) {
        // Does nothing unless checkFormValid passes, so partial forms send no request. Stop points
        // without an adCode are left out of the JSON.
        if (checkFormValid()) {
            List<StopPoint> stopPointList = new ArrayList<>();
            for (int i=0;i<stopPoints.size();i++)
            {
                if (stopPoints.get(i).getAdCode()!=null) {
                    stopPointList.add(stopPoints.get(i));
                }
            }
            String stopPointListString = JSON.toJSONString(stopPointList);
            orderDetail1.setStopPointListString(stopPointListString);
            showLoading();
            // The response comes back through one of the ComputerMarginView callbacks, which hides
            // the loading dialog shown just above. Null fields are sent as the string "null"
            // because each value is joined with "".
            orderPresenter.queryMarginPrice(etRidingNumber.getText().toString().trim(), orderDetail1.getGrade() + "",
                    orderDetail1.getUseType() + "", orderDetail1.getGoBack() + "",
                    orderDetail1.getStartArea() + "", orderDetail1.getStartStreet()+"", orderDetail1.getStartLongitude() + "",
                    orderDetail1.getStartLatitude() + "", orderDetail1.getEndArea() + "", orderDetail1.getEndStreet()+"", orderDetail1.getEndLongitude() + "",
                    orderDetail1.getEndLatitude() + "", orderDetail1.getStartTimeStr() + "", orderDetail1.getEndTimeStr() + "",
                    orderDetail1.getIncloudeEat() + "", orderDetail1.getIncloudeLive() + "", orderDetail1.getIncloudeStop() + "",
                    orderDetail1.getHowLong() + "",orderDetail1.getStopPointListString()+"", orderDetail1.getSeatType() + "",
                    orderDetail1.getInsuranceType(), "");
        }
    }

    /**
     * 检查地址合法性，根据选择地址还是选择时间决定是否调用预估费用接口
     *
     * @param orderDetail1 订单数据
     */
    private void requestPriceForMain(OrderDetail orderDetail1) {
        // Used when MainActivity.isOutbound is set. It rewrites goBack from whether an end time
        // exists, and then calls submitCustomOrder, which also carries vehicleUse.
        if (checkFormValid()) {
            // For types 1 and 2, an empty end time sets goBack to 4 and a present one sets 3.
            // Other types keep goBack as it was. initData sets type 2 on this path.
            if (orderDetail1.getEndTimeStr() == null || "".equals(orderDetail1.getEndTimeStr()))  // 单程的情况下
            {
                if (orderDetail1.getType() == 1 || orderDetail1.getType() ==2)
                {
                    // 表示单接单送的情况。
                    orderDetail1.setGoBack(4);
                }
            }else {
                if (orderDetail1.getType() == 1 || orderDetail1.getType() ==2)
                {
                    // 表示一接一送的情况。
                    orderDetail1.setGoBack(3);
                }
            }

            List<StopPoint> stopPointList = new ArrayList<>();
            for (int i=0;i<stopPoints.size();i++)
            {
                if (stopPoints.get(i).getAdCode()!=null) {
                    stopPointList.add(stopPoints.get(i));
                }
            }
            String stopPointListString = JSON.toJSONString(stopPointList);
            orderDetail1.setStopPointListString(stopPointListString);
            if (loadingDialog != null) {
                loadingDialog.show();
            }
            // The loading dialog shown above is only dismissed by the callback that receives this
            // response.
            orderPresenter.submitCustomOrder(etRidingNumber.getText().toString().trim(), orderDetail1.getGrade() + "",
                    orderDetail1.getUseType() + "", orderDetail1.getGoBack() + "",
                    orderDetail1.getStartArea() + "", orderDetail1.getStartStreet()+"", orderDetail1.getStartLongitude() + "",
                    orderDetail1.getStartLatitude() + "", orderDetail1.getEndArea() + "", orderDetail1.getEndStreet()+"", orderDetail1.getEndLongitude() + "",
                    orderDetail1.getEndLatitude() + "", orderDetail1.getStartTimeStr() + "", orderDetail1.getEndTimeStr() + "",
                    orderDetail1.getIncloudeEat() + "", orderDetail1.getIncloudeLive() + "", orderDetail1.getIncloudeStop() + "",
                    orderDetail1.getHowLong() + "",orderDetail1.getStopPointListString()+ "", orderDetail1.getVehicleUse() + "",
                    orderDetail1.getSeatType() + "", orderDetail1.getInsuranceType(), "1", "");
        }
    }

    /**
     * Nothing changes until all three fee flags are set, because they are compared by unboxing. A value of
     * 1 puts the item in the offline-pay list and 2 puts it in the online list. For example eat=1,
     * live=2, stop=1 gives online "住宿" and offline "餐饮 停车费". All eight 1/2 combinations are
     * covered; any other value leaves both texts unchanged.
     */
    public void updatePayDescription() {
        // Called from the three fee check boxes in onClick and from showOrderDetail.
        // confirmDriverFees sets the same flags without calling it.
        if (orderDetail.getIncloudeEat() == null || orderDetail.getIncloudeLive() == null || orderDetail.getIncloudeStop() == null) {
            return;
        }
        if (orderDetail.getIncloudeEat() == 1 && orderDetail.getIncloudeLive() == 1 && orderDetail.getIncloudeStop() == 1) {
            tvOnlinePayDes.setText("无");
            tvOfflinePayDes.setText("餐饮 住宿 停车费");
        } else if (orderDetail.getIncloudeEat() == 2 && orderDetail.getIncloudeLive() == 2 && orderDetail.getIncloudeStop() == 2) {
            tvOnlinePayDes.setText("餐饮 住宿 停车费");
            tvOfflinePayDes.setText("无");
        } else if (orderDetail.getIncloudeEat() == 1 && orderDetail.getIncloudeLive() == 2 && orderDetail.getIncloudeStop() == 1) {
            tvOnlinePayDes.setText("住宿");
            tvOfflinePayDes.setText("餐饮 停车费");
        } else if (orderDetail.getIncloudeEat() == 1 && orderDetail.getIncloudeLive() == 2 && orderDetail.getIncloudeStop() == 2) {
            tvOnlinePayDes.setText("住宿 停车费");
            tvOfflinePayDes.setText("餐饮");
        } else if (orderDetail.getIncloudeEat() == 1 && orderDetail.getIncloudeLive() == 1 && orderDetail.getIncloudeStop() == 2) {
            tvOnlinePayDes.setText("停车费");
            tvOfflinePayDes.setText("餐饮 住宿");
        } else if (orderDetail.getIncloudeEat() == 2 && orderDetail.getIncloudeLive() == 1 && orderDetail.getIncloudeStop() == 1) {
            tvOnlinePayDes.setText("餐饮");
            tvOfflinePayDes.setText("住宿 停车费");
        } else if (orderDetail.getIncloudeEat() == 2 && orderDetail.getIncloudeLive() == 2 && orderDetail.getIncloudeStop() == 1) {
            tvOnlinePayDes.setText("餐饮 住宿");
            tvOfflinePayDes.setText("停车费");
        } else if (orderDetail.getIncloudeEat() == 2 && orderDetail.getIncloudeLive() == 1 && orderDetail.getIncloudeStop() == 2) {
            tvOnlinePayDes.setText("餐饮 停车费");
            tvOfflinePayDes.setText("住宿");
        }
    }

    /**
     * Gathers what ConfirmOrderActivity shows, from orderDetail, the rider field, the estimate
     * text and remarks.
     */
    private void buildOrderInfo() {
        orderInfo = new OrderInfoBean();
        // goBack values 1, 2 and 3 have their own names; every other value, including 4 from
        // requestPriceForMain, is shown as the fourth name.
        if (orderDetail.getGoBack() == 1) {
            orderInfo.setGoBackName("单程");
        } else if (orderDetail.getGoBack() == 2) {
            orderInfo.setGoBackName("往返");
        } else if (orderDetail.getGoBack() == 3) {
            orderInfo.setGoBackName("一接一送");
        } else {
            orderInfo.setGoBackName("单接单送");
        }
        orderInfo.setPNumber(etRidingNumber.getText().toString());
        orderInfo.setStartTimeStr(orderDetail.getStartTimeStr() + "");
        orderInfo.setEndTimeStr(orderDetail.getEndTimeStr() + "");
        orderInfo.setStartStreet(orderDetail.getStartStreet() + "");
        orderInfo.setEndStreet(orderDetail.getEndStreet() + "");
        // Takes the displayed estimate text, so it carries whatever the last price response put
        // there.
        orderInfo.setTotalPayMoney(tvEstimateMoney.getText().toString());
        orderInfo.setInsuranceType(orderDetail.getInsuranceType() + "");        // 保险类型
        orderInfo.setInsuranceInfoId(orderDetail.getInsuranceInfoId() + "");        // 保险id
        orderInfo.setContentMessage(remarks);

        List<CarSeat.CarList> carsSeat = new ArrayList<>();
        // Copies the rows with a count above zero; rows with the same title are each added.
        for (int i = 0; i < carList.size(); i++) {
            if (carList.get(i).getSeatNum() > 0) {
                int dd = 0;
                for (int j = 0; j < carsSeat.size(); j++) {
                    if (carList.get(i).getTitle().equals(carsSeat.get(j).getTitle())) {
                        dd = carsSeat.get(j).getSeatNum();
                    }
                }
                carsSeat.add(carList.get(i));
            }
        }
        orderInfo.setCarsSeat(carsSeat);
        orderInfo.setStopPoint(stopPoints);
        orderInfo.setTravelGoldPrice(orderDetail.getTravelGoldPrice()+"");
        orderInfo.setTravelReducePrice(orderDetail.getTravelReducePrice()+"");
        orderInfo.setTravelDesc(orderDetail.getTravelDesc()+"");
        orderInfo.setPredictTravelPrice(orderDetail.getPredictTravelPrice()+"");
    }


    /////////////////////////////////////////////-------------------预估里程----------------start------//////////////////////////////////////////////////

    @SuppressLint("SetTextI18n")
    @Override
    public void showComputerMargin2(ComputerMarginBean computerMarginBean) {
        // On success the fee row and submit button are enabled, the server figures are stored
        // through applyPriceResult, and the formatted total becomes both the estimate text and
        // totalPayMoney. On failure everything is disabled, the estimate shows "---", and the
        // server message is shown.
        hideLoading();
        if (computerMarginBean != null) {
            if (computerMarginBean.getSuccess() != null && computerMarginBean.getSuccess()) {
                llTotalMoney.setEnabled(true);
                btnSubmitOrder.setEnabled(true);
                btnSubmitOrder.setBackgroundColor(getResources().getColor(R.color.color_007aff));
                ivDetailExpense.setVisibility(View.VISIBLE);
                applyPriceResult(computerMarginBean);
                if (decimalFormat != null)
                {
                    String totalPayMoney = decimalFormat.format(Double.parseDouble(computerMarginBean.getResult().getTotalPayMoney()+""));

                    orderDetail.setTotalPayMoney(totalPayMoney);
                    tvEstimateMoney.setText(totalPayMoney + "");
                }

                // The struck-through original price and discount line appear only when the
                // discount's integer part is above zero. For example, a discount of 0.5 truncates
                // to 0 and hides them.
                if (computerMarginBean.getResult().getDiscountMoney() != null && computerMarginBean.getResult().getDiscountMoney().intValue() > 0) {
                    llDetailed.setVisibility(View.VISIBLE);
                    tvDiscountMoney.setVisibility(View.VISIBLE);
                    tvOriginalPrice.setText(decimalFormat.format(Double.parseDouble(computerMarginBean.getResult().getOriginalPrice()+""))+"元");
                    String money = decimalFormat.format(Double.parseDouble(computerMarginBean.getResult().getDiscountMoney()+""));

                    String description = computerMarginBean.getResult().getDiscountMoneyStr()
                            + "<font color='#FF7322'>" + money + "</font> 元";
                    tvDiscountMoney.setText(Html.fromHtml(description));
                } else {
                    llDetailed.setVisibility(View.GONE);
                    tvDiscountMoney.setVisibility(View.GONE);
                }
            } else {
                llTotalMoney.setEnabled(false);
                btnSubmitOrder.setEnabled(false);
                btnSubmitOrder.setBackgroundColor(getResources().getColor(R.color.color_999999));
                tvEstimateMoney.setText("---");
                ivDetailExpense.setVisibility(View.GONE);
                llDetailed.setVisibility(View.GONE);
                tvDiscountMoney.setVisibility(View.GONE);
                showToast2(computerMarginBean.getMsg() + "");
            }
        } else {
            showToast2("网络请求错误");
        }
    }

    /**
     * Handles a price response exactly like showComputerMargin2. The only difference is that the
     * estimate text is set without appending "".
     */
    @Override
    public void showComputerMargin(ComputerMarginBean computerMarginBean) {
        hideLoading();
        if (computerMarginBean != null) {
            if (computerMarginBean.getSuccess() != null && computerMarginBean.getSuccess()) {
                llTotalMoney.setEnabled(true);
                btnSubmitOrder.setEnabled(true);
                btnSubmitOrder.setBackgroundColor(getResources().getColor(R.color.color_007aff));
                ivDetailExpense.setVisibility(View.VISIBLE);
                applyPriceResult(computerMarginBean);
                if (decimalFormat != null)
                {
                    String totalPayMoney = decimalFormat.format(Double.parseDouble(computerMarginBean.getResult().getTotalPayMoney()+""));

                    orderDetail.setTotalPayMoney(totalPayMoney);
                    tvEstimateMoney.setText(totalPayMoney);
                }

                if (computerMarginBean.getResult().getDiscountMoney() != null && computerMarginBean.getResult().getDiscountMoney().intValue() > 0) {
                    llDetailed.setVisibility(View.VISIBLE);
                    tvDiscountMoney.setVisibility(View.VISIBLE);
                    tvOriginalPrice.setText(decimalFormat.format(Double.parseDouble(computerMarginBean.getResult().getOriginalPrice()+""))+"元");
                    String money = decimalFormat.format(Double.parseDouble(computerMarginBean.getResult().getDiscountMoney()+""));

                    String description = computerMarginBean.getResult().getDiscountMoneyStr()
                            + "<font color='#FF7322'>" + money + "</font> 元";
                    tvDiscountMoney.setText(Html.fromHtml(description));
                } else {
                    llDetailed.setVisibility(View.GONE);
                    tvDiscountMoney.setVisibility(View.GONE);
                }
            } else {
                llTotalMoney.setEnabled(false);
                btnSubmitOrder.setEnabled(false);
                btnSubmitOrder.setBackgroundColor(getResources().getColor(R.color.color_999999));
                tvEstimateMoney.setText("---");
                ivDetailExpense.setVisibility(View.GONE);
                llDetailed.setVisibility(View.GONE);
                tvDiscountMoney.setVisibility(View.GONE);
                showToast2(computerMarginBean.getMsg() + "");
            }
        } else {
            showToast2("网络请求错误");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty end-time text selects the one-way rule set; otherwise the end time must also be
        // non-empty. The button is enabled as soon as the texts are filled, before any price
        // arrives, and a failed price response disables it again.
        if (TextUtils.isEmpty(tvEndTime.getText().toString())) { // 单程的情况下
            // The charter-use check compares against the placeholder text, so the form counts as
            // incomplete until a use has been confirmed.
            if (tvStartAddress.getText().toString().equals("") || tvEndAddress.getText().toString().equals("")
                    || tvStartTime.getText().toString().equals("") || tvCharterUse.getText().toString().equals("请选择包车用途")
                    || tvSelectCarNum.getText().toString().equals("")) {
                btnSubmitOrder.setEnabled(false);
                btnSubmitOrder.setBackgroundColor(Color.parseColor("#999999"));
            } else {
                btnSubmitOrder.setEnabled(true);
                btnSubmitOrder.setBackgroundColor(Color.parseColor("#007AFF"));
                // The texts being filled is not enough for a request; requestPrice and
                // requestPriceForMain still check checkFormValid first.
                if (MainActivity.isOutbound == true) {
                    requestPriceForMain(orderDetail);
                } else {
                    requestPrice(orderDetail);
                }
            }
        } else { // 往返的情况下
            if (tvStartAddress.getText().toString().equals("") || tvEndAddress.getText().toString().equals("")
                    || tvStartTime.getText().toString().equals("") || tvCharterUse.getText().toString().equals("请选择包车用途")
                    || tvSelectCarNum.getText().toString().equals("") || tvEndTime.getText().toString().equals("")) {
                btnSubmitOrder.setEnabled(false);
                btnSubmitOrder.setBackgroundColor(Color.parseColor("#999999"));
            } else {
                btnSubmitOrder.setEnabled(true);
                btnSubmitOrder.setBackgroundColor(Color.parseColor("#007AFF"));
                if (MainActivity.isOutbound == true) {
                    requestPriceForMain(orderDetail);
                } else {
                    requestPrice(orderDetail);
                }
            }
        }
    }
    /////////////////////////////////////////////-------------------预估里程----------------end------//////////////////////////////////////////////////

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shared by the price requests. The order and policy-holder callbacks dismiss the dialog
     * themselves.
     */
    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showError2(String message) {
        showToast2(message);
    }

    /**
     * A map whose "success" is true leads to the pay screen with the current orderId, id and
     * orderType, and this screen finishes. Any other map shows its "msg".
     */
    @Override
    public void showOrderParams(Map<String, Object> map) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (map != null) {
            Boolean success = (Boolean) map.get("success");
            String msg = map.get("msg") + "";
            if (success != null && success) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderDetail.getOrderId());
                // id is stored as a Long but parsed back as an int for the bundle.
                bundle.putInt("id", Integer.parseInt(orderDetail.getId() + ""));
                bundle.putInt("orderType", orderDetail.getOrderType());
                ActivityNavigator.startWithExtras(this, OrderPayActivity.class, bundle);
                finish();
            } else {
                showToast2(msg);
            }
        } else {
            showToast2("网络请求错误");
        }
    }

    @Override
    public void showError8(String msg) {
        showToast2(msg);
    }

    @Override
    public void showCustomOrder(CustomOrderBean customOrderBean) {
        // On success the order's ids are stored first, because both the remarks call and the pay
        // screen read them from orderDetail.
        if (customOrderBean != null) {
            if (customOrderBean.getSuccess() != null && customOrderBean.getSuccess()) {
                orderDetail.setOrderId(customOrderBean.getOrderId());
                orderDetail.setId(Long.valueOf(customOrderBean.getId()));
                // With remarks present, the loading dialog stays up and the screen remains open
                // while loadSeatMap runs. Without remarks, the screen finishes and opens the pay
                // screen straight away.
                if (!remarks.equals("")) {
                    orderPresenter.loadSeatMap(remarks, orderDetail.getId() + "");
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    finish();
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderDetail.getOrderId());
                    bundle.putInt("id", Integer.parseInt(orderDetail.getId() + ""));
                    bundle.putInt("orderType", orderDetail.getOrderType());
                    ActivityNavigator.startWithExtras(this, OrderPayActivity.class, bundle);
                }
            } else {
                showToast2(customOrderBean.getMsg());
            }
        } else {
            showToast2("网络请求错误");
        }
    }

    @Override
    public void showCustomOrder2(CustomOrderBean customOrderBean) {
        // Same flow as showCustomOrder, except that it always hides the loading dialog first.
        hideLoading();
        if (customOrderBean != null) {
            if (customOrderBean.getSuccess() != null && customOrderBean.getSuccess()) {
                orderDetail.setOrderId(customOrderBean.getOrderId());
                orderDetail.setId(Long.valueOf(customOrderBean.getId()));
                if (!remarks.equals("")) {
                    orderPresenter.loadSeatMap(remarks, orderDetail.getId() + "");
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    finish();
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderDetail.getOrderId());
                    bundle.putInt("id", Integer.parseInt(orderDetail.getId() + ""));
                    bundle.putInt("orderType", orderDetail.getOrderType());
                    ActivityNavigator.startWithExtras(this, OrderPayActivity.class, bundle);
                }
            } else {
                showToast2(customOrderBean.getMsg());
            }
        } else {
            showToast2("网络请求错误");
        }
    }

    @Override
    public void showCarSeat(CarSeat carSeat) {
        // Each successful response is appended to carList, not swapped in for it.
        if (carSeat != null) {
            if (carSeat.getSuccess() != null && carSeat.getSuccess()) {
                carList.addAll(carSeat.getCarList());
            } else {
                showToast2(carSeat.getMsg());
            }
        } else {
            showToast2("网络请求错误");
        }
    }

    @Override
    public void showCoupons(SelectCouponBean selectCouponBean) {

    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onTimeSelect(org.jaaksi.pickerview.picker.TimePicker picker, Date selectedDate) {
        // A new start time that falls after an existing end time clears the end time with a toast.
        // Otherwise the day count is recalculated against the existing end time.
        if (timeMode == singleType) {
            orderDetail.setStartTime(selectedDate);
            orderDetail.setStartTimeStr(secondFormat.format(selectedDate));
            tvStartTime.setText(dateTimeFormat.format(selectedDate));
            // Compares the end time text, so getEndTime is only read while an end time is showing.
            if (!tvEndTime.getText().toString().equals("")) {
                // 判断上车时间和结束时间的大小
                if (orderDetail.getStartTime().getTime() > orderDetail.getEndTime().getTime()) {
                    orderDetail.setEndTime(null);
                    orderDetail.setEndTimeStr("");
                    tvEndTime.setText("");
                    tvTimeDay.setText("");
                    showToast2("上车时间不能大于结束时间");
                } else {
                    int day = org.jaaksi.pickerview.util.DateUtil.getDayOffset(orderDetail.getEndTime().getTime(), orderDetail.getStartTime().getTime());
                    tvTimeDay.setText(day + 1 + "天");
                }
            }

        } else if (timeMode == returnType) {
            orderDetail.setEndTime(selectedDate);
            orderDetail.setEndTimeStr(secondFormat.format(selectedDate));
            // The day count is the picker library's day offset between end and start plus one, so
            // a return on the same day shows 1天. The end time picker's earliest choice is two
            // hours after the start.
            int day = org.jaaksi.pickerview.util.DateUtil.getDayOffset(orderDetail.getEndTime().getTime(), orderDetail.getStartTime().getTime());
            orderDetail.setDayOffset(day + 1);
            tvTimeDay.setText(day + 1 + "天");
            tvEndTime.setText(dateTimeFormat.format(selectedDate));
        }
    }

    /**
     * 将预估费用结果写入订单
     */
    private void applyPriceResult(ComputerMarginBean computerMarginBean) {
        // Each field is copied only when the server sent it, so a missing value keeps the previous
        // response's figure on orderDetail.
        if (computerMarginBean.getResult().getDriverBudgetPrice() != null) {
            orderDetail.setDriverBudgetPrice(new BigDecimal(computerMarginBean.getResult().getDriverBudgetPrice()+""));
        }

        if (computerMarginBean.getResult().getMargin() != null) {
            orderDetail.setMargin(new BigDecimal(computerMarginBean.getResult().getMargin()+""));
        }

        if (computerMarginBean.getResult().getUserBudgetSubsidy() != null) {
            orderDetail.setUserBudgetSubsidy(new BigDecimal(computerMarginBean.getResult().getUserBudgetSubsidy()+""));
        }

        if (computerMarginBean.getResult().getUserSubsidyStatus()!=null) {
            String money = computerMarginBean.getResult().getUserSubsidyStatus()+"";
            if (decimalFormat != null)
            {
                // The status is formatted and then read back as an integer, for example 1.0
                // becomes "1" and then 1.
                orderDetail.setUserSubsidyStatus(Integer.valueOf(decimalFormat.format(Double.valueOf(money))));
            }
        }

        if (computerMarginBean.getResult().getDiscountMoney() != null) {
            orderDetail.setDiscountMoney(computerMarginBean.getResult().getDiscountMoney()+"");
            orderDetail.setDiscountMoneyStr(computerMarginBean.getResult().getDiscountMoneyStr()+"");
        }

        if (computerMarginBean.getResult().getInsurancePrice() != null) {
            orderDetail.setInsurancePrice(computerMarginBean.getResult().getInsurancePrice()+"");
        }

        if (computerMarginBean.getResult().getBudgetPrice() != null) {

            // The budget price is first formatted by decimalFormat, so the BigDecimal holds no
            // trailing zeros, for example 250.00 becomes 250.
            String bedgetPrice = decimalFormat.format(Double.parseDouble( computerMarginBean.getResult().getBudgetPrice()+""));

            orderDetail.setBudgetPrice(new BigDecimal(bedgetPrice));
        }

        orderDetail.setOriginalPrice(decimalFormat.format(computerMarginBean.getResult().getOriginalPrice())+"");

        orderDetail.setTravelGoldPrice(computerMarginBean.getResult().getTravelGoldPrice()+"");
        orderDetail.setTravelReducePrice(computerMarginBean.getResult().getTravelReducePrice()+"");
        orderDetail.setTravelDesc(computerMarginBean.getResult().getTravelDesc()+"");
        orderDetail.setPredictTravelPrice(computerMarginBean.getResult().getBaseBudgetPrice()+"");
    }

    /**
     * 进入选择地址界面
     *
     * @param type 地址类型
     */
    public void chooseAddress(int type) {
        // 先判断定位权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Without the fine-location grant, this only asks for it with request code 123 and
            // does not open the map; the user has to tap again after granting. Type 1 opens the
            // map for the start point with request code 1, type 2 for the destination with code 2.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 123);
            } else {
                if (type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("cityName", tvStartAddress.getText().toString().trim());
                    bundle.putString("city", orderDetail.getStartCity());
                    bundle.putDouble("latitude", orderDetail.getStartLatitudeDouble());
                    bundle.putDouble("longitude", orderDetail.getStartLongitudeDouble());
                    ActivityNavigator.startForResult(this, NewMapActivity.class, bundle, 1);
                } else if (type == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("cityName", tvEndAddress.getText().toString().trim());
                    bundle.putString("city", orderDetail.getEndCity());
                    bundle.putDouble("latitude", orderDetail.getEndLatitudeDouble());
                    bundle.putDouble("longitude", orderDetail.getEndLongitudeDouble());
                    ActivityNavigator.startForResult(this, NewMapActivity.class, bundle, 2);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are dispatched by the request codes used in this class: 1 and 2 for the map, 4
        // for remarks, 5 and 6 for the policy-holder screens, and 234 for the settings page.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) { // 出发地
                // Posts a MapAddressEvent on the default EventBus for any subscribers before the
                // result is read.
                org.greenrobot.eventbus.EventBus.getDefault()
                        .post(new MapAddressEvent());
                String adCode = data.getStringExtra("adCode");
                double lng = data.getDoubleExtra("lng", 0.00);
                double lat = data.getDoubleExtra("lat", 0.00);
                String addressString = data.getStringExtra("addressString");
                String startandendaddress = data.getStringExtra("startandendaddress");           // 转换的带有 ,的地址字符串
                orderDetail.setStartCity(data.getStringExtra("city"));
                String addressDetailString = data.getStringExtra("addressDetailString");
                // An empty address leaves the order and the text view untouched and shows a toast.
                if (addressString == null || "".equals(addressString)) {
                    ToastUtil.show("没有获取到数据");
                    return;
                }

                orderDetail.setStartArea(adCode);
                orderDetail.setStartStreet(addressString);
                orderDetail.setStart_district(startandendaddress);
                // Coordinates and the detailed address are stored only when the detailed address
                // is non-empty. Otherwise the start keeps its old coordinates, and checkFormValid
                // may then reject it.
                if (!addressString.equals("") && !addressDetailString.equals("")) {
                    orderDetail.setStartArea(adCode);
                    orderDetail.setStartLongitude(lng + "");
                    orderDetail.setStartLongitudeDouble(lng);
                    orderDetail.setStartLatitude(lat + "");
                    orderDetail.setStartLatitudeDouble(lat);
                    // 详细地址
                    orderDetail.setStartStreet(addressString);
                    orderDetail.setStartAddress(addressDetailString);
                    orderDetail.setStart_district(startandendaddress);
                }
                // Setting the text fires afterTextChanged, which may request a price with the new
                // start point.
                tvStartAddress.setText(addressString);
            } else if (requestCode == 2) {  // 目的地
                org.greenrobot.eventbus.EventBus.getDefault()
                        .post(new MapAddressEvent());
                String adCode = data.getStringExtra("adCode");
                double lng = data.getDoubleExtra("lng", 0.00);
                double lat = data.getDoubleExtra("lat", 0.00);
                String addressString = data.getStringExtra("addressString");
                String addressDetailString = data.getStringExtra("addressDetailString");
                String startandendaddress = data.getStringExtra("startandendaddress");           // 转换的带有 ,的地址字符串

                orderDetail.setEndCity(data.getStringExtra("city"));
                // Mirrors the start-point branch for the destination, including the early return
                // on an empty address.
                if (tvEndAddress != null ) {
                    if (addressString == null || "".equals(addressString)) {
                        ToastUtil.show("没有获取到数据");
                        return;
                    }
                    orderDetail.setEndArea(adCode);
                    orderDetail.setEndStreet(addressString);
                    orderDetail.setEnd_district(startandendaddress);

                }
                if (!addressString.equals("") && !addressDetailString.equals("")){
                    orderDetail.setEndArea(adCode);
                    orderDetail.setEndLongitude(lng+"");
                    orderDetail.setEndLongitudeDouble(lng);
                    orderDetail.setEndLatitude(lat+"");
                    orderDetail.setEndLatitudeDouble(lat);

                    // 详细地址
                    orderDetail.setEndStreet(addressString);
                    orderDetail.setEndAddress(addressDetailString);
                    orderDetail.setEnd_district(startandendaddress);
                }
                tvEndAddress.setText(addressString);

            } else if (requestCode == 234) {   // 权限返回
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String[] need_permissions = new String[1];
                        need_permissions[0] = Manifest.permission.CALL_PHONE;
                        if (ContextCompat.checkSelfPermission(this, need_permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                            ToastUtil.show("地理位置权限获取失败，请重新获取权限");
                        } else {
                            ToastUtil.show("手动获取地理位置权限成功");
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.show("选择错误，请重新选择");
                }

            } else if (requestCode == 4) {  // 备注内容
                // Returns without changes when nothing came back; otherwise the hint shows that a
                // remark exists.
                if (data == null || data.getExtras() == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                remarks = bundle.getString("content");
                tvRemarksName.setHint("已备注");
            } else if (requestCode == 5) {
                // 重新加载保单持有人列表
                policyHolderPresenter.loadPolicyHolders(pageIndex,pageSize);
            }  else if (requestCode == 6) {
                // 重新加载保单持有人列表
                policyHolderPresenter.loadPolicyHolders(pageIndex,pageSize);
                // After editing a holder, the reloaded list may no longer hold the chosen one, so
                // the summary is cleared and a new choice is needed.
                clearPolicyHolder();
            }
        }
    }

    /**
     * 点击事件控制
     *
     * @param v
     */
    @OnClick({R.id.btn_submit_order, R.id.cb_inclounde_eat, R.id.cb_inclounde_live, R.id.cb_inclounde_stop,
            R.id.im_check, R.id.iv_accident_protection, R.id.iv_driver_fees, R.id.ll_driver_fees_view,
            R.id.iv_policy_holder, R.id.ll_back, R.id.ll_charter_use, R.id.ll_remarks, R.id.ll_select_cars,
            R.id.ll_select_driver_fees_view, R.id.ll_single_time_view, R.id.ll_total_money,
            R.id.rl_policy_holder_view, R.id.tv_add_policy_holder, R.id.tv_end_address, R.id.tv_end_time,
            R.id.tv_start_address, R.id.tv_start_time})
    public void onClick(View v) {
        // Leaves early whenever ClickUtil.isFastClick(0) returns false.
        if (!ClickUtil.isFastClick(0)) return;
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.btn_submit_order: {    // 确认提交订单
                // The checks run in order: agreement, rider count, seats, then a policy holder,
                // but only when an insurance type is set. The first failure shows its toast and
                // stops.
                if (!isAgreed) {
                    showToast2("请先阅读并同意包车须知");
                    return;
                } else if (TextUtils.isEmpty(etRidingNumber.getText().toString().trim())) {
                    showToast2("请填写乘车人数");
                    return;
                } else if (orderDetail.getSeatType().equals("")) {
                    showToast2("请选择车辆");
                    return;
                } else if (!TextUtils.isEmpty(orderDetail.getInsuranceType()) && TextUtils.isEmpty(orderDetail.getInsuranceInfoId())) {
                    showToast2("请选择投保人信息");
                    return;
                }

                // Computed the same way as in the price requests, so the confirm screen gets the
                // same stop-point JSON.
                List<StopPoint> stopPointList = new ArrayList<>();
                for (int i=0;i<stopPoints.size();i++)
                {
                    if (stopPoints.get(i).getAdCode()!=null) {
                        stopPointList.add(stopPoints.get(i));
                    }
                }
                String stopPointListString = JSON.toJSONString(stopPointList);

                orderDetail.setListStopPoint(stopPoints);
                orderDetail.setStopPointListString(stopPointListString);
                // The rider text is parsed as a Long here, and the check above only ensured it is
                // non-empty.
                orderDetail.setPNumber(Long.valueOf(etRidingNumber.getText().toString()));
                buildOrderInfo();
                bundle.putSerializable("orderDetail", orderDetail);
                bundle.putSerializable("orderInfo", orderInfo);
                ActivityNavigator.open(this, ConfirmOrderActivity.class, bundle);
                break;
            }
            case R.id.cb_inclounde_eat:       // 包含餐费
                // The click has already toggled the box. Its new state maps to 1 for checked and 2
                // for unchecked, the pay texts are redrawn, and a price is requested.
                if (cbIncloundeEat.isChecked()) {
                    cbIncloundeEat.setChecked(true);
                    orderDetail.setIncloudeEat(1);
                } else {
                    cbIncloundeEat.setChecked(false);
                    orderDetail.setIncloudeEat(2);
                }
                updatePayDescription();
                if (MainActivity.isOutbound) {
                    requestPriceForMain(orderDetail);
                } else {
                    requestPrice(orderDetail);
                }
                break;
            case R.id.cb_inclounde_live:     // 包含住宿费
                if (cbIncloundeLive.isChecked()) {
                    cbIncloundeLive.setChecked(true);
                    orderDetail.setIncloudeLive(1);
                } else {
                    cbIncloundeLive.setChecked(false);
                    orderDetail.setIncloudeLive(2);
                }
                updatePayDescription();
                if (MainActivity.isOutbound) {
                    requestPriceForMain(orderDetail);
                } else {
                    requestPrice(orderDetail);
                }
                break;
            case R.id.cb_inclounde_stop:          // 包含停车费
                if (cbIncloundeStop.isChecked()) {
                    cbIncloundeStop.setChecked(true);
                    orderDetail.setIncloudeStop(1);
                } else {
                    cbIncloundeStop.setChecked(false);
                    orderDetail.setIncloudeStop(2);
                }
                updatePayDescription();
                if (MainActivity.isOutbound) {
                    requestPriceForMain(orderDetail);
                } else {
                    requestPrice(orderDetail);
                }
                break;
            case R.id.im_check: // 是否选中同意《包车须知》
                isAgreed = !isAgreed;
                if (isAgreed) {
                    if (orderDetail != null) {
                        orderDetail.setCheckRead(true);
                    }
                    imCheck.setImageResource(R.mipmap.icon_custom_check);
                } else {
                    if (orderDetail != null) {
                        orderDetail.setCheckRead(false);
                    }
                    imCheck.setImageResource(R.mipmap.icon_custom_uncheck);
                }
                break;
            case R.id.iv_accident_protection:
                openWebPage("驾乘意外保障","insuranceDetail");
                break;
            case R.id.iv_driver_fees:
            case R.id.ll_driver_fees_view:
                // Either control toggles the driver-fee section open or closed.
                if (llDriverFeesView.getVisibility() == View.VISIBLE)
                {
                    llDriverFeesView.setVisibility(View.GONE);
                    break;
                }
                llDriverFeesView.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_policy_holder:
                clearPolicyHolder();
                break;
            case R.id.ll_back:  // 返回
                finish();
                break;
            case R.id.ll_charter_use:   // 包车用途
                showCharterUseDialog();
                break;
            case R.id.ll_remarks:       // 编辑备注
                bundle.putString("content", remarks);
                ActivityNavigator.startForResult(this, OrderRemarkActivity.class, bundle,4);
                break;
            case R.id.ll_select_cars:   // 请选择车辆
                if (TextUtils.isEmpty(etRidingNumber.getText().toString())) {
                    showToast2("请先填写乘车人数");
                    return;
                }
                showSeatTypeDialog();
                break;
            case R.id.ll_select_driver_fees_view:
                showDriverFeesDialog();
                break;
            case R.id.ll_single_time_view:
                toggleReturnTime();
                break;
            case R.id.ll_total_money:
                openWebPage("费用说明","expenseDescription");
                break;
            case R.id.rl_policy_holder_view:            // 保单持有人信息 layout
            case R.id.tv_add_policy_holder:
                // A positive total from the last holder load opens the chooser dialog. Otherwise
                // firstEnter is set, so the reload after AddPolicyHolderActivity returns fills in
                // the new holder automatically.
                if (policyHolderTotal > 0) {
                    showPolicyHolderDialog();
                    break;
                }
                // 表示这个用户还没有保单持有人信息
                firstEnter = true;
                bundle.putBoolean("isFirstEnter", true);
                ActivityNavigator.startForResult(this, AddPolicyHolderActivity.class, bundle,5);
                break;
            case R.id.tv_end_address:   // 目的地地址
                chooseAddress(2);
                break;
            case R.id.tv_end_time:
                // The end time picker needs a start time, because its earliest choice is computed
                // from orderDetail's start time.
                if (tvStartTime.getText().toString().equals("")) {
                    showToast2("请先选择上车时间");
                    return;
                }
                timeMode = 2;
                showTimePicker();
                break;
            case R.id.tv_start_address: // 出发地地址
                chooseAddress(1);
                break;
            case R.id.tv_start_time:
                timeMode = 1;
                showTimePicker();
                break;
            default:
                break;
        }
    }

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only request code 123 is handled. A denial without a rationale, or an empty result,
        // sends the user to this app's settings page with request code 234.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 123:// 定位权限
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.show("获取地理位置权限成功");
                    } else {
                        //如果失败，或者无权限跳弹框
                        //6.0以上才给予处理
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 表示如果用户勾选了不再询问
                            // A false rationale after a denial means the system will not prompt
                            // again, so the user is sent to settings instead.
                            boolean flag = shouldShowRequestPermissionRationale(permissions[0]);
                            if (flag) {
                                ToastUtil.show("您还没有获取获取地理位置权限，会影响您的使用");
                            } else {
                                ToastUtil.show("您还没有获取获取地理位置权限，会影响您的使用，请手动设置权限");
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);//这里就会跳转到我们应用的设置界面了
                                Uri uri = null;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    uri = Uri.fromParts("package", getPackageName(), null);
                                }
                                intent.setData(uri);
                                startActivityForResult(intent, 234);
                            }
                        }
                    }
                } else {
                    // An empty results array is treated the same way as a permanent denial.
                    ToastUtil.show("您还没有获取获取地理位置权限，会影响您的使用，请手动设置权限");
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);//这里就会跳转到我们应用的设置界面了
                    Uri uri = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        uri = Uri.fromParts("package", getPackageName(), null);
                    }
                    intent.setData(uri);
                    startActivityForResult(intent, 234);
                }
                break;
            default:
                break;
        }
    }

    // 保单持有人基本信息
    private boolean hasNextPage;                                        // 判断是否还有下一页
    /**
     * Set from every successful holder load. It decides whether the add button opens the chooser
     * or goes straight to AddPolicyHolderActivity.
     */
    private int policyHolderTotal;                                      // 保单持有人总的条数
    private PolicyHolderAdapter policyHolderAdapter;
    private SmartRefreshLayout refreshLayout;

    /**
     * Set when the user had no holders and was sent to add one. From then on, each successful
     * non-empty load fills the summary with the first holder if none is stored.
     */
    public boolean firstEnter = false;


    /**
     * Updates the dialog's refresh layout from a page result: a successful page marks no-more-data
     * when there is no next page, and load-more is finished either way. It does nothing when no
     * dialog has been opened.
     */
    public void finishPolicyHolderLoad(Boolean success, PolicyHolderBean.PageBean pageBean) {
        if (refreshLayout != null)
        {
            if (success) {
                boolean hasNextPage = pageBean.isHasNextPage();
                refreshLayout.setNoMoreData(!hasNextPage);
            } else {
                refreshLayout.finishLoadMore(false);
            }
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Ends a pull-to-refresh on the dialog's layout, marked as failed when success is false.
     */
    public void finishRefresh(Boolean success) {
        if (refreshLayout != null)
        {
            if (success) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishRefresh(false);
            }
        }
    }
    /**
     * A copy of the latest non-empty page used by the firstEnter branch; only its first entry is
     * read.
     */
    List<PolicyHolderBean.ListBean> selectedPolicyHolders = new ArrayList<>();
    @Override
    public void showPolicyHolder(PolicyHolderBean policyHolderBean) {
        // Handles every holder page, whether it came from a refresh, a load-more, or a reload
        // after AddPolicyHolderActivity. Nothing happens when the bean is null.
        if (policyHolderBean != null) {
            Boolean success = policyHolderBean.getSuccess();
            String msg = policyHolderBean.getMsg();
            PolicyHolderBean.PageBean pageBean = policyHolderBean.getPage();
            if (success != null && success) {
                // An empty result closes any open dialog and clears the chosen holder, since no
                // holder is left to point at.
                if (policyHolderBean.getList() == null || policyHolderBean.getList().isEmpty()) {
                    if (dialog!=null) {
                        dialog.dismiss();
                    }
                    clearPolicyHolder();
                }

                // Shows the first holder of the page and stores its id, but only when no id is
                // stored yet.
                if (firstEnter && policyHolderBean.getList() != null && !policyHolderBean.getList().isEmpty()) {
                    selectedPolicyHolders.clear();
                    selectedPolicyHolders.addAll(policyHolderBean.getList());
                    rlPolicyHolderView.setVisibility(View.VISIBLE);
                    tvAddPolicyHolder.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(orderDetail.getInsuranceInfoId())) {
                        orderDetail.setInsuranceInfoId(selectedPolicyHolders.get(0).getId() + "");
                        tvInsureName.setText(selectedPolicyHolders.get(0).getContactPerson());
                        tvInsureCode.setText("身份证号：" + selectedPolicyHolders.get(0).getCardNo());
                        if (TextUtils.isEmpty(selectedPolicyHolders.get(0).getEmail())) {
                            tvInsureEmail.setText("发票接收邮箱：未填写");
                        } else {
                            tvInsureEmail.setText("发票接收邮箱：" + selectedPolicyHolders.get(0).getEmail());
                        }
                    }
                }
                // The total is kept for the add button. Page 1 replaces the holder list and later
                // pages are appended.
                policyHolderTotal = policyHolderBean.getTotal();
                // 清空旧数据
                if (pageIndex == 1) {
                    policyHolders.clear();
                }
                // 添加新的
                if (policyHolderBean.getList() != null) {
                    policyHolders.addAll(policyHolderBean.getList());
                }

                // Only index 0 is marked checked, so without another tap the first holder is the
                // one confirm will pick. Check marks on earlier entries are left as they were.
                for (int i = 0; i < policyHolders.size(); i++) {
                    if (i == 0)         // 默认选中第一个
                    {
                        policyHolders.get(i).setCheck(true);
                    }
                }

                if (policyHolderAdapter != null) {
                    policyHolderAdapter.setNewData(policyHolders);    // 设置数据
                    policyHolderAdapter.notifyDataSetChanged();    // 更新数据
                }
                // hasNextPage is stored for onLoadMore, and the layout is told whether more pages
                // exist.
                if (pageBean != null) {
                    // 保存是否有下一页
                    hasNextPage = pageBean.isHasNextPage();
                    finishPolicyHolderLoad(true, pageBean);
                }
                finishRefresh(true);
            } else {
                finishRefresh(false);
                showToast2(msg);
            }

        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void showOrderDetail(OrderDetailBean orderDetailBean){
        // Fills orderDetail and the form from the loaded order. A date string that does not parse
        // is caught and printed, leaving the rest of the form as far as it got.
        try {
            OrderDetailBean.ResultBean resultBean = orderDetailBean.getResult();

            orderDetail.setStartArea(resultBean.getStartAreaCode() + "");
            orderDetail.setStartCity(resultBean.getStartCity()+"");                 // 出发地 市
            orderDetail.setStartStreet(resultBean.getStartStreet()+"");               // 详细地址(使用这个)
            orderDetail.setStart_district(resultBean.getStartProvince()+resultBean.getStartStreet());      // 省份和详细地址

            orderDetail.setStartLatitude(resultBean.getStartLat()+"");
            orderDetail.setStartLongitude(resultBean.getStartLong()+"");
            // The coordinates are also parsed as doubles, because chooseAddress passes those
            // doubles to the map screen.
            orderDetail.setStartLatitudeDouble(Double.parseDouble(resultBean.getStartLat()));
            orderDetail.setStartLongitudeDouble(Double.parseDouble(resultBean.getStartLong()));

            orderDetail.setEndArea(resultBean.getEndAreaCode()+"");                // 目的地区域code
            orderDetail.setEndCity(resultBean.getEndCity()+"");                    // 目的地 市
            orderDetail.setEndStreet(resultBean.getEndStreet()+"");                  // 详细地址(使用这个)
            orderDetail.setEnd_district(resultBean.getEndProvince()+resultBean.getEndStreet());         // 省份和详细地址

            orderDetail.setEndLatitude(resultBean.getEndLat()+"");
            orderDetail.setEndLongitude(resultBean.getEndLong()+"");
            orderDetail.setEndLatitudeDouble(Double.parseDouble(resultBean.getEndLat()));
            orderDetail.setEndLongitudeDouble(Double.parseDouble(resultBean.getEndLong()));

            orderDetail.setHowLong(resultBean.getHowLong());              // 预估时间


            orderDetail.setStartTimeStr(resultBean.getStartTimeStr());          // 上车时间
            orderDetail.setEndTimeStr(resultBean.getEndTimeStr());              // 返程时间

            orderDetail.setGoBack(resultBean.getGoBack()); // 单程往返
            orderDetail.setPNumber(Long.valueOf(resultBean.getPNumber() + ""));             // 乘车人数
            orderDetail.setVehicleUse(resultBean.getVehicleUse());              // 包车用途


            // setChecked does not run the @OnClick handlers, so these boxes change without sending
            // a price request.
            if (resultBean.getIncloudeEat() == 1) {
                cbIncloundeEat.setChecked(true);
            } else {
                cbIncloundeEat.setChecked(false);
            }
            if (resultBean.getIncloudeLive() == 1) {
                cbIncloundeLive.setChecked(true);
            } else {
                cbIncloundeLive.setChecked(false);
            }
            if (resultBean.getIncloudeStop() == 1) {
                cbIncloundeStop.setChecked(true);
            } else {
                cbIncloundeStop.setChecked(false);
            }
            orderDetail.setIncloudeEat(resultBean.getIncloudeEat());
            orderDetail.setIncloudeLive(resultBean.getIncloudeLive());
            orderDetail.setIncloudeStop(resultBean.getIncloudeStop());
            updatePayDescription();

            // ---------------------------------具体解析数据-------------------------------------------
            Date endDate = null;
            // Removes ".0" so a timestamp with a fractional second parses with the pattern that
            // has no fraction. The start string is assumed non-null here, while the end string may
            // be null or empty.
            String startTime = resultBean.getStartTimeStr();
            if (startTime.contains(".0")) {
                startTime = startTime.replace(".0", "");
            }
            Date startDate = DateUtil.parseDate(startTime, "yyyy-MM-dd HH:mm:ss");

            String endTime = resultBean.getEndTimeStr();
            if (endTime != null && endTime.contains(".0")) {
                endTime = endTime.replace(".0", "");
            }
            if (!TextUtils.isEmpty(endTime)) {
                endDate = DateUtil.parseDate(endTime, "yyyy-MM-dd HH:mm:ss");
            }

            orderDetail.setStartTime(startDate);            // 上车时间

            // The end-time views are filled only for orders with a return time. tvEndTime then
            // becomes non-empty, so afterTextChanged uses the round-trip rules.
            if (endDate != null) {
                orderDetail.setEndTime(endDate);            // 返程时间

                int day = org.jaaksi.pickerview.util.DateUtil.getDayOffset(orderDetail.getEndTime().getTime(), orderDetail.getStartTime().getTime()) + 1;

                orderDetail.setDayOffset(day);
                tvTimeDay.setVisibility(View.VISIBLE);
                tvTimeDay.setText(day + "天");    // 选择天数
                tvEndTime.setText(dateTimeFormat.format(endDate));      // 结束时间
            }
            // These setText calls fire afterTextChanged. It only sends a request once
            // checkFormValid passes, and seatType is not restored until after them.
            tvStartAddress.setText(resultBean.getStartStreet() + "");   // 出发地地址
            tvEndAddress.setText(resultBean.getEndStreet() + "");       // 目的地地址
            tvStartTime.setText(dateTimeFormat.format(startDate)); // 单程时间
            etRidingNumber.setText(resultBean.getPNumber() + "");          // 乘车人数
            // Reset only after the rider count text is set, so that fill does not schedule a
            // delayed price request; later typing does.
            detailId = -1;
            tvCharterUse.setText(resultBean.getVehicleUseName() + ""); // 包车用途


            List<OrderDetailBean.CarsSeatBean> carsSeat =  orderDetailBean.getCarsSeat();                   // 车型大小信息

            orderDetail.setSeatType(orderDetailBean.getCarSeatStr());

            // Seat totals grow by realMaxSeat times car count for each type, for example 2 cars of
            // 45 seats add 90. They add to whatever the fields already held.
            for (int i =0;i<carsSeat.size();i++)
            {
                int carNumber = carsSeat.get(i).getCarNumber();
                seatCapacity += carsSeat.get(i).getRealMaxSeat() * carsSeat.get(i).getCarNumber();
                totalSeatNum += carsSeat.get(i).getRealMaxSeat() * carsSeat.get(i).getCarNumber();
            }

            // Cars are matched by title, so the restored counts only reach rows already in carList
            // when this runs.
            for (int i=0;i<carList.size();i++)
            {
                for (int j =0;j<carsSeat.size();j++)
                {
                    if (carList.get(i).getTitle().equals(carsSeat.get(j).getTitle()))
                    {
                        carList.get(i).setSeatNum(carsSeat.get(j).getCarNumber());
                        selectedCarCount = selectedCarCount + carsSeat.get(j).getCarNumber();
                    }
                }
            }
            // The main-screen seat labels change only when at least one car matched.
            if (selectedCarCount>0) {
                selectedCarText = "已选择 <font color='#FF6C1E'>" + selectedCarCount + "</font> 车辆";
                tvSelectCarNum.setText("已选择"+selectedCarCount+"辆");
                tvRidingNumber.setText("可乘坐"+totalSeatNum+"人");
            }

        } catch (ParseException e) {
            // Only the date parsing throws this checked exception; other runtime failures are not
            // caught here.
            e.printStackTrace();
        }
    }

}
