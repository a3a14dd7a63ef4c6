/*
 * Shows the identity authentication entry page. The back view closes it, and the service agreement
 * link fetches a page URL from the article API and opens it in a web view. The auth button opens a
 * dialog for choosing personal or enterprise authentication. The choice arrives through
 * onAuthTypeSelected, which dismisses the dialog and starts the matching activity. The loading
 * dialog created in onCreate is shown before the network request and dismissed in both the success
 * and failure callbacks.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.base.WebViewActivity;
import lanroro.renrenbus.user.com.bean.ArtManagerBean;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.view.dialog.SelectAuthDialog;

/**
 * 账号管理 - 身份认证页面
 */
public class IdentityAuthActivity extends BaseActivity {
  private SelectAuthDialog authDialog;// 选择认证方式弹框

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_identity_auth);
    ButterKnife.bind(this);
    setStatusBarTextDark();
    progressDialog = new LoadingDialog2(IdentityAuthActivity.this, R.style.progressDialog);
    progressDialog.setCanceledOnTouchOutside(false);
  }


  @OnClick({R.id.iv_back, R.id.btn_auth, R.id.tv_auth_service_agree})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_auth_service_agree:
        openWebPage("认证服务协议", "userCreditAuth");
        break;
      case R.id.btn_auth:
        // A new dialog is built on every tap and stored in authDialog, so the selection callback
        // dismisses the one currently shown.
        authDialog = new SelectAuthDialog(IdentityAuthActivity.this, R.style.common_dialog_theme);
        authDialog.setOnSelectListener(this::onAuthTypeSelected);
        authDialog.showDialog();
        break;
    }
  }

  private void onAuthTypeSelected(View v) {
      switch (v.getId()) {
          case R.id.ll_personal_auth_view:// 个人认证
              // A tap on any other view id inside the dialog falls through and leaves the dialog
              // open.
              authDialog.dismiss();
              ActivityNavigator.start(IdentityAuthActivity.this, PersonalAuthActivity.class);
              break;
          case R.id.ll_enterprise_auth_view:// 企业认证
              authDialog.dismiss();
              Bundle bundle = new Bundle();
              // The enterprise screen receives type 0 through its extras, while the personal
              // screen is started with no extras.
              bundle.putInt("type", 0);
              ActivityNavigator.startWithExtras(IdentityAuthActivity.this, EnterPriseAuthActivity.class, bundle);
              break;
      }
  }

  /**
   * 跳转到webView(第三方或者展示)
   */
  @Override
  public void openWebPage(final String title, String pageType) {
    if (null != progressDialog) {
      progressDialog.show();
    }

    // The title is captured by the callback and used only when the response arrives. The pageType,
    // userCreditAuth for the agreement link, is the only request argument.
    UserApi2 userApi = ApiClient.getRetrofit().create(UserApi2.class);
    userApi.getArticleManagement(pageType).enqueue(new Callback<ArtManagerBean>() {
      @Override
      public void onFailure(Call<ArtManagerBean> call, Throwable t) {
        if (progressDialog != null) {
          progressDialog.dismiss();
        }

        ToastUtil.show("网络错误");
      }

      @Override
      public void onResponse(Call<ArtManagerBean> call, Response<ArtManagerBean> response) {
        if (null != progressDialog) {
          progressDialog.dismiss();
        }

        ArtManagerBean artManagerBean = response.body();
        // A null body, as Retrofit gives for a non-2xx status, dismisses the dialog but shows no
        // message.
        if (null != artManagerBean) {
          // getSuccess is checked for null first because unboxing an absent Boolean would throw.
          if (artManagerBean.getSuccess() != null && artManagerBean.getSuccess()) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("linkUrl", response.body().getUrl());
            ActivityNavigator.startWithExtras(IdentityAuthActivity.this, WebViewActivity.class, bundle);
          } else {
            ToastUtil.show(artManagerBean.getMsg());
          }
        }
      }
    });
  }
}
