/*
 * Lets the user pick one of seven charter-use options and hands the choice back to the calling
 * screen as an activity result. onCreate inflates the layout, then initView looks up the views,
 * then initEvent attaches listeners; that order matters because the listeners use the fields
 * initView fills. Tapping an option stores its index in userType and redraws the seven markers.
 * The confirm button maps that index to a string code under the "usetype" extra, sets RESULT_OK
 * and finishes. checkClickInterval keeps per-id timestamps so that repeated confirm taps within
 * one second are rejected with a toast.
 */
package lanroro.renrenbus.user.com.activity.main.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.ToastUtil;

/**
 * Class: 包车用途选择页面
 */
public class CharterUseActivity extends BaseActivity {

    TextView titleText;// 头部标题
    private RelativeLayout backLayout, sureLayout;// 返回 确定
    /**
     * Seven option markers: a selected option shows R.drawable.oval and the others
     * R.drawable.oval_white, so after any tap only one marker is drawn as selected.
     */
    private ImageView imageTravel, imageMeeting, imageSchoolAdministration, imageWeddingCelebration, imageSweepTheTombs, imageFuneral, imageOther;

    /**
     * Index of the chosen option, 1 to 7 in the order the markers are listed; it starts at 1, so
     * confirming without tapping anything returns the first option's code "100".
     */
    private int userType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charter_use);
        setTransparentStatusBar();
        // initView must run before initEvent, because initEvent reads the view fields and would
        // hit null backLayout or sureLayout otherwise.
        initView();
        initEvent();
    }

    /**
     * initialization view
     */
    void initView() {
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("包车用途");
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        imageTravel = (ImageView) findViewById(R.id.im_travel);
        imageMeeting = (ImageView) findViewById(R.id.im_Meeting);
        imageSchoolAdministration = (ImageView) findViewById(R.id.im_school_administration);
        imageWeddingCelebration = (ImageView) findViewById(R.id.im_wedding_celebration);
        imageSweepTheTombs = (ImageView) findViewById(R.id.im_sweep_the_tombs);
        imageFuneral = (ImageView) findViewById(R.id.im_funeral);
        imageOther = (ImageView) findViewById(R.id.im_other);
        sureLayout = (RelativeLayout) findViewById(R.id.rl_sure);
    }

    /**
     * initialization event
     */
    void initEvent() {

        backLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // Only the view being wired is null-checked, but every option handler below redraws all
        // seven markers, so each of the seven ids must exist in activity_charter_use for a tap to
        // complete.
        if (null != imageTravel) {
            imageTravel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each option handler follows the same pattern: it records its own index, sets
                    // its own marker to oval and sets the six others to oval_white, keeping the
                    // drawn selection in step with userType.
                    userType = 1;
                    imageTravel.setImageResource(R.drawable.oval);
                    imageMeeting.setImageResource(R.drawable.oval_white);
                    imageSchoolAdministration.setImageResource(R.drawable.oval_white);
                    imageWeddingCelebration.setImageResource(R.drawable.oval_white);
                    imageSweepTheTombs.setImageResource(R.drawable.oval_white);
                    imageFuneral.setImageResource(R.drawable.oval_white);
                    imageOther.setImageResource(R.drawable.oval_white);
                }
            });
        }

        if (null != imageMeeting) {
            imageMeeting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userType = 2;
                    imageTravel.setImageResource(R.drawable.oval_white);
                    imageMeeting.setImageResource(R.drawable.oval);
                    imageSchoolAdministration.setImageResource(R.drawable.oval_white);
                    imageWeddingCelebration.setImageResource(R.drawable.oval_white);
                    imageSweepTheTombs.setImageResource(R.drawable.oval_white);
                    imageFuneral.setImageResource(R.drawable.oval_white);
                    imageOther.setImageResource(R.drawable.oval_white);
                }
            });
        }

        if (null != imageSchoolAdministration) {
            imageSchoolAdministration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userType = 3;
                    imageTravel.setImageResource(R.drawable.oval_white);
                    imageMeeting.setImageResource(R.drawable.oval_white);
                    imageSchoolAdministration.setImageResource(R.drawable.oval);
                    imageWeddingCelebration.setImageResource(R.drawable.oval_white);
                    imageSweepTheTombs.setImageResource(R.drawable.oval_white);
                    imageFuneral.setImageResource(R.drawable.oval_white);
                    imageOther.setImageResource(R.drawable.oval_white);
                }
            });
        }

        if (null != imageWeddingCelebration) {
            imageWeddingCelebration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userType = 4;
                    imageTravel.setImageResource(R.drawable.oval_white);
                    imageMeeting.setImageResource(R.drawable.oval_white);
                    imageSchoolAdministration.setImageResource(R.drawable.oval_white);
                    imageWeddingCelebration.setImageResource(R.drawable.oval);
                    imageSweepTheTombs.setImageResource(R.drawable.oval_white);
                    imageFuneral.setImageResource(R.drawable.oval_white);
                    imageOther.setImageResource(R.drawable.oval_white);
                }
            });
        }

        if (null != imageSweepTheTombs) {
            imageSweepTheTombs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userType = 5;
                    imageTravel.setImageResource(R.drawable.oval_white);
                    imageMeeting.setImageResource(R.drawable.oval_white);
                    imageSchoolAdministration.setImageResource(R.drawable.oval_white);
                    imageWeddingCelebration.setImageResource(R.drawable.oval_white);
                    imageSweepTheTombs.setImageResource(R.drawable.oval);
                    imageFuneral.setImageResource(R.drawable.oval_white);
                    imageOther.setImageResource(R.drawable.oval_white);
                }
            });
        }

        if (null != imageFuneral) {
            imageFuneral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userType = 6;
                    imageTravel.setImageResource(R.drawable.oval_white);
                    imageMeeting.setImageResource(R.drawable.oval_white);
                    imageSchoolAdministration.setImageResource(R.drawable.oval_white);
                    imageWeddingCelebration.setImageResource(R.drawable.oval_white);
                    imageSweepTheTombs.setImageResource(R.drawable.oval_white);
                    imageFuneral.setImageResource(R.drawable.oval);
                    imageOther.setImageResource(R.drawable.oval_white);
                }
            });
        }

        if (null != imageOther) {
            imageOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userType = 7;
                    imageTravel.setImageResource(R.drawable.oval_white);
                    imageMeeting.setImageResource(R.drawable.oval_white);
                    imageSchoolAdministration.setImageResource(R.drawable.oval_white);
                    imageWeddingCelebration.setImageResource(R.drawable.oval_white);
                    imageSweepTheTombs.setImageResource(R.drawable.oval_white);
                    imageFuneral.setImageResource(R.drawable.oval_white);
                    imageOther.setImageResource(R.drawable.oval);
                }
            });
        }

        // Confirm turns the stored index into the code the caller reads; the back button instead
        // finishes without calling setResult, so the caller receives no data in that case.
        sureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Slot 0 of checkClickInterval belongs to this button; a tap within 1000 ms of the
                // previous tap, whether that one was accepted or not, only shows the fast-click
                // toast.
                if (!checkClickInterval(0)) {

                    ToastUtil.showToast(AppConstants.fastClickMessage);
                    return;

                }
                Intent data = new Intent();
                // The codes do not follow the index order: indexes 1 to 7 give "100", "200",
                // "600", "300", "400", "500", "700". For example, choosing the third marker
                // (imageSchoolAdministration) sets userType to 3 and returns "600". Each code is a
                // String extra, so the caller must read it with getStringExtra.
                switch (userType) {
                    case 1:
                        data.putExtra("usetype", "100");
                        // setResult must come before finish so the result is delivered along with
                        // the closing activity.
                        CharterUseActivity.this.setResult(Activity.RESULT_OK, data);
                        finish();
                        break;

                    case 2:
                        data.putExtra("usetype", "200");
                        CharterUseActivity.this.setResult(Activity.RESULT_OK, data);
                        finish();
                        break;

                    case 3:
                        data.putExtra("usetype", "600");
                        CharterUseActivity.this.setResult(Activity.RESULT_OK, data);
                        finish();
                        break;

                    case 4:
                        data.putExtra("usetype", "300");
                        CharterUseActivity.this.setResult(Activity.RESULT_OK, data);
                        finish();
                        break;

                    case 5:
                        data.putExtra("usetype", "400");
                        CharterUseActivity.this.setResult(Activity.RESULT_OK, data);
                        finish();
                        break;

                    case 6:
                        data.putExtra("usetype", "500");
                        CharterUseActivity.this.setResult(Activity.RESULT_OK, data);
                        finish();
                        break;

                    case 7:
                        data.putExtra("usetype", "700");
                        CharterUseActivity.this.setResult(Activity.RESULT_OK, data);
                        finish();
                        break;

                    default:
                        ToastUtil.showToast("请选择包车用途");
                        break;
                }
            }
        });
    }

    /*--点击事件控制-*/
    private long lastClickTime0;
    /**
     * Each slot keeps its own last-call time in milliseconds, so throttling one id never affects
     * another; all slots start at 0.
     */
    private long lastClickTime1;
    private long lastClickTime2;
    /**
     * Minimum gap between accepted calls, in milliseconds.
     */
    private final int TIME60 = 1000;

    /**
     * Returns true when at least TIME60 ms have passed since the previous call with the same id,
     * and records the current time on every call for that id, whether it passes or not. Because
     * each field starts at 0, the first call for an id passes. Example: after a call accepted at
     * 10000, calls at 10600 and 11400 both fail (gaps of 600 and 800 ms), because each failed call
     * also resets the timestamp; a call at 12500 then passes. An id other than 0, 1 or 2 returns
     * false and stores nothing.
     */
    public boolean checkClickInterval(int id) {
        boolean state = false;
        if (id == 0) {
            long currentClickTime = System.currentTimeMillis();
            if (currentClickTime - lastClickTime0 >= TIME60) {

                Log.d("currentClickTime", "time1=" + (currentClickTime - lastClickTime0));

                state = true;
            }
            // Updating here even when state is false means a steady stream of fast taps keeps
            // being rejected until the user pauses for a full second.
            lastClickTime0 = currentClickTime;
            return state;
        }

        if (id == 1) {
            long currentClickTime = System.currentTimeMillis();
            if (currentClickTime - lastClickTime1 >= TIME60) {

                Log.d("currentClickTime", "time2=" + (currentClickTime - lastClickTime1));

                state = true;
            }
            lastClickTime1 = currentClickTime;
            return state;
        }

        if (id == 2) {
            long currentClickTime = System.currentTimeMillis();
            if (currentClickTime - lastClickTime2 >= TIME60) {

                Log.d("currentClickTime", "time3=" + (currentClickTime - lastClickTime2));

                state = true;
            }
            lastClickTime2 = currentClickTime;
            return state;
        }

        return false;
    }
}
