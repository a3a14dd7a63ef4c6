/*
 * Shows the cost breakdown of an order passed in through the launching Intent. onCreate inflates
 * the layout, binds the annotated views, then fills them from the OrderDetail extra; the discount
 * and insurance rows appear only when their amount parses to a number above zero and are hidden
 * otherwise. The back control simply finishes the activity.
 */
package lanroro.renrenbus.user.com.activity.custom;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.OrderDetail;

public class PlaceOrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_how_long)
    TextView tvHowLong;
    @BindView(R.id.tv_estimated_total)
    TextView tvEstimatedTotal;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.ll_discount_view)
    LinearLayout llDiscountView;
    @BindView(R.id.tv_discount_money_des)
    TextView tvDiscountMoneyDes;
    @BindView(R.id.tv_budget_price)
    TextView tvBudgetPrice;
    @BindView(R.id.tv_insurance)
    TextView tvInsurance;
    @BindView(R.id.ll_insurance_view)
    LinearLayout llInsuranceView;

    /**
     * Read from the Intent extras once in showOrderDetail; stays null if the extra is missing.
     */
    private OrderDetail orderDetail;
    /**
     * Stays 0.0 unless the order carries a positive discount.
     */
    private double discountMoney;

    @SuppressLint("SetTextI18n")
    private void showOrderDetail() {
        setStatusBarColorWhite();
        tvTitle.setText("费用明细");

        // With no extras or no orderDetail entry, only the title is set and every other view keeps
        // what the layout gives it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderDetail = (OrderDetail) bundle.getSerializable("orderDetail");
            if (orderDetail != null) {

                // The amount is turned into text and parsed back, so text that is not a number
                // throws NumberFormatException; an amount whose text is 5 is shown as -¥ 5.0
                // because the parsed double is concatenated.
                if (orderDetail.getDiscountMoney() != null && Double.parseDouble(orderDetail.getDiscountMoney()+"") > 0){
                    //显示优惠费用
                    discountMoney = Double.parseDouble(orderDetail.getDiscountMoney()+"");
                    llDiscountView.setVisibility(View.VISIBLE);
                    tvDiscount.setText("-¥ "+discountMoney);
                    tvDiscountMoneyDes.setText(orderDetail.getDiscountMoneyStr()+"");
                }else {
                    llDiscountView.setVisibility(View.GONE);
                }

                if (orderDetail.getInsurancePrice() != null && Double.parseDouble(orderDetail.getInsurancePrice()+"") > 0){
                    llInsuranceView.setVisibility(View.VISIBLE);
                    // Re-parsing reformats the amount, so a value whose text is 30 is displayed as
                    // ¥ 30.0.
                    tvInsurance.setText("¥ " + Double.parseDouble(orderDetail.getInsurancePrice()+""));
                }else {
                    llInsuranceView.setVisibility(View.GONE);
                }


                // String concatenation renders a null value as the text null rather than failing.
                tvHowLong.setText(orderDetail.getHowLong() + "公里");

                tvEstimatedTotal.setText("¥ " + orderDetail.getBudgetPrice());

                tvBudgetPrice.setText(orderDetail.getTotalPayMoney()+"");

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order_detail);
        // Binding must follow setContentView and precede showOrderDetail, since the annotated
        // fields stay null until ButterKnife.bind assigns them.
        ButterKnife.bind(this);
        showOrderDetail();
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
