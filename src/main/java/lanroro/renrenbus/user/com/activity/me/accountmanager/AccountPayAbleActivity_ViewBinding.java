/*
 * Binds AccountPayAbleActivity's views into its fields by id and forwards back-button clicks to
 * its onClick. The constructor looks up view_pager, tv_title and tab_layout as required views cast
 * to each field's type, so a missing or mistyped view fails at bind time. It then attaches a
 * debouncing listener to iv_back, so rapid repeat taps call onClick only once.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import lanroro.renrenbus.user.com.R;

public class AccountPayAbleActivity_ViewBinding implements Unbinder {
    private AccountPayAbleActivity target;

    private View backButtonView;

    public AccountPayAbleActivity_ViewBinding(AccountPayAbleActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);

        backButtonView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {

    }
}
