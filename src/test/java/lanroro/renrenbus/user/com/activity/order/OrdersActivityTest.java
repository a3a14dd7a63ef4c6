/*
 * Places orders, opens the order tab and checks its list: an order shows under 全部 and under its
 * status tab, a logged-out user gets a login prompt, the rider-count filter narrows the rows, and
 * a page lost while offline is asked for again. Orders are always placed before the tab opens, and
 * every check waits on the main looper because the list fills from HTTP answers.
 */
package lanroro.renrenbus.user.com.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.testing.Views;
import lanroro.renrenbus.user.com.util.LabelCacheUtil;

public class OrdersActivityTest extends OrderTestCase {

    /** The list of the tab's page the user has switched to. */
    private static RecyclerView listOf(View tab, String status) {
        tap(Views.withText(tab, status));
        androidx.viewpager.widget.ViewPager pager = tab.findViewById(R.id.viewpager);
        // Takes child 0 for the first tab and child 1 for any other, so it counts on the chosen
        // page being the pager's second child whenever it is not the first.
        return pager.getChildAt(pager.getCurrentItem() == 0 ? 0 : 1).findViewById(R.id.rv_orders_list);
    }

    @Test
    public void anOrderPlacedEarlierShowsInAllAndInItsStatusTab() {
        Map<String, Object> order = placeOrder();
        View tab = openOrderTab();
        RecyclerView all = tab.findViewById(R.id.rv_orders_list);
        // The row appears only after the list's HTTP answer arrives, so the wait must come before
        // any assertion on the row.
        waitUntil("the order in 全部", () -> row(all, "宽窄巷子") != null);
        View row = row(all, "宽窄巷子");
        assertEquals("订单已创建，待支付", ((TextView) row.findViewById(R.id.tv_order_status_name)).getText().toString());
        assertEquals("成都东站", ((TextView) row.findViewById(R.id.tv_order_end_address)).getText().toString());

        tap(Views.withText(tab, "待付款"));
        waitUntil("the order in 待付款", () -> Views.withText(tab, "订单已创建，待支付") != null);
    }

    @Test
    public void aLoggedOutUserSeesTheLoginPromptInsteadOfTheList() {
        placeOrder();
        // Clearing the token logs the user out while an order still exists, which lets the later
        // null check prove that no order row is drawn.
        ProjectApplication.accessToken = "";
        View tab = openOrderTab();

        waitUntil("the login prompt", () -> Views.withText(tab, "登录后可查看订单") != null);
        assertNull(Views.withText(tab, "宽窄巷子"));
        tap(Views.withText(tab, "去登录"));
        awaitStarted(lanroro.renrenbus.user.com.activity.login.LoginActivity.class);
    }

    @Test
    public void pickingARiderCountInTheFilterListsOnlyTheOrderOfThatSize() {
        placeOrder();
        Map<String, Object> small = placeOrder();
        // Ten riders and status 200 set this order apart: it is the one expected to show as
        // 已支付保证金，待接单 and to be the only one left under the 19人以下 filter.
        small.put("PNumber", 10);
        small.put("status", 200);
        View tab = openOrderTab();
        waitUntil("both orders", () -> row(tab.findViewById(R.id.rv_orders_list), "订单已创建，待支付") != null
                && row(tab.findViewById(R.id.rv_orders_list), "已支付保证金，待接单") != null);
        // The filter's choices come from the labels cached under numQuery, so the popup is opened
        // only once they are there.
        waitUntil("the filter labels", () -> LabelCacheUtil.getList(tab.getContext(), "numQuery", 1) != null);

        tap(tab.findViewById(R.id.iv_order_screen));
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(Views.withText(filter, "19人以下"));
        tap(Views.withText(filter, "确定"));

        waitUntil("only the small order", () -> row(tab.findViewById(R.id.rv_orders_list), "已支付保证金，待接单") != null
                && row(tab.findViewById(R.id.rv_orders_list), "订单已创建，待支付") == null);
    }

    @Test
    public void aPageLostToTheNetworkIsAskedAgainOnTheNextPullUp() throws ReflectiveOperationException {
        // Twenty-one orders fill a 20-row first page and leave exactly one row for the second
        // page.
        for (int i = 0; i < 21; i++) {
            placeOrder();
        }
        View tab = openOrderTab();
        RecyclerView all = tab.findViewById(R.id.rv_orders_list);
        SmartRefreshLayout refresh = tab.findViewById(R.id.refresh_layout);
        waitUntil("the first page", () -> all.getAdapter().getItemCount() == 20);

        loadMoreWithoutNetwork(refresh);
        // The count reaches 21 only if this retry asks for the page that the offline attempt lost.
        refresh.autoLoadMore();

        waitUntil("the second page", () -> all.getAdapter().getItemCount() == 21);
    }
}
