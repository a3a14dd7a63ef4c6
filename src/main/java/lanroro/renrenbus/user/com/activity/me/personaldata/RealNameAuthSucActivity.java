/*
 * Shows the user's avatar together with a masked real name and ID number. initViews reads the
 * avatar path from the "data" preferences and loads it. loadUserInfo then asks UserInfoPresenter,
 * whose showUserDetail callback fills the two text fields. The back button only finishes the
 * screen.
 */
package lanroro.renrenbus.user.com.activity.me.personaldata;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.UserInfoBean;
import lanroro.renrenbus.user.com.contract.UserInfoDisplay;
import lanroro.renrenbus.user.com.presenter3.UserInfoPresenter;
import lanroro.renrenbus.user.com.util.image.ImageLoader;

/**
 * 实名认证成功
 */

public class RealNameAuthSucActivity extends BaseActivity implements UserInfoDisplay {


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_personal_avatar)
    ImageView ivPersonalAvatar;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_id_number)
    TextView tvIdNumber;

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private UserInfoPresenter userInfoPresenter;

    /**
     * Read from the "headPhoto" preference, or "" when unset.
     */
    private String headPhoto;

    private void loadUserInfo() {
        if (userInfoPresenter == null) {
            userInfoPresenter = new UserInfoPresenter();
        }
        userInfoPresenter.attachView(RealNameAuthSucActivity.this);
        userInfoPresenter.loadUserInfo();
    }

    private void initViews() {
        tvTitle.setText("实名认证");
        if (prefs == null) {
            prefs = getSharedPreferences("data", Context.MODE_PRIVATE);
        }
        editor = prefs.edit();
        headPhoto = prefs.getString("headPhoto", "");
        ImageLoader.loadImage(RealNameAuthSucActivity.this, headPhoto, ivPersonalAvatar, R.mipmap.icon_default_heard);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showUserDetail(UserInfoBean userInfoBean) {
        // There is no null or success check here: the bean and its sysAccount must be non-null, or
        // this throws.
        if (!TextUtils.isEmpty(userInfoBean.getSysAccount().getRealName())) {
            String realName = "" + userInfoBean.getSysAccount().getRealName();
            // Only names of two or more characters are shown; a one-character name leaves the text
            // view as the layout set it.
            if (!TextUtils.isEmpty(realName) && realName.length() > 1) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < realName.length(); i++) {
                    char ch = realName.charAt(i);
                    // Keeps the first character and stars the rest, e.g. "ABC" becomes "A**".
                    if (i >= 1) {
                        stringBuilder.append("*");
                    } else {
                        stringBuilder.append(ch);
                    }
                }
                tvUserName.setText(stringBuilder.toString());
            }
        }

        if (!TextUtils.isEmpty(userInfoBean.getSysAccount().getIdCard())) {
            String idCard = userInfoBean.getSysAccount().getIdCard();
            if (!TextUtils.isEmpty(idCard) && idCard.length() > 1) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < idCard.length(); i++) {
                    char ch = idCard.charAt(i);
                    // Keeps the first three and last four characters: "1234567890" (length 10)
                    // stars indices 3 to 5, giving "123***7890". An ID of seven characters or
                    // fewer passes through unmasked.
                    if (i >= 3 && i <= idCard.length() - 5) {
                        stringBuilder.append("*");
                    } else {
                        stringBuilder.append(ch);
                    }
                }
                tvIdNumber.setText(stringBuilder.toString());
            }
        }
    }

    @Override
    public void showError4(String errorMsg) {
        showToast2(errorMsg);
    }


    /**
     * Takes no View because only the back button is bound to it.
     */
    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_auth);
        // Must bind before initViews, which uses tvTitle and ivPersonalAvatar.
        ButterKnife.bind(this);
        initViews();
        // The name and ID fields stay as laid out until the presenter answers.
        loadUserInfo();
    }
}
