/*
 * Turns two-finger moves into rotation steps. It measures the slope of the line through pointers 0
 * and 1. A pointer going down or up with exactly two pointers sets the baseline slope. Each move
 * with more than one pointer reports the change in angle and the fingers' midpoint to the
 * listener.
 */
package lanroro.renrenbus.user.com.view.photo;

import android.view.MotionEvent;

/**
 * 双指旋转的角度监听器
 */
public class RotationDetector {

    private RotateListener listener;
    private float x0, x1, y0, y1;
    private float lastAngle, currentAngle;

    public RotationDetector(RotateListener listener) {
        this.listener = listener;
    }

    private float computeSlope(MotionEvent event) {
        x0 = event.getX(0);
        y0 = event.getY(0);
        x1 = event.getX(1);
        y1 = event.getY(1);
        // If both x values are equal, the division gives an infinity (atan gives ±90°), or NaN
        // when y values are equal too.
        return (y1 - y0) / (x1 - x0);
    }

    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Falls through, so a pointer going down or up is handled the same way.
            case MotionEvent.ACTION_POINTER_DOWN:

            case MotionEvent.ACTION_POINTER_UP:

                if (event.getPointerCount() != 2) {
                    return;
                }
                lastAngle = computeSlope(event);
                break;
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    currentAngle = computeSlope(event);
                    // atan only gives -90° to 90°: slope 1 (45°) to 0 (0°) reports -45, but
                    // crossing vertical jumps by about 180 and is dropped by the check below.
                    double rotateAngle = Math.toDegrees(Math.atan(currentAngle)) - Math.toDegrees(Math.atan(lastAngle));
                    if (Math.abs(rotateAngle) <= 120) {//防止旋转角度太大
                        listener.onRotate((float) rotateAngle, (x0 + x1) / 2, (y0 + y1) / 2);
                    }

                    // The baseline advances even when the step was dropped, so the next move is
                    // measured from here.
                    lastAngle = currentAngle;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
    }
}
