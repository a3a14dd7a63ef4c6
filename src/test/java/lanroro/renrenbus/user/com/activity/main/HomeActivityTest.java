/*
 * Opens the main screen on its Home tab against the test server, with location permission granted,
 * and checks what the tab lists and where its entries lead. openHome builds NavigationActivity and
 * waits for a known item label. home looks up views inside the tab's content container, and shown
 * waits for a view with a given text. Tests then tap an entry's parent row and check the started
 * activity and its extras, the city picked through an activity result, the message handed to
 * WeChat, or the tour list growing by one page.
 */
package lanroro.renrenbus.user.com.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.H5PayActivity;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.activity.custom.CustomCarActivity;
import lanroro.renrenbus.user.com.activity.enjoyment.CityChoiceActivity;
import lanroro.renrenbus.user.com.activity.main.tour.TourProductDetailActivity;
import lanroro.renrenbus.user.com.activity.trainplane.TrainAirReturnActivity;
import lanroro.renrenbus.user.com.testing.AppTestCase;
import lanroro.renrenbus.user.com.testing.Views;
import lanroro.renrenbus.user.com.testing.WeChat;

/**
 * Jobs 13 to 16 from the app's start (the Home tab): its items and banners, the city, tour products,
 * H5 services, sharing a banner to WeChat, and the booking forms its items open.
 */
public class HomeActivityTest extends AppTestCase {

    /**
     * Set by openHome, which every test calls before using root, home or banner.
     */
    private NavigationActivity navigation;

    @Before
    public void allowLocation() {
        // The device is in 成都 and the user allows locating it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * The whole window's decor view, so text searches cover the tab as well as everything around
     * it.
     */
    private View root() {
        return navigation.getWindow().getDecorView();
    }

    private View shown(String text) {
        // The one-element array carries the found view out of the lambda, as only effectively
        // final locals can be captured.
        View[] found = new View[1];
        waitUntil("\"" + text + "\" to show", () -> {
            found[0] = Views.withText(root(), text);
            return found[0] != null;
        });
        return found[0];
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again
    }

    /** The app starts on the Home tab, which shows the server's items. */
    private void openHome() {
        navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        shown("接送站");
    }

    /** A view of the Home tab's screen (the tab's window is a namespace of its own). */
    private <T extends View> T home(int id) {
        // Relies on the Home tab's view being the first child of fl_tab_content, which holds once
        // openHome has seen the tab's items.
        return ((ViewGroup) navigation.findViewById(R.id.fl_tab_content)).getChildAt(0).findViewById(id);
    }

    private ViewPager banner() {
        // The banner view holds its ViewPager as first child, and the adapter's count is the
        // number of banners.
        return (ViewPager) this.<ViewGroup>home(R.id.banner).getChildAt(0);
    }

    @Test
    public void homeShowsTheServersItemsAndBanners() {
        openHome();

        for (String label : new String[]{"定制包车", "回程车", "优享约车", "市内接送", "旅行社包车", "驾乘意外险", "权益代充"}) {
            shown(label);
        }
        // The test server's Home data gives 2 banners and 4 service entries.
        assertEquals(2, banner().getAdapter().getCount());
        assertEquals(4, this.<ViewGroup>home(R.id.rv_service_list).getChildCount());
    }

    @Test
    public void choosingACityChangesTheToolbarCity() {
        openHome();
        TextView city = home(R.id.tv_toolbar_location);
        // The toolbar city must first become the device's located city before it is changed.
        waitUntil("the device's city", () -> "成都".equals(city.getText().toString()));
        // the products of that city come first; a late answer for them would replace the new city's
        shown("青城山一日游");

        tap(city);
        // The city view starts CityChoiceActivity for a result, passing the current city as
        // location. The test launches that screen itself, then hands its result code and intent
        // back to navigation with receiveResult.
        ShadowActivity.IntentForResult started = shadowOf(navigation).getNextStartedActivityForResult();
        assertEquals(CityChoiceActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("成都", started.intent.getStringExtra("location"));
        CityChoiceActivity choice = launch(CityChoiceActivity.class, started.intent).get();
        waitUntil("the hot cities", () -> Views.withText(choice.findViewById(R.id.rv_city_list), "杭州") != null);
        // Taps the row holding the city's text, not the text view itself.
        tap((View) Views.withText(choice.findViewById(R.id.rv_city_list), "杭州").getParent());
        shadowOf(navigation).receiveResult(started.intent, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());

        assertEquals("杭州", city.getText().toString());
        shown("西湖环湖包车");
    }

    @Test
    public void aTourProductOnHomeOpensItsDetail() {
        openHome();

        tap((View) shown("青城山一日游").getParent());

        Intent detail = awaitStarted(TourProductDetailActivity.class);
        // 9001 is the id of that tour product in the test server's data.
        assertEquals("9001", detail.getStringExtra("id"));
    }

    @Test
    public void anH5ItemOpensTheServicesPage() {
        openHome();

        tap((View) shown("驾乘意外险").getParent());

        Intent h5 = awaitStarted(H5PayActivity.class);
        assertEquals("驾乘意外险", h5.getStringExtra("title"));
        assertEquals(server.baseUrl() + "/static/h5/insurance.html", h5.getStringExtra("linkUrl"));
    }

    @Test
    public void anItemNamingAServiceCodeAsksTheServerForItsPage() {
        openHome();

        tap((View) shown("权益代充").getParent());

        Intent h5 = awaitStarted(H5PayActivity.class);
        assertEquals("权益代充", h5.getStringExtra("title"));
        assertEquals(server.baseUrl() + "/static/h5/member.html", h5.getStringExtra("linkUrl"));
        // An item that names a service code gets its page URL from the server, and the code
        // travels along in the intent.
        assertEquals("member", h5.getStringExtra("code"));
    }

    @Test
    public void aBookingItemOpensItsFormForTheWayOutOrBack() {
        openHome();

        tap((View) shown("定制包车").getParent());

        Intent form = awaitStarted(CustomCarActivity.class);
        assertEquals("定制包车", form.getStringExtra("title"));
        // The outbound form sets MainActivity.isOutbound; the form is launched before the next
        // tap, and the return-trip item must turn the flag false.
        assertTrue(MainActivity.isOutbound);
        launch(CustomCarActivity.class, form);

        // Only the return-trip form is for the way back.
        tap((View) shown("回程车").getParent());
        awaitStarted(TrainAirReturnActivity.class);
        assertFalse(MainActivity.isOutbound);
    }

    @Test
    public void sharingSendsTheHomePictureToWeChat() {
        // Recording starts before Home opens, so the share request is caught.
        List<SendMessageToWX.Req> sent = WeChat.recordShares();
        openHome();

        tap(home(R.id.tv_share));

        waitUntil("the share", () -> !sent.isEmpty());
        assertEquals(server.baseUrl() + "/static/h5/guide.html", ((WXWebpageObject) sent.get(0).message.mediaObject).webpageUrl);
        assertEquals("星途客运", sent.get(0).message.title);
        // The message must also carry a thumbnail picture.
        assertFalse(sent.get(0).message.thumbData == null);
    }

    @Test
    public void loadingMoreTourProductsKeepsTheOnesShownBefore() {
        // 22 more 周边游 products for every city: with 青城山 and 都江堰 the tab has 24, a page of 20
        // and one of 4.
        synchronized (server.state) {
            // Each copy of the first product gets its own id and title (i = 1 gives id 9101 and
            // "周边游线路1"), with isMain 0 and an empty largeArea.
            Map<String, Object> first = server.state.travelProducts.get(0);
            for (int i = 1; i <= 22; i++) {
                Map<String, Object> p = new LinkedHashMap<>(first);
                p.put("id", String.valueOf(9100 + i));
                p.put("title", "周边游线路" + i);
                p.put("isMain", 0);
                p.put("largeArea", "");
                server.state.travelProducts.add(p);
            }
        }
        openHome();
        View view = shown("青城山一日游");
        // Climbs from the product's text to its enclosing RecyclerView, then further up to the
        // SmartRefreshLayout that pages it.
        while (!(view instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        RecyclerView products = (RecyclerView) view;
        while (!(view instanceof SmartRefreshLayout)) {
            view = (View) view.getParent();
        }
        SmartRefreshLayout refresh = (SmartRefreshLayout) view;
        // The first page holds 20 products.
        waitUntil("the first page", () -> products.getAdapter().getItemCount() == 20);

        refresh.autoLoadMore();

        // Waits for any change from 20, then asserts the exact count, so a wrong count fails
        // instead of waiting on.
        waitUntil("the second page", () -> products.getAdapter().getItemCount() != 20);
        // All 24 products, then the list's end footer.
        assertEquals(25, products.getAdapter().getItemCount());
    }
}
