/*
 * Drives the user's profile screen: a header with avatar, display name and verification badge, a
 * list of service entries, a banner carousel and shortcut links that each open another screen.
 * onCreate first paints the header from values cached in the "data" preferences. It then starts
 * presenters whose callbacks (showUserDetail, showBanners, showH5Url, showPersonalAuth,
 * showMemberInfo) arrive later and re-render the screen or navigate. showUserDetail writes server
 * values back into those preferences before re-reading them, so cache and screen agree. Taps
 * require a non-empty access token, most are throttled per entry, and EventBus events reset the
 * header on logout or reload on request.
 */
package lanroro.renrenbus.user.com.activity.me;

import lanroro.renrenbus.user.com.activity.recommend.UserAwardActivity;
import lanroro.renrenbus.user.com.activity.me.travelfund.TravelFundOperateActivity;
import lanroro.renrenbus.user.com.activity.me.travelfund.TravelFundAccountActivity;
import lanroro.renrenbus.user.com.activity.me.mywallet.MineWalletActivity;
import lanroro.renrenbus.user.com.activity.me.evaluation.MeEvaluationActivity;
import lanroro.renrenbus.user.com.activity.me.equity.MemberRightsActivity;
import lanroro.renrenbus.user.com.activity.me.equity.InterestsRechargeActivity;
import lanroro.renrenbus.user.com.activity.me.coupon.MyCouponActivity;
import lanroro.renrenbus.user.com.activity.me.accountmanager.MineCreditActivity;
import lanroro.renrenbus.user.com.activity.me.accountmanager.MineAccountManagerActivity;
import lanroro.renrenbus.user.com.activity.me.accountmanager.IdentityAuthActivity;
import lanroro.renrenbus.user.com.activity.me.accountmanager.CreditAuthFailActivity;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stx.xhb.xbanner.XBanner;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.ContractServiceActivity;
import lanroro.renrenbus.user.com.activity.H5PayActivity;
import lanroro.renrenbus.user.com.activity.login.LoginActivity;
import lanroro.renrenbus.user.com.activity.me.collect.MineCollectActivity;
import lanroro.renrenbus.user.com.activity.me.complaintsuggestions.ComplaintSuggestionsActivity;
import lanroro.renrenbus.user.com.activity.me.invoice.ReimbursementActivity;
import lanroro.renrenbus.user.com.activity.me.personaldata.EditInfoActivity;
import lanroro.renrenbus.user.com.activity.me.personaldata.PersonalDataActivity;
import lanroro.renrenbus.user.com.activity.me.personaldata.SetUpActivity;
import lanroro.renrenbus.user.com.activity.me.redenvelopes.MineRedPacketActivity;
import lanroro.renrenbus.user.com.adapter.MineServiceAdapter;
import lanroro.renrenbus.user.com.api.UserApi;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.base.WebViewActivity;
import lanroro.renrenbus.user.com.bean.H5UrlBean;
import lanroro.renrenbus.user.com.bean.HomeTravelAgencyBean;
import lanroro.renrenbus.user.com.bean.HomeTypeBean;
import lanroro.renrenbus.user.com.bean.MainBannerBean;
import lanroro.renrenbus.user.com.bean.MemberH5Bean;
import lanroro.renrenbus.user.com.bean.MemberInfoBean;
import lanroro.renrenbus.user.com.bean.MineServiceBean;
import lanroro.renrenbus.user.com.bean.PersonalAuthInfoBean;
import lanroro.renrenbus.user.com.bean.TravelAgencyBean;
import lanroro.renrenbus.user.com.bean.UserInfoBean;
import lanroro.renrenbus.user.com.contract.AgreementPresenter;
import lanroro.renrenbus.user.com.contract.HomeAgencyView;
import lanroro.renrenbus.user.com.contract.HomePageView;
import lanroro.renrenbus.user.com.contract.PersonalAuthCallback;
import lanroro.renrenbus.user.com.contract.UserInfoDisplay;
import lanroro.renrenbus.user.com.contract.contracts.NotifyContract;
import lanroro.renrenbus.user.com.db.UserBeanDao;
import lanroro.renrenbus.user.com.event.LogoutEvent;
import lanroro.renrenbus.user.com.event.UserInfoRefreshEvent;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.presenter.order.HomeTravelAgencyPresenter;
import lanroro.renrenbus.user.com.mvp.recommend.MemberPresenter;
import lanroro.renrenbus.user.com.invite.stats.HomePresenter;
import lanroro.renrenbus.user.com.presenter3.AuthPresenter;
import lanroro.renrenbus.user.com.presenter3.UserInfoPresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.SessionHelper;
import lanroro.renrenbus.user.com.util.UserManager;
import lanroro.renrenbus.user.com.util.image.ImageLoader;

/**
 * Serves as the view for several presenters at once; the overrides near the end with empty bodies
 * have no effect on this screen.
 */
public class MineActivity extends BaseActivity  implements PersonalAuthCallback, UserInfoDisplay, HomeAgencyView, HomePageView, NotifyContract.MemberInfoView {

    @BindView(R.id.iv_mine_heard)
    ImageView ivMineHeard;
    @BindView(R.id.tv_go_login)
    TextView tvGoLogin;
    @BindView(R.id.iv_edit_info)
    ImageView ivEditInfo;
    @BindView(R.id.tv_mine_phone)
    TextView tvMinePhone;
    @BindView(R.id.tv_mine_auth)
    TextView tvMineAuth;
    @BindView(R.id.tv_account_manager)
    TextView tvAccountManager;
    @BindView(R.id.tv_mine_wallet)
    TextView tvMineWallet;
    @BindView(R.id.iv_auth_img)
    ImageView ivAuthImg;
    @BindView(R.id.tv_mine_coupon)
    TextView tvMineCoupon;
    @BindView(R.id.rv_mine_service_list)
    RecyclerView rvMineServiceList;
    @BindView(R.id.ll_auth_view)
    LinearLayout llAuthView;
    @BindView(R.id.hot_banner)
    XBanner hotBanner;
    @BindView(R.id.ll_mine_invite_place)
    LinearLayout llMineInvitePlace;
    @BindView(R.id.ll_mine_invite_travel)
    LinearLayout llMineInviteTravel;
    @BindView(R.id.ll_mine_sign_red_packet)
    LinearLayout llMineSignRedPacket;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * Created lazily in refreshUserInfo from the shared Retrofit instance returned by ApiClient.
     */
    UserApi userService;
    @BindView(R.id.textView)
    TextView textView;

    /**
     * Backed by the private "data" preferences file. It is opened in refreshUserInfo, which
     * onCreate runs before any presenter starts, so showUserDetail can edit it when its result
     * arrives.
     */
    SharedPreferences sharedPreferences;

    DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
    private UserInfoPresenter userPresenter;
    private UserBeanDao userBeanDao;
    /**
     * Read from SessionHelper in onCreate.
     */
    private String userId;
    /**
     * Backing list for the service adapter. Entries are found by their title text in
     * refreshUserInfo, showUserDetail, onServiceItemClick and loginOutEvent, so a title must be
     * changed in all of them at once or lookups silently miss.
     */
    private List<MineServiceBean> serviceItems = new ArrayList<>();
    private MineServiceAdapter serviceAdapter;

    private AgreementPresenter agreementPresenter;
    private HomePresenter advPresenter;
    private HomeTravelAgencyPresenter bannerPresenter;
    /**
     * Filled from a successful user info result and passed as "linkUrl" by the invite-travel
     * shortcut. Being static, it outlives this instance and stays empty until the first successful
     * result.
     */
    public static String h5Link = "";
    /**
     * Set when a jump-type-3 banner is tapped and read back in showH5Url once the presenter
     * returns the page address, so they describe the most recent such tap.
     */
    private String bannerTitle, bannerCode;
    /**
     * Copied from user info; the value 1 rebuilds the service list with the recharge entry at the
     * top.
     */
    private int showMember;

    /**
     * Minimum gap in milliseconds between two accepted taps on the same throttle slot.
     */
    private final int clickInterval = 1000;
    /**
     * One last-tap timestamp per throttle slot 0 to 13, as mapped in onClick and
     * onServiceItemClick. They start at 0, so the first tap on each slot always passes.
     */
    private long lastClickTime0, lastClickTime1, lastClickTime2, lastClickTime3, lastClickTime4, lastClickTime5,
            lastClickTime6, lastClickTime7, lastClickTime8, lastClickTime9, lastClickTime10, lastClickTime11, lastClickTime12,
            lastClickTime13;

    /**
     * Creates or rebinds the presenters and starts the screen's requests; runs from onCreate and
     * again on every UserInfoRefreshEvent. The user, agreement and banner presenters are reused
     * across calls, while the member and home presenters are replaced each time.
     */
    @SuppressLint("SetTextI18n")
    private void initPresenters() {
        if (userPresenter == null) {
            userPresenter = new UserInfoPresenter();
        }
        // Attach runs on every call, including repeat calls on an already attached presenter;
        // onDestroy detaches it.
        userPresenter.attachView(this);
        if (agreementPresenter == null) {
            agreementPresenter = new AuthPresenter();
        }
        agreementPresenter.bindAgreementView(this);

        if (bannerPresenter == null) {
            bannerPresenter = new HomeTravelAgencyPresenter(this);
        }

        // Stored in the model field, which onServiceItemClick casts back to MemberPresenter for
        // the recharge entry.
        model = new MemberPresenter(this);

        advPresenter = new HomePresenter(this);
        // Requests the banner list; the answer arrives in showBanners.
        advPresenter.loadMainBanners("1", "7", "");

        // User info is fetched only while an access token is held; logged-out users see just the
        // cached or default header.
        if (ProjectApplication.accessToken != null && !"".equals(ProjectApplication.accessToken)) {
            userPresenter.loadUserInfo();
        }
    }

    /**
     * Builds the seven default entries, without the recharge entry that showUserDetail adds when
     * showMember is 1.
     */
    private void initServiceList() {
        serviceItems.add(new MineServiceBean(R.mipmap.icon_me_invoice, "发票报销", true));
        serviceItems.add(new MineServiceBean(R.mipmap.icon_me_collect, "我的收藏", true));
        serviceItems.add(new MineServiceBean(R.mipmap.icon_me_evaluate, "我的评价", true));

        serviceItems.add(new MineServiceBean(R.mipmap.icon_me_approve, "我的认证", true));
        serviceItems.add(new MineServiceBean(R.mipmap.icon_me_feedback, "意见反馈", true));
        serviceItems.add(new MineServiceBean(R.mipmap.icon_me_service, "客服中心", true));
        serviceItems.add(new MineServiceBean(R.mipmap.icon_me_setting, "设置", true));

        rvMineServiceList.setLayoutManager(new LinearLayoutManager(this));
        serviceAdapter = new MineServiceAdapter(R.layout.item_mine_service, serviceItems);
        rvMineServiceList.setAdapter(serviceAdapter);
        // Hands the adapter the same list it was constructed with, so later edits to serviceItems
        // show after notifyDataSetChanged without another setNewData.
        serviceAdapter.setNewData(serviceItems);
        serviceAdapter.notifyDataSetChanged();

        // Taps are routed by the tapped entry's title, not by its position, so the click handler
        // keeps working when the list grows to eight entries.
        serviceAdapter.setOnItemClickListener((adapter, view, position) -> onServiceItemClick(adapter, view, position));
    }

    /**
     * Renders the header from cached preferences: display name, avatar, edit icon and verification
     * badge. It makes no network call and changes nothing when logged out, and it updates only the
     * flags in serviceItems without notifying the adapter, so the list reflects them at the next
     * notifyDataSetChanged.
     */
    private void refreshUserInfo() {
        // A fresh loading dialog is created on every call; showLoading, hideLoading, showError5
        // and showPersonalAuth all act on whichever one was made last.
        progressDialog = new LoadingDialog2(this, R.style.progressDialog);
        progressDialog.setCanceledOnTouchOutside(false);

        if (sharedPreferences == null && sharedPreferences == null) {
            sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        }

        if (userService == null) {
            userService = ApiClient.getRetrofit().create(UserApi.class);
        }
        if (!TextUtils.isEmpty(ProjectApplication.accessToken)) {

            // Display name falls back to the cached mobile number when no user name is stored; in
            // both cases the "go login" prompt is hidden.
            String userName = sharedPreferences.getString("userName", "");
            ImageLoader.loadImage(this, sharedPreferences.getString("headPhoto", ""), ivMineHeard, R.mipmap.icon_default_heard);
            if (userName == null || "".equals(userName)) {
                String monbilePhone = sharedPreferences.getString("monbilePhone", "");
                tvMinePhone.setText(monbilePhone);
                tvGoLogin.setVisibility(View.GONE);
            } else {
                tvMinePhone.setText(userName);
                tvGoLogin.setVisibility(View.GONE);
            }

            // Always true at this point, because the enclosing check already required a non-empty
            // token, so the edit icon is shown.
            if (!TextUtils.isEmpty(ProjectApplication.accessToken)) {
                ivEditInfo.setVisibility(View.VISIBLE);
            } else {
                ivEditInfo.setVisibility(View.GONE);
            }

            // With nothing stored, both values default to 1, so the verified personal badge is
            // shown until real values are saved.
            int authType = sharedPreferences.getInt("authType", 1);
            int authStatus = sharedPreferences.getInt("authStatus", 1);
            String userLabel = sharedPreferences.getString("userLabel", "");

            // Status -1 and 2 give the "未认证" label, 0 gives "认证中", 1 hides the label and shows a
            // badge; any other value leaves the header as it was.
            switch (authStatus) {
                case -1:
                case 2:
                    // When run from onCreate the list is still empty, because initServiceList runs
                    // afterwards, so this loop finds nothing.
                    for (int i = 0; i < serviceItems.size(); i++) {
                        if (serviceItems.get(i).getTitle().equals("我的认证")) {
                            serviceItems.get(i).setAuth(false);
                        }
                    }
                    tvMineAuth.setVisibility(View.VISIBLE);
                    tvMineAuth.setText("未认证");
                    break;
                case 0:
                    for (int i = 0; i < serviceItems.size(); i++) {
                        if (serviceItems.get(i).getTitle().equals("我的认证")) {
                            serviceItems.get(i).setAuth(false);
                        }
                    }
                    tvMineAuth.setVisibility(View.VISIBLE);
                    tvMineAuth.setText("认证中");
                    break;
                case 1:
                    for (int i = 0; i < serviceItems.size(); i++) {
                        if (serviceItems.get(i).getTitle().equals("我的认证")) {
                            serviceItems.get(i).setAuth(true);
                        }
                    }
                    tvMineAuth.setVisibility(View.GONE);
                    ivAuthImg.setVisibility(View.VISIBLE);

                    // A non-empty user label takes precedence over the verification type when
                    // choosing the badge image.
                    if (!TextUtils.isEmpty(userLabel)) {
                        ivAuthImg.setImageResource(R.mipmap.icon_badge_expand);
                    } else {
                        // Type 1 is the personal badge, 2 company, 3 travel; any other type keeps
                        // whatever image the view already had.
                        switch (authType) {
                            case 1:
                                ivAuthImg.setImageResource(R.mipmap.icon_badge_personal);
                                break;
                            case 2:
                                ivAuthImg.setImageResource(R.mipmap.icon_badge_company);
                                break;
                            case 3:
                                ivAuthImg.setImageResource(R.mipmap.icon_badge_travel);
                                break;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * The access token is the single login signal for taps on this screen; null and empty both
     * count as logged out.
     */
    private boolean isLoggedOut() {
        return ProjectApplication.accessToken == null || "".equals(ProjectApplication.accessToken);
    }

    /**
     * Sends logged-out users to login first, then dispatches on the entry title. Entries 7 to 12
     * of the throttle map apply here; "我的收藏" and "权益代充" are not throttled.
     */
    private void onServiceItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (isLoggedOut()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        switch (serviceItems.get(position).getTitle()) {
            case "发票报销":
                if (!checkClickInterval(7)) {
                    showToast2(AppConstants.fastClickMessage);
                    return;
                }
                startActivity(new Intent(this, ReimbursementActivity.class));
                break;
            case "我的收藏":
                ActivityNavigator.start(this, MineCollectActivity.class);
                break;
            case "我的评价":
                if (!checkClickInterval(8)) {
                    showToast2(AppConstants.fastClickMessage);
                    return;
                }
                startActivity(new Intent(this, MeEvaluationActivity.class));
                break;
            case "我的认证":
                if (!checkClickInterval(9)) {
                    showToast2(AppConstants.fastClickMessage);
                    return;
                }
                startActivity(new Intent(this, PersonalDataActivity.class));
                break;
            case "意见反馈":
                if (!checkClickInterval(10)) {
                    showToast2(AppConstants.fastClickMessage);
                    return;
                }
                startActivity(new Intent(this, ComplaintSuggestionsActivity.class));
                break;
            case "客服中心":
                if (!checkClickInterval(11)) {
                    showToast2(AppConstants.fastClickMessage);
                    return;
                }
                startActivity(new Intent(this, ContractServiceActivity.class));
                break;
            case "设置":
                if (!checkClickInterval(12)) {
                    showToast2(AppConstants.fastClickMessage);
                    return;
                }
                startActivity(new Intent(this, SetUpActivity.class));
                break;
            case "权益代充":
                ((MemberPresenter) model).loadMemberInfo(this, true);
                break;
            default:
                break;
        }
    }

    /**
     * Loads each banner's image with rounded corners of radius 12, using the default banner image
     * as placeholder. Models come from the list captured in showBanners.
     */
    private void loadBannerImage(List models, XBanner banner, Object model, View view, int position) {
        ImageLoader.loadRoundedAll(this, ((MainBannerBean.ResultBean.AdvListBean) models.get(position)).getImgUrl(), ((ImageView) view), R.mipmap.bg_default_banner, 12);
    }

    /**
     * Routes a banner tap by jump type: 1 opens the link in a web view, 2 opens a native screen by
     * class name, 3 asks the presenter for an H5 address and finishes in showH5Url. Other types do
     * nothing, and any exception during routing is printed and swallowed.
     */
    private void onBannerClick(List models, XBanner banner, Object model, View view, int position) {
        try {
            Bundle bundle = new Bundle();
            // Concatenating with "" turns a null title or link into the text "null" rather than
            // passing null into the bundle.
            bundle.putString("title", "" + ((MainBannerBean.ResultBean.AdvListBean) models.get(position)).getJumpTitle());
            bundle.putString("linkUrl", "" + ((MainBannerBean.ResultBean.AdvListBean) models.get(position)).getJumpUrl());
            if (((MainBannerBean.ResultBean.AdvListBean) models.get(position)).getJumpType() == 1) {//URL
                ActivityNavigator.startWithExtras(this, WebViewActivity.class, bundle);
            } else if (((MainBannerBean.ResultBean.AdvListBean) models.get(position)).getJumpType() == 2) {//NATIVE
                // For native jumps the jump URL holds a JSON object whose "android" key names the
                // activity class to start; the same title and link bundle is passed along.
                Map<String, Object> map = JSON.parseObject(((MainBannerBean.ResultBean.AdvListBean) models.get(position)).getJumpUrl());
                String jumpUrl = (String) map.get("android");
                ActivityNavigator.startActivityByClassName(this, jumpUrl, bundle);
            } else if (((MainBannerBean.ResultBean.AdvListBean) models.get(position)).getJumpType() == 3) {//INTERFACE
                // Saved in fields because the page opens later in showH5Url, after the presenter
                // answers.
                bannerTitle = "" + ((MainBannerBean.ResultBean.AdvListBean) models.get(position)).getJumpTitle();
                bannerCode = "" + ((MainBannerBean.ResultBean.AdvListBean) models.get(position)).getImgCode();
                // When the banner demands login, the check here uses UserManager rather than the
                // access token used elsewhere on this screen.
                if (((MainBannerBean.ResultBean.AdvListBean) models.get(position)).getIsLogin() == 1) {
                    if (!UserManager.getInstance().isLoggedIn()) {
                        ActivityNavigator.start(this, LoginActivity.class);
                        return;
                    } else {
                        advPresenter.loadH5Url(this, ((MainBannerBean.ResultBean.AdvListBean) models.get(position)).getImgCode());
                    }
                } else {
                    advPresenter.loadH5Url(this, ((MainBannerBean.ResultBean.AdvListBean) models.get(position)).getImgCode());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Feeds the banner list to the carousel and wires image loading and taps to the same list. The
     * raw list is captured by both lambdas, so positions they receive index into it directly.
     */
    @Override
    public void showBanners(MainBannerBean list) {
        List models = list.getResult().getAdvList();
        hotBanner.setBannerData(models);
        hotBanner.loadImage((banner, model, view, position) -> loadBannerImage(models, banner, model, view, position));
        hotBanner.setOnItemClickListener((banner, model, view, position) -> onBannerClick(models, banner, model, view, position));
    }

    /**
     * Handles the user info result. On success it caches avatar, verification values and user
     * label, may rebuild the service list, repaints the header from the cache and then from the
     * bean, and finally shows the nickname or mobile number. A failure shows the server message,
     * and a null bean shows a network error toast.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void showUserDetail(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            if (userInfoBean.getSuccess() != null && userInfoBean.getSuccess()) {
                // Concatenation makes this a non-null string; a null link is stored as the text
                // "null".
                h5Link = "" + userInfoBean.getH5link();
                SharedPreferences.Editor preferencesEdit = sharedPreferences.edit();
                preferencesEdit.putString("headPhoto", userInfoBean.getSysAccount().getHeadPhotoOss());
                preferencesEdit.putInt("authType", userInfoBean.getAuthType());
                preferencesEdit.putInt("authStatus", userInfoBean.getSysAccount().getAuthStatus());
                preferencesEdit.putString("userLabel", userInfoBean.getUserLabel());
                // commit writes synchronously, so the refreshUserInfo call below reads the values
                // just saved.
                preferencesEdit.commit();

                showMember = userInfoBean.getShowMember();

                // Only the value 1 rebuilds the list, with "权益代充" first and the seven default
                // entries after it, eight in all. Other values leave the list as it stands,
                // including a previously rebuilt one.
                if (showMember == 1) {
                    serviceItems.clear();
                    serviceItems.add(new MineServiceBean(R.mipmap.icon_me_recharge, "权益代充", true));
                    serviceItems.add(new MineServiceBean(R.mipmap.icon_me_invoice, "发票报销", true));
                    serviceItems.add(new MineServiceBean(R.mipmap.icon_me_collect, "我的收藏", true));
                    serviceItems.add(new MineServiceBean(R.mipmap.icon_me_evaluate, "我的评价", true));

                    serviceItems.add(new MineServiceBean(R.mipmap.icon_me_approve, "我的认证", true));
                    serviceItems.add(new MineServiceBean(R.mipmap.icon_me_feedback, "意见反馈", true));
                    serviceItems.add(new MineServiceBean(R.mipmap.icon_me_service, "客服中心", true));
                    serviceItems.add(new MineServiceBean(R.mipmap.icon_me_setting, "设置", true));
                    serviceAdapter.setNewData(serviceItems);
                    serviceAdapter.notifyDataSetChanged();
                }

                // Re-reads the cache just written, then the switch below repeats the badge choice
                // from the bean itself, with the same rules as refreshUserInfo.
                refreshUserInfo();

                switch (userInfoBean.getSysAccount().getAuthStatus()) {
                    case -1:
                    case 2:
                        for (int i = 0; i < serviceItems.size(); i++) {
                            if (serviceItems.get(i).getTitle().equals("我的认证")) {
                                serviceItems.get(i).setAuth(false);
                            }
                        }
                        tvMineAuth.setVisibility(View.VISIBLE);
                        tvMineAuth.setText("未认证");
                        break;
                    case 0:
                        for (int i = 0; i < serviceItems.size(); i++) {
                            if (serviceItems.get(i).getTitle().equals("我的认证")) {
                                serviceItems.get(i).setAuth(false);
                            }
                        }
                        tvMineAuth.setVisibility(View.VISIBLE);
                        tvMineAuth.setText("认证中");
                        break;
                    case 1:
                        for (int i = 0; i < serviceItems.size(); i++) {
                            if (serviceItems.get(i).getTitle().equals("我的认证")) {
                                serviceItems.get(i).setAuth(true);
                            }
                        }
                        tvMineAuth.setVisibility(View.GONE);
                        ivAuthImg.setVisibility(View.VISIBLE);
                        if (userInfoBean.getUserLabel() != null && !userInfoBean.getUserLabel().equals("")) {
                            ivAuthImg.setImageResource(R.mipmap.icon_badge_expand);
                        } else {
                            switch (userInfoBean.getAuthType()) {
                                case 1:
                                    ivAuthImg.setImageResource(R.mipmap.icon_badge_personal);
                                    break;
                                case 2:
                                    ivAuthImg.setImageResource(R.mipmap.icon_badge_company);
                                    break;
                                case 3:
                                    ivAuthImg.setImageResource(R.mipmap.icon_badge_travel);
                                    break;
                            }
                        }
                        break;
                }

                // Overrides the name refreshUserInfo just set: nickname when non-empty, otherwise
                // the mobile number.
                if (!TextUtils.isEmpty(userInfoBean.getSysAccount().getNickName())) {
                    tvMinePhone.setText("" + userInfoBean.getSysAccount().getNickName());
                } else {
                    tvMinePhone.setText("" + userInfoBean.getSysAccount().getMobilePhone());
                }
                // Publishes the verification flag changes made above, and those made inside
                // refreshUserInfo, to the list.
                serviceAdapter.notifyDataSetChanged();
            } else {
                // A message containing "已失效" clears the access token, so the next tap on the
                // screen counts as logged out and goes to login.
                if (userInfoBean.getMsg() != null && userInfoBean.getMsg().contains("已失效")) {
                    ProjectApplication.accessToken = "";
                }
                showToast2("" + userInfoBean.getMsg());
            }
        } else {
            showToast2("网络错误");
        }
    }

    /**
     * Opens the H5 payment page for the last jump-type-3 banner tap, using the title and code
     * stored in onBannerClick. The sub page address and back flag are added only when the response
     * carries them.
     */
    @Override
    public void showH5Url(H5UrlBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("title", bannerTitle);
        bundle.putString("linkUrl", bean.getH5Url());
        if (bean.getSub() != null) {
            bundle.putString("subUrl", bean.getSub().getSubUrl());
            bundle.putInt("goBack", bean.getSub().getGoBack());
        }
        bundle.putString("code", bannerCode);
        ActivityNavigator.startWithExtras(this, H5PayActivity.class, bundle);
    }

    /**
     * Dismisses the loading dialog before showing the error, unlike showError and showError4,
     * which only toast.
     */
    @Override
    public void showError5(String message) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        showToast2(message);
    }

    /**
     * Per-slot tap throttle: returns true when at least clickInterval milliseconds passed since
     * the previous call for the same slot. The timestamp is updated even on a rejected tap, so
     * quick repeated tapping keeps extending the block. Example for one slot: taps at 5000, 5600,
     * 6400 and 7500 ms give true (5000 since 0), false (600), false (800) and true (1100).
     */
    public boolean checkClickInterval(int type) {
        if (0 == type) {
            long currentClickTime = System.currentTimeMillis();
            boolean flag;
            if (currentClickTime - lastClickTime0 < clickInterval) {
                flag = false;
            } else {
                Log.d("currentClickTime", "time1=" + (currentClickTime - lastClickTime0));
                flag = true;
            }
            // Each branch updates only its own slot, so a tap on one entry never blocks another.
            lastClickTime0 = currentClickTime;
            return flag;
        } else if (1 == type) {
            long currentClickTime = System.currentTimeMillis();
            boolean flag;
            if (currentClickTime - lastClickTime1 < clickInterval) {
                flag = false;
            } else {
                Log.d("currentClickTime", "time2=" + (currentClickTime - lastClickTime1));
                flag = true;
            }
            lastClickTime1 = currentClickTime;
            return flag;
        } else if (2 == type) {
            long currentClickTime = System.currentTimeMillis();
            boolean flag;
            if (currentClickTime - lastClickTime2 < clickInterval) {
                flag = false;
            } else {
                Log.d("currentClickTime", "time3=" + (currentClickTime - lastClickTime2));
                flag = true;
            }
            lastClickTime2 = currentClickTime;
            return flag;
        } else if (3 == type) {
            long currentClickTime = System.currentTimeMillis();
            boolean flag;
            if (currentClickTime - lastClickTime3 < clickInterval) {
                flag = false;
            } else {
                Log.d("currentClickTime", "time3=" + (currentClickTime - lastClickTime3));
                flag = true;
            }
            lastClickTime3 = currentClickTime;
            return flag;
        } else if (4 == type) {
            long currentClickTime = System.currentTimeMillis();
            boolean flag;
            if (currentClickTime - lastClickTime4 < clickInterval) {
                flag = false;
            } else {
                Log.d("currentClickTime", "time3=" + (currentClickTime - lastClickTime4));
                flag = true;
            }
            lastClickTime4 = currentClickTime;
            return flag;
        } else if (5 == type) {
            long currentClickTime = System.currentTimeMillis();
            boolean flag;
            if (currentClickTime - lastClickTime5 < clickInterval) {
                flag = false;
            } else {
                Log.d("currentClickTime", "time3=" + (currentClickTime - lastClickTime5));
                flag = true;
            }
            lastClickTime5 = currentClickTime;
            return flag;
        } else if (6 == type) {
            long currentClickTime = System.currentTimeMillis();
            boolean flag;
            if (currentClickTime - lastClickTime6 < clickInterval) {
                flag = false;
            } else {
                Log.d("currentClickTime", "time3=" + (currentClickTime - lastClickTime6));
                flag = true;
            }
            lastClickTime6 = currentClickTime;
            return flag;
        } else if (7 == type) {
            long currentClickTime = System.currentTimeMillis();
            boolean flag;
            if (currentClickTime - lastClickTime7 < clickInterval) {
                flag = false;
            } else {
                Log.d("currentClickTime", "time3=" + (currentClickTime - lastClickTime7));
                flag = true;
            }
            lastClickTime7 = currentClickTime;
            return flag;
        } else if (8 == type) {
            long currentClickTime = System.currentTimeMillis();
            boolean flag;
            if (currentClickTime - lastClickTime8 < clickInterval) {
                flag = false;
            } else {
                Log.d("currentClickTime", "time3=" + (currentClickTime - lastClickTime8));
                flag = true;
            }
            lastClickTime8 = currentClickTime;
            return flag;
        } else if (9 == type) {
            long currentClickTime = System.currentTimeMillis();
            boolean flag;
            if (currentClickTime - lastClickTime9 < clickInterval) {
                flag = false;
            } else {
                Log.d("currentClickTime", "time3=" + (currentClickTime - lastClickTime9));
                flag = true;
            }
            lastClickTime9 = currentClickTime;
            return flag;
        } else if (10 == type) {
            long currentClickTime = System.currentTimeMillis();
            boolean flag;
            if (currentClickTime - lastClickTime10 < clickInterval) {
                flag = false;
            } else {
                Log.d("currentClickTime", "time3=" + (currentClickTime - lastClickTime10));
                flag = true;
            }
            lastClickTime10 = currentClickTime;
            return flag;
        } else if (11 == type) {
            long currentClickTime = System.currentTimeMillis();
            boolean flag;
            if (currentClickTime - lastClickTime11 < clickInterval) {
                flag = false;
            } else {
                Log.d("currentClickTime", "time3=" + (currentClickTime - lastClickTime11));
                flag = true;
            }
            lastClickTime11 = currentClickTime;
            return flag;
        } else if (12 == type) {
            long currentClickTime = System.currentTimeMillis();
            boolean flag;
            if (currentClickTime - lastClickTime12 < clickInterval) {
                flag = false;
            } else {
                Log.d("currentClickTime", "time3=" + (currentClickTime - lastClickTime12));
                flag = true;
            }
            lastClickTime12 = currentClickTime;
            return flag;
        } else if (13 == type) {
            long currentClickTime = System.currentTimeMillis();
            boolean flag;
            if (currentClickTime - lastClickTime13 < clickInterval) {
                flag = false;
            } else {
                Log.d("currentClickTime", "time3=" + (currentClickTime - lastClickTime13));
                flag = true;
            }
            lastClickTime13 = currentClickTime;
            return flag;
        }
        // Any slot outside 0 to 13 is always rejected.
        return false;
    }

    @Override
    public void showError(String message) {
        showToast2(message);
    }

    @Override
    public void showError4(String message) {
        showToast2(message);
    }

    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * Resets the header to its logged-out look on LogoutEvent, delivered on the main thread. The
     * verification entry's flag goes back to true, the same value the verified case sets, and the
     * adapter is refreshed to show it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOutEvent(LogoutEvent event) {
        for (int i = 0; i < serviceItems.size(); i++) {
            if (serviceItems.get(i).getTitle().equals("我的认证")) {
                serviceItems.get(i).setAuth(true);
            }
        }
        ivAuthImg.setVisibility(View.GONE);
        ivEditInfo.setVisibility(View.GONE);
        tvMinePhone.setText("");
        ivMineHeard.setImageResource(R.mipmap.icon_mine_default_avatar);
        tvMineAuth.setVisibility(View.GONE);
        tvGoLogin.setVisibility(View.VISIBLE);
        serviceAdapter.notifyDataSetChanged();
    }

    /**
     * Routes a personal verification result to the matching screen by status: -1 identity
     * verification, 0 and 1 credit page, 2 failure page. The type is passed along for status 2,
     * and for status 0 only when the type is 3. A null bean just closes the dialog.
     */
    @Override
    public void showPersonalAuth(PersonalAuthInfoBean bean) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (bean != null) {
            if (bean.getSuccess() != null && bean.getSuccess()) {
                Bundle bundle = new Bundle();
                bundle.putInt("authType", bean.getDetail().getAuthType());
                switch (bean.getDetail().getAuthStatus()) {
                    case -1:
                        startActivity(new Intent(this, IdentityAuthActivity.class));
                        break;
                    case 0:
                        if (bean.getDetail().getAuthType() == 3) {
                            startActivity(new Intent(this, MineCreditActivity.class).putExtras(bundle));
                        } else {
                            startActivity(new Intent(this, MineCreditActivity.class));
                        }
                        break;
                    case 1:
                        startActivity(new Intent(this, MineCreditActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(this, CreditAuthFailActivity.class).putExtras(bundle));
                        break;
                }
            } else {
                showToast2(bean.getMsg());
            }
        }
    }

    /**
     * Handles the header and shortcut views. Logged-out users are sent to login, throttled on slot
     * 13, whichever view was tapped. Logged in, throttle slots are: avatar and verification link
     * 0, wallet 1, coupon 2, account manager 3, invite place 4, invite travel 5, red packet 6; the
     * two travel fund views and the login link are not throttled.
     */
    @OnClick({R.id.iv_mine_heard, R.id.tv_go_auth, R.id.tv_account_manager, R.id.tv_mine_wallet, R.id.tv_mine_coupon, R.id.ll_mine_invite_place,
            R.id.ll_mine_invite_travel, R.id.ll_mine_sign_red_packet, R.id.tv_go_login, R.id.tv_travel_fund, R.id.ll_pay_for_travel})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        if (isLoggedOut()) {
            if (!checkClickInterval(13)) {
                showToast2(AppConstants.fastClickMessage);
                return;
            }
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.iv_mine_heard:
            case R.id.tv_go_auth:
                if (!checkClickInterval(0)) {
                    showToast2(AppConstants.fastClickMessage);
                    return;
                }
                startActivity(new Intent(this, EditInfoActivity.class));
                break;
            case R.id.tv_account_manager:
                if (!checkClickInterval(3)) {
                    showToast2(AppConstants.fastClickMessage);
                    return;
                }
                startActivity(new Intent(this, MineAccountManagerActivity.class));
                break;
            case R.id.tv_mine_wallet:
                if (!checkClickInterval(1)) {
                    showToast2(AppConstants.fastClickMessage);
                    return;
                }
                startActivity(new Intent(this, MineWalletActivity.class));
                break;
            case R.id.tv_mine_coupon:
                if (!checkClickInterval(2)) {
                    showToast2(AppConstants.fastClickMessage);
                    return;
                }
                startActivity(new Intent(this, MyCouponActivity.class));
                break;
            case R.id.ll_mine_invite_place:
                if (!checkClickInterval(4)) {
                    showToast2(AppConstants.fastClickMessage);
                    return;
                }
                startActivity(new Intent(this, UserAwardActivity.class));
                break;
            case R.id.ll_mine_invite_travel:
                if (!checkClickInterval(5)) {
                    showToast2(AppConstants.fastClickMessage);
                    return;
                }
                // Passes the link cached by showUserDetail, which stays empty if user info has not
                // yet succeeded.
                bundle.putString("linkUrl", h5Link);
                ActivityNavigator.startWithExtras(this, InviteTravelActivity.class, bundle);
                break;
            case R.id.ll_mine_sign_red_packet:
                if (!checkClickInterval(6)) {
                    showToast2(AppConstants.fastClickMessage);
                    return;
                }
                startActivity(new Intent(this, MineRedPacketActivity.class));
                break;
            case R.id.ll_pay_for_travel:
                startActivity(new Intent(this, TravelFundOperateActivity.class));
                break;
            case R.id.tv_travel_fund:
                startActivity(new Intent(this, TravelFundAccountActivity.class));
                break;
            case R.id.tv_go_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Order matters: views must be bound before any method touches them; refreshUserInfo creates
     * the preferences handle and loading dialog that later callbacks use; the list and adapter
     * must exist before initPresenters starts requests, because showUserDetail edits both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_mine);
        ButterKnife.bind(this);
        // Registration lets the two @Subscribe handlers receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        userBeanDao = ProjectApplication.getDaoSession().getUserBeanDao();
        userId = SessionHelper.getInstance(this).getUserId();

        refreshUserInfo();
        initServiceList();
        initPresenters();
        initData();
    }

    private void initData() {

    }

    /**
     * Detaches the user presenter and stops event delivery so no callback reaches a destroyed
     * screen through them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (userPresenter != null) {
            userPresenter.detachView(this);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showHomeAgency(HomeTravelAgencyBean bean) {

    }

    /**
     * A UserInfoRefreshEvent re-runs initPresenters, which fetches the banners again and, when a
     * token is held, the user info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateInfo(UserInfoRefreshEvent msgEvent) {
        initPresenters();
    }

    @Override
    public void showHomeTypes(HomeTypeBean bean) {

    }

    @Override
    public void showTravelAgencies(TravelAgencyBean bean) {

    }

    @Override
    public void showHomeParams(Map<String, Object> bean) {

    }

    @Override
    public void showMemberH5(MemberH5Bean bean) {

    }

    @Override
    public void onRefreshComplete() {

    }

    /**
     * Closes whichever loading dialog refreshUserInfo created last.
     */
    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Reached after the recharge entry asks for member info: status 0 opens the recharge screen, 1
     * and 2 the member rights screen, and any other status does nothing.
     */
    @Override
    public void showMemberInfo(MemberInfoBean memberInfo) {
        int member = memberInfo.getMember().getStatus();
        switch (member) {
            case 0:
                startActivity(new Intent(this, InterestsRechargeActivity.class));
                break;
            case 1:
            case 2:
                startActivity(new Intent(this, MemberRightsActivity.class));
                break;
            default:
                break;
        }
    }
}
