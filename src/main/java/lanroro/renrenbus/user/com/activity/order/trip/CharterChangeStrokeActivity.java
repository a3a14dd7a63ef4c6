/*
 * Shows a tabbed screen for changing a charter order's trip. Each title in the car_modify_trip
 * string array gets one CharterChangeFragment, paged by a ViewPager under a SlidingTabLayout.
 * onCreate inflates the layout and binds views; initPages then reads the order and trip type from
 * the intent, hands them to every fragment and picks the opening tab from the trip type. Changing
 * pages bolds the selected tab title. The back item closes the screen, and the right-hand text
 * fetches a notice article URL from the server and opens it in WebViewActivity.
 */
package lanroro.renrenbus.user.com.activity.order.trip;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.base.TitledFragmentAdapter;
import lanroro.renrenbus.user.com.base.WebViewActivity;
import lanroro.renrenbus.user.com.bean.ArtManagerBean;
import lanroro.renrenbus.user.com.bean.OrderDetaiBean;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.ToastUtil;

/**
 * 包车修改行程
 *
 */
public class CharterChangeStrokeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stl_tab_layout)
    SlidingTabLayout stlTabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * tabTitles and fragments are parallel lists: fragment i is shown under title i, so both must
     * end up with the same size.
     */
    List<String> tabTitles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    public TitledFragmentAdapter pagerAdapter;
    private OrderDetaiBean orderDetail;
    /**
     * tripType stays 0 when the intent has no extras or no "type" int, so the first tab opens by
     * default.
     */
    private int tripType;

    /**
     * Must run after ButterKnife.bind, because it writes to tvTitle and wires vp and stlTabLayout.
     */
    private void initPages() {
        try {
            Bundle extras = this.getIntent().getExtras();
            if (extras != null) {
                orderDetail = (OrderDetaiBean) extras.getSerializable(AppConstants.serializableKey);
                tripType = extras.getInt("type");
            }
            String[] tebs = getResources().getStringArray(R.array.car_modify_trip);
            tabTitles = Arrays.asList(tebs);
            tvTitle.setText("修改行程");
            fragments = new ArrayList<>();
            // Every branch builds the same bundle. charterType carries the tab index, so with
            // three titles the fragments get 0, 1 and 2, each with the same tripType and order.
            for (int i = 0; i < tabTitles.size(); i++) {
                if (i == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("charterType",i);
                    bundle.putInt("type", tripType);
                    bundle.putSerializable(AppConstants.serializableKey, orderDetail);
                    fragments.add(CharterChangeFragment.newInstance(bundle));
                } else if (i == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("charterType",i);
                    bundle.putInt("type", tripType);
                    bundle.putSerializable(AppConstants.serializableKey, orderDetail);
                    fragments.add(CharterChangeFragment.newInstance(bundle));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("charterType",i);
                    bundle.putInt("type", tripType);
                    bundle.putSerializable(AppConstants.serializableKey, orderDetail);
                    fragments.add(CharterChangeFragment.newInstance(bundle));
                }
            }
        } catch (Exception e) {
            // An exception while reading extras or building fragments is only shown as a toast.
            // The adapter below is still created from whatever the lists hold at that point.
            ToastUtil.showToast(e.getMessage());
        }

        pagerAdapter = new TitledFragmentAdapter(this.getSupportFragmentManager(), fragments, tabTitles);
        vp.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so with three tabs no
        // fragment is destroyed while paging.
        vp.setOffscreenPageLimit(2);
        stlTabLayout.setViewPager(vp);
        // The opening tab follows tripType: 0 selects tab 0, 1 selects tab 1, and any other value,
        // such as 2 or -1, selects tab 2.
        if (tripType == 0) {
            stlTabLayout.setCurrentTab(0);
        } else if (tripType == 1) {
           stlTabLayout.setCurrentTab(1);
        } else {
            stlTabLayout.setCurrentTab(2);
        }
    }

    //添加页面改变监听的方法
    private void addPageChangeListener() {
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every title is set to size 15, and only the title at the new position gets
                // fake-bold text. For example, selecting page 1 of three unbolds titles 0 and 2
                // and bolds title 1.
                for (int i = 0; i < tabTitles.size(); i++) {
                    TextView childAt = stlTabLayout.getTitleView(i);
                    if (position != i) {
                        childAt.setTextSize(15);
                        TextPaint tp = childAt.getPaint();
                        tp.setFakeBoldText(false);
                    } else {
                        childAt.setTextSize(15);
                        TextPaint tp = childAt.getPaint();
                        tp.setFakeBoldText(true);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    public void openWebPage(String title, String articulus) {
        // progressDialog is an inherited field and may be null, so it is shown and dismissed only
        // when present. Both callbacks dismiss it before doing anything else.
        if (null != progressDialog) {
            progressDialog.show();
        }
        ApiClient.getRetrofit().create(UserApi2.class).getArticleManagement(articulus).enqueue(
                new Callback<ArtManagerBean>() {
                    @Override
                    public void onFailure(Call<ArtManagerBean> call, Throwable t) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        ToastUtil.showToast("网络错误");
                    }

                    @Override
                    public void onResponse(Call<ArtManagerBean> call, Response<ArtManagerBean> response) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        ArtManagerBean body = response.body();
                        if (body != null) {
                            // getSuccess yields a Boolean, so it is null-checked before unboxing.
                            // Only true opens WebViewActivity with the returned URL; any other
                            // value toasts the server's message. A null body ends the call without
                            // any message.
                            if (body.getSuccess() != null && body.getSuccess()) {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", title);
                                bundle.putString("linkUrl", response.body().getUrl());
                                ActivityNavigator.startWithExtras(CharterChangeStrokeActivity.this, WebViewActivity.class, bundle);
                            }else {
                                ToastUtil.showToast(body.getMsg());
                            }
                        }
                    }
                });

    }
    @OnClick({R.id.ll_back, R.id.tv_right_des})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right_des:
                openWebPage( "修改须知", "orderModifyNoticeRules");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must be set before bind looks up views. initPages must run
        // before addPageChangeListener, since the listener reads tabTitles and the tab layout's
        // title views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charter_change);
        ButterKnife.bind(this);
        initPages();
        addPageChangeListener();
    }
}
