/*
 * Binds MineActivity's views and click handling. The constructor looks up each required view by
 * id, stores the typed views into the activity's fields and routes every clickable one to the
 * single onClick(View), which receives the clicked view so it can tell them apart. Clickable views
 * are also kept here so unbind can remove their listeners. Three of them, tv_go_auth,
 * tv_travel_fund and ll_pay_for_travel, get only a listener and no field. unbind clears the fields
 * and listeners in one pass and throws if called a second time.
 */
package lanroro.renrenbus.user.com.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;

import lanroro.renrenbus.user.com.R;

public class MineActivity_ViewBinding implements Unbinder {
    private MineActivity target;

    /**
     * Views that received a click listener, held so unbind can reset each listener to null.
     */
    private View mineHeardView;
    private View goLoginView;
    private View walletView;
    private View couponView;
    private View accountManagerView;
    private View invitePlaceView;
    private View inviteTravelView;
    private View signRedPacketView;
    private View goAuthView;
    private View travelFundView;
    private View payForTravelView;

    /**
     * Each lookup is independent of the others, but a missing id throws at that step and aborts
     * the whole constructor.
     */
    public MineActivity_ViewBinding(MineActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view: it is found once, cast into the
        // activity's field, then kept in the matching member for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_mine_heard, "field 'ivMineHeard' and method 'onClick'");
        // castView checks that the found view has the expected type and names the field in the
        // error if it does not.
        target.ivMineHeard = Utils.castView(view, R.id.iv_mine_heard, "field 'ivMineHeard'", ImageView.class);
        mineHeardView = view;
        // The debouncing listener filters rapid repeat clicks before calling doClick, so a quick
        // double tap reaches onClick once.
        mineHeardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Display-only views are found and cast in one step and get no listener.
        target.tvMinePhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_phone, "field 'tvMinePhone'", TextView.class);
        target.tvMineAuth = Utils.findRequiredViewAsType(source, R.id.tv_mine_auth, "field 'tvMineAuth'", TextView.class);
        target.ivAuthImg = Utils.findRequiredViewAsType(source, R.id.iv_auth_img, "field 'ivAuthImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_go_login, "field 'tvGoLogin' and method 'onClick'");
        target.tvGoLogin = Utils.castView(view, R.id.tv_go_login, "field 'tvGoLogin'", TextView.class);
        goLoginView = view;
        goLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.ivEditInfo = Utils.findRequiredViewAsType(source, R.id.iv_edit_info, "field 'ivEditInfo'", ImageView.class);
        target.llAuthView = Utils.findRequiredViewAsType(source, R.id.ll_auth_view, "field 'llAuthView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_mine_wallet, "field 'tvMineWallet' and method 'onClick'");
        target.tvMineWallet = Utils.castView(view, R.id.tv_mine_wallet, "field 'tvMineWallet'", TextView.class);
        walletView = view;
        walletView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_coupon, "field 'tvMineCoupon' and method 'onClick'");
        target.tvMineCoupon = Utils.castView(view, R.id.tv_mine_coupon, "field 'tvMineCoupon'", TextView.class);
        couponView = view;
        couponView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_account_manager, "field 'tvAccountManager' and method 'onClick'");
        target.tvAccountManager = Utils.castView(view, R.id.tv_account_manager, "field 'tvAccountManager'", TextView.class);
        accountManagerView = view;
        accountManagerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Bound into a field named textView, with no listener.
        target.textView = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_mine_invite_place, "field 'llMineInvitePlace' and method 'onClick'");
        target.llMineInvitePlace = Utils.castView(view, R.id.ll_mine_invite_place, "field 'llMineInvitePlace'", LinearLayout.class);
        invitePlaceView = view;
        invitePlaceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Like every other clickable view here, this one forwards to the same onClick, passing the
        // view that was clicked.
        view = Utils.findRequiredView(source, R.id.ll_mine_invite_travel, "field 'llMineInviteTravel' and method 'onClick'");
        target.llMineInviteTravel = Utils.castView(view, R.id.ll_mine_invite_travel, "field 'llMineInviteTravel'", LinearLayout.class);
        inviteTravelView = view;
        inviteTravelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_sign_red_packet, "field 'llMineSignRedPacket' and method 'onClick'");
        target.llMineSignRedPacket = Utils.castView(view, R.id.ll_mine_sign_red_packet, "field 'llMineSignRedPacket'", LinearLayout.class);
        signRedPacketView = view;
        signRedPacketView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The list, the scroll container and the banner are bound as fields only, with no click
        // handling.
        target.rvMineServiceList = Utils.findRequiredViewAsType(source, R.id.rv_mine_service_list, "field 'rvMineServiceList'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.hotBanner = Utils.findRequiredViewAsType(source, R.id.hot_banner, "field 'hotBanner'", XBanner.class);
        // These three ids are bound for clicks only; since the activity has no field for them,
        // unbind only clears their listeners.
        view = Utils.findRequiredView(source, R.id.tv_go_auth, "method 'onClick'");
        goAuthView = view;
        goAuthView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_travel_fund, "method 'onClick'");
        travelFundView = view;
        travelFundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay_for_travel, "method 'onClick'");
        payForTravelView = view;
        payForTravelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Clears target first so a second call throws, then nulls every field the constructor set in
     * the activity and removes each listener.
     */
    @Override
    public void unbind() {
        MineActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivMineHeard = null;
        target.tvMinePhone = null;
        target.tvMineAuth = null;
        target.ivAuthImg = null;
        target.tvGoLogin = null;
        target.ivEditInfo = null;
        target.llAuthView = null;
        target.tvMineWallet = null;
        target.tvMineCoupon = null;
        target.tvAccountManager = null;
        target.textView = null;
        target.llMineInvitePlace = null;
        target.llMineInviteTravel = null;
        target.llMineSignRedPacket = null;
        target.rvMineServiceList = null;
        target.scrollView = null;
        target.hotBanner = null;

        // Resetting the listeners drops the anonymous listeners, which hold target, from the
        // views.
        mineHeardView.setOnClickListener(null);
        mineHeardView = null;
        goLoginView.setOnClickListener(null);
        goLoginView = null;
        walletView.setOnClickListener(null);
        walletView = null;
        couponView.setOnClickListener(null);
        couponView = null;
        accountManagerView.setOnClickListener(null);
        accountManagerView = null;
        invitePlaceView.setOnClickListener(null);
        invitePlaceView = null;
        inviteTravelView.setOnClickListener(null);
        inviteTravelView = null;
        signRedPacketView.setOnClickListener(null);
        signRedPacketView = null;
        goAuthView.setOnClickListener(null);
        goAuthView = null;
        travelFundView.setOnClickListener(null);
        travelFundView = null;
        payForTravelView.setOnClickListener(null);
        payForTravelView = null;
    }
}
