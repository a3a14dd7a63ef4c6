/*
 * Hosts a tabbed pager of coupon lists. Each title in R.array.mine_coupon gets one
 * MineCouponFragment, which receives its tab index plus one as "status" and the launching intent's
 * driverId. onCreate binds the views, reads the extras, builds the pager and only then attaches
 * the page listener. The selected tab title is drawn at 16 and bold, the others at 14 and regular.
 * The back button finishes the activity.
 */
package lanroro.renrenbus.user.com.activity.me.coupon;

import android.content.Intent;
import android.os.Bundle;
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

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.base.TitledFragmentAdapter;
import lanroro.renrenbus.user.com.util.LoadingDialog2;

/**
 * 类功能：我的代金券
 */

public class MyCouponActivity extends BaseActivity{

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tl_tab_layout)
    SlidingTabLayout stLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * setupViewPager replaces this with a fixed-size list built from the string array.
     */
    private List<String> titles = new ArrayList<>();

    private List<Fragment> fragments;

    private TitledFragmentAdapter pagerAdapter;

    private Bundle extras;
    private String driverId;

    private void setPageChangeListener() {
        final ViewPager viewPager = viewpager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {

                // For example, with three titles, selecting page 1 makes title 1 size 16 and bold,
                // and titles 0 and 2 size 14 and regular.
                for (int i = 0; i < titles.size(); i++) {
                    // 改变Tab 选中状态
                    TextView tv = stLayout.getTitleView(i);
                    if (arg0 != i) {
                        tv.setTextSize(14);
                        tv.getPaint().setFakeBoldText(false);
                    } else {
                        tv.setTextSize(16);
                        tv.getPaint().setFakeBoldText(true); // 加粗
                    }
                }
            }

        });
    }
    /**
     * 设置ViewPager，TabLayout
     */
    private void setupViewPager() {
        titles = Arrays.asList(getResources().getStringArray(R.array.mine_coupon));
        fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            // With three titles, the tabs get status 1, 2 and 3. The extras field is overwritten
            // on each pass, so it ends up holding the last tab's bundle.
            extras = new Bundle();
            extras.putInt("status", i+1);
            extras.putString("driverId", driverId);
            fragments.add(MineCouponFragment.newInstance(extras));
        }
        pagerAdapter = new TitledFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(pagerAdapter);
        stLayout.setViewPager(viewpager);
        // The page listener is attached after this method, so the first tab's selected style is
        // set here by hand.
        stLayout.setCurrentTab(0);
        TextView tv_item = stLayout.getTitleView(0);
        tv_item.setTextSize(16);
        tv_item.getPaint().setFakeBoldText(true); // 加粗
    }


    private void initExtras() {
        Intent intent = getIntent();
        extras = intent.getExtras();
        if (extras != null) {
            // driverId stays null when the intent has no extras or no such key. The fragments then
            // read it as "".
            driverId=extras.getString("driverId");
        }
        progressDialog = new LoadingDialog2(this, R.style.progressDialog);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // Binding must come first because setupViewPager uses viewpager and stLayout.
        ButterKnife.bind(this);

        initExtras();

        setupViewPager();
        setPageChangeListener();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
