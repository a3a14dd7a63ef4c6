package lanroro.renrenbus.user.com.activity.enjoyment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.activity.custom.BookingTestCase;
import lanroro.renrenbus.user.com.testing.Views;

public class CompanyBookingTest extends BookingTestCase {

    static View item(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void explore() {
        NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        View root = nav.findViewById(android.R.id.content);
        waitUntil("label", () -> Views.withText(root, "优享约车") != null);
        tap(item(Views.withText(root, "优享约车")));
        Intent i = awaitStarted(EnjoymentCompanyActivity.class);
        EnjoymentCompanyActivity list = launch(EnjoymentCompanyActivity.class, i).get();
        androidx.recyclerview.widget.RecyclerView rv = list.findViewById(R.id.rv_list);
        waitUntil("companies", () -> row(rv, "锦城旅游客运") != null);
        tap(row(rv, "锦城旅游客运"));
        CompanyDetailActivity detail = launch(CompanyDetailActivity.class, awaitStarted(CompanyDetailActivity.class)).get();
        View droot = detail.findViewById(android.R.id.content);
        waitUntil("name", () -> "锦城旅游客运".equals(text(detail, R.id.tv_company_name)));
        waitUntil("car list", () -> detail.findViewById(R.id.rv_car_list) != null);
        androidx.recyclerview.widget.RecyclerView cars = detail.findViewById(R.id.rv_car_list);
        waitUntil("cars", () -> row(cars, "45座大巴") != null);
        tap(row(cars, "45座大巴").findViewById(R.id.iv_car_add));
        tap(row(cars, "33座大巴").findViewById(R.id.iv_car_add));
        System.out.println("ADDED OK");
        tap(detail.findViewById(R.id.tv_confirm_order));
        EnjoyCarOrderActivity form = launch(EnjoyCarOrderActivity.class, awaitStarted(EnjoyCarOrderActivity.class)).get();
        System.out.println("FORM OK");
        pickOnMap(form, R.id.tv_start_address_name, "宽窄巷子");
        pickOnMap(form, R.id.tv_end_address_name, "成都东站");
        pickTime(form, R.id.tv_start_time);
        pickTime(form, R.id.tv_end_time);
        tap(form.findViewById(R.id.tv_charter_use));
        tap(latestDialog().findViewById(R.id.btn_charter_use));
        ((android.widget.EditText) form.findViewById(R.id.et_riding_num)).setText("60");
        tap(form.findViewById(R.id.tv_driver_fees));
        android.app.Dialog sheet = latestDialog();
        tap(sheet.findViewById(R.id.cb_check_eat));
        tap(sheet.findViewById(R.id.cb_uncheck_live));
        tap(sheet.findViewById(R.id.cb_uncheck_stop));
        tap(sheet.findViewById(R.id.btn_driver_fees));
        tap(form.findViewById(R.id.im_check));
        System.out.println("FILLED OK");
        tap(form.findViewById(R.id.btn_commit_order));
        awaitStarted(lanroro.renrenbus.user.com.activity.order.MyOrderDetailsActivity.class);
        System.out.println("ORDER " + onlyOrder());
    }
}
