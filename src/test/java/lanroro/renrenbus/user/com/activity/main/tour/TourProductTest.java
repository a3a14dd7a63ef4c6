/*
 * Drives the tour product screens through their UI against the test server: a
 * TravelAgencyFragment, hosted in a bare FragmentActivity, lists the products of one type and
 * city, and TourProductDetailActivity is opened by product id to check collecting and the consult
 * call. The helpers shown, click and openDetail wait on the view tree, the main looper and the
 * network, so each step acts only on a settled screen. logIn puts the token both in
 * ProjectApplication.accessToken and in the "data" preferences, and it must run before openDetail
 * for the screen to start logged in.
 */
package lanroro.renrenbus.user.com.activity.main.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.login.LoginActivity;
import lanroro.renrenbus.user.com.activity.main.TravelAgencyFragment;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.testing.AppTestCase;
import lanroro.renrenbus.user.com.testing.Network;
import lanroro.renrenbus.user.com.testing.Views;

/** Job 15: tour products of a type and city, a product's detail, collecting it, calling its contact. */
public class TourProductTest extends AppTestCase {

    /**
     * The id of the product listed as 青城山一日游; the list test checks it as the extra the row passes,
     * and the collect test checks it as the collected id.
     */
    private static final String QINGCHENG = "9001";

    /**
     * The lambda stores its match in a one-element array because it can only write through an
     * effectively final holder; the view is returned from the poll that first found the text.
     */
    private static View shown(View root, String text) {
        View[] found = new View[1];
        waitUntil("\"" + text + "\" to show", () -> {
            found[0] = Views.withText(root, text);
            return found[0] != null;
        });
        return found[0];
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again
    }

    /**
     * The id travels as the "id" extra. Waiting for the network to go idle and then draining the
     * main looper makes the product's answer both arrive and reach the views before the caller
     * reads them.
     */
    private static TourProductDetailActivity openDetail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TourProductDetailActivity.class).putExtra("id", id);
        TourProductDetailActivity detail = launch(TourProductDetailActivity.class, intent).get();
        waitUntil("the product to load", Network::idle);
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    /**
     * Returns the new user's id so a test can look up that user's collects on the server.
     */
    private long logIn() {
        long user = server.state.newUser("13800000001").id;
        String token = server.state.login(user);
        ProjectApplication.accessToken = token;
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
                .edit().putString("accessToken", token).commit();
        return user;
    }

    private static int topIcon(TextView view) {
        // Index 1 of getCompoundDrawables is the top drawable; its shadow reports the resource it
        // was created from, which is how the collect icon's state is read.
        return shadowOf(view.getCompoundDrawables()[1]).getCreatedFromResId();
    }

    @Test
    public void theProductsOfATypeInTheCityOpenTheirDetail() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        // The fragment gets the product type from "title" and the city from "cityCode"; the
        // assertions below expect one product of that city shown and one from elsewhere absent.
        args.putString("title", "1");
        args.putString("cityCode", "510100");
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TravelAgencyFragment.newInstance(args)).commitNow();
        View list = host.findViewById(R.id.rv_list);

        View product = shown(list, "青城山一日游");
        assertNotNull(Views.withText(list, "都江堰熊猫基地"));
        assertNull(Views.withText(list, "西湖环湖包车"));
        // The parent of the text view is clicked, not the text itself, since that enclosing view
        // takes the row's click.
        click((View) product.getParent());

        Intent detail = awaitStarted(TourProductDetailActivity.class);
        assertEquals(QINGCHENG, detail.getStringExtra("id"));
    }

    @Test
    public void collectingAsksAGuestToLogIn() {
        // An empty token stands for a guest: collecting must then open LoginActivity and send
        // nothing, so productCollects stays empty.
        ProjectApplication.accessToken = "";
        TourProductDetailActivity detail = openDetail(QINGCHENG);

        click(detail.findViewById(R.id.tv_collect));

        awaitStarted(LoginActivity.class);
        assertTrue(server.state.productCollects.isEmpty());
    }

    @Test
    public void aCollectedProductStaysCollected() {
        long user = logIn();
        TourProductDetailActivity detail = openDetail(QINGCHENG);
        TextView collect = detail.findViewById(R.id.tv_collect);
        assertEquals(R.mipmap.icon_details_collect_default_uncheck, topIcon(collect));

        click(collect);
        // The icon swaps only once the server has answered, so the test waits for it instead of
        // asserting straight after the click.
        waitUntil("the collection", () -> topIcon(collect) == R.mipmap.icon_details_collect_default_check);
        assertEquals(Set.of(QINGCHENG), server.state.productCollects.get(user));

        // A second detail screen for the same id must read the collected state back from the
        // server, not from the first screen.
        TourProductDetailActivity again = openDetail(QINGCHENG);
        assertEquals(R.mipmap.icon_details_collect_default_check, topIcon(again.findViewById(R.id.tv_collect)));
    }

    @Test
    public void consultingCallsTheProductsContact() {
        // Granting CALL_PHONE first lets the call go through as soon as 是 is tapped in the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        TourProductDetailActivity detail = openDetail(QINGCHENG);

        click(detail.findViewById(R.id.btn_consult));
        click(Views.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是"));

        assertEquals("tel:028-66668888", awaitCall().getDataString());
        // The server counts the consult on the product's "operate4" field, which is 1 after one
        // call.
        assertEquals(1, server.state.travelProducts.get(0).get("operate4"));
    }
}
