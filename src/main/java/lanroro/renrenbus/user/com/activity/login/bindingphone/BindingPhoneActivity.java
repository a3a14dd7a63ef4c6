/*
 * Collects a phone number, asks the server to text a code to it, and then hands off to
 * VerifyCodeActivity. onCreate binds the views first, then initData reads the launch extras and
 * builds the presenters, then the text watcher is attached. A tap on btn_login fetches a server
 * timestamp and signs it with HmacUtil.hmacSha256. It then passes the number, the timestamp and
 * the signature to LoginPresenter, which answers through showSendCode or onError. The launch
 * extras are kept and reused, so whatever the previous screen passed travels on to the
 * verification screen.
 */
package lanroro.renrenbus.user.com.activity.login.bindingphone;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.login.verifycode.VerifyCodeActivity;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.application.home.HomeContract;
import lanroro.renrenbus.user.com.application.home.HomePresenter;
import lanroro.renrenbus.user.com.application.home.HomeView;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.AppInfoBean;
import lanroro.renrenbus.user.com.bean.HomeEntity;
import lanroro.renrenbus.user.com.bean.LoginBean;
import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.contract.LoginView;
import lanroro.renrenbus.user.com.contract.contracts.ContextMessageView;
import lanroro.renrenbus.user.com.contract.contracts.SimpleResultView;
import lanroro.renrenbus.user.com.db.UserBeanDao;
import lanroro.renrenbus.user.com.net.base.BaseBean;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.presenter.LoginPresenter;
import lanroro.renrenbus.user.com.presenter.network.PaymentPresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.HmacUtil;

public class BindingPhoneActivity extends BaseActivity implements LoginView, TextWatcher,
		HomeView, SimpleResultView {
	@BindView(R.id.et_name)
	EditText etName;
	@BindView(R.id.btn_login)
	Button btnLogin;
	/**
	 * A static weak reference to this activity. onCreate sets it only while the field itself is
	 * null.
	 */
	public static WeakReference<BindingPhoneActivity> instance;
	private HomeContract bindingPresenter;
	private ContextMessageView closeAccountPresenter;
	private UserBeanDao userDao;
	private String openId;
	private String wxToken;
	private String aliId;
	private String aliToken;

	private String platform = "wechat";
	private String smsToken;
	private LoginPresenter phoneBindingManager;
	/**
	 * The launch extras are kept here so that showSendCode can add its keys and forward the whole
	 * Bundle.
	 */
	private Bundle extras;
	SharedPreferences preferences;

	void bindTextWatcher() {
		etName.addTextChangedListener(this);
	}

	void initData() {
		extras = getIntent().getExtras();
		// Without extras, the four id and token fields stay null rather than "". A key that is
		// missing from the extras yields "".
		if (extras != null) {
			openId = extras.getString("openId", "");
			wxToken = extras.getString("wxToken", "");
			aliId = extras.getString("aliId", "");
			aliToken = extras.getString("aliToken", "");
		}
		bindingPresenter = new HomePresenter(this);
		closeAccountPresenter = new PaymentPresenter(this);
		phoneBindingManager = new LoginPresenter(this);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void showLogin(LoginBean entity) {

	}

	@Override
	public void showSendCode(SendCodeBean bean) {
		// Appending "" turns the token into a String whatever its type, so a null token becomes
		// the text "null".
		smsToken = bean.getSms_token() + "";
        // With no launch extras, a fresh Bundle is used, so the next screen still gets phone,
        // smsToken and type.
        if (extras == null)
            extras = new Bundle();
        extras.putString("phone", etName.getText().toString());
        extras.putString("smsToken", smsToken);
        // This screen sends type 2, while FindPasswordActivity sends 3 to the same
        // VerifyCodeActivity.
        extras.putInt("type", 2);
		ActivityNavigator.startWithExtras(this, VerifyCodeActivity.class,
                extras);
	}

	@Override
	public void onError(String error) {
		showToast2(error + "");
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Any non-empty text enables the button, even a single character. The 11-character minimum
		// is enforced only in onClick.
		if (!etName.getText().toString().equals("")) {
			btnLogin.setEnabled(true);
			btnLogin.setBackgroundResource(R.drawable.bg_login_code_check_shape);
		} else {
			btnLogin.setEnabled(false);
			btnLogin.setBackgroundResource(R.drawable.bg_login_code_uncheck_shape);
		}
	}

	@OnClick({R.id.btn_login, R.id.iv_back})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_login:
				// Length is measured on the untrimmed text, but the number sent is trimmed. For
				// example, "123456789" followed by two spaces is 11 characters long, so it passes,
				// and "123456789" is sent.
				if (etName.getText().toString().length() < 11) {
					showToast2("请您输入11位数的手机号码");
					return;
				}
				// fetch a server timestamp, then request the code with its signature
				ApiClient.getRetrofit().create(UserApi2.class).getTimestamp()
						.enqueue(new Callback<String>() {
							@Override
							public void onResponse(Call<String> call, Response<String> response) {
								// TextUtils.isEmpty treats null and "" alike. With an aliId
								// present, the register code is requested; otherwise, including
								// when the activity had no extras, the verify code is requested.
								// If the body is null, the text "null" is both sent and signed.
								if (!TextUtils.isEmpty(aliId)) {
									phoneBindingManager.sendRegisterCode(BindingPhoneActivity.this,
											etName.getText().toString().trim(), response.body() + "",
											HmacUtil.hmacSha256(response.body() + "",
													"HMAC_SECRET_KEY_PLACEHOLDER"));

								} else {
									phoneBindingManager.sendVerifyCode(BindingPhoneActivity.this,
											etName.getText().toString().trim(), response.body() + "",
											HmacUtil.hmacSha256(response.body() + "",
													"HMAC_SECRET_KEY_PLACEHOLDER"));

								}


							}

							@Override
							public void onFailure(Call<String> call, Throwable throwable) {
								// A failed timestamp request only shows a toast, and no code is
								// requested.
								showToast2("网络请求错误");
							}
						});

				break;
			case R.id.iv_back:
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_binding_phone);
		ButterKnife.bind(this);

		userDao = ProjectApplication.getDaoSession().getUserBeanDao();
		if (preferences == null)
			preferences = getSharedPreferences("data", Context.MODE_PRIVATE);
		if (instance == null) {
			instance = new WeakReference<>(this);
		}
		initData();
		bindTextWatcher();
	}

	@Override
	public void onSuccess(BaseBean bean) {
		showToast2(bean.getMsg() + "");
	}

	@Override
	public void onHomeLoaded(HomeEntity entity) {

	}

	@Override
	public void onAppInfoLoaded(AppInfoBean bean) {

	}

	@Override
	public void showLoading() {
	}

	@Override
	public void hideLoading() {
	}

}
