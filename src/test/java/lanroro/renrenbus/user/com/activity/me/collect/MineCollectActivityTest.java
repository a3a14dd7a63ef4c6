/*
 * Tests the collections list against the server's productCollects map, which collect fills
 * directly in the same way the product page's button would. Each test waits for rows, because the
 * list loads asynchronously. It then drives edit mode, row choice and deletion, or paging through
 * the refresh layout. Each test checks both what the list shows and what the server still keeps
 * for the user.
 */
package lanroro.renrenbus.user.com.activity.me.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.me.MeTestCase;
import lanroro.renrenbus.user.com.testing.Views;
import standin.User;

public class MineCollectActivityTest extends MeTestCase {

    /** Collects the stand-in's tour product with this title, as the product page's collect button does. */
    private void collect(User user, String title) {
        // Every product whose title matches is collected. Ids go into a set, so collecting the
        // same product twice still counts once.
        for (Map<String, Object> product : server.state.travelProducts) {
            if (title.equals(product.get("title"))) {
                // computeIfAbsent creates the user's set on the first collect, so later reads of
                // get(user.id) are never null.
                server.state.productCollects.computeIfAbsent(user.id, id -> new HashSet<>()).add((String) product.get("id"));
            }
        }
    }

    @Test
    public void aDeletedCollectionIsGone() {
        User user = logIn();
        collect(user, "青城山一日游");
        collect(user, "西湖环湖包车");
        MineCollectActivity screen = Robolectric.buildActivity(MineCollectActivity.class).setup().get();
        waitUntil("the collections", () -> Views.withText(screen.findViewById(R.id.rv_list), "青城山一日游") != null);

        // Rows can be chosen only after edit mode is switched on. Here one row is chosen before
        // the delete button is tapped.
        tap(Views.withText(screen.findViewById(R.id.tv_right_des), "编辑"));
        tap(rowOf(Views.withText(screen.findViewById(R.id.rv_list), "西湖环湖包车")));
        tap(screen.findViewById(R.id.tv_delete_collect));
        tap(inLatestDialog("确定"));

        awaitAlert("删除成功");
        assertNull(Views.withText(screen.findViewById(R.id.rv_list), "西湖环湖包车"));
        assertNotNull(Views.withText(screen.findViewById(R.id.rv_list), "青城山一日游"));
        // Two products were collected and one deleted, so exactly one id remains on the server.
        assertEquals(1, server.state.productCollects.get(user.id).size());
    }

    /**
     * Counts the adapter's items, meaning rows loaded so far, not rows visible on screen.
     */
    private static int rows(MineCollectActivity screen) {
        return ((RecyclerView) screen.findViewById(R.id.rv_list)).getAdapter().getItemCount();
    }

    @Test
    public void reopenedCollectionsStartAgainAtTheFirstPage() {
        User user = logIn();
        // Creates 21 copies of the first product with ids 9501 to 9521 and distinct titles. That
        // is one more than the 20 rows the first page is expected to hold.
        for (int i = 1; i <= 21; i++) {
            Map<String, Object> product = new LinkedHashMap<>(server.state.travelProducts.get(0));
            product.put("id", String.valueOf(9500 + i));
            product.put("title", "收藏产品" + i);
            server.state.travelProducts.add(product);
            collect(user, "收藏产品" + i);
        }
        MineCollectActivity screen = Robolectric.buildActivity(MineCollectActivity.class).setup().get();
        waitUntil("the first page", () -> rows(screen) == 20);
        ((SmartRefreshLayout) screen.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        // Loading more brings in only the 21st row, which proves a second page was fetched.
        waitUntil("the second page", () -> rows(screen) == 21);
        screen.finish();

        MineCollectActivity again = Robolectric.buildActivity(MineCollectActivity.class).setup().get();
        waitUntil("the collections", () -> rows(again) > 0);
        // The wait above only needs a nonzero count. This check then catches a reopened screen
        // that resumed at page two or kept all 21 rows instead of loading page one again.
        assertEquals(20, rows(again));
        assertNotNull(Views.withText(again.findViewById(R.id.rv_list), "收藏产品1"));
    }

    @Test
    public void deletingWithNothingChosenSendsNothing() {
        User user = logIn();
        collect(user, "青城山一日游");
        MineCollectActivity screen = Robolectric.buildActivity(MineCollectActivity.class).setup().get();
        waitUntil("the collections", () -> Views.withText(screen.findViewById(R.id.rv_list), "青城山一日游") != null);

        tap(Views.withText(screen.findViewById(R.id.tv_right_des), "编辑"));
        // Delete is tapped with no row chosen. The check after the alert shows the server still
        // holds the single collection.
        tap(screen.findViewById(R.id.tv_delete_collect));

        awaitAlert("请先选择需删除产品");
        assertEquals(1, server.state.productCollects.get(user.id).size());
    }
}
