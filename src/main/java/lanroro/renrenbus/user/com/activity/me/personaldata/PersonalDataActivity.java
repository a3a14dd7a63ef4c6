/*
 * Shows the account's verification progress as three icons (personal, company, travel agency) and
 * opens the matching verification screens. onCreate binds views, registers with EventBus and asks
 * UserInfoPresenter for user info, which answers through showUserDetail or showError4.
 * showUserDetail stores authType and authStatus. These pick the icons, and onClick later passes
 * them to the company and travel screens. The info is fetched again when a launched screen returns
 * RESULT_OK with request code 1, 2 or 3, and whenever a UserInfoRefreshEvent is posted.
 */
package lanroro.renrenbus.user.com.activity.me.personaldata;

import lanroro.renrenbus.user.com.activity.me.accountmanager.PersonalAuthActivity;
import lanroro.renrenbus.user.com.activity.main.TravelAgencyAuthActivity;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.event.UserInfoRefreshEvent;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.UserInfoBean;
import lanroro.renrenbus.user.com.contract.UserInfoDisplay;
import lanroro.renrenbus.user.com.presenter3.UserInfoPresenter;

/**
 * 个人资料
 */
public class PersonalDataActivity extends BaseActivity implements UserInfoDisplay {

    @BindView(R.id.iv_person_auth)
    ImageView ivPersonAuth;

    @BindView(R.id.iv_company_auth)
    ImageView ivCompanyAuth;

    @BindView(R.id.iv_travel_auth)
    ImageView ivTravelAuth;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Static, so all instances share one editor; each initViews call replaces it with a fresh
     * editor on the "data" preferences file.
     */
    public static SharedPreferences.Editor editor;
    private SharedPreferences prefs;
    /**
     * Verification level from the last successful response; it is 0 until one arrives, so a tap
     * before loading passes 0 to the target screens.
     */
    private int authType;
    /**
     * Status of the authType level only: 1 draws the certified icon, 0 the audit icon, and any
     * other value the plain icon.
     */
    private int authStatus;
    private UserInfoPresenter userInfoPresenter;

    /**
     * The presenter is created once and reused, but attachView runs before each request, so this
     * activity is the view that receives showUserDetail or showError4.
     */
    private void loadUserInfo() {
        if (userInfoPresenter == null) {
            userInfoPresenter = new UserInfoPresenter();
        }
        userInfoPresenter.attachView(PersonalDataActivity.this);
        userInfoPresenter.loadUserInfo();
    }

    @SuppressLint("CommitPrefEdits")
    private void initViews() {
        // Paired with the unregister in onDestroy; initViews must run once per instance, because
        // registering the same subscriber twice makes EventBus throw.
        EventBus.getDefault().register(this);
        tvTitle.setText("我的认证");
        if (prefs == null) {
            prefs = getSharedPreferences("data", Context.MODE_PRIVATE);
        }
        editor = prefs.edit();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showUserDetail(UserInfoBean userInfoBean) {
        // A null bean gets a generic network-error toast; a bean whose success is false or null
        // shows its msg, and the "" + turns a null msg into the text "null".
        if (userInfoBean != null) {
            if (userInfoBean.getSuccess() != null && userInfoBean.getSuccess()) {
                // authType picks the highest level to describe and authStatus applies only to that
                // level; levels below it are drawn as certified. Example: authType 3 with status 0
                // shows personal and company certified and travel under audit.
                authType = userInfoBean.getAuthType();
                authStatus = userInfoBean.getSysAccount().getAuthStatus();
                switch (authType) {
                    // With status 1 only the personal icon changes; company and travel keep
                    // whatever the layout or an earlier response set.
                    case 1:
                        if (authStatus == 1) {
                            ivPersonAuth.setImageResource(R.mipmap.icon_auth_certied);
                        } else if (authStatus == 0) {
                            ivPersonAuth.setImageResource(R.mipmap.icon_auth_audit);
                            ivCompanyAuth.setImageResource(R.mipmap.icon_auth);
                            ivTravelAuth.setImageResource(R.mipmap.icon_auth);
                        } else {
                            ivPersonAuth.setImageResource(R.mipmap.icon_auth);
                            ivCompanyAuth.setImageResource(R.mipmap.icon_auth);
                            ivTravelAuth.setImageResource(R.mipmap.icon_auth);
                        }
                        break;
                    // Level 2 sets only the personal and company icons; the travel icon is left as
                    // it was.
                    case 2:
                        if (authStatus == 1) {
                            ivPersonAuth.setImageResource(R.mipmap.icon_auth_certied);
                            ivCompanyAuth.setImageResource(R.mipmap.icon_auth_certied);
                        } else if (authStatus == 0) {
                            ivPersonAuth.setImageResource(R.mipmap.icon_auth_certied);
                            ivCompanyAuth.setImageResource(R.mipmap.icon_auth_audit);
                        } else {
                            ivPersonAuth.setImageResource(R.mipmap.icon_auth_certied);
                            ivCompanyAuth.setImageResource(R.mipmap.icon_auth);
                        }
                        break;
                    case 3:
                        if (authStatus == 1) {
                            ivPersonAuth.setImageResource(R.mipmap.icon_auth_certied);
                            ivCompanyAuth.setImageResource(R.mipmap.icon_auth_certied);
                            ivTravelAuth.setImageResource(R.mipmap.icon_auth_certied);
                        } else if (authStatus == 0) {
                            ivPersonAuth.setImageResource(R.mipmap.icon_auth_certied);
                            ivCompanyAuth.setImageResource(R.mipmap.icon_auth_certied);
                            ivTravelAuth.setImageResource(R.mipmap.icon_auth_audit);
                        } else {
                            ivPersonAuth.setImageResource(R.mipmap.icon_auth_certied);
                            ivCompanyAuth.setImageResource(R.mipmap.icon_auth_certied);
                            ivTravelAuth.setImageResource(R.mipmap.icon_auth);
                        }
                        break;
                    // Any other type, including the initial 0, resets all three icons to plain.
                    default:
                        ivPersonAuth.setImageResource(R.mipmap.icon_auth);
                        ivCompanyAuth.setImageResource(R.mipmap.icon_auth);
                        ivTravelAuth.setImageResource(R.mipmap.icon_auth);
                        break;
                }
            } else {
                showToast2("" + userInfoBean.getMsg());
            }
        } else {
            showToast2("网络错误");
        }
    }

    @Override
    public void showError4(String errorMsg) {
        showToast2(errorMsg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled return triggers no reload.
        if (-1 == resultCode) {
            // The personal form is launched with code 1, and both the travel and company forms
            // with code 3.
            if (requestCode == 1 || requestCode == 2 || requestCode == 3) {
                loadUserInfo();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_personal_view, R.id.rl_tranvel_view, R.id.rl_company_view})
    public void onClick(View view) {
        // Left empty for the personal form; filled only for the travel and company screens.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;

            case R.id.rl_personal_view://个人认证
                // Status 1 opens the success screen with plain startActivity, so returning from it
                // causes no reload; any other status opens the personal form for a result with
                // code 1.
                if (authStatus == 1) {
                    startActivity(new Intent(PersonalDataActivity.this, RealNameAuthSucActivity.class));
                } else {
                    startActivityForResult(new Intent(this, PersonalAuthActivity.class).putExtras(bundle), 1);
                }
                break;

            case R.id.rl_tranvel_view://旅行社认证
                // The target screen receives the current level and status as int extras under
                // these keys.
                bundle.putInt("authType", authType);
                bundle.putInt("authStatus", authStatus);
                startActivityForResult(new Intent(this, TravelAgencyAuthActivity.class).putExtras(bundle), 3);
                break;

            case R.id.rl_company_view://企事业单位认证
                bundle.putInt("authType", authType);
                bundle.putInt("authStatus", authStatus);
                startActivityForResult(new Intent(this, CompanyAuthActivity.class).putExtras(bundle), 3);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);
        // Binding must come before initViews, which writes to tvTitle.
        ButterKnife.bind(this);
        initViews();
        loadUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode delivers the event on the UI thread whatever thread posted it, so the reload
     * starts from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateInfo(UserInfoRefreshEvent event) {
        loadUserInfo();
    }
}
