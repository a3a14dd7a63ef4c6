/*
 * Touch handling here takes over only when zoom is enabled and two or more pointers are down. Then
 * a ScaleGestureDetector sets the view's scale, and with rotation enabled the angle between the
 * first two pointers sets the rotation. Both flags start off and, once set by enable or
 * enableRotate, stay on.
 */
package lanroro.renrenbus.user.com.view.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The full-size picture in the big-picture dialog: once enabled, two fingers zoom it (1x to 4x)
 * and, with rotation enabled, turn it by the angle between them.
 */
public class PhotoView extends ImageView {

    private boolean zoom;
    private boolean rotate;
    private float startAngle;
    private float startRotation;
    private final ScaleGestureDetector scaleDetector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamped to the range 1 to 4 from the current scaleX, e.g. 3.5 times a factor of
                // 1.2 gives 4.2, which is stored as 4.
                float scale = Math.max(1f, Math.min(4f, getScaleX() * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    public void enable() {
        zoom = true;
    }

    public void enableRotate() {
        rotate = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoom && event.getPointerCount() > 1) {
            scaleDetector.onTouchEvent(event);
            if (rotate) {
                float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
                if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
                    startAngle = angle;
                    // Recorded when the second finger lands, so later moves rotate relative to
                    // this start: an angle going from 30° to 50° adds 20° to the starting
                    // rotation.
                    startRotation = getRotation();
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    setRotation(startRotation + angle - startAngle);
                }
            }
            return true;
        }
        // With one finger, or with zoom off, the ImageView's own handling applies.
        return super.onTouchEvent(event);
    }
}
