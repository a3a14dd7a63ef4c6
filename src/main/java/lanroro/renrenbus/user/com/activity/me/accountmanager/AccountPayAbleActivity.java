/*
 * Shows a tabbed screen of payable accounts. onCreate binds the views, then setupPager builds one
 * AccountPayableFragment per title in the pay_able_array resource and links the pager to the tab
 * layout. setupTabStyle then installs a listener that restyles tabs as the selection changes. The
 * first fragment gets type 1 and the rest get type 0; the fragment reads this value as its record
 * type. The activity registers with EventBus in setupPager and unregisters in onDestroy, so
 * setupPager must run only once per instance.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.base.TitledFragmentAdapter;
import lanroro.renrenbus.user.com.event.Placeholder;

public class AccountPayAbleActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Called after setupPager in onCreate. setupPager applies the first bold styling, and this
     * listener keeps the styling in step as the user switches tabs.
     */
    private void setupTabStyle() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab created by setupWithViewPager has no custom view, so the text layout is
                // inflated on first use. The cast below needs that layout to contain a TextView
                // with id android.R.id.text1.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView tabItemView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                // getTabTextColors is a colour state list, so the TextView picks the colour from
                // it according to its state.
                tabItemView.setTextColor(tabLayout.getTabTextColors());
                tabItemView.getPaint().setFakeBoldText(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView tabItemView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                // Unselected tabs use a fixed grey and lose the fake bold set in onTabSelected.
                tabItemView.setTextColor(Color.parseColor("#858B9C"));
                tabItemView.getPaint().setFakeBoldText(false);
            }
        });
    }

    /**
     * Must run only once per instance, because greenrobot EventBus throws when the same subscriber
     * is registered twice.
     */
    private void setupPager() {
        tvTitle.setText("账期付款");
        EventBus.getDefault().register(this);
        titles = Arrays.asList(getResources().getStringArray(R.array.pay_able_array));
        // The adapter receives the fragments list while it is still empty. The loop below fills
        // that same list before setAdapter is called.
        TitledFragmentAdapter fragmentAdapter = new TitledFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        for (int i = 0; i < titles.size(); i++) {
            Bundle bundle = new Bundle();
            // Example: with three titles, the fragments get types 1, 0 and 0.
            if (i == 0) {
                bundle.putInt("type", 1);
            } else {
                bundle.putInt("type", 0);
            }
            fragments.add(AccountPayableFragment.newInstance(bundle));
        }
        viewPager.setAdapter(fragmentAdapter);
        // setupWithViewPager creates one tab per adapter page and takes the tab titles from the
        // adapter.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(0);

        // Styles the tab at index 0 as selected, which matches the page the pager shows first.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(0);
            if (tab != null) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView tabItemView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                tabItemView.setTextColor(tabLayout.getTabTextColors());
                tabItemView.getPaint().setFakeBoldText(true);
            }
        }
    }


    /**
     * This is the same list object passed to the TitledFragmentAdapter in setupPager.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_payable);
        ButterKnife.bind(this);
        setupPager();
        setupTabStyle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onAccountEvent(Placeholder placeholder) {

    }
}
