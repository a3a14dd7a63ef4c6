/*
 * Draws one segment of a tiered fund track per row. Each row is labelled with its next tier
 * amount, and a NumberProgressBar is filled by where the current price falls between nowGrade,
 * nextGrade and valueGrade. The fill needs the bar's measured width, so it is computed in a
 * one-shot pre-draw listener. Progress runs against a max of width times 100: the first half of
 * the bar leads up to nextGrade and the second half runs from nextGrade to valueGrade. On the last
 * row, a price above 500 shows the price itself and a half-filled bar.
 */
package lanroro.renrenbus.user.com.adapter.travel;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.numberprogressbar.NumberProgressBar;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.TravelFundActivityBean;

public class PriceArrAdapter extends BaseQuickAdapter<TravelFundActivityBean.ListMapBean, BaseViewHolder> {

    /**
     * The pattern drops grouping and trailing zeros, so 600.0 prints as 600 and 600.25 prints as
     * 600.25.
     */
    private final DecimalFormat priceFormat;
    /**
     * This is the list passed to the constructor; the last-row checks compare positions against
     * its size.
     */
    private List<TravelFundActivityBean.ListMapBean> priceList;

    public PriceArrAdapter(int layoutResId, @Nullable List<TravelFundActivityBean.ListMapBean> data) {
        super(layoutResId, data);
        this.priceList = data;
        priceFormat = new DecimalFormat("###################.###########");
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TravelFundActivityBean.ListMapBean item) {
        final NumberProgressBar progressBar = helper.getView(R.id.progress_bar);
        if ((helper.getLayoutPosition() == priceList.size() - 1) && item.getPrice() > 500) {
            helper.setText(R.id.tv_grade_name,  priceFormat.format(item.getPrice())+ "元");
            helper.getView(R.id.view_oval).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.view_oval).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_grade_name,  item.getNextGrade() + "元");
        }
        final double price = item.getPrice();//获取当前的金额
        // The width is zero until layout, so the fill is worked out just before the first draw
        // after binding.
        progressBar.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {  //只处理一次，移除监听器
                progressBar.getViewTreeObserver().removeOnPreDrawListener(this);
                int width = progressBar.getWidth(); //进度条的宽度

                if ((helper.getLayoutPosition() == priceList.size() - 1) && item.getPrice() > 500){//最后一项且金额超过500
                    // A max of 100 with progress 50 fills half the bar, which matches the overflow
                    // label set above.
                    progressBar.setMax(100);
                    progressBar.setProgress(50);
                } else {
                    // signum gives the sign of the difference. A price of 299.5 against a valueGrade
                    // of 300 gives -1, so that row is not drawn full.
                    int num = new BigDecimal(price).subtract(new BigDecimal(item.getValueGrade())).signum();
                    if (num < 0){
                        //当前金额低于valueGrade
                        if (Double.doubleToLongBits(price) <=Double.doubleToLongBits( item.getNextGrade())){//当前金额 <= 下一档金额  正在进行中的金额
                            // An exact match with nextGrade gets the reached marker; a lower price
                            // gets the in-progress marker.
                            if (Double.doubleToLongBits(price) == Double.doubleToLongBits(item.getNextGrade())){
                                helper.setBackgroundRes(R.id.view_oval, R.drawable.bg_progress_check_shape);
                            } else {
                                helper.setBackgroundRes(R.id.view_oval, R.drawable.bg_progress_money_shape);
                            }

                            int singleWidth = width / 2;
                            if (helper.getLayoutPosition() == 0){//第一个
                                // Pixels per unit of amount in the first half, rounded to two
                                // decimals. For example, width 400, nowGrade 0 and nextGrade 100
                                // give 200/100 = 2.00, and a price of 50 then gives progress
                                // 2*50*100 = 10000 of 40000, a quarter of the bar.
                                BigDecimal divide = new BigDecimal(singleWidth).divide(new BigDecimal(item.getNextGrade() -item.getNowGrade()), 2, BigDecimal.ROUND_HALF_UP);
                                Double multiply = divide.multiply(new BigDecimal(price)).multiply(new BigDecimal(100)).doubleValue();
                                progressBar.setMax(width * 100);
                                progressBar.setProgress((int) (multiply.doubleValue()));
                            } else {//非第一个
                                if (item.getNowGrade() == 500 && item.getNextGrade() == 500 && item.getSecondGrade() == 500){//三个档位都是500
                                    progressBar.setMax(100);
                                    progressBar.setProgress(0);
                                } else {
                                    // Rows after the first start filling at the midpoint between
                                    // nowGrade and nextGrade. With nowGrade 100, nextGrade 300 and
                                    // width 400, the midpoint is 200 and the rate is 200/100 = 2,
                                    // so a price of 250 gives 2*50*100 = 10000 of 40000.
                                    BigDecimal divide = new BigDecimal(singleWidth).divide(new BigDecimal(item.getNextGrade()  - ((item.getNextGrade() - item.getNowGrade()) / 2  + item.getNowGrade())), 2, BigDecimal.ROUND_HALF_UP);
                                    Double multiply = divide.multiply(new BigDecimal(price).subtract(new BigDecimal((item.getNextGrade() -item.getNowGrade()) / 2  + item.getNowGrade()))).multiply(new BigDecimal(100)).doubleValue();
                                    progressBar.setMax(width * 100);
                                    // A price below the midpoint gives a negative product, which
                                    // is clamped so the bar stays empty.
                                    if (multiply < 0) {
                                        multiply = 0d;
                                    }
                                    progressBar.setProgress(multiply.intValue());
                                    Log.e(TAG, "onPreDraw: " + helper.getLayoutPosition() +  "进度:"+ progressBar.getProgress());
                                }
                            }

                        } else {
                            //当前金额 > 下一档金额 当前金额已经达到了阈值
                            helper.setBackgroundRes(R.id.view_oval, R.drawable.bg_progress_check_shape);
                            int singleWidth = width / 2;
                            double result = 0;
                            if (helper.getLayoutPosition() == 0){//第一个
                                // This is the rate for the second half, in pixels per unit between
                                // nextGrade and valueGrade.
                                BigDecimal divide = new BigDecimal(singleWidth).divide(new BigDecimal(item.getValueGrade() - item.getNextGrade()), 2, BigDecimal.ROUND_HALF_UP);
                                result = divide.doubleValue();
                            } else {//非第一个
                                BigDecimal divide = new BigDecimal(singleWidth).divide(new BigDecimal(item.getValueGrade() - item.getNextGrade()), 2, BigDecimal.ROUND_HALF_UP);
                                result = divide.doubleValue();
                            }
                            double priceDiff = new BigDecimal(price).subtract(new BigDecimal(item.getNextGrade())).doubleValue();//当前金额减去下一档金额
                            // The full first half is added on top. With width 400, nextGrade 300,
                            // valueGrade 500 and price 400, the rate is 1 and progress is (1*100 +
                            // 200)*100 = 30000 of 40000.
                            double priceDiffMultiply = new BigDecimal(result).multiply(new BigDecimal(priceDiff)).add(new BigDecimal(singleWidth)).multiply(new BigDecimal(100)).doubleValue();
                            progressBar.setMax(width * 100);
                            progressBar.setProgress((int) priceDiffMultiply);
                        }
                    } else {
                        // A price at or above valueGrade fills the whole bar and marks the tier as
                        // reached.
                        helper.setBackgroundRes(R.id.view_oval, R.drawable.bg_progress_check_shape);
                        progressBar.setMax(100);
                        progressBar.setProgress(100);
                    }
                }
                // Returning false cancels this draw pass, so the bar is drawn again with its new
                // progress.
                return false;
            }
        });
    }
}
