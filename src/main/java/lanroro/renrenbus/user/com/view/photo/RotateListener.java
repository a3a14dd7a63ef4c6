/*
 * Receives each move's rotation change in degrees and the midpoint of the two fingers.
 */
package lanroro.renrenbus.user.com.view.photo;

/**
 * 监听双指旋转的接口
 */

interface RotateListener {
    void onRotate(float rotateAngle, float focusX, float focusY);
}
