/*
 * Base class for screens that have an optional presenter. onCreate locks portrait orientation,
 * adds the activity to ActivityStack, runs injection, registers a receiver for the logout
 * broadcast, styles the status bar and attaches the presenter; onDestroy detaches the presenter,
 * removes the activity from the stack and unregisters the receiver. It also has helpers for status
 * bar styling, for runtime permission requests chosen by a type number, for opening an article in
 * WebViewActivity after fetching its URL, and for alert toasts. The overridable
 * onPermissionGranted is called when a requested permission is already held or has just been
 * granted. The static loggingOut flag is shared by every instance and is toggled by the receiver.
 */
package lanroro.renrenbus.user.com.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.bean.ArtManagerBean;
import lanroro.renrenbus.user.com.net.base.IPresenter;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.ActivityStack;
import lanroro.renrenbus.user.com.util.BaseDialog;
import lanroro.renrenbus.user.com.util.StatusBarUtil;
import lanroro.renrenbus.user.com.util.ToastUtil;

/**
 * desc   : baseActivity，如果有自己的P层就继承改类
 */

public abstract class BaseActivity<T extends IPresenter> extends RxAppCompatActivity {
    /**
     * Computed once when the class loads, from the application context's class, so every subclass
     * logs under the application class's simple name, not its own.
     */
    public static final String TAG = ProjectApplication.getContext().getClass().getSimpleName();

    /**
     * Set by subclasses or through injection; the lifecycle methods attach it and detach it only
     * when it is non-null.
     */
    protected T presenter;//P层
    protected ApiResult model;
    /**
     * Assigned to this in onCreate; openWebPage and showToast2 use it as their context, so they
     * depend on onCreate having run.
     */
    private Activity activity;
    /**
     * Read by LogoutReceiver, which clears the stored data only while this is non-null.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    /**
     * Public so that subclasses can create it; every use in this class checks it for null, so a
     * screen without one still works.
     */
    public ProgressDialog progressDialog;

    /**
     * Static, so a logout confirmed in any screen affects how the next logout broadcast is handled
     * in all of them.
     */
    public static Boolean loggingOut = false;
    /**
     * onRequestPermissionsResult matches the literal 127 rather than this field, so the two values
     * must change together.
     */
    private final int requestCode = 127;
    private LogoutReceiver logoutReceiver;//退出登陆的广播
    private BaseDialog permissionHelper;

    /**
     * 各个界面的状态栏颜色设置
     */
    private void setupStatusBar() {
        // A light status bar needs API 23; on older versions this method leaves the status bar
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // Replaces all system UI flags with only the light-status-bar flag, which gives dark
            // icons on the white bar set next.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            StatusBarUtil.setStatusBarColor(this, androidx.core.content.ContextCompat.getColor(this, R.color.white));
        }
    }

    /**
     * 判断act是否已经销毁了
     */
    public static boolean isActivityInvalid(Activity act) {
        // isDestroyed exists only from API 17, so the version check guards it; && binds tighter
        // than ||, so the version check and isDestroyed form one term.
        if (act == null || act.isFinishing() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && act.isDestroyed())
            return true;
        return false;
    }

    /**
     * 没权限,去设置
     */
    private void showPermissionDeniedTip() {
        // Shown when the first requested permission is denied; it only shows an alert and does not
        // open settings.
        showToast2("请前往设置->应用->权限中打开相关权限，否则功能无法正常运行！");
    }

    /**
     * 打开web
     */
    public void openWebPage(final String title, String method) {
        // The loading dialog stays up while the article URL is fetched and is dismissed on both
        // the failure and the response path.
        if (progressDialog != null) {
            progressDialog.show();
        }
        ApiClient.getRetrofit().create(UserApi2.class)
                .getArticleManagement(method)
                .enqueue(new Callback<ArtManagerBean>() {
                    @Override
                    public void onFailure(Call<ArtManagerBean> call, Throwable t) {
                        if (progressDialog != null) progressDialog.dismiss();
                        ToastUtil.show("网络错误");
                    }

                    @Override
                    public void onResponse(Call<ArtManagerBean> call, Response<ArtManagerBean> response) {
                        if (progressDialog != null) progressDialog.dismiss();
                        // body() is null for a non-2xx response, and then nothing is shown.
                        ArtManagerBean baseResult = response.body();
                        if (baseResult != null) {
                            // getSuccess returns a Boolean that may be null; null is handled like
                            // false and shows the server's message.
                            if (baseResult.getSuccess() != null && baseResult.getSuccess()) {//正常返回
                                Bundle bundle = new Bundle();
                                bundle.putString("title", title);
                                bundle.putString("linkUrl", response.body().getUrl());
                                // Passes the caller's title and the returned URL under the keys
                                // title and linkUrl.
                                ActivityNavigator.open(activity, WebViewActivity.class, bundle);
                            } else {
                                ToastUtil.show(baseResult.getMsg());
                            }
                        }
                    }
                });

    }

    /**
     * 动态请求权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissionByType(int type, String content) {
        // Below API 23 this method does nothing, and onPermissionGranted is not called either.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> request = new ArrayList<>();
            // Location is requested only when both fine and coarse are missing, so holding either
            // one counts as granted; 0 is PERMISSION_GRANTED.
            if (type == 1) {// 定位权限
                if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != 0
                        && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != 0) {
                    request.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    request.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                } else {
                    onPermissionGranted();
                }
            }
            if (type == 2) {// 存储权限
                // Storage works the other way: missing either permission requests both.
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0
                        || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != 0
                        ) {
                    request.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    request.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    onPermissionGranted();
                }
            }
            if (type == 3) {// 账户权限
                if (checkSelfPermission(Manifest.permission.GET_ACCOUNTS) != 0) {
                    request.add(Manifest.permission.GET_ACCOUNTS);
                } else {
                    onPermissionGranted();
                }
            }
            if (type == 4) {// 语音权限
                if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != 0) {
                    request.add(Manifest.permission.RECORD_AUDIO);
                } else {
                    onPermissionGranted();
                }
            }
            if (type == 5) {// 相机、拍摄照片权限
                if (checkSelfPermission(Manifest.permission.CAMERA) != 0) {
                    request.add(Manifest.permission.CAMERA);
                } else {
                    onPermissionGranted();
                }
            }
            if (type == 6) {// 拨打电话
                if (checkSelfPermission(Manifest.permission.CALL_PHONE) != 0) {
                    request.add(Manifest.permission.CALL_PHONE);
                } else {
                    onPermissionGranted();
                }
            }
            // A type outside 1 to 6 adds nothing, so neither a request nor onPermissionGranted
            // follows.
            if (request.size() > 0) {
                // The answer comes back through onRequestPermissionsResult with request code 127.
                requestPermissions(request.toArray(new String[request.size()]), requestCode);
            }
        }
    }

    /**
     * toast提示语
     */
    public void showToast2(String str) {
        // Dismisses any loading dialog before the alert is shown; exceptions from the alert are
        // logged instead of being thrown.
        if (progressDialog != null)
            progressDialog.dismiss();//关闭正在加载的圈圈
        try {
            ToastUtil.showAlert(activity, str, null);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "msg: " + e.getMessage());
        }
    }

    /**
     * 设置顶部栏颜色为白色
     */
    protected void setStatusBarColorWhite() {
        // Unlike setupStatusBar, this sets the color on every API level and leaves the icon colour
        // alone.
        StatusBarUtil.setStatusBarColor(this, androidx.core.content.ContextCompat.getColor(this, R.color.white));
    }

    /**
     * 设置顶部栏透明
     */
    protected void setTransparentStatusBar() {
        // From API 21 the status bar is transparent and the content is laid out under it; API 19
        // and 20 fall back to a translucent bar; older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // setStatusBarColor only takes effect once FLAG_TRANSLUCENT_STATUS is cleared and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    protected void setStatusBarTextDark() {
        StatusBarUtil.translucentStatusBar(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Puts the screen on the stack that the logout flow counts and clears; onDestroy removes
        // it again.
        ActivityStack.push(this);
        com.dou361.dialogui.DialogUIUtils.init(this);// 初始化弹框
        this.activity = this;

        logoutReceiver = new LogoutReceiver();
        // Runs before the presenter check at the end of onCreate, so any presenter set by
        // injection gets attached.
        ProjectApplication.getInstance().baseComponent.inject(this);

        //初始化广播监听器
        //实例化过滤器并设置要过滤的广播
        IntentFilter intentFilter = new IntentFilter("lanroro.renrenbus.user.com.MESSAGE_RECEIVED_ACTION");
        // From API 33 a runtime receiver declares whether it is exported; RECEIVER_NOT_EXPORTED
        // accepts only broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(logoutReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(logoutReceiver, intentFilter);
        }

        setupStatusBar();//设置statuBar

        //判断是否有P层,并绑定
        if (presenter != null) {
            presenter.attachView(this, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching first lets the presenter stop reporting to a screen that is going away.
        if (presenter != null) {
            //解绑
            presenter.detachView();
        }
        ActivityStack.remove(this);

        // Each instance registers its own receiver in onCreate, so each one must unregister it
        // here.
        unregisterReceiver(logoutReceiver);
        if (progressDialog != null)
            progressDialog.dismiss();//关闭正在加载的圈圈
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics pause is reported on every pause, while onResume can skip the matching resume
        // call.
        MobclickAgent.onPause(this);
    }

    @TargetApi(value = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 127, the one requestPermissionByType uses, is handled; other codes get only
        // the superclass call above.
        switch (requestCode) {
            case 127:
                // Only the first result is checked: for a location request, which lists fine
                // before coarse, granting fine alone counts as granted.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i(TAG, "onRequestPermissionsResult granted");
                    if (permissionHelper != null) {
                        throw null;
                    }
                    onPermissionGranted();
                } else {
                    Log.i(TAG, "onRequestPermissionsResult denied");
                    showPermissionDeniedTip();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * 恢复
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Returns before reporting resume only when the token is the empty string; a null token
        // still reports resume.
        if ("".equals(ProjectApplication.accessToken) && ProjectApplication.accessToken != null) return;

        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Hook for subclasses, called when a requested permission is already held or the first
     * requested permission is granted; it does nothing by default.
     */
    public void onPermissionGranted() {
    }

    /**
     * Handles the app's MESSAGE_RECEIVED_ACTION broadcast: the content extra is the dialog text
     * and push_user picks the action.
     */
    class LogoutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String content = bundle.getString("content");
            String push_user = bundle.getString("push_user");
            // The data preferences and the access token are cleared only while preferences is set
            // and no editor exists yet; the editor is then kept, so this happens at most once per
            // activity.
            if (preferences != null) {
                SharedPreferences preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
                if (preferencesEditor == null) {
                    preferencesEditor = preferences.edit();

                    ProjectApplication.accessToken = "";
                    preferencesEditor.clear();
                    preferencesEditor.commit();
                }
            }
            try {
                // Only "login_out" is acted on; other push_user values are ignored.
                if (push_user.equals("login_out")) {//退出登陆
                    // The shared flag alternates: after the user confirms, the next logout
                    // broadcast only resets it to false and shows no dialog; if the user only
                    // closes the dialog, the flag stays false and the next broadcast shows it
                    // again.
                    if (!loggingOut) {
                        // Every live BaseActivity registers a receiver, so each open screen gets
                        // the broadcast and builds its own dialog on itself.
                        com.flyco.dialog.widget.NormalDialog mc = new com.flyco.dialog.widget.NormalDialog(BaseActivity.this);
                        mc.content(content)
                                .title("警告")
                                .style(1)
                                .titleTextSize(23)
                                .showAnim(new com.flyco.animation.BounceEnter.BounceTopEnter())
                                .dismissAnim(new com.flyco.animation.SlideExit.SlideBottomExit())
                                .bgColor(Color.parseColor("#FFFFFF"))
                                .cornerRadius(15)
                                .contentTextColor(Color.parseColor("#000000"))
                                .dividerColor(Color.parseColor("#222222"))
                                .setCanceledOnTouchOutside(false);
                        mc.show();
                        final com.flyco.dialog.widget.NormalDialog finalMc = mc;
                        // The first listener only closes the dialog; the second also sets
                        // loggingOut and resets navigation.
                        mc.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                finalMc.dismiss();
                            }
                        }, new com.flyco.dialog.listener.OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                finalMc.dismiss();
                                loggingOut = true;
                                // With a single screen on the stack, nothing is finished and
                                // nothing is started; only the flag is set.
                                if (ActivityStack.activities.size() > 1) {
                                    ActivityStack.finishOthers();
                                    // NavigationActivity is started after the other screens are
                                    // finished, with FLAG_ACTIVITY_NEW_TASK.
                                    Intent intent = new Intent(getApplicationContext(), NavigationActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }
                        });
                    } else {
                        loggingOut = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
