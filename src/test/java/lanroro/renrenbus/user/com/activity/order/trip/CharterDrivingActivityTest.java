package lanroro.renrenbus.user.com.activity.order.trip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.main.map.NewMapActivity;
import lanroro.renrenbus.user.com.activity.me.MeTestCase;
import lanroro.renrenbus.user.com.activity.order.pay.ChangeTripConfirmPayActivity;
import lanroro.renrenbus.user.com.bean.OrderDetaiBean;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.Md5Util;
import okhttp3.OkHttpClient;
import standin.User;

/**
 * Job 37, changing the destination of a running trip. Nothing in the app opens the trip screens
 * (the detail's "修改行程" offers a call to the service line), so the screen is started with the
 * extras it reads: the order as the detail route sends it, under AppConstants.serializableKey.
 */
public class CharterDrivingActivityTest extends MeTestCase {

    private Map<String, Object> order;

    /** A 1000 trip from Hangzhou West Lake to Hangzhou East station, under way. */
    private CharterDrivingActivity openRunningTrip() throws Exception {
        User user = logIn();
        order = server.state.addPaidOrder(user.id, "1000", 0);
        order.put("status", 500);
        order.put("carsSeat", "B53:1;");
        order.put("PNumber", 30);
        order.put("howLong", "10");
        order.put("startTimeStr", "2030-05-01 08:00:00");
        order.put("endTimeStr", "2030-05-01 18:00:00");
        order.put("start", place("330106", "西湖", 30.10, 120.15));
        order.put("end", place("330104", "杭州东站", 30.20, 120.15));
        String json = new OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.baseUrl() + "/api/v4/user/orderDetail/" + order.get("id"))
                .header("Access-Token", lanroro.renrenbus.user.com.application.ProjectApplication.accessToken).build())
                .execute().body().string();
        Bundle extras = new Bundle();
        extras.putSerializable(AppConstants.serializableKey, new Gson().fromJson(json, OrderDetaiBean.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CharterDrivingActivity screen = launch(CharterDrivingActivity.class, new Intent().putExtras(extras)).get();
        waitUntil("the booked price", () -> "1000.00元".equals(text(screen, R.id.tv_new_trip_money)));
        return screen;
    }

    private static Map<String, Object> place(String areaCode, String street, double lat, double lng) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("areaCode", areaCode);
        p.put("street", street);
        p.put("lat", lat);
        p.put("lng", lng);
        return p;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Picks the destination on the map screen the trip screen opens. */
    private static void pickDestination(CharterDrivingActivity screen, String street, double lat, double lng) {
        tap(screen.findViewById(R.id.tv_modify_stroke_end_address));
        Intent map = awaitStarted(NewMapActivity.class);
        Intent picked = new Intent().putExtra("adCode", "330110").putExtra("lat", lat).putExtra("lng", lng)
                .putExtra("addressString", street).putExtra("addressDetailString", "浙江省杭州市" + street)
                .putExtra("startandendaddress", "杭州市" + street);
        shadowOf(screen).receiveResult(map, Activity.RESULT_OK, picked);
    }

    @Test
    public void aFartherDestinationShowsTheDifferenceAndConfirmingStoresIt() throws Exception {
        CharterDrivingActivity screen = openRunningTrip();
        // due north, twice as far from the start as the booked end: the price doubles
        pickDestination(screen, "杭州西站", 30.30, 120.15);
        waitUntil("the changed price", () -> "2000.00元".equals(text(screen, R.id.tv_new_trip_money)));
        assertEquals("1000.00", text(screen, R.id.tv_change_trip_money));
        assertEquals("1000.00元", text(screen, R.id.tv_original_trip_money));

        tap(screen.findViewById(R.id.tv_confirm_revision));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Intent pay = awaitStarted(ChangeTripConfirmPayActivity.class);
        assertEquals("1000.0", pay.getStringExtra("needPayMoney"));
        @SuppressWarnings("unchecked")
        Map<String, Object> end = (Map<String, Object>) order.get("end");
        assertEquals("杭州西站", end.get("street"));
        assertEquals(2000.0, (Double) order.get("budgetPrice"), 0.001);
    }

    @Test
    public void theDifferenceIsPaidFromTheWalletBehindThePayPassword() throws Exception {
        CharterDrivingActivity screen = openRunningTrip();
        pickDestination(screen, "杭州西站", 30.30, 120.15);
        waitUntil("the changed price", () -> "2000.00元".equals(text(screen, R.id.tv_new_trip_money)));
        tap(screen.findViewById(R.id.tv_confirm_revision));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        long user = ((Number) order.get("userId")).longValue();
        server.state.walletMove(user, new BigDecimal("1500"), "充值");
        server.state.payPasswords.put(user, Md5Util.md5("246810"));

        ChangeTripConfirmPayActivity pay = launch(ChangeTripConfirmPayActivity.class, awaitStarted(ChangeTripConfirmPayActivity.class)).get();
        tap(pay.findViewById(R.id.rl_walletpay_frezz));
        tap(pay.findViewById(R.id.rl_confirm_pay));
        waitUntil("the pay password to be asked", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password)).setText("246810");
        waitUntil("the difference to be paid", pay::isFinishing);
        assertEquals(new BigDecimal("500.00"), server.state.wallet(user));
        assertEquals(0.0, (Double) order.get("changePayMoney"), 0.001);
    }
}
