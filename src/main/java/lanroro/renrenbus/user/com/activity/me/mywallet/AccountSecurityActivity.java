/*
 * Shows a phone number and the WeChat and Alipay binding state, and lets the user bind or unbind
 * either account, change the password or start account cancellation. onCreate binds the views,
 * then initData reads the phone number and asks UserInfoPresenter for user info, which comes back
 * through showUserDetail. Binding and unbinding go through bindPresenter, and a successful result
 * posts UserInfoRefreshEvent and reloads user info. For Alipay, a string that bindPresenter
 * delivers to showMessage becomes the auth info; the SDK authorises on a worker thread, and
 * authHandler submits the auth code. The activity is registered with EventBus and reruns initData
 * on every UserInfoRefreshEvent, including the ones it posts itself.
 */
package lanroro.renrenbus.user.com.activity.me.mywallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.AbstractDao;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.login.LoginActivity;
import lanroro.renrenbus.user.com.activity.me.editpassword.ChangePasswordActivity;
import lanroro.renrenbus.user.com.activity.me.personaldata.AccountCancelActivity;
import lanroro.renrenbus.user.com.activity.me.personaldata.MobilePhoneActivity;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.UserInfoBean;
import lanroro.renrenbus.user.com.contract.MessageView;
import lanroro.renrenbus.user.com.contract.ResultCallback2;
import lanroro.renrenbus.user.com.contract.UserInfoDisplay;
import lanroro.renrenbus.user.com.db.OrderItem;
import lanroro.renrenbus.user.com.event.UserInfoRefreshEvent;
import lanroro.renrenbus.user.com.presenter3.RequestPresenter;
import lanroro.renrenbus.user.com.presenter3.UserInfoPresenter;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.alipay.AuthResult;
import lanroro.renrenbus.user.com.view.dialog.CommonDialog2;

/**
 * 账户安全
 */
public class AccountSecurityActivity extends BaseActivity implements MessageView, ResultCallback2, UserInfoDisplay {

	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_phone)
	TextView tvPhone;

	/**
	 * Read in initData from the "data" preferences, then overridden from the DAO when it has rows.
	 * It stays an empty string when the preference is absent and the DAO is empty.
	 */
	private String phone;
	private SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	private UserInfoPresenter userInfoPresenter;
	private RequestPresenter bindPresenter;
	/**
	 * Holds the last successful user info and is null until the first one arrives. The WeChat,
	 * Alipay and cancel-account clicks branch on it.
	 */
	private UserInfoBean userInfo;
	/**
	 * Platform code passed to the unbind request: onClick sets "1" for WeChat and "2" for Alipay
	 * before opening the dialog.
	 */
	private String platform = "1";
	@BindView(R.id.tv_wechat_name)
	TextView tvWechatName;
	@BindView(R.id.tv_alipay_name)
	TextView tvAlipayName;
	/**
	 * Replaced by each showUnbindDialog call, so unbindAccount and dismissUnbindDialog act on
	 * whichever dialog was shown last.
	 */
	private CommonDialog2 unbindDialog;

	/**
	 * Runs in onCreate and again on every UserInfoRefreshEvent. Each run creates a new loading
	 * dialog, re-reads the phone number and re-attaches both presenters; the presenters themselves
	 * are created only once.
	 */
	@SuppressLint("CommitPrefEdits")
	private void initData() {
		progressDialog = new LoadingDialog2(AccountSecurityActivity.this, R.style.common_dialog_theme);
		progressDialog.setCanceledOnTouchOutside(false);
		if (prefs == null) {
			prefs = getSharedPreferences("data", Context.MODE_PRIVATE);
		}
		prefsEditor = prefs.edit();
		phone = prefs.getString("monbilePhone", "");
		AbstractDao abstractDao = ProjectApplication.getDaoSession().getUserBeanDao();
		// Any stored row wins over the preference: the first row's status, concatenated onto "" to
		// make a string, becomes the displayed phone.
		if (!abstractDao.loadAll().isEmpty()) {
			phone = "" + ((OrderItem) abstractDao.loadAll().get(0)).getStatus();
		}
		tvPhone.setText(phone);

		if (bindPresenter == null) {
			bindPresenter = new RequestPresenter();
		}
		bindPresenter.attachViews(this, this);
		if (userInfoPresenter == null) {
			userInfoPresenter = new UserInfoPresenter();
		}
		userInfoPresenter.attachView(this);
		// The result arrives in showUserDetail, which also dismisses the loading dialog.
		userInfoPresenter.loadUserInfo();
	}

	/**
	 * Must run after initData, because it shows the phone value that initData has just read. The
	 * EventBus registration here is undone in onDestroy.
	 */
	private void initView() {
		tvTitle.setText("账户与安全");
		tvPhone.setText(phone);
		//注册EventBus,刷新界面
		EventBus.getDefault().register(this);
	}

	/**
	 * Runs from the dialog's cancel-slot button. It shows the loading dialog, sends the unbind
	 * request for the given platform code and closes the dialog; the outcome comes back through
	 * the callbacks attached to bindPresenter.
	 */
	private void unbindAccount(String platform) {
		if (progressDialog != null) {
			progressDialog.show();
		}
		bindPresenter.submitUpdate(platform);
		unbindDialog.dismiss();
	}

	private void dismissUnbindDialog() {
		unbindDialog.dismiss();
	}

	/**
	 * The cancel slot is labelled 解除绑定 and performs the unbind, while the confirm slot is labelled
	 * 取消 and only dismisses the dialog.
	 */
	private void showUnbindDialog(String platform) {
		unbindDialog = new CommonDialog2(this, R.style.common_dialog_theme)
				.setContentText("您是否要解除绑定？")
				.setContentTextColor(R.color.color_333333)
				.setCancelText("解除绑定")
				.setCancelTextColor(R.color.color_333333)
				.setConfirmText("取消")
				.setConfirmTextColor(R.color.color_333333)
				.setCancelListener(() -> unbindAccount(platform))
				.setConfirmListener(this::dismissUnbindDialog)
				.showFullWidth();
	}

	/**
	 * Dismisses the loading dialog. On success it caches info; a status of 1 shows the bound
	 * account name and any other value shows 未绑定. On failure it only toasts the server message,
	 * and userInfo keeps its previous value.
	 */
	@SuppressLint("SetTextI18n")
	@Override
	public void showUserDetail(UserInfoBean info) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (info.getSuccess() != null && info.getSuccess()) {
			userInfo = info;
			if (info.getWxStatus() == 1) {
				tvWechatName.setText("" + info.getWxAccount());
			} else {
				tvWechatName.setText("未绑定");
			}
			if (info.getAliStatus() == 1) {
				tvAlipayName.setText("" + info.getAliAccount());
			} else {
				tvAlipayName.setText("未绑定");
			}
		} else {
			showToast2(info.getMsg());
		}
	}

	/**
	 * Created while the activity is constructed on the main thread, so handleMessage runs on the
	 * main thread and can touch views and presenters. It reacts only to what == 2, the code that
	 * startAlipayAuth sends.
	 */
	@SuppressLint("HandlerLeak")
	private Handler authHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 2) {
				@SuppressWarnings("unchecked")
				AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
				// Binding goes ahead only when the result status is exactly "9000" and the result
				// code is exactly "200"; any other combination toasts 授权失败.
				if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
					if (progressDialog != null) {
						progressDialog.show();
					}
					// Sends the auth code to the server; the outcome arrives through the
					// bindPresenter callbacks.
					bindPresenter.submitRequest(authResult.getAuthCode());
					Log.e(TAG, "handleMessage: auth success");
				} else {
					showToast2("授权失败");
				}
			}
		}
	};

	/**
	 * authV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is
	 * handed back through authHandler so that UI work stays off that thread.
	 */
	public void startAlipayAuth(final String authInfo) {
		Runnable authRunnable = new Runnable() {
			@Override
			public void run() {
				// 构造AuthTask 对象
				AuthTask authTask = new AuthTask(AccountSecurityActivity.this);
				// 调用授权接口，获取授权结果
				Map<String, String> result = authTask.authV2(authInfo, true);
				Message msg = new Message();
				msg.what = 2;
				msg.obj = result;
				authHandler.sendMessage(msg);
			}
		};
		Thread authThread = new Thread(authRunnable);
		authThread.start();
	}

	/*关于加密信息获取结果接口回调*/
	@Override
	public void showError4(String errorMsg) {
		showToast2(errorMsg);
	}

	/**
	 * Passes the string delivered by bindPresenter straight to startAlipayAuth as the auth info.
	 */
	@Override
	public void showMessage(String orderMessage) {
		startAlipayAuth(orderMessage);
	}

	/**
	 * On success it posts UserInfoRefreshEvent, which this activity also receives, so initData
	 * runs again; it then reloads user info directly as well. The server message is toasted in
	 * both outcomes.
	 */
	@Override
	public void onSuccess(BaseResult baseResult) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (baseResult.getSuccess() != null && baseResult.getSuccess()) {
			showToast2(baseResult.getMsg());
			//刷新用户界面
			EventBus.getDefault().post(new UserInfoRefreshEvent());

			if (userInfoPresenter != null) {
				userInfoPresenter.loadUserInfo();
			}
		} else {
			showToast2(baseResult.getMsg());
		}
	}

	/**
	 * Login checks treat a non-null empty token as signed out; a null token takes the signed-in
	 * branch.
	 */
	@OnClick({R.id.ll_back, R.id.ll_phone_view, R.id.ll_change_pwd, R.id.ll_wechat, R.id.ll_alipay, R.id.ll_account_cancel_view})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_back:
				finish();
				break;
			case R.id.ll_phone_view:
				if (ProjectApplication.accessToken != null && ProjectApplication.accessToken.equals("")) {
					ActivityNavigator.start(this, LoginActivity.class);
				} else {
					ActivityNavigator.start(this, MobilePhoneActivity.class);
				}
				break;
			case R.id.ll_change_pwd: // 修改密码
				if (ProjectApplication.accessToken != null && ProjectApplication.accessToken.equals("")) {
					ToastUtil.show("请先登录");
				} else {
					ActivityNavigator.start(this, ChangePasswordActivity.class);
				}
				break;
			case R.id.ll_wechat: // 微信
				// Binding starts only when loaded info reports wxStatus 0. When the account is
				// already bound, or no info has loaded yet, the click opens the unbind dialog for
				// platform "1".
				if (userInfo != null && userInfo.getWxStatus() == 0) {
					if (!ProjectApplication.wxApi.isWXAppInstalled()) {
						ToastUtil.show("您还未安装微信客户端");
						return;
					}
					SendAuth.Req req = new SendAuth.Req();
					req.scope = "snsapi_userinfo";
					req.state = "rrbus_user_wx";
					AppConstants.defaultStatusCode = 2;
					ProjectApplication.wxApi.sendReq(req);
				} else {
					platform = "1";
					showUnbindDialog(platform);
				}
				break;
			case R.id.ll_alipay: //支付宝
				// Same rule as WeChat: aliStatus 0 asks bindPresenter for data to start binding,
				// and anything else, including no loaded info, opens the unbind dialog for
				// platform "2".
				if (userInfo != null && userInfo.getAliStatus() == 0) {
					bindPresenter.loadData();
				} else {
					platform = "2";
					showUnbindDialog(platform);
				}
				break;
			case R.id.ll_account_cancel_view: //注销账户
				if (ProjectApplication.accessToken != null && ProjectApplication.accessToken.equals("")) {
					ActivityNavigator.start(this, LoginActivity.class);
				} else if (userInfo != null) {
					Bundle cancelBundle = new Bundle();
					cancelBundle.putInt("canLoginOut", userInfo.getCanLoginOut());
					cancelBundle.putString("loginOutMsg", userInfo.getLoginOutMsg());
					ActivityNavigator.startWithExtras(this, AccountCancelActivity.class, cancelBundle);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * ButterKnife.bind has to come before initData and initView, because both write to the bound
	 * text views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_security);

		ButterKnife.bind(this);
		initData();
		initView();
	}

	/**
	 * Detaches the views that initData attached and undoes the EventBus registration made in
	 * initView.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (bindPresenter != null) {
			bindPresenter.detachViews(this, this);
		}
		if (userInfoPresenter != null) {
			userInfoPresenter.detachView(this);
		}
		//注销EventBus
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Works like onSuccess, but re-shows the loading dialog before the reload so that it stays up
	 * until showUserDetail dismisses it.
	 */
	@Override
	public void onFinish(BaseResult booleanBaseResult) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (booleanBaseResult.getSuccess() != null && booleanBaseResult.getSuccess()) {
			//刷新用户界面
			EventBus.getDefault().post(new UserInfoRefreshEvent());
			if (progressDialog != null) {
				progressDialog.show();
			}
			if (userInfoPresenter != null) {
				userInfoPresenter.loadUserInfo();
			}
			showToast2(booleanBaseResult.getMsg());
		} else {
			showToast2(booleanBaseResult.getMsg());
		}
	}

	/**
	 * Runs on the main thread for every UserInfoRefreshEvent, whoever posted it, and repeats the
	 * whole initData setup, including a new user-info request.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	@SuppressLint("SetTextI18n")
	public void updateInfo(UserInfoRefreshEvent refreshEvent) {
		initData();
	}
}
