/*
 * Makes an ImageView that the user drags vertically by rewriting its RelativeLayout topMargin,
 * while a touch with no vertical step above 2 px counts as a click. The constructor converts the
 * dp limits to pixels once. Each time the window becomes visible, the view is placed 280 dp above
 * the screen bottom. The parent must be a RelativeLayout, because its layout params are cast to
 * that type.
 */
package lanroro.renrenbus.user.com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * <p>Description:代码设置控件的 topMargin, 使之在竖直方向上限制可以移动范围</p>
 */
public class ShareImageView extends ImageView {

    private float lastRawX, lastRawY;
    private boolean isClick;

    private int minTopMargin;
    private int bottomReserve;
    private int screenHeight;
    private int initialBottomGap;
    private Context context;

    public ShareImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        screenHeight = getScreenHeight(context);

        minTopMargin = dipToPx(context, 30);
        bottomReserve = dipToPx(context, 260);
        initialBottomGap = dipToPx(context, 280);

    }

    public static int dipToPx(Context context, float dip) {
        // Rounds half up. For example, at density 2.0, 30 dp gives 30 * 2 + 0.5 = 60.5, which
        // truncates to 60 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:

                isClick = true;

                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:

                float rawX = event.getRawX();
                float rawY = event.getRawY();

                int dy = (int) (rawY - lastRawY);
                // Horizontal motion is ignored, and a single move step above 2 px vertically
                // cancels the click for the rest of the gesture.
                if (Math.abs(dy) > 2) isClick = false;

                int top = getTop();
                top += dy;

                // Example: screenHeight 1920 at density 3 gives limits of 90 and 1920 - 780 =
                // 1140. A top outside 90 to 1140 is dropped rather than clamped, but lastRawY
                // still advances.
                if (top > minTopMargin && top < screenHeight - bottomReserve) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
                    params.topMargin = top;
                    setLayoutParams(params);
                }

                lastRawX = rawX;
                lastRawY = rawY;

                break;

            case MotionEvent.ACTION_UP:

                if (isClick) {
                    performClick();
                }

                break;
        }

        // Consuming every event, including DOWN, keeps the following MOVE and UP events coming to
        // this view.
        return true;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
            // Example: 1920 - 280 dp at density 3 (840 px) gives a topMargin of 1080.
            layoutParams.topMargin = screenHeight - initialBottomGap;
            setLayoutParams(layoutParams);
        }
    }
}
