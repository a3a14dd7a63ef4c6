/*
 * Checks the city picker in three cases: a hot city tapped in the list, a city found by a pinyin
 * search, and the device's own city, located and chosen after the caller passed a failed location.
 * Each test opens the screen with a location extra, waits for rows to appear and taps one. It then
 * checks that the screen finished with the chosen name and code as its result.
 */
package lanroro.renrenbus.user.com.activity.enjoyment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.testing.AppTestCase;
import lanroro.renrenbus.user.com.testing.Network;
import lanroro.renrenbus.user.com.testing.Views;

public class CityChoiceActivityTest extends AppTestCase {

    /**
     * The location extra is the city the caller believes the device is in; 定位失败 makes the screen
     * locate the device itself, as the last test shows.
     */
    private static CityChoiceActivity open(String location) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityChoiceActivity.class)
                .putExtra("location", location);
        return launch(CityChoiceActivity.class, intent).get();
    }

    /**
     * Polls until a view under root shows this text and returns it; the one-slot array carries the
     * view out of the lambda, which cannot assign a local.
     */
    private static View shown(View root, String text) {
        View[] found = new View[1];
        waitUntil("\"" + text + "\" to show", () -> {
            found[0] = Views.withText(root, text);
            return found[0] != null;
        });
        return found[0];
    }

    private static void assertChosen(Activity screen, String name, String code) {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again
        ShadowActivity shadow = shadowOf(screen);
        // A choice ends the screen with RESULT_OK and puts the city's name and code in the result
        // intent under city_name and city_code.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(name, shadow.getResultIntent().getStringExtra("city_name"));
        assertEquals(code, shadow.getResultIntent().getStringExtra("city_code"));
    }

    @Test
    public void aHotCityIsChosenWithItsCode() {
        // Hot cities load into rv_city_list; the tap below goes to the label's parent, the row
        // that takes the click.
        CityChoiceActivity screen = open("成都");

        ((View) shown(screen.findViewById(R.id.rv_city_list), "北京").getParent()).performClick();

        assertChosen(screen, "北京", "110100");
    }

    @Test
    public void searchingByPinyinListsTheCityToChoose() {
        CityChoiceActivity screen = open("成都");
        shown(screen.findViewById(R.id.rv_city_list), "北京");

        ((EditText) screen.findViewById(R.id.et_content_search)).setText("hang");
        // The search row reads 杭州市, while the name reported back is 杭州, as asserted below.
        shown(screen.findViewById(R.id.rv_search_list), "杭州市").performClick();

        assertChosen(screen, "杭州", "330100");
    }

    @Test
    public void afterAFailedLocationTheDeviceIsLocatedAndItsCityCodeChosen() {
        // Location permissions are granted before the screen opens, so it can locate the device
        // when told the location failed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CityChoiceActivity screen = open("定位失败");
        TextView current = screen.findViewById(R.id.tv_current_location_name);
        waitUntil("the device's city", () -> "成都".equals(current.getText().toString()));
        // After the device's city name shows, its code still comes from the network; waiting for
        // the network to go idle and then draining the main looper lets that answer land before
        // the tap.
        waitUntil("the city of the device's area", Network::idle);
        shadowOf(Looper.getMainLooper()).idle();

        current.performClick();

        assertChosen(screen, "成都", "510100");
    }
}
