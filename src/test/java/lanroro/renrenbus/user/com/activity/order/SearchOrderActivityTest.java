/*
 * Tests searching from the Order tab. Typing the seeded order's number on the search screen lists
 * the order, saves the keyword as the newest search history entry, and tapping the result opens
 * its detail with the order's numeric id.
 */
package lanroro.renrenbus.user.com.activity.order;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import org.junit.Test;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.db.OrderSearchHisEntity;

public class SearchOrderActivityTest extends OrderTestCase {

    @Test
    public void searchByTheOrderNumberFindsItAndKeepsTheSearch() {
        Map<String, Object> order = placeOrder();
        String number = (String) order.get("orderId");
        View tab = openOrderTab();
        // Tapping the tab's search field starts the separate search activity instead of searching
        // in place.
        tap(tab.findViewById(R.id.et_order_search));
        SearchOrderActivity search = launch(SearchOrderActivity.class, awaitStarted(SearchOrderActivity.class)).get();

        ((EditText) search.findViewById(R.id.et_order_search)).setText(number);
        tap(search.findViewById(R.id.tv_search));

        RecyclerView results = search.findViewById(R.id.rv_orders_list);
        waitUntil("the order found", () -> row(results, "宽窄巷子") != null);
        // History is read back from the local database, and the newest entry is last, so the check
        // takes the final element.
        java.util.List<OrderSearchHisEntity> history = ProjectApplication.getDaoSession().getOrderSearchHisEntityDao().loadAll();
        assertEquals(number, history.get(history.size() - 1).getKeyword());

        tap(row(results, "宽窄巷子"));
        // The detail is started with the numeric id as a string extra, the same form openDetail in
        // the detail tests uses.
        assertEquals("" + order.get("id"), awaitStarted(MyOrderDetailsActivity.class).getStringExtra("orderId"));
    }
}
