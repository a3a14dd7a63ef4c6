/*
 * Decides the first screen after launch. A device that has not stored consent is sent to
 * AgreeOnActivity. Otherwise a start picture is requested and shown with a countdown skip button
 * before NavigationActivity opens. initData must run after setContentView because it looks up
 * views, creates the API client and reads the shared "isFirst" flag, and each failure path of the
 * picture request falls through to startNavigation. A parallel auth-token request only clears
 * ProjectApplication.accessToken when the response lacks a true success value.
 */
package lanroro.renrenbus.user.com.activity.start;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.api.UserApi;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.WebViewActivity;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.image.ImageLoader;

public class SplashActivity extends AppCompatActivity {

    /**
     * Last click time for each of the three slots used by checkClickInterval; these start at zero,
     * so the first click in a slot always passes.
     */
    private long firstClickTime;
    private long secondClickTime;
    private long thirdClickTime;
    private final int clickInterval = 1000;
    ImageView welcomeImage;

    private String jumpUrl;

    Button skipButton;
    /**
     * Set when the skip button is pressed, so the countdown's onFinish does not navigate a second
     * time.
     */
    private Boolean skipClicked = false;

    List<Map<String, Object>> advList;


    private SkipCountDownTimer skipTimer;
    UserApi apiService;

    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    private boolean firstRun;


    ArrayList pendingList = new ArrayList();
    String info = "";

    String imageUrl = "";

    private void initData() {
        apiService = ApiClient.getRetrofit().create(UserApi.class);
        findViews();
        bindListeners();

        //加载是否是第一次启动的SharedPreferences
        preferences = getSharedPreferences("isFirst", 0);
        firstRun = preferences.getBoolean("isFirstRun", true);
        editor = preferences.edit();


        // Any exception while routing falls back to opening the navigation screen directly.
        try {
            if (firstRun) {
                finish();
                ActivityNavigator.start(this, AgreeOnActivity.class);
                finish();
            } else {
                loadAdvertisement();
                fetchAppConfig();
            }

        } catch (Exception e) {
            startNavigation();
        }
    }


    /**
     * Returns true only when an active network exists and reports the CONNECTED state; a missing
     * ConnectivityManager or no active network yields false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }

        return false;
    }

    void loadAdvertisement() {

        try {
            if (apiService == null) {
                apiService = ApiClient.getRetrofit().create(UserApi.class);
            } else {


                apiService.getStartPicture("1").enqueue(new Callback<Map<String, Object>>() {
                    @Override
                    public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                        // The body is a loose map: success must be a true Boolean, result must be
                        // non-empty and advList must be a non-empty list before the picture is
                        // shown. Every other case navigates on at once.
                        if (response.body() != null) {
                            Boolean success = (Boolean) response.body().get("success");
                            if (success != null && success) {
                                if (response.body().get("result") != null && !"".equals(response.body().get("result"))) {
                                    Map<String, Object> result = (Map<String, Object>) response.body().get("result");
                                    advList = (List<Map<String, Object>>) result.get("advList");
                                    if (advList != null && advList.size() > 0) {
                                        skipButton.setVisibility(View.VISIBLE);
                                        // Four-second countdown ticking each second; onFinish
                                        // navigates unless the user skipped first.
                                        skipTimer = new SkipCountDownTimer(4000, 1000);
                                        skipTimer.start();
                                        // Only the first entry is used: its jump link and image
                                        // URL are stored, and the image is loaded into the welcome
                                        // view.
                                        for (int i = 0; i < advList.size(); i++) {

                                            if (i == 0) {
                                                jumpUrl = "" + advList.get(i).get("jumpUrl");
                                                ImageLoader.loadImageNoPlaceholder(getApplicationContext(), "" + advList.get(i).get("imgUrl"), welcomeImage, R.drawable.luanchebg);
                                                imageUrl = "" + advList.get(i).get("imgUrl");
                                            }

                                        }
                                    } else {
                                        startNavigation();
                                    }
                                } else {
                                    startNavigation();
                                }
                            } else {
                                startNavigation();
                            }
                        } else {
                            startNavigation();
                        }
                    }

                    @Override
                    public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                        startNavigation();
                    }
                });
            }
        } catch (Exception e) {
            startNavigation();
        }

    }

    void fetchAppConfig() {
        if (apiService != null) {
            //获取自定义的accessToken
            apiService.getAuthToken().enqueue(new Callback<Map<String, Object>>() {
                @Override
                public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                    if (response.body() != null) {
                        Boolean success = (Boolean) response.body().get("success");
                        // An absent or false success value clears the stored access token; a
                        // network failure in onFailure leaves it unchanged.
                        if (success != null) {
                            if (!(Boolean) response.body().get("success")) {
                                ProjectApplication.accessToken = "";
                            }
                        } else {
                            ProjectApplication.accessToken = "";
                        }

                    } else {
                        ProjectApplication.accessToken = "";

                    }


                }

                @Override
                public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                }
            });
        }
    }


    void bindListeners() {
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot 0 guards the skip button: a second press within one second shows a toast
                // and is ignored.
                boolean clickResult = checkClickInterval(0);
                if (!clickResult) {
                    ToastUtil.show(AppConstants.fastClickMessage);
                    return;
                }
                skipClicked = true;
                skipButton.setClickable(false);
                if (preferences.getBoolean("isFirstRun", true)) {
                    editor.putBoolean("isFirstRun", false);
                    editor.commit();
                } else {
                    startActivity(new Intent(SplashActivity.this, NavigationActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                SplashActivity.this.finish();
            }
        });

        this.welcomeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a jump link a tap on the picture does nothing; otherwise the link opens
                // in WebViewActivity on top of the splash screen.
                if (jumpUrl == null || jumpUrl.equals("")) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("linkUrl", jumpUrl);
                ActivityNavigator.startWithExtras(SplashActivity.this, WebViewActivity.class, bundle);

            }
        });
    }

    void findViews() {
        welcomeImage = findViewById(R.id.welcome_image);
        skipButton = findViewById(R.id.skip_btn);
    }

    /**
     * Each slot 0–2 compares the current time with that slot's previous click, then stores the
     * current time whether or not the click passed. For example, with clicks at 5000 ms and 5600
     * ms the gap of 600 is below 1000, so the result is false. A third click at 6400 is measured
     * from 5600, a gap of 800, and is also false. Any other slot value returns false.
     */
    public boolean checkClickInterval(int timeFlag) {

        long currentClickTime = System.currentTimeMillis();
        boolean result = true;
        if (timeFlag == 0) {
            if (currentClickTime - firstClickTime >= clickInterval) {
                result = true;
                Log.d("currentClickTime", "time1=" + (currentClickTime - firstClickTime));
            } else {
                result = false;
            }

            firstClickTime = currentClickTime;
        } else if (timeFlag == 1) {
            if (currentClickTime - secondClickTime >= clickInterval) {
                result = true;
                Log.d("currentClickTime", "time2=" + (currentClickTime - secondClickTime));
            } else {
                result = false;
            }
            secondClickTime = currentClickTime;
        } else if (timeFlag == 2) {
            if (currentClickTime - thirdClickTime >= clickInterval) {
                result = true;
                Log.d("currentClickTime", "time3=" + (currentClickTime - thirdClickTime));
            } else {
                result = false;
            }
            thirdClickTime = currentClickTime;
        } else {
            result = false;
        }
        return result;


    }

    /**
     * Starts NavigationActivity in a new task and finishes the splash screen; several callbacks
     * lead here.
     */
    public void startNavigation() {
        Log.d("startActivity", "info1=" + info);

        Intent intentToLogin = new Intent(SplashActivity.this, NavigationActivity.class);
        intentToLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intentToLogin);
        SplashActivity.this.finish();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When an existing task is brought to the front, this instance finishes at once so the
        // splash flow does not run again over a running app.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Left empty so the back key cannot leave the splash screen while it decides where to go.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * As an inner class it reads the activity's skipClicked, skipButton and preferences directly.
     */
    class SkipCountDownTimer extends CountDownTimer {

        public SkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (!skipClicked) {
                skipButton.setVisibility(View.INVISIBLE);
                if (preferences.getBoolean("isFirstRun", true)) {
                    editor.putBoolean("isFirstRun", false);
                    editor.commit();
                } else {
                    startNavigation();
                }
                SplashActivity.this.finish();
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division shows whole seconds left; for example, 3999 ms remaining shows 3.
            skipButton.setText((millisUntilFinished / 1000) + " 跳过");
        }
    }

}
