/*
 * Shows the coupons that can and cannot be applied to an order and hands the chosen one back to
 * the screen that opened it. onCreate reads the order price, the travel-money flag and any already
 * chosen coupon id from the launching intent, then asks CouponPresenter to load coupons. The
 * presenter answers through onUsedCouponLoaded or onError. A pick made in the list arrives as a
 * CouponSelectEvent over EventBus and overwrites selectedCouponId, couponMoney and mutexScenario,
 * which the confirm button packs into the result intent. EventBus registration happens in
 * initViews and is undone in onDestroy.
 */
package lanroro.renrenbus.user.com.activity.custom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.event.CouponSelectEvent;
import lanroro.renrenbus.user.com.adapter.customized.UsedCouponAdapter;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.UsedCouponEntity;
import lanroro.renrenbus.user.com.contract.contracts.UsedCouponView;
import lanroro.renrenbus.user.com.presenter.network.CouponPresenter;

public class UsedCouponActivity extends BaseActivity implements UsedCouponView {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_discount_money)
    TextView tvDiscountMoney; //优惠文字
    @BindView(R.id.rv_coupon_list)
    RecyclerView rvCouponList;

    /**
     * Backing list for the adapter; onUsedCouponLoaded rebuilds it as two wrapper entries, the
     * first holding the available coupons and the second the unavailable ones.
     */
    private List<UsedCouponEntity> couponList = new ArrayList<>();
    private UsedCouponAdapter couponAdapter;       //优惠券列表
    private String selectedCouponId;
    /**
     * Kept as text and compared with the literal "0" on confirm; it stays "0" until a preselected
     * coupon is matched or a selection event arrives.
     */
    private String couponMoney = "0";
    /**
     * Used only when the launching intent has no extras at all; when extras exist but lack the
     * key, initViews sets it to "0" instead.
     */
    private String orderPrice = "500";
    private int useTravelMoney = 0;             //是否使用旅游豆
    /**
     * The '#' digits print no trailing zeros, so 10.50 shows as "10.5" and 20.0 as "20".
     */
    DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
    private int mutexScenario = 0;         //优惠类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_used_coupon);
        ButterKnife.bind(this);
        // initViews must run before loadCoupons so the request carries the order price and
        // travel-money flag from the intent rather than the field defaults.
        initViews();
        loadCoupons();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews; without it EventBus would keep delivering
        // events to, and holding, this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 加载优惠券
     */
    private void loadCoupons() {
        // The presenter gets this activity as its view, so results come back through
        // onUsedCouponLoaded, onError and the loading callbacks.
        model = new CouponPresenter(this);
        ((CouponPresenter) model).loadUsedCoupons(this, true, orderPrice, useTravelMoney);
    }

    private void initData() {

    }

    private void initViews() {
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selectedCouponId = bundle.getString("couponId", "");
            orderPrice = bundle.getString("orderPrice", "0");
            useTravelMoney = bundle.getInt("isUseTravelMoney", 0);
        }
        tvTitle.setText("优惠券");

        //优惠券
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvCouponList.setLayoutManager(layoutManager);
        couponAdapter = new UsedCouponAdapter(couponList);
        rvCouponList.setAdapter(couponAdapter);
        couponAdapter.openLoadAnimation();

    }

    @Override
    public void onError(String error) {
        showToast2(error);
    }

    /**
     * 成功
     *
     * @param entity 优惠券结果
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onUsedCouponLoaded(UsedCouponEntity entity) {
        // Clearing first keeps a repeated load from stacking extra sections onto the list.
        couponList.clear();
        // Restores a coupon passed in through the intent by comparing ids as strings, e.g. id 42
        // matches "42". On a match the item is checked and the label shows its formatted amount.
        // With no preselected id nothing is checked and couponMoney keeps its value.
        if (!TextUtils.isEmpty(selectedCouponId)) {
            for (int i = 0; i < entity.getAvailableList().size(); i++) {
                if (selectedCouponId.equals(entity.getAvailableList().get(i).getId() + "")) {
                    entity.getAvailableList().get(i).setCheck(true);
                    selectedCouponId = entity.getAvailableList().get(i).getId() + "";
                    mutexScenario = entity.getAvailableList().get(i).getMutexScenario();
                    couponMoney = entity.getAvailableList().get(i).getMoney() + "";
                    tvDiscountMoney.setText("优惠券可抵扣 ¥ " + decimalFormat.format(entity.getAvailableList().get(i).getMoney()));
                }
            }
        }

        // Each wrapper carries one list, so couponList always ends up with exactly two entries,
        // however many coupons the response holds.
        UsedCouponEntity availableCoupon = new UsedCouponEntity(1);
        availableCoupon.setAvailableList(entity.getAvailableList());
        couponList.add(availableCoupon);

        UsedCouponEntity unavailableCoupon = new UsedCouponEntity(2);
        unavailableCoupon.setUnavailableList(entity.getUnavailableList());
        couponList.add(unavailableCoupon);

        couponAdapter.setNewData(couponList);
        couponAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back,R.id.btn_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:                      //确认优惠券
                // With no coupon chosen the result is still RESULT_OK but carries no extras, so
                // the caller has to treat a missing couponId as no coupon.
                if (!couponMoney.equals("0")) {
                    Intent couponData = new Intent();
                    couponData.putExtra("couponId", selectedCouponId);
                    couponData.putExtra("couponMoney", couponMoney);
                    couponData.putExtra("mutexScenario",mutexScenario);
                    setResult(Activity.RESULT_OK, couponData);
                    finish();
                } else {
                    Intent couponData = new Intent();
                    setResult(Activity.RESULT_OK, couponData);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 选择优惠券的情况下调用
     *
     * @param event 选中的优惠券
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void usedCouponEvent(CouponSelectEvent event) {
        // Runs on the main thread because it updates the label; here the amount is joined to the
        // text as is, not passed through decimalFormat.
        selectedCouponId = event.getCouponId();
        mutexScenario = event.getMutexScenario();
        couponMoney = event.getMoney() + "";
        tvDiscountMoney.setText("优惠券可抵扣 ¥ " + event.getMoney());
    }

    @Override
    public void showLoading() {
        // progressDialog comes from the base activity; when it is null the loading state is simply
        // not shown.
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
