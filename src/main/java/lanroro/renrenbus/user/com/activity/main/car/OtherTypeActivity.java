/*
 * Lets the user toggle three independent driver-fee options and returns them to the caller as
 * activity-result extras. onCreate runs initView, then getIntentData, then setListener;
 * getIntentData must follow initView because it sets images on the views that initView looks up.
 * The incoming extras "includingEat", "includingLive" and "includingStop" use 2 for selected. The
 * result uses the same 2-or-1 encoding under "incloudeEat", "incloudelive" and "incloudestop".
 * checkClickInterval limits the confirm button to one accepted tap per second.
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

public class OtherTypeActivity extends BaseActivity {

    TextView titleText;// 头部标题
    private RelativeLayout backLayout, sureLayout;// 返回 确定
    private ImageView imageIncludingEat, imageIncludingLive, imageIncludingStop;// 其他选择
    private int userType = 0;
    /**
     * Toggle states; getIntentData replaces these initial values whenever getIntent() is non-null
     * and reads a missing extra as unselected, so includingEat = true only survives when there is
     * no intent.
     */
    private Boolean includingEat = true, includingLive = false, includingStop = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_type);
        setTransparentStatusBar();
        initView();
        getIntentData();
        setListener();
    }

    /**
     * initialization view
     */
    void initView() {
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("司机费用");
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        imageIncludingEat = (ImageView) findViewById(R.id.im_including_eat);
        imageIncludingLive = (ImageView) findViewById(R.id.im_including_live);
        imageIncludingStop = (ImageView) findViewById(R.id.im_including_stop);
        sureLayout = (RelativeLayout) findViewById(R.id.rl_sure);
    }

    /**
     * initialization event
     */
    void setListener() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        if (null != imageIncludingEat) {
            imageIncludingEat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each marker flips its own flag and redraws only itself, so the three options
                    // are independent and any combination, including none, can be confirmed.
                    includingEat = !includingEat;
                    if (includingEat) {
                        imageIncludingEat.setImageResource(R.drawable.oval);
                    } else {
                        imageIncludingEat.setImageResource(R.drawable.oval_white);
                    }
                }
            });
        }

        if (null != imageIncludingLive) {
            imageIncludingLive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    includingLive = !includingLive;
                    if (includingLive) {
                        imageIncludingLive.setImageResource(R.drawable.oval);
                    } else {
                        imageIncludingLive.setImageResource(R.drawable.oval_white);
                    }
                }
            });
        }

        if (null != imageIncludingStop) {
            imageIncludingStop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    includingStop = !includingStop;
                    if (includingStop) {
                        imageIncludingStop.setImageResource(R.drawable.oval);
                    } else {
                        imageIncludingStop.setImageResource(R.drawable.oval_white);
                    }
                }
            });
        }

        if (null != sureLayout) {
            sureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Slot 0 throttles this button; a second tap within 1000 ms shows the
                    // fast-click toast and sends nothing.
                    if (!checkClickInterval(0)) {

                        ToastUtil.showToast(AppConstants.fastClickMessage);
                        return;

                    }
                    // All three keys are written every time: 2 when the flag is set and 1
                    // otherwise. For example, eat on with live and stop off gives incloudeEat=2,
                    // incloudelive=1 and incloudestop=1. The values are ints, so the caller must
                    // read them with getIntExtra.
                    Intent data = new Intent();
                    if (includingEat) {
                        data.putExtra("incloudeEat", 2);
                    } else {
                        data.putExtra("incloudeEat", 1);
                    }
                    if (includingLive) {
                        data.putExtra("incloudelive", 2);
                    } else {
                        data.putExtra("incloudelive", 1);
                    }
                    if (includingStop) {
                        data.putExtra("incloudestop", 2);
                    } else {
                        data.putExtra("incloudestop", 1);
                    }
                    OtherTypeActivity.this.setResult(Activity.RESULT_OK, data);
                    finish();
                }
            });
        }
    }

    /**
     * Restores the caller's earlier choice. Only a value of exactly 2 selects an option; 1, any
     * other value, or a missing extra (defaulted to -1) clears it. Each marker's drawable is then
     * set to match its flag.
     */
    void getIntentData() {
        if(getIntent() != null) {
            if (2 == getIntent().getIntExtra("includingEat", -1)) {
                includingEat = true;
                imageIncludingEat.setImageResource(R.drawable.oval);
            } else {
                includingEat = false;
                imageIncludingEat.setImageResource(R.drawable.oval_white);
            }
            if (2 == getIntent().getIntExtra("includingLive", -1)) {
                includingLive = true;
                imageIncludingLive.setImageResource(R.drawable.oval);
            } else {
                includingLive = false;
                imageIncludingLive.setImageResource(R.drawable.oval_white);
            }
            if (2 == getIntent().getIntExtra("includingStop", -1)) {
                includingStop = true;
                imageIncludingStop.setImageResource(R.drawable.oval);
            } else {
                includingStop = false;
                imageIncludingStop.setImageResource(R.drawable.oval_white);
            }
        }
    }

    /*--点击事件控制-*/
    private long lastClickTime0;
    private long lastClickTime1;
    private long lastClickTime2;
    private final int TIME60 = 1000;

    /**
     * Works the same way as the throttle in CharterUseActivity. It returns true only if at least
     * TIME60 (1000) ms have passed since the last call with this id, and it stores the new time
     * even when rejecting, so taps 400 ms apart are all refused until a full one-second pause. Ids
     * other than 0, 1 and 2 return false.
     */
    public boolean checkClickInterval(int id) {
        boolean state = false;
        if (id == 0) {
            long currentClickTime = System.currentTimeMillis();
            if (currentClickTime - lastClickTime0 >= TIME60) {
                Log.d("currentClickTime", "time1=" + (currentClickTime - lastClickTime0));
                state = true;
            }
            // Writing the timestamp before returning, whatever the outcome, is what makes the wait
            // restart on each rejected tap.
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
