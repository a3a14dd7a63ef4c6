package lanroro.renrenbus.user.com.activity.me.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.me.MeTestCase;
import lanroro.renrenbus.user.com.testing.Views;
import standin.User;

public class MineCollectActivityTest extends MeTestCase {

    private void collect(User user, String title) {
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("id", server.state.nextId());
        product.put("title", title);
        product.put("typeName", "周边游");
        product.put("companyName", "成都旅行社");
        product.put("realPrice", "1280.00");
        product.put("pageUrl", "");
        product.put("status", 1);
        server.state.addCollection(user.id, product);
    }

    @Test
    public void aDeletedCollectionIsGone() {
        User user = logIn();
        collect(user, "九寨沟三日游");
        collect(user, "峨眉山一日游");
        MineCollectActivity screen = Robolectric.buildActivity(MineCollectActivity.class).setup().get();
        waitUntil("the collections", () -> Views.withText(screen.findViewById(R.id.rv_list), "九寨沟三日游") != null);

        tap(Views.withText(screen.findViewById(R.id.tv_right_des), "编辑"));
        tap(rowOf(Views.withText(screen.findViewById(R.id.rv_list), "峨眉山一日游")));
        tap(screen.findViewById(R.id.tv_delete_collect));
        tap(inLatestDialog("确定"));

        awaitAlert("删除成功");
        assertNull(Views.withText(screen.findViewById(R.id.rv_list), "峨眉山一日游"));
        assertNotNull(Views.withText(screen.findViewById(R.id.rv_list), "九寨沟三日游"));
        assertEquals(1, server.state.collections.size());
    }

    @Test
    public void deletingWithNothingChosenSendsNothing() {
        User user = logIn();
        collect(user, "九寨沟三日游");
        MineCollectActivity screen = Robolectric.buildActivity(MineCollectActivity.class).setup().get();
        waitUntil("the collections", () -> Views.withText(screen.findViewById(R.id.rv_list), "九寨沟三日游") != null);

        tap(Views.withText(screen.findViewById(R.id.tv_right_des), "编辑"));
        tap(screen.findViewById(R.id.tv_delete_collect));

        awaitAlert("请先选择需删除产品");
        assertEquals(1, server.state.collections.size());
    }
}
