/*
 * Runs a settings screen that shows the cache size, lets the user clear the cache, opens several
 * sub-screens and logs out. onCreate binds the views, then initPreferences prepares the
 * preferences, the API service and a loading dialog, then initViewData fills in the title and the
 * cache size. Every bound tap lands in onClick, which checks the static access token in
 * ProjectApplication before opening the gated screens. Logout sends an asynchronous request whose
 * callback empties the token; on success it also wipes the "data" preferences and the cache,
 * closes this screen, opens login and posts a LogoutEvent on the default EventBus.
 */
package lanroro.renrenbus.user.com.activity.me.personaldata;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.login.LoginActivity;
import lanroro.renrenbus.user.com.activity.me.contactus.ContactUsActivity;
import lanroro.renrenbus.user.com.activity.me.mywallet.AccountSecurityActivity;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.event.LogoutEvent;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.CacheUtils;
import lanroro.renrenbus.user.com.util.LoadingDialog2;

public class SetUpActivity extends BaseActivity {
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.tv_cache_name) TextView tvCacheName;

  /**
   * Time of the last call, accepted or rejected, for each of isClickAllowed's eight slots, in
   * epoch milliseconds; because each starts at 0, the first call on any slot always passes.
   */
  private long lastClickTime0;
  private long lastClickTime1;
  private long lastClickTime2;
  private long lastClickTime3;
  private long lastClickTime4;
  private long lastClickTime5;
  private long lastClickTime6;
  private long lastClickTime7;
  /**
   * Minimum gap, in milliseconds, between two calls on the same slot for the second call to be
   * allowed.
   */
  private final int clickIntervalMs = 1000;
  /**
   * Editor on the "data" preferences, created in initPreferences and reused when the server
   * reports the login as expired.
   */
  SharedPreferences.Editor editor;
  /**
   * Retrofit service created from ApiClient's shared Retrofit instance; logout needs it to be
   * non-null.
   */
  UserApi2 userService;


  private SharedPreferences preferences;

  /**
   * Must run before any click can reach logout, which uses preferences, editor and userService.
   */
  private void initPreferences() {
    if (preferences == null) {
      preferences = getSharedPreferences("data", Context.MODE_PRIVATE);
    }
    // A new editor is taken on every call, even when preferences already exists.
    editor = preferences.edit();


    if (userService == null) {
      userService = ApiClient.getRetrofit().create(UserApi2.class);
    }
    // Replaced on every call; logout shows and dismisses whichever dialog this field holds at that
    // moment.
    progressDialog = new LoadingDialog2(this, R.style.progressDialog);
    progressDialog.setCanceledOnTouchOutside(false);
  }

  /**
   * True when the shared token is null or empty; only the about-us entry uses this check.
   */
  private boolean isLoggedOut() {
    String accessToken = ProjectApplication.accessToken;
    if (accessToken == null || "".equals(accessToken)) {
      return true;
    }
    return false;
  }

  /**
   * Builds a confirm dialog whose heights, padding and button text sizes are raw values passed to
   * the CircleDialog params; the negative button has no listener of its own.
   */
  public void showClearCacheDialog() {
    new CircleDialog.Builder(this)
            .configText(new com.mylhyl.circledialog.callback.ConfigText() {
              @Override public void onConfig(TextParams params) {
                params.height = 200;
                params.padding = new int[] { 0, 0, 0, 30 };
              }
            })
            .configTitle(new com.mylhyl.circledialog.callback.ConfigTitle() {
              @Override public void onConfig(TitleParams params) {
                params.height = 150;
              }
            })
            .setTitle("\u6e05\u7406\u7f13\u5b58")
                .setText("\u786e\u8ba4\u6e05\u7406\u7f13\u5b58\uff1f")
                .setPositive("\u786e\u5b9a", new View.OnClickListener() {
                  @Override public void onClick(View v) {
                    try {
                      String cache = CacheUtils.getCacheSize(getApplicationContext());
                      // The size text is compared with a fixed literal; a match skips clearing and
                      // only shows a message.
                      if (cache.equals("\u6682\u65e0\u7f13\u5b58")) {
                        showToast2("\u5df2\u7ecf\u5f88\u5e72\u51c0\u4e86");
                      } else {
                        CacheUtils.clearCache(getApplicationContext());
                        showToast2("\u6e05\u9664\u7f13\u5b58\u6210\u529f");
                        // Reading the size again after clearing refreshes the label; if that read
                        // fails, the old text stays even though the success message has already
                        // been shown.
                        try {
                          String cacheSize = CacheUtils.getCacheSize(SetUpActivity.this);
                          tvCacheName.setText(cacheSize);
                        } catch (Exception e) {
                          e.printStackTrace();
                        }
                      }
                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                  }
                })
                .configPositive(new com.mylhyl.circledialog.callback.ConfigButton() {
                  @Override public void onConfig(ButtonParams params) {
                    params.textSize = 50;
                  }
                })
                .setNegative("\u53d6\u6d88", null)
                .configNegative(new com.mylhyl.circledialog.callback.ConfigButton() {
                  @Override public void onConfig(ButtonParams params) {
                    params.textSize = 50;
                  }
                })
                .show();
  }

  // Debounce per slot: true only if at least clickIntervalMs passed since that slot's previous call.
  public boolean isClickAllowed(int viewId) {
    // Slots 0 to 7 each keep their own timestamp; any other id leaves flag false, so such a call
    // is never allowed.
    boolean flag = false;
    if (viewId == 0) {
      long currentClickTime = System.currentTimeMillis();
      long time1 = currentClickTime - lastClickTime0;
      if (time1 >= clickIntervalMs) {
        flag = true;
        Log.d("currentClickTime", "time1=" + time1);
      }
      // The timestamp is stored even when the call is rejected, so steady tapping keeps failing:
      // after a call at 5000 ms, a call at 5400 (gap 400) is rejected and stored, and a call at
      // 6200 (gap 800) is rejected too; only a pause of at least 1000 ms lets a call through.
      lastClickTime0 = currentClickTime;
    } else if (viewId == 1) {
      long currentClickTime = System.currentTimeMillis();
      long time2 = currentClickTime - lastClickTime1;
      if (time2 >= clickIntervalMs) {
        flag = true;
        Log.d("currentClickTime", "time2=" + time2);
      }
      lastClickTime1 = currentClickTime;
    } else if (viewId == 2) {
      long currentClickTime = System.currentTimeMillis();
      long time3 = currentClickTime - lastClickTime2;
      if (time3 >= clickIntervalMs) {
        flag = true;
        Log.d("currentClickTime", "time3=" + time3);
      }
      lastClickTime2 = currentClickTime;
    } else if (viewId == 3) {
      long currentClickTime = System.currentTimeMillis();
      long time4 = currentClickTime - lastClickTime3;
      if (time4 >= clickIntervalMs) {
        flag = true;
        Log.d("currentClickTime", "time3=" + time4);
      }
      lastClickTime3 = currentClickTime;
    } else if (viewId == 4) {
      long currentClickTime = System.currentTimeMillis();
      long time5 = currentClickTime - lastClickTime4;
      if (time5 >= clickIntervalMs) {
        flag = true;
        Log.d("currentClickTime", "time3=" + time5);
      }
      lastClickTime4 = currentClickTime;
    } else if (viewId == 5) {
      long currentClickTime = System.currentTimeMillis();
      long time6 = currentClickTime - lastClickTime5;
      if (time6 >= clickIntervalMs) {
        flag = true;
        Log.d("currentClickTime", "time3=" + time6);
      }
      lastClickTime5 = currentClickTime;
    } else if (viewId == 6) {
      long currentClickTime = System.currentTimeMillis();
      long time7 = currentClickTime - lastClickTime6;
      if (time7 >= clickIntervalMs) {
        flag = true;
        Log.d("currentClickTime", "time3=" + time7);
      }
      lastClickTime6 = currentClickTime;
    } else if (viewId == 7) {
      long currentClickTime = System.currentTimeMillis();
      long time8 = currentClickTime - lastClickTime7;
      if (time8 >= clickIntervalMs) {
        flag = true;
        Log.d("currentClickTime", "time3=" + time8);
      }
      lastClickTime7 = currentClickTime;
    }
    return flag;
  }

  /**
   * Shows the loading dialog, then enqueues the logout request; Retrofit on Android runs these
   * callbacks on the main thread, which is what lets them touch dialogs and start activities.
   */
  void logout() {
    if (progressDialog != null) {
      progressDialog.show();
    }
    userService.logout().enqueue(new Callback<Map<String, Object>>() {
      // A transport failure only hides the dialog and shows a fixed message; the token and the
      // preferences stay as they were.
      @Override public void onFailure(Call<Map<String, Object>> call, Throwable t) {
        if (progressDialog != null) {
          progressDialog.dismiss();
        }
        showToast2("\u7f51\u7edc\u9519\u8bef");
      }

      @Override public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
        if (progressDialog != null) {
          progressDialog.dismiss();
        }
        preferences.edit();
        // The token is emptied as soon as any response arrives, before the body is checked, so
        // even an empty body or a refused logout leaves the token checks in onClick treating the
        // user as logged out.
        ProjectApplication.accessToken = "";
        if (response == null || response.body() == null) {
          return;
        }
        // "success" must be present and cast to true; the cast assumes the server sends a Boolean
        // there.
        if (response.body().get("success") != null && (boolean) response.body().get("success")) {
          SharedPreferences.Editor editor1 = preferences.edit();
          ProjectApplication.accessToken = "";
          // clear followed by commit removes every key in the "data" file synchronously, before
          // the screen is left.
          editor1.clear();
          editor1.commit();
          if (response.body().get("msg") != null && !"".equals(response.body().get("msg").toString())) {
            showToast2(response.body().get("msg").toString());
          } else {
            showToast2("\u9000\u51fa\u767b\u5f55\u6210\u529f");
          }
          // Runs in this order: the cache is wiped, this screen finishes, login opens, and then a
          // LogoutEvent is posted for any subscribers.
          CacheUtils.clearCache(getApplicationContext());
          finish();
          startActivity(new Intent(SetUpActivity.this, LoginActivity.class));
          EventBus.getDefault().post(new LogoutEvent());
        } else {
          if (response.body().get("msg") != null && !"".equals(response.body().get("msg").toString())) {
            // When the server message contains a fixed phrase, the stored data is cleared through
            // the shared editor as on success, but the screen stays open and login is not started.
            if (response.body().get("msg").toString().contains("\u767b\u5f55\u5df2\u5931\u6548")) {
              ProjectApplication.accessToken = "";
              editor.clear();
              editor.commit();
            }
            showToast2(response.body().get("msg").toString());
          } else {
            showToast2("\u9000\u51fa\u767b\u5f55\u5931\u8d25");
          }
        }
      }
    });
  }

  /**
   * Sets the title and the initial cache size label; if reading the size fails, the error is
   * printed and the label keeps its layout text.
   */
  @SuppressLint("SetTextI18n") void initViewData() {
    tvTitle.setText("\u8bbe\u7f6e");
    try {
      String cacheSize = CacheUtils.getCacheSize(this);
      tvCacheName.setText(cacheSize);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Each listed id reaches this method through the generated binding class; an id with no matching
   * case does nothing.
   */
  @OnClick(
      { R.id.ll_back, R.id.tv_confirm_finish, R.id.ll_about_us, R.id.ll_legal_provisions, R.id.ll_clean_cache, R.id.ll_notify_setting, R.id.ll_privacy_setting,
          R.id.ll_account_security })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_back:
        finish();
        break;
      case R.id.ll_account_security:
        // Only an empty token blocks this entry and the legal entry; the user then gets a message
        // and stays on this screen.
        String accessToken0 = ProjectApplication.accessToken;
        if (accessToken0 != null && accessToken0.equals("")) {
          showToast2("\u8bf7\u5148\u767b\u5f55");
          return;
        }
        startActivity(new Intent(SetUpActivity.this, AccountSecurityActivity.class));
        break;
      case R.id.tv_confirm_finish:
        // Slot 0 debounces logout, so repeated taps within a second send no second request; a
        // rejected tap still restarts the slot's timer.
        if (!isClickAllowed(0)) {
          showToast2(AppConstants.fastClickMessage);
          return;
        }
        String accessToken = ProjectApplication.accessToken;
        if (accessToken != null && accessToken.equals("")) {
          showToast2("\u8bf7\u5148\u767b\u5f55");
          return;
        }
        logout();
        break;
      case R.id.ll_about_us:
        // Unlike the other gated entries, about-us also opens the login screen when the token is
        // missing.
        if (isLoggedOut()) {
          showToast2(AppConstants.notLoggedInMessage);
          startActivity(new Intent(this, LoginActivity.class));
          return;
        }
        startActivity(new Intent(this, ContactUsActivity.class));
        break;
      case R.id.ll_legal_provisions:
        String accessToken1 = ProjectApplication.accessToken;
        if (accessToken1 != null && accessToken1.equals("")) {
          showToast2("\u8bf7\u5148\u767b\u5f55");
          return;
        }
        startActivity(new Intent(SetUpActivity.this, LegalProvisionsActivity.class));
        break;
      case R.id.ll_clean_cache:
        showClearCacheDialog();
        break;
      case R.id.ll_notify_setting:
        startActivity(new Intent(SetUpActivity.this, NotifySettingActivity.class));
        break;
      case R.id.ll_privacy_setting:
        startActivity(new Intent(SetUpActivity.this, PrivacySettingActivity.class));
        break;

    }
  }

  /**
   * ButterKnife.bind must come after setContentView so the ids exist, and before initViewData,
   * which writes to the bound TextViews.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_set_up);
    ButterKnife.bind(this);
    initPreferences();
    initViewData();
  }
}
