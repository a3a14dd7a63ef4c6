/*
 * Lets the user choose one of four order types and returns the choice to the caller as an int
 * result. initViews looks up the views and marks the first option as selected, matching
 * selectedType's starting value of 1, so confirming without a tap still returns the first type.
 * Each option's listener sets selectedType to a value from 1 to 4 and moves the filled oval to
 * that option. The confirm button, throttled through isClickAllowed, maps the selection to the
 * vehicleuse extra, sets RESULT_OK and finishes. onCreate must call initViews before
 * bindListeners, since the listeners dereference the views it finds.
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
 * 功能描述: 选择订单类型
 */
public class CharterTypeActivity extends BaseActivity {
    private ImageView normalTypeImage, airplaneTypeImage, trainTypeImage, fastTrainTypeImage;
    private RelativeLayout backLayout, sureLayout;// 确定按钮
    /**
     * Starts at 1 so that it agrees with the filled oval set in initViews.
     */
    private int selectedType=1; // 被选中的类型 1-4
    /**
     * Last-click times for throttle slots 0 to 2 of isClickAllowed; a starting value of 0 lets the
     * first click in each slot pass.
     */
    private long lastClickTime0;
    private long lastClickTime1;
    private long lastClickTime2;
    /**
     * Milliseconds that must pass between two allowed clicks in the same slot.
     */
    private final int clickIntervalMillis = 1000;
    TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charter_type);
        initViews();
        bindListeners();
    }


    void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("订单类型");
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        sureLayout = (RelativeLayout) findViewById(R.id.rl_sure);
        normalTypeImage = (ImageView) findViewById(R.id.im_normal);
        airplaneTypeImage = (ImageView) findViewById(R.id.im_airplane);
        trainTypeImage = (ImageView) findViewById(R.id.im_train);
        fastTrainTypeImage = (ImageView) findViewById(R.id.im_fasttrain);
        // These starting drawables must stay in step with selectedType's initial value; changing
        // only one would make the screen show one choice while returning another.
        normalTypeImage.setImageResource(R.drawable.oval);
        airplaneTypeImage.setImageResource(R.drawable.oval_white);
        trainTypeImage.setImageResource(R.drawable.oval_white);
        fastTrainTypeImage.setImageResource(R.drawable.oval_white);
    }

    void bindListeners() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Each of the four listeners sets every indicator, so exactly one oval stays filled
        // whatever the previous state was.
        normalTypeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType =1;
                normalTypeImage.setImageResource(R.drawable.oval);
                airplaneTypeImage.setImageResource(R.drawable.oval_white);
                trainTypeImage.setImageResource(R.drawable.oval_white);
                fastTrainTypeImage.setImageResource(R.drawable.oval_white);
            }
        });
        airplaneTypeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType =2;
                normalTypeImage.setImageResource(R.drawable.oval_white);
                airplaneTypeImage.setImageResource(R.drawable.oval);
                trainTypeImage.setImageResource(R.drawable.oval_white);
                fastTrainTypeImage.setImageResource(R.drawable.oval_white);
            }
        });
        trainTypeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType =3;
                normalTypeImage.setImageResource(R.drawable.oval_white);
                airplaneTypeImage.setImageResource(R.drawable.oval_white);
                trainTypeImage.setImageResource(R.drawable.oval);
                fastTrainTypeImage.setImageResource(R.drawable.oval_white);
            }
        });
         fastTrainTypeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType =4;
                normalTypeImage.setImageResource(R.drawable.oval_white);
                airplaneTypeImage.setImageResource(R.drawable.oval_white);
                trainTypeImage.setImageResource(R.drawable.oval_white);
                fastTrainTypeImage.setImageResource(R.drawable.oval);
            }
        });


        sureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot 0 throttles the confirm button; a tap that comes too soon only shows the
                // fast-click message and returns nothing.
                if (!isClickAllowed(0)) {
                    ToastUtil.show(AppConstants.fastClickMessage);
                    return;
                }
                Intent in = new Intent();
                // Maps the selection to the int extra "vehicleuse": 1→2, 2→3, 3→4, 4→5. Every
                // branch sets RESULT_OK and closes, so confirming always yields a value.
                switch (selectedType) {
                    // A value of 0 is treated like the first option, returning 2 after the prompt
                    // toast.
                    case 0:
                       ToastUtil.show("请选择包车类型");
                        in.putExtra("vehicleuse", 2);
                        setResult(RESULT_OK, in);
                        finish();
                        break;
                    case 1:
                        in.putExtra("vehicleuse", 2);
                        setResult(RESULT_OK, in);
                        finish();
                        break;
                    case 2:
                        in.putExtra("vehicleuse", 3);
                        setResult(RESULT_OK, in);
                        finish();
                        break;
                    case 3:
                        in.putExtra("vehicleuse", 4);
                        setResult(RESULT_OK, in);
                        finish();
                        break;
                    case 4:
                        in.putExtra("vehicleuse", 5);
                        setResult(RESULT_OK, in);
                        finish();
                        break;

                    // The default maps to 1, a value none of the four option listeners produces,
                    // since they only set selectedType to 1 to 4.
                    default:
                        in.putExtra("vehicleuse", 1);
                        setResult(RESULT_OK, in);
                        finish();
                        break;
                }

            }
        });


    }

    /**
     * 两次点击按钮之间的点击间隔不能少于1000毫秒
     */
    public boolean isClickAllowed(int ID) {

        // Slots 0 to 2 each keep their own timestamp, so they throttle independently; any other ID
        // is refused. The stored time is replaced even on a refusal, so a run of taps stays
        // blocked until a full 1000 ms pause: after a long idle, taps at 0, 600 and 1300 ms let
        // only the first pass, since 600 and then 1300 minus 600, which is 700, are both under the
        // limit.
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
            // Written after the check, so the next call measures from this tap whether or not it
            // was allowed.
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
            // Slot 2 keeps its own timestamp, so taps counted here never block slot 0 on the
            // confirm button.
            lastClickTime2 = currentClickTime;
        } else
            flag = false;

        return flag;
    }
}
