/*
 * Shows a full-screen page holding a banner view, with four bundled start images collected for it
 * and the back key ignored. The window flags are set before the layout is inflated; then the
 * banner is looked up. A Handler reacting to message code 0 can fill the banner with a list and
 * set its page animation. The Handler holds the activity only weakly and writes to the static
 * banner field. Analytics are paused and resumed together with the activity.
 */
package lanroro.renrenbus.user.com.activity.start;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;

import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.LoadingDialog2;

public class StartActivity extends Activity {

    ArrayList images = new ArrayList<>();
    /**
     * Static so the static BannerHandler can reach it without holding an activity reference.
     */
    static XBanner banner;
    private Handler handler;
    private LoadingDialog2 progressDialog;

    private void setFullScreen() {
        // requestWindowFeature must be called before setContentView or Android throws, which is
        // why setFullScreen runs first in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //去掉标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void initBanner(ArrayList bannerList) {
        banner = (XBanner) findViewById(R.id.banner);
        if (bannerList != null && bannerList.size() > 0) {
        } else {
            ToastUtil.show("网络错误");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_start);

        if (handler == null)
            handler = new BannerHandler(this);
        progressDialog = new LoadingDialog2(this, R.style.progressDialog);
        progressDialog.setCanceledOnTouchOutside(false);

        images.add(R.drawable.startone);
        images.add(R.drawable.starttwo);
        images.add(R.drawable.startthree);
        images.add(R.drawable.startfour);
        initBanner(images);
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

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * A static nested class with a weak reference, so queued messages do not keep a finished
     * activity in memory.
     */
    private static class BannerHandler extends Handler {
        //弱引用
        private WeakReference<StartActivity> activityRef;


        public BannerHandler(StartActivity activity) {
            activityRef = new WeakReference<StartActivity>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            StartActivity activity = activityRef.get();
            // Messages arriving after the activity has been collected are dropped.
            if (activity != null) {
                switch (message.what) {
                    case 0://首页幻灯片数据
                        // Only a non-empty list replaces the banner data; the 1000 ms below is the
                        // page change animation duration.
                        if (message.obj != null && ((ArrayList) message.obj).size() > 0) {
                            banner.setData((ArrayList) message.obj, null);
                            //设置Banner切换动画
                            banner.setPageTransformer(Transformer.Default);
                            //设置Banner切换动画的动画时长
                            banner.setPageChangeDuration(1000);
                        }
                        break;
                }
            }
        }
    }
}
