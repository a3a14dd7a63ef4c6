/*
 * Runs the company booking path end to end: a Home label opens the company list, a company's
 * detail screen takes cars, the order form is filled and sent, and the order detail appears. Each
 * screen is launched from the intent the previous one started, so the flow runs as it would on a
 * device. The stored order is then read back from the server state. Further tests reuse the booked
 * order to change its company or edit its status, and also count the cars left and thumb up a
 * review.
 */
package lanroro.renrenbus.user.com.activity.enjoyment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.activity.custom.BookingTestCase;
import lanroro.renrenbus.user.com.activity.me.coupon.MyCouponActivity;
import lanroro.renrenbus.user.com.activity.order.MyOrderDetailsActivity;
import lanroro.renrenbus.user.com.testing.Views;

/** Booking a car from a chosen company, changing the company of the booked order, its reviews. */
public class CompanyBookingTest extends BookingTestCase {

    /** Opens the app on its Home tab and taps the Home label with this name. */
    static void tapHomeLabel(String name) {
        NavigationActivity app = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        View home = app.findViewById(android.R.id.content);
        // The lookup is repeated after the wait because the lambda keeps no result.
        waitUntil("the label " + name, () -> Views.withText(home, name) != null);
        View label = Views.withText(home, name);
        // Climbs from the label to the direct child of the RecyclerView, the whole item that takes
        // the click.
        while (!(label.getParent() instanceof RecyclerView)) {
            label = (View) label.getParent();
        }
        tap(label);
    }

    /**
     * The activity's own content root, for finding views by their text.
     */
    static View screen(android.app.Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** Taps the company in the list screen and returns its detail screen once its cars show. */
    static CompanyDetailActivity openCompany(EnjoymentCompanyActivity list, String company, String car) {
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitUntil(company + " in the list", () -> row(rows, company) != null);
        tap(row(rows, company));
        // awaitStarted gives the intent that the list started; launching it is what makes the
        // detail screen run.
        CompanyDetailActivity detail = launch(CompanyDetailActivity.class, awaitStarted(CompanyDetailActivity.class)).get();
        // rv_car_list can be absent right after launch, so the view itself is awaited before its
        // rows are searched.
        waitUntil("the car list", () -> detail.findViewById(R.id.rv_car_list) != null);
        waitUntil(car + " in the car list", () -> row(detail.findViewById(R.id.rv_car_list), car) != null);
        return detail;
    }

    /**
     * Taps the add button on that car's row once; each tap adds one car, so two taps give a count
     * of 2.
     */
    static void addCar(CompanyDetailActivity detail, String car) {
        tap(row(detail.findViewById(R.id.rv_car_list), car).findViewById(R.id.iv_car_add));
    }

    /** From the Home tab: 锦城旅游客运, one 45-seat and one 33-seat bus, the form filled and sent. */
    private MyOrderDetailsActivity bookTwoCars() {
        tapHomeLabel("优享约车");
        EnjoymentCompanyActivity list = launch(EnjoymentCompanyActivity.class, awaitStarted(EnjoymentCompanyActivity.class)).get();
        CompanyDetailActivity detail = openCompany(list, "锦城旅游客运", "45座大巴");
        addCar(detail, "45座大巴");
        addCar(detail, "33座大巴");
        tap(detail.findViewById(R.id.tv_confirm_order));

        EnjoyCarOrderActivity form = launch(EnjoyCarOrderActivity.class, awaitStarted(EnjoyCarOrderActivity.class)).get();
        pickOnMap(form, R.id.tv_start_address_name, "宽窄巷子");
        pickOnMap(form, R.id.tv_end_address_name, "成都东站");
        pickTime(form, R.id.tv_start_time);
        pickTime(form, R.id.tv_end_time);
        tap(form.findViewById(R.id.tv_charter_use));
        // The charter-use dialog is confirmed with its own button; latestDialog is the one the tap
        // just opened.
        tap(latestDialog().findViewById(R.id.btn_charter_use));
        ((EditText) form.findViewById(R.id.et_riding_num)).setText("60");
        tap(form.findViewById(R.id.tv_driver_fees));
        Dialog sheet = latestDialog();
        // Each of the driver-fee sheet's three options is tapped once before the sheet's confirm
        // button.
        tap(sheet.findViewById(R.id.cb_check_eat));
        tap(sheet.findViewById(R.id.cb_uncheck_live));
        tap(sheet.findViewById(R.id.cb_uncheck_stop));
        tap(sheet.findViewById(R.id.btn_driver_fees));
        tap(form.findViewById(R.id.im_check));
        // Sending the order finishes the form and starts the order detail, and both are checked
        // next.
        tap(form.findViewById(R.id.btn_commit_order));
        MyOrderDetailsActivity order = launch(MyOrderDetailsActivity.class, awaitStarted(MyOrderDetailsActivity.class)).get();
        assertTrue(form.isFinishing());
        return order;
    }

    @Test
    public void choosingACompanyAndTwoCarsPlacesTheOrder() {
        MyOrderDetailsActivity detail = bookTwoCars();

        // onlyOrder reads back the single order the server state holds for this test.
        Map<String, Object> order = onlyOrder();
        assertNotNull(order);
        assertEquals(user, order.get("userId"));
        assertEquals(8, order.get("orderType"));
        assertEquals("锦城旅游客运", order.get("companyName"));
        // carsSeat lists one entry per car type, in the order the cars were added, each with its
        // count and a trailing semicolon.
        assertEquals("B45:1;B33:1;", order.get("carsSeat"));
        assertEquals("宽窄巷子", ((Map<?, ?>) order.get("start")).get("street"));
        // PNumber keeps the rider count as the text typed, not as a number.
        assertEquals("60", order.get("PNumber"));
        // Job 43: the order's 优惠券 opens the coupons of its company.
        waitUntil("the detail", () -> text(detail, R.id.tv_order_detail_number).equals(order.get("orderId")));
        // The detail must show this order's id before the coupon view is tapped.
        tap(detail.findViewById(R.id.ll_coupon_view));
        assertEquals("2015", awaitStarted(MyCouponActivity.class).getStringExtra("driverId"));
    }

    /** Job 22: the booked order's 改签 lists the other companies; confirming moves the order to the one chosen. */
    @Test
    public void changeCompanyMovesTheBookedOrderToAnotherCompany() {
        MyOrderDetailsActivity detail = bookTwoCars();
        // The 改签 offer shows on the detail's left action once the order is loaded.
        waitUntil("the change offer", () -> "改签".equals(((android.widget.TextView) detail.findViewById(R.id.tv_left_des)).getText().toString()));
        tap(detail.findViewById(R.id.tv_left_des));
        EnjoymentCompanyActivity list = launch(EnjoymentCompanyActivity.class, awaitStarted(EnjoymentCompanyActivity.class)).get();
        CompanyDetailActivity company = openCompany(list, "蓉城商务用车", "19座大巴");
        // The list opened for a change leaves out the company the order already has.
        assertEquals(null, row(list.findViewById(R.id.rv_list), "锦城旅游客运"));
        addCar(company, "19座大巴");
        // In change mode the confirm button reads 确认改签 and asks a question before saving.
        assertEquals("确认改签", ((android.widget.TextView) company.findViewById(R.id.tv_confirm_order)).getText().toString());
        tap(company.findViewById(R.id.tv_confirm_order));
        waitUntil("the question", () -> alertText("是否确定改签") != null);
        tap(inDialog("确定"));

        // The company screen finishes only once the change is saved, so the stored order is read
        // after that.
        waitUntil("the change saved", company::isFinishing);
        Map<String, Object> order = onlyOrder();
        assertEquals("蓉城商务用车", order.get("companyName"));
        assertEquals("B19:1;", order.get("carsSeat"));
        // The new price is seats × 20.0 × days, so for 2 days it is 19 × 20.0 × 2 = 760.0, a
        // Double like the stored value.
        assertEquals(19 * 20.0 * (Integer) order.get("days"), order.get("budgetPrice"));
    }

    /** While the company is still to accept (待接单, 110) the change is the detail's third button. */
    @Test
    public void anOrderAwaitingTheCompanyOffersTheChangeOnItsThirdButton() {
        bookTwoCars();
        Map<String, Object> order = onlyOrder();
        // The stored order's status is set to 110. The detail is then launched afresh with the
        // order's id, so it loads that status.
        order.put("status", 110);
        MyOrderDetailsActivity detail = launch(MyOrderDetailsActivity.class,
                new android.content.Intent().putExtra("orderId", "" + order.get("id"))).get();
        waitUntil("the change button", () -> "改签".equals(((android.widget.TextView) detail.findViewById(R.id.btn_order_detail_third)).getText().toString()));
        tap(detail.findViewById(R.id.btn_order_detail_third));
        // The change passes the order's id, as text, under the id extra to the company list.
        assertEquals("" + order.get("id"), awaitStarted(EnjoymentCompanyActivity.class).getStringExtra("id"));
    }

    /** What is left of a chosen car shows on its row, when the rows are drawn again and when the list reloads. */
    @Test
    public void aChosenCarShowsHowManyOfItAreLeft() {
        tapHomeLabel("优享约车");
        EnjoymentCompanyActivity list = launch(EnjoymentCompanyActivity.class, awaitStarted(EnjoymentCompanyActivity.class)).get();
        CompanyDetailActivity detail = openCompany(list, "锦城旅游客运", "45座大巴");
        RecyclerView cars = detail.findViewById(R.id.rv_car_list);
        // Before any car is chosen the 45-seat row shows 3 left; two adds bring the basket count
        // to 2 and the row down to 1.
        assertEquals("3辆", left(cars, "45座大巴"));
        addCar(detail, "45座大巴");
        addCar(detail, "45座大巴");
        assertEquals("2", text(detail, R.id.tv_car_number));
        assertEquals("1辆", left(cars, "45座大巴"));

        // The rows are bound again, as when they scroll back into view.
        cars.getAdapter().notifyDataSetChanged();
        assertEquals("1辆", left(cars, "45座大巴"));

        // 热门车辆 loads the cars from the server again.
        tap(detail.findViewById(R.id.tv_hot_car));
        // The reload shows a loading dialog, and its closing marks the cars as loaded again.
        waitUntil("the cars loaded again", () -> !latestDialog().isShowing());
        assertEquals("1辆", left(cars, "45座大巴"));
    }

    /**
     * Reads the cars-left text from the given car's row.
     */
    private static String left(RecyclerView cars, String car) {
        return ((android.widget.TextView) row(cars, car).findViewById(R.id.tv_car_surplus_num)).getText().toString();
    }

    @Test
    public void aThumbsUpOnAReviewIsCounted() {
        tapHomeLabel("优享约车");
        EnjoymentCompanyActivity list = launch(EnjoymentCompanyActivity.class, awaitStarted(EnjoymentCompanyActivity.class)).get();
        CompanyDetailActivity detail = openCompany(list, "锦城旅游客运", "45座大巴");
        // Opening the company once counts one view.
        assertEquals("浏览量: 1", text(detail, R.id.tv_order_form_number));
        ((ViewPager) detail.findViewById(R.id.vp)).setCurrentItem(1);
        // Switching to the second page and idling lets that page build its review list, which
        // reuses the rv_list id.
        idle();
        waitUntil("the review list", () -> detail.findViewById(R.id.rv_list) != null);
        RecyclerView reviews = detail.findViewById(R.id.rv_list);
        waitUntil("the reviews", () -> row(reviews, "周女士") != null);

        tap(row(reviews, "周女士").findViewById(R.id.ll_praise));

        waitUntil("the count", () -> row(reviews, "周女士") != null
                && "1".equals(((android.widget.TextView) row(reviews, "周女士").findViewById(R.id.tv_praise_num)).getText().toString()));
        // The server keeps the thumbs of review 5501 as a set of users, so the tapping user must
        // be in it.
        assertTrue(server.state.reviewThumbs.get("5501").contains(user));
    }
}
