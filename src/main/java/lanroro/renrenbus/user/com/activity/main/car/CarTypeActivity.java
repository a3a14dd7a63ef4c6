/*
 * Lets the user pick one of three charter vehicle classes and returns the choice to the calling
 * screen as a string result. onCreate inflates the layout, then runs initViews before
 * bindListeners, because the listeners use the views that initViews looks up. Tapping an option
 * stores 1 to 3 in selectedType and swaps the drawables so that only that option shows the filled
 * oval. The confirm button, throttled by isClickAllowed, puts the matching label into the cartype
 * extra, sets RESULT_OK and finishes. With nothing chosen, it only shows a toast and the screen
 * stays open.
 */
package lanroro.renrenbus.user.com.activity.main.car;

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
 * 功能描述: 选择预约包车的类型 经济、舒适、豪华
 */
public class CarTypeActivity extends BaseActivity {
    private ImageView economicTypeImage, comfortableTypeImage, luxuryTypeImage;// 经济型舒适型豪华型
    private RelativeLayout backLayout, sureLayout;// 确定按钮
    /**
     * Starts at 0, meaning nothing has been picked yet; the confirm switch answers 0 with a prompt
     * instead of a result.
     */
    private int selectedType = 0; // 被选中的类型 1-经济型 2-舒适型 3-豪华型
    /**
     * These hold the time of the last click for each throttle slot of isClickAllowed, one per ID
     * from 0 to 3; starting at 0 lets the first click in a slot through.
     */
    private long lastClickTime0;
    private long lastClickTime1;
    private long lastClickTime2;
    private long lastClickTime3;
    /**
     * Minimum gap in milliseconds between two allowed clicks in the same slot.
     */
    private final int clickIntervalMillis = 1000;
    TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_type);
        initViews();
        bindListeners();
    }


    void initViews() {
        economicTypeImage = (ImageView) findViewById(R.id.im_economic_type);
        comfortableTypeImage = (ImageView) findViewById(R.id.im_comfortable_type);
        luxuryTypeImage = (ImageView) findViewById(R.id.im_luxury_type);
        sureLayout = (RelativeLayout) findViewById(R.id.rl_sure);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("包车车型");
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
    }

    void bindListeners() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (luxuryTypeImage != null) {
            economicTypeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each option listener resets all three indicators, so exactly one oval is
                    // filled whatever was selected before.
                    selectedType = 1;
                    economicTypeImage.setImageResource(R.drawable.oval);
                    comfortableTypeImage.setImageResource(R.drawable.oval_white);
                    luxuryTypeImage.setImageResource(R.drawable.oval_white);
                }
            });
        }
        if (comfortableTypeImage != null) {
            comfortableTypeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedType = 2;
                    economicTypeImage.setImageResource(R.drawable.oval_white);
                    comfortableTypeImage.setImageResource(R.drawable.oval);
                    luxuryTypeImage.setImageResource(R.drawable.oval_white);

                }
            });
        }
        if (luxuryTypeImage != null) {
            luxuryTypeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedType = 3;
                    economicTypeImage.setImageResource(R.drawable.oval_white);
                    comfortableTypeImage.setImageResource(R.drawable.oval_white);
                    luxuryTypeImage.setImageResource(R.drawable.oval);

                }
            });
        }

        if (sureLayout != null) {
            sureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Slot 0 guards the confirm button; a rejected tap only shows the fast-click
                    // message and leaves the selection and screen unchanged.
                    if (!isClickAllowed(0)) {
                        ToastUtil.show(AppConstants.fastClickMessage);
                        return;
                    }
                    Intent in = new Intent();
                    switch (selectedType) {
                        case 0:
                            ToastUtil.show("请您选择包车车型");
                            break;
                        case 1:
                            in.putExtra("cartype", "经济型");
                            // setResult has to come before finish so the caller receives the
                            // cartype extra in its result; leaving through the back button sets no
                            // RESULT_OK.
                            setResult(RESULT_OK, in);
                            finish();
                            break;
                        case 2:
                            in.putExtra("cartype", "舒适型");
                            setResult(RESULT_OK, in);
                            finish();
                            break;
                        case 3:
                            in.putExtra("cartype", "豪华型");
                            setResult(RESULT_OK, in);
                            finish();
                            break;

                        // Any value outside 1 to 3 leaves the screen open with the prompt, so the
                        // caller gets a result only after an actual choice.
                        default:
                            ToastUtil.show("请您选择包车车型");
                            break;
                    }

                }
            });
        }

    }

    /**
     * 两次点击按钮之间的点击间隔不能少于1000毫秒
     */
    public boolean isClickAllowed(int ID) {

        // Each ID has its own timestamp, so slots throttle independently; IDs outside 0 to 3 are
        // always refused. The timestamp is replaced even when a click is refused, so a burst of
        // taps keeps being blocked: after a long pause, taps at 0, 500 and 1200 ms give a pass,
        // then a gap of 500 that fails, then a gap of 700 from the refused tap that fails too.
        boolean flag;
        long currentClickTime;
        if (ID == 0) {
            currentClickTime = System.currentTimeMillis();
            // On the first call lastClickTime0 is 0, so the gap equals the current epoch time and
            // passes.
            long timeInterval = currentClickTime - this.lastClickTime0;
            if (timeInterval >= clickIntervalMillis) {
                Log.d("currentClickTime", "time1=" + timeInterval);
                flag = true;
            } else {
                flag = false;
            }
            // Stored after the comparison so the next call measures from this tap, allowed or not.
            lastClickTime0 = currentClickTime;
        } else if (ID == 1) {
            currentClickTime = System.currentTimeMillis();
            long timeInterval = currentClickTime - this.lastClickTime1;
            if (timeInterval >= clickIntervalMillis) {
                Log.d("currentClickTime", "time2=" + timeInterval);
                flag = true;
            } else {
                flag = false;
            }
            lastClickTime1 = currentClickTime;
        } else if (ID == 2) {
            currentClickTime = System.currentTimeMillis();
            long timeInterval = currentClickTime - this.lastClickTime2;
            if (timeInterval >= clickIntervalMillis) {
                Log.d("currentClickTime", "time3=" + timeInterval);
                flag = true;
            } else {
                flag = false;
            }
            lastClickTime2 = currentClickTime;
        } else if (ID == 3) {
            currentClickTime = System.currentTimeMillis();
            long timeInterval = currentClickTime - this.lastClickTime3;
            if (timeInterval >= clickIntervalMillis) {
                Log.d("currentClickTime", "time3=" + timeInterval);
                flag = true;
            } else {
                flag = false;
            }
            lastClickTime3 = currentClickTime;

        } else
            flag = false;

        return flag;
    }
}
