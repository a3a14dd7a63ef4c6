/*
 * Tests of the order confirmation's deductions. The first test fills a custom charter priced at
 * 900, takes 45 from the travel fund and 50 from a coupon, then names a ride contact. After
 * paying, it checks the stored order, the coupon's status and the remaining fund. The second test
 * applies a coupon and then removes it, checking that the orderPrice extra passed to the coupon
 * picker is always the price before any coupon. Both tests are driven through the BookingTestCase
 * helpers.
 */
package lanroro.renrenbus.user.com.activity.custom;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.application.AppConfig;

public class ConfirmOrderActivityTest extends BookingTestCase {

    /** A 满500减50 coupon and 100 of travel fund; returns the coupon. */
    private Map<String, Object> giveCouponAndTravelFund() {
        // Both writes happen under the state lock. addCoupon returns the stored coupon map, which
        // later gives its id and status.
        synchronized (server.state) {
            server.state.travelFunds.put(user, new BigDecimal("100"));
            return server.state.addCoupon(user, "满500减50", "50", "500", 30);
        }
    }

    @Test
    public void couponTravelFundAndContactGoIntoTheOrder() {
        Map<String, Object> given = giveCouponAndTravelFund();
        // The main screen loads the start-up settings, whose cost description the confirmation shows.
        Robolectric.buildActivity(NavigationActivity.class).setup();
        // The app's static AppConfig.expenseDescription is filled from the start-up settings; the
        // confirmation shows that value.
        waitUntil("the start-up settings", () -> server.state.expenseDescription.equals(AppConfig.expenseDescription));
        CustomCarActivity form = fillCustomCharter(true);
        // The estimate is awaited before submitting, so submit does not tap while the price is
        // still being worked out.
        waitUntil("the estimate", () -> text(form, R.id.tv_estimate_money).equals("900"));
        ConfirmOrderActivity confirm = submit(form, "900");
        assertEquals(server.state.expenseDescription, text(confirm, R.id.tv_cost_content));

        // The travel fund may pay 5% of the price (45 of the user's 100).
        tap(confirm.findViewById(R.id.ll_travel_view));
        RecyclerView choices = latestDialog().findViewById(R.id.rv_travel_fund_list);
        // The fund sheet lists the deduction allowed; 5% of 900 gives the "可抵扣¥45" row.
        tap(row(choices, "可抵扣¥45"));
        tap(latestDialog().findViewById(R.id.btn_confirm));
        // 900 minus the fund's 45 gives 855.
        waitUntil("the fund deducted", () -> text(confirm, R.id.tv_advance_money).equals("855")
                && confirm.findViewById(R.id.btn_go_pay).isEnabled());
        assertEquals("- ¥45", text(confirm, R.id.tv_travel_fund_money));

        tap(confirm.findViewById(R.id.tv_coupon_price));
        ShadowActivity.IntentForResult picking = awaitForResult(confirm, UsedCouponActivity.class);
        UsedCouponActivity coupons = launch(UsedCouponActivity.class, picking.intent).get();
        RecyclerView sections = coupons.findViewById(R.id.rv_coupon_list);
        waitUntil("the usable coupon", () -> row(sections, "满500减50") != null);
        // The coupon list is nested: first the section row that contains the title, then the
        // coupon row inside that section's rv_available_list.
        View coupon = row(row(sections, "满500减50").findViewById(R.id.rv_available_list), "满500减50");
        tap(coupon);
        assertEquals("优惠券可抵扣 ¥ 50", text(coupons, R.id.tv_discount_money));
        tap(coupons.findViewById(R.id.btn_confirm));
        returnResult(confirm, picking, coupons);
        // 855 minus the coupon's 50 gives 805, with both deductions applied.
        waitUntil("the coupon deducted", () -> text(confirm, R.id.tv_advance_money).equals("805")
                && confirm.findViewById(R.id.btn_go_pay).isEnabled());
        assertEquals("- ¥50", text(confirm, R.id.tv_coupon_money));

        tap(confirm.findViewById(R.id.ll_travel_contract));
        ShadowActivity.IntentForResult contact = awaitForResult(confirm, TravelContractActivity.class);
        TravelContractActivity contactScreen = launch(TravelContractActivity.class, contact.intent).get();
        ((EditText) contactScreen.findViewById(R.id.et_passengers_name)).setText("李四");
        ((EditText) contactScreen.findViewById(R.id.et_passengers_phone)).setText("13900139000");
        tap(contactScreen.findViewById(R.id.btn_confirm));
        // The contact screen's result carries the name and phone back; the confirmation then shows
        // the name.
        returnResult(confirm, contact, contactScreen);
        assertEquals("李四", text(confirm, R.id.tv_travel_contract_name));

        Map<String, Object> order = pay(confirm);
        // The stored amount is a Double, so it is compared as 805.0.
        assertEquals(805.0, order.get("totalPayMoney"));
        // The order keeps the coupon id as a String.
        assertEquals(String.valueOf(given.get("id")), order.get("couponId"));
        assertEquals("李四", order.get("rideContact"));
        assertEquals("13900139000", order.get("rideContactPhone"));
        synchronized (server.state) {
            // The coupon is held by the unpaid order; the fund is charged.
            assertEquals(0, given.get("status"));
            // 100 minus the 45 used gives 55; compareTo ignores scale, so "55.00" would also pass.
            assertEquals(0, new BigDecimal("55").compareTo(server.state.travelFunds.get(user)));
        }
    }

    /** Opens the coupon picker from the confirmation; the picker once its coupons show. */
    private static UsedCouponActivity openCoupons(ConfirmOrderActivity confirm, ShadowActivity.IntentForResult[] picking) {
        tap(confirm.findViewById(R.id.tv_coupon_price));
        picking[0] = awaitForResult(confirm, UsedCouponActivity.class);
        UsedCouponActivity coupons = launch(UsedCouponActivity.class, picking[0].intent).get();
        RecyclerView sections = coupons.findViewById(R.id.rv_coupon_list);
        waitUntil("the usable coupon", () -> row(sections, "满500减50") != null);
        return coupons;
    }

    private static View coupon(UsedCouponActivity coupons) {
        RecyclerView sections = coupons.findViewById(R.id.rv_coupon_list);
        // This uses the same nested lookup as the first test, taking the coupon row inside its
        // section.
        return row(row(sections, "满500减50").findViewById(R.id.rv_available_list), "满500减50");
    }

    @Test
    public void aRemovedCouponNoLongerCountsInThePriceOfferedToThePicker() {
        synchronized (server.state) {
            server.state.addCoupon(user, "满500减50", "50", "500", 30);
        }
        CustomCarActivity form = fillCustomCharter(true);
        waitUntil("the estimate", () -> text(form, R.id.tv_estimate_money).equals("900"));
        ConfirmOrderActivity confirm = submit(form, "900");

        ShadowActivity.IntentForResult[] picking = new ShadowActivity.IntentForResult[1];
        UsedCouponActivity coupons = openCoupons(confirm, picking);
        // The picker receives the price as a String with one decimal place.
        assertEquals("900.0", picking[0].intent.getStringExtra("orderPrice"));
        tap(coupon(coupons));
        tap(coupons.findViewById(R.id.btn_confirm));
        returnResult(confirm, picking[0], coupons);
        // The 50 comes off the 900.
        waitUntil("the coupon deducted", () -> text(confirm, R.id.tv_advance_money).equals("850")
                && confirm.findViewById(R.id.btn_go_pay).isEnabled());

        // The picker offers the coupon checked; unchecking it and confirming removes it.
        coupons = openCoupons(confirm, picking);
        // The coupon is applied here, yet the price passed to the picker is still 900.0, not 850.
        assertEquals("900.0", picking[0].intent.getStringExtra("orderPrice"));
        tap(coupon(coupons));
        tap(coupons.findViewById(R.id.btn_confirm));
        returnResult(confirm, picking[0], coupons);
        // Unchecking the coupon and confirming brings the shown price back to 900.
        waitUntil("the price without the coupon", () -> text(confirm, R.id.tv_advance_money).equals("900")
                && confirm.findViewById(R.id.btn_go_pay).isEnabled());

        // The price before any coupon is the 900 shown, not 900 plus the removed coupon's 50.
        openCoupons(confirm, picking);
        assertEquals("900.0", picking[0].intent.getStringExtra("orderPrice"));
    }
}
