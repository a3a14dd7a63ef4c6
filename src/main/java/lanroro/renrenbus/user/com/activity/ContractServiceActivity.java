/*
 * Shows a contact-customer-service screen: a WebView loads a remote contact page, the back button
 * walks back through the web history before finishing, and a contact button opens a dialog with
 * call, copy-QQ, copy-WeChat and cancel options. Calling goes through callService, which requests
 * CALL_PHONE under request code 123 when it is not granted. onRequestPermissionsResult retries the
 * call on a grant, or opens the app details settings under code 234 when the system will no longer
 * prompt. onActivityResult then reports the permission state when the user comes back from
 * settings. ButterKnife must bind the views in onCreate before setupWebView touches them.
 */
package lanroro.renrenbus.user.com.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.application.AppConfig;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.ContractServiceEntity;
import lanroro.renrenbus.user.com.net.data.BaseView;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.image.ClipboardUtil;
import lanroro.renrenbus.user.com.util.web.LoadingWebViewClient;

/**
 * 与我联系
 */
public class ContractServiceActivity extends BaseActivity implements BaseView {

    /**
     * Injected by ButterKnife.bind in onCreate and null until then; it is destroyed in both
     * onDestroy and onBackPressed.
     */
    @BindView(R.id.web_view)
    WebView webView;

    private List<ContractServiceEntity.ListBean> listBeans = new ArrayList<>();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Set by showServiceDialog, so the option handlers below, which all dismiss it first, only run
     * while a dialog created there exists.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_service);
        // Fills webView and tvTitle; without it they are null, and setupWebView would fall into
        // its catch block and show the network error toast.
        ButterKnife.bind(this);
        setupWebView();
        initData();
    }

    private void initData() {

    }

    /**
     * progressDialog comes from BaseActivity; the null check makes loading calls a no-op when none
     * exists.
     */
    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Inflates the service layout, wires its four options to the handlers below and keeps the
     * shown dialog in the field so those handlers can close it.
     */
    private void showServiceDialog() {
        View view = View.inflate(this, R.layout.dialog_contract_service, null);
        TextView tv_call_service = (TextView) view.findViewById(R.id.tv_call_service);
        TextView tv_service_qq = (TextView) view.findViewById(R.id.tv_service_qq);
        TextView tv_service_we_chat = (TextView) view.findViewById(R.id.tv_service_we_chat);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_call_service.setOnClickListener(v -> onCallClick(v));
        tv_service_qq.setOnClickListener(v -> onQqClick(v));
        tv_service_we_chat.setOnClickListener(v -> onWeChatClick(v));
        tv_cancel.setOnClickListener(v -> onCancelClick(v));
        dialog = com.dou361.dialogui.DialogUIUtils.showCustomAlert(this, view).show();
        dialog.setOnDismissListener(dialog -> onDialogDismiss(dialog));
    }

    private void onDialogDismiss(DialogInterface dialog) {
        this.dialog.dismiss();
    }

    private void onCancelClick(View v) {
        dialog.dismiss();
    }

    /**
     * Closes the dialog, copies a fixed contact string to the clipboard and confirms with a toast.
     */
    private void onWeChatClick(View v) {
        dialog.dismiss();
        //复制联系方式到剪贴板
        ClipboardUtil.copyToClipboard("service_wechat", this);
        showToast2("复制成功");
    }

    /**
     * Same flow as the WeChat option but with a different fixed string.
     */
    private void onQqClick(View v) {
        dialog.dismiss();
        //复制联系方式到剪贴板
        ClipboardUtil.copyToClipboard("1234567890", this);
        showToast2("复制成功");
    }

    /**
     * Below Android M only the dialog closes, because callService relies on the M-only
     * requestPermissions.
     */
    private void onCallClick(View v) {
        dialog.dismiss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //拨打电话
            callService();
        }
    }

    /**
     * Sets the title, clears cached data and history, attaches LoadingWebViewClient, registers
     * this activity for page scripts under the name android, configures the settings and loads the
     * page. Any exception along the way shows a toast instead of crashing the screen.
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void setupWebView() {
        try {
            //联系客服
            tvTitle.setText("联系客服");
            webView.clearCache(true);
            webView.clearHistory();
            webView.setWebViewClient(new LoadingWebViewClient(this));
            webView.addJavascriptInterface(this, "android");
            WebSettings webSetting = webView.getSettings();
            webSetting.setJavaScriptEnabled(true);
            // Together with clearCache(true) above, the page is fetched from the network on each
            // open rather than from the HTTP cache.
            webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);//不缓存
            webSetting.setAllowUniversalAccessFromFileURLs(false);
            webSetting.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());//缓存路径
            webSetting.setAllowFileAccess(true);// 允许访问文件
            webSetting.setDomStorageEnabled(true);// 设置可以使用localStorage
            webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高渲染的优先级
            webSetting.setAppCacheEnabled(true);
            webSetting.setUseWideViewPort(true);
            webSetting.setSupportZoom(true);
            webSetting.setBuiltInZoomControls(false);
            webSetting.setLoadWithOverviewMode(true);
            // Runs only on API 22 and above; it lets the HTTPS page load some HTTP subresources
            // instead of blocking all of them.
            if (Build.VERSION.SDK_INT > 21)
                webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            webSetting.setBlockNetworkImage(false);
            // 加载远程网页
            webView.loadUrl("https://m.company.example/app/contact/contactService");
        } catch (Exception e) {
            ToastUtil.showToast("网络请求错误");
        }
    }


    /**
     * When CALL_PHONE is missing it only requests it with code 123 and returns; the answer arrives
     * in onRequestPermissionsResult, which calls this method again on a grant. When granted, it
     * shows a confirmation dialog built from AppConfig.companyInfo's number description.
     */
    @TargetApi(Build.VERSION_CODES.M)
    void callService() {
        int hasCallPhonePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE);
        if (hasCallPhonePermission != PackageManager.PERMISSION_GRANTED) {// 没有权限
            // 开始提交请求权限
            requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE}, 123);
        } else {// 有权限
            //打电话
            final com.flyco.dialog.widget.NormalDialog flycoDialog = new com.flyco.dialog.widget.NormalDialog(this);
            flycoDialog.content(AppConfig.companyInfo.getTele400Desc()).title("拨打电话").style(1).titleTextSize(23).showAnim(new com.flyco.animation.BounceEnter.BounceTopEnter())
                    .dismissAnim(new com.flyco.animation.SlideExit.SlideBottomExit())
                    .bgColor(Color.parseColor("#FFFFFF"))
                    .cornerRadius(15)
                    .contentTextColor(Color.parseColor("#000000"))
                    .dividerColor(Color.parseColor("#222222")).setCanceledOnTouchOutside(false);
            flycoDialog.show();
            // The first listener only closes the dialog. The second builds an ACTION_CALL intent
            // from "tel:" plus the company number, which dials directly without the dialer's
            // confirmation and so needs the CALL_PHONE permission checked above.
            flycoDialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
                               @Override
                               public void onBtnClick() {
                                   flycoDialog.dismiss();
                               }
                           }, new com.flyco.dialog.listener.OnBtnClickL() {
                               @Override
                               public void onBtnClick() {
                                   Intent intent = new Intent(Intent.ACTION_CALL,
                                           Uri.parse("tel:" + AppConfig.companyInfo.getTele400()));
                                   startActivity(intent);
                                   flycoDialog.dismiss();
                               }
                           }
            );
        }
    }

    /**
     * Releases the WebView after the base class finishes its own teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    /**
     * ButterKnife routes both buttons here, and the view id picks the action. Back steps through
     * the WebView history first and finishes the activity only when no earlier page remains.
     */
    @OnClick({R.id.iv_back, R.id.btn_contract_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_contract_service://与我联系
                showServiceDialog();
                break;
            case R.id.iv_back:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Code 234 marks a return from the settings screen opened in onRequestPermissionsResult. It
     * rechecks CALL_PHONE and only reports the result by toast, without placing the call. Any
     * exception becomes a toast, and super is still called afterwards.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == 234) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] PERMISSIONS = {Manifest.permission.CALL_PHONE};
                    boolean hasCallPhonePermission = ContextCompat.checkSelfPermission(this, PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED;
                    if (!hasCallPhonePermission) {
                        showToast2("打电话权限获取失败，请重新获取权限");
                    } else {
                        showToast2("手动获取打电话权限成功");
                    }
                }
            }
        } catch (Exception e) {
            showToast2("选择错误，请重新选择");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles code 123 from callService. On a grant it calls callService again, which now passes
     * its check and shows the call dialog. An empty result array, which happens when the request
     * is interrupted, goes straight to the settings screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {//拨打客服电话权限
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {// 选择了“始终允许”
                    showToast2("获取打电话权限成功");
                    //拨打电话
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        callService();
                    }
                } else {// 选择了“拒绝”
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // 选择禁止后续不再询问
                        if (!shouldShowRequestPermissionRationale(permissions[0])) {
                            showToast2("您还没有获取打电话权限，会影响您的使用，请手动设置权限");
                            // 引导用户手动开启安全权限
                            Intent intent = new Intent();
                            // 将用户引领到系统设置页面
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", this.getPackageName(), null));
                            startActivityForResult(intent, 234);
                        } else {
                            showToast2("您还没有获取打电话权限，会影响您的使用");
                        }
                    }
                }
            } else {
                showToast2("您还没有获取打电话权限，会影响您的使用，请手动设置权限");
                // 引导用户手动开启安全权限
                Intent intent = new Intent();
                // 将用户引领到系统设置页面
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", this.getPackageName(), null));
                startActivityForResult(intent, 234);
            }
        }
    }

    /**
     * The base implementation finishes the activity first, and then the WebView is destroyed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        webView.destroy();
    }
}
