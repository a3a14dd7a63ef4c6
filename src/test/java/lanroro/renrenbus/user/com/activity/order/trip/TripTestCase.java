/*
 * Gives each trip test one seeded order and hands the trip screens exactly what they read.
 * tripIntent logs in, seeds the order on the server, fetches its detail through the order detail
 * endpoint and wraps it in an intent. Every place shares longitude 120.15, so the distance between
 * two places is just their latitude gap, and the tests work out prices from it. pickDestination
 * answers for the map by returning a result to the screen, and storedEnd reads the outcome back
 * from the server's order.
 */
package lanroro.renrenbus.user.com.activity.order.trip;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.main.map.NewMapActivity;
import lanroro.renrenbus.user.com.activity.me.MeTestCase;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.bean.OrderDetaiBean;
import lanroro.renrenbus.user.com.util.AppConstants;
import okhttp3.OkHttpClient;
import standin.User;

/**
 * Job 37, changing a trip. Nothing in the app opens the trip screens (the order detail's "修改行程"
 * offers a call to the service line), so each screen is started with the extras it reads: the
 * order as the detail route sends it, under AppConstants.serializableKey.
 */
public abstract class TripTestCase extends MeTestCase {

    /**
     * Set by tripIntent; because it is the server's order map, tests read the stored change back
     * from it.
     */
    protected Map<String, Object> order;

    /** A logged-in user's 1000 trip in this status, 10 km due north from West Lake; its screen intent. */
    protected Intent tripIntent(int status) throws Exception {
        User user = logIn();
        order = server.state.addPaidOrder(user.id, "1000", 0);
        order.put("status", status);
        order.put("grade", "1");
        // One B53 bus; the seat test expects it listed as "53座大巴" with the count "*1".
        order.put("carsSeat", "B53:1;");
        order.put("PNumber", 30);
        order.put("howLong", "10");
        order.put("startTimeStr", "2030-05-01 08:00:00");
        order.put("endTimeStr", "2030-05-01 18:00:00");
        // Start at 30.10 and end at 30.20, 0.10 apart: the baseline the tests scale the booked
        // 1000 from.
        order.put("start", place("330106", "西湖", 30.10));
        order.put("end", place("330104", "杭州东站", 30.20));
        String json = new OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.baseUrl() + "/api/v4/user/orderDetail/" + order.get("id"))
                .header("Access-Token", ProjectApplication.accessToken).build())
                .execute().body().string();
        Bundle extras = new Bundle();
        // The detail is parsed into OrderDetaiBean, the type the screens read under this key.
        extras.putSerializable(AppConstants.serializableKey, new Gson().fromJson(json, OrderDetaiBean.class));
        // Granting location up front lets the screens pass any permission check without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return new Intent().putExtras(extras);
    }

    private static Map<String, Object> place(String areaCode, String street, double lat) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("areaCode", areaCode);
        p.put("street", street);
        p.put("lat", lat);
        p.put("lng", 120.15);
        return p;
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the destination and picks this place, due north of the start, on the map screen. */
    protected static void pickDestination(Activity screen, String street, double lat) {
        tap(screen.findViewById(R.id.tv_modify_stroke_end_address));
        Intent map = awaitStarted(NewMapActivity.class);
        Intent picked = new Intent().putExtra("adCode", "330110").putExtra("lat", lat).putExtra("lng", 120.15)
                .putExtra("addressString", street).putExtra("addressDetailString", "浙江省杭州市" + street)
                .putExtra("startandendaddress", "杭州市" + street);
        // The map screen is never launched; its result goes straight to the waiting screen with
        // the extras that screen reads.
        shadowOf(screen).receiveResult(map, Activity.RESULT_OK, picked);
    }

    @SuppressWarnings("unchecked")
    protected String storedEnd() {
        // String concatenation turns a missing street into "null" instead of throwing.
        return "" + ((Map<String, Object>) order.get("end")).get("street");
    }
}
