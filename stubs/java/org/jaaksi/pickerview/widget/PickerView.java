/* Stand-in for the jaaksi PickerView library (not served by Maven Central): only what this app uses, written from its callers. */
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * One wheel column: five rows with the selected one in the middle between two lines. Dragging
 * moves the selection a row per row height; a tap on a row above or below selects that row.
 */
public class PickerView extends View {

    public interface Adapter {
        int getItemCount();

        CharSequence getText(int position);
    }

    public interface OnSelectedListener {
        void onSelected(PickerView view, int position);
    }

    private static final int ROWS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private Adapter adapter;
    private OnSelectedListener listener;
    private int selected;
    private int centerColor = 0xFF333333;
    private int outColor = 0xFF999999;
    private float downY;
    private int downPosition;
    private boolean dragged;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Colours of the selected row and of the others. */
    public void setColor(int centerColor, int outColor) {
        this.centerColor = centerColor;
        this.outColor = outColor;
        invalidate();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        setSelectedPosition(selected);
        requestLayout();
    }

    public void setSelectedPosition(int position) {
        int count = adapter == null ? 0 : adapter.getItemCount();
        selected = Math.max(0, Math.min(position, count - 1));
        invalidate();
    }

    public int getSelectedPosition() {
        return selected;
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    private int rowHeight() {
        return (int) (paint.getTextSize() * 2.2f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) paint.measureText("0000年00月");
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(rowHeight() * ROWS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        int row = rowHeight();
        paint.setColor(0xFFE0E0E0);
        canvas.drawLine(0, centerY - row / 2f, getWidth(), centerY - row / 2f, paint);
        canvas.drawLine(0, centerY + row / 2f, getWidth(), centerY + row / 2f, paint);
        if (adapter == null) {
            return;
        }
        float baseline = -(paint.ascent() + paint.descent()) / 2f;
        for (int k = -ROWS / 2; k <= ROWS / 2; k++) {
            int position = selected + k;
            if (position < 0 || position >= adapter.getItemCount()) {
                continue;
            }
            paint.setColor(k == 0 ? centerColor : outColor);
            CharSequence text = adapter.getText(position);
            canvas.drawText(text, 0, text.length(), getWidth() / 2f, centerY + k * row + baseline, paint);
        }
    }

    /**
     * Selection follows the finger row by row and stops at the first and last items. Unlike the
     * library's PickerView, this stub has no fling momentum, no animated settling on the nearest
     * row and no wrap-around from the last item back to the first.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downPosition = selected;
                dragged = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged |= Math.abs(event.getY() - downY) > touchSlop;
                if (dragged) {
                    setSelectedPosition(downPosition - Math.round((event.getY() - downY) / rowHeight()));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    setSelectedPosition(selected + Math.round((event.getY() - getHeight() / 2f) / rowHeight()));
                }
                if (selected != downPosition && listener != null) {
                    listener.onSelected(this, selected);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setSelectedPosition(downPosition);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
