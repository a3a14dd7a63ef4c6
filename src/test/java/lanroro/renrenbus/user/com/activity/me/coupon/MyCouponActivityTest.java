/*
 * Tests the coupon list, opened from the Me tab, against coupons added to server state for the
 * logged-in user. Each coupon's fields are chosen to steer where "use now" goes. A driverId and
 * company open the company detail carrying that id. userPort 2 opens the charter form. Status 2
 * files a coupon under the used tab.
 */
package lanroro.renrenbus.user.com.activity.me.coupon;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.util.Map;

import org.junit.Test;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.custom.CustomCarActivity;
import lanroro.renrenbus.user.com.activity.enjoyment.CompanyDetailActivity;
import lanroro.renrenbus.user.com.activity.me.MoneyTestCase;

/** Job 43: my coupons, by status tab; "use now" opens what the coupon is for. */
public class MyCouponActivityTest extends MoneyTestCase {

    @Test
    public void anUnusedCouponShowsUnderItsTabAndUseNowOpensItsCompany() {
        Map<String, Object> coupon = server.state.addCoupon(user, "满300减30", "30", "300", 10);
        // The driverId put here is the value the company detail intent must carry at the end of
        // the test.
        coupon.put("driverId", 2011);
        coupon.put("companyName", "西湖旅游客运");

        MyCouponActivity coupons = fromMe(R.id.tv_mine_coupon, MyCouponActivity.class);
        shown(coupons, "西湖旅游客运");
        click(shown(coupons, "立即使用"));

        Intent company = awaitStarted(CompanyDetailActivity.class);
        assertEquals(2011, company.getIntExtra("driverId", 0));
    }

    @Test
    public void aCharterCouponOpensTheCharterFormAndAUsedOneShowsUnderUsed() {
        // userPort 2 sends "use now" to the charter form. No company name is set here, so the list
        // shows the one addCoupon gives.
        server.state.addCoupon(user, "包车立减", "50", "500", 10).put("userPort", 2);
        // Status 2 keeps this coupon off the first tab. As a result, the only "use now" button
        // there belongs to the charter coupon.
        server.state.addCoupon(user, "已用券", "20", "100", 10).put("status", 2);

        MyCouponActivity coupons = fromMe(R.id.tv_mine_coupon, MyCouponActivity.class);
        shown(coupons, "星途客运");
        click(shown(coupons, "立即使用"));
        assertEquals("定制包车", awaitStarted(CustomCarActivity.class).getStringExtra("title"));

        click(shown(coupons, "已使用"));
        // Tapping the used tab moves the pager to index 1, where the used coupon is listed.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) coupons.findViewById(R.id.viewpager)).getCurrentItem());
        shown(coupons, "已用券");
    }
}
