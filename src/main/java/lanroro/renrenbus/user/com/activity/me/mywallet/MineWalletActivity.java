/*
 * Wallet screen that shows the account balance and leads to bill details, recharge and withdrawal.
 * On every onResume it shows the loading dialog and asks UserInfoPresenter for user info, which
 * comes back through showUserDetail and fills in the balance. A withdrawal click asks
 * AuthPresenter for verification info; showPersonalAuth then either opens the withdrawal screen
 * with the cached balance or offers to go to AccountSecurityActivity to bind Alipay. Both
 * presenters are attached in onCreate and detached in onDestroy.
 */
package lanroro.renrenbus.user.com.activity.me.mywallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.PersonalAuthInfoBean;
import lanroro.renrenbus.user.com.bean.UserInfoBean;
import lanroro.renrenbus.user.com.contract.PersonalAuthCallback;
import lanroro.renrenbus.user.com.contract.UserInfoDisplay;
import lanroro.renrenbus.user.com.presenter3.AuthPresenter;
import lanroro.renrenbus.user.com.presenter3.UserInfoPresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.view.dialog.CommonDialog2;

/**
 * 我的钱包
 */
public class MineWalletActivity extends BaseActivity implements UserInfoDisplay, PersonalAuthCallback {

	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_wallet_money)
	TextView tvWalletMoney;

	private UserInfoPresenter userInfoPresenter;
	/**
	 * Holds the last successful user info. The withdrawal screen needs its balance, so it must
	 * have loaded before that screen can open.
	 */
	private UserInfoBean userInfo;
	private CommonDialog2 authDialog;

	/**
	 * Called by the withdrawal click; its result arrives in showPersonalAuth.
	 */
	private AuthPresenter withdrawPresenter;

	private void initPresenters() {
		if (userInfoPresenter == null) {
			userInfoPresenter = new UserInfoPresenter();
		}
		userInfoPresenter.attachView(this);
		if (withdrawPresenter == null) {
			withdrawPresenter = new AuthPresenter();
		}
		withdrawPresenter.bindAgreementView(this);
	}

	private void initTitle() {
		tvTitle.setText("我的钱包");
	}

	/**
	 * Confirm action of the verification dialog: it closes the dialog before starting the
	 * account-security screen, where Alipay can be bound.
	 */
	private void openAccountSecurity() {
		authDialog.dismiss();
		ActivityNavigator.start(this, AccountSecurityActivity.class);
	}

	private void dismissAuthDialog() {
		authDialog.dismiss();
	}

	/**
	 * On success it stores info and shows the account money. A null info is ignored, and a failed
	 * one only toasts the message, keeping the previous balance on screen.
	 */
	@SuppressLint("SetTextI18n")
	@Override
	public void showUserDetail(UserInfoBean info) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (info != null) {
			if (info.getSuccess() != null && info.getSuccess()) {
				userInfo = info;
				tvWalletMoney.setText("" + info.getSysAccount().getMoney());
			} else {
				showToast2(info.getMsg());
			}
		}
	}

	/*实名认证信息*/
	@Override
	public void showError5(String errorMsg) {
		showToast2(errorMsg);
	}

	@Override
	public void showError4(String errorMsg) {
		showToast2(errorMsg);
	}

	@Override
	public void showPersonalAuth(PersonalAuthInfoBean bean) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (bean != null) {
			if (bean.getSuccess() != null && bean.getSuccess()) {
				Bundle authBundle = new Bundle();
				authBundle.putInt("authType", bean.getDetail().getAuthType());
				// Withdrawal is allowed when authType is 3 or authStatus is 1; otherwise a dialog
				// asks the user to bind Alipay.
				if (bean.getDetail().getAuthType() == 3 || bean.getDetail().getAuthStatus() == 1) {
					// If user info has not loaded yet, it starts a reload and returns, so the user
					// must tap withdrawal again once the balance appears.
					if (userInfo == null) {
						if (userInfoPresenter != null) {
							userInfoPresenter.loadUserInfo();
						}
						return;
					}
					// The balance is turned into a string by concatenation and passed to the
					// withdrawal screen together with the auth type.
					authBundle.putString("withdrawalBalance", "" + userInfo.getSysAccount().getMoney());
					ActivityNavigator.startWithExtras(this, WalletWithDrawActivity.class, authBundle);
				} else {
					authDialog = new CommonDialog2(this, R.style.common_dialog_theme)
							.setContentText("您未进行实名认证，请绑定支付宝账户进行实名认证")
							.setRootBackground(R.drawable.bg_mine_wallet_with_draw)
							.setCancelTextColor(R.color.color_333333)
							.setConfirmText("去绑定")
							.setConfirmTextColor(R.color.color_0091ff)
							.setConfirmListener(this::openAccountSecurity)
							.setCancelListener(this::dismissAuthDialog)
							.showFullWidth();
				}
			} else {
				showToast2(bean.getMsg());
			}
		}
	}

	@OnClick({R.id.iv_back, R.id.rl_wallet_detailed, R.id.rl_withdraw, R.id.btn_recharge})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.rl_wallet_detailed: // 账单明细
				startActivity(new Intent(this, BillDetailsActivity.class));
				break;
			case R.id.rl_withdraw: //提现
				// The loading dialog stays up until showPersonalAuth dismisses it.
				if (progressDialog != null) {
					progressDialog.show();
				}
				withdrawPresenter.loadAgreement();
				break;
			case R.id.btn_recharge: //充值
				Bundle payBundle = new Bundle();
				// Passes whatever text the balance view currently shows, so before the first load
				// this is the layout's initial text.
				payBundle.putString("balance", tvWalletMoney.getText().toString());
				ActivityNavigator.startWithExtras(this, PayWalletActivity.class, payBundle);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_wallet);

		ButterKnife.bind(this);
		initTitle();
		initPresenters();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (userInfoPresenter != null) {
			userInfoPresenter.detachView(this);
		}
		if (withdrawPresenter != null) {
			withdrawPresenter.unbindAgreementView(this);
		}

	}

	/**
	 * Runs on the first start and on each return from bill details, recharge or withdrawal, so the
	 * balance is refreshed every time the screen comes back.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (progressDialog != null) {
			progressDialog.show();
		}
		if (userInfoPresenter != null) {
			userInfoPresenter.loadUserInfo();
		}
	}
}
