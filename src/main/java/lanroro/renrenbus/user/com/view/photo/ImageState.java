/*
 * Snapshot of an image's display state: rectangles, zoom focus, scale, angle and scale type.
 */
package lanroro.renrenbus.user.com.view.photo;

import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * 维护ImageView当前显示矩阵与其所在坐标信息的容器
 *
 */
public class ImageState {
    /**
     * 最开始时候的矩阵
     */
    RectF baseRect = new RectF();
    RectF targetRect = new RectF();
    RectF startRect = new RectF();
    /**
     * 当前边界整体坐标位置
     */
    RectF bounds = new RectF();
    /**
     * 放缩中心点
     */
    PointF focus = new PointF();
    /**
     * 放缩倍数
     */
    float scale;
    /***
     * 旋转角度
     */
    float angle;
    /**
     * 放缩类型
     */
    ImageView.ScaleType scaleType;

    /**
     * Copies each passed rectangle and point into this object's own instances with set(), so later
     * changes to the arguments do not affect the snapshot.
     */
    public ImageState(RectF baseRect,RectF targetRect, RectF startRect, RectF bounds, PointF focus,float scale, float angle, ImageView.ScaleType scaleType) {
        this.baseRect.set(baseRect);
        this.startRect.set(startRect);
        this.targetRect.set(targetRect);
        this.scale = scale;
        this.scaleType = scaleType;
        this.angle = angle;
        this.bounds.set(bounds);
        this.focus.set(focus);
    }
}
