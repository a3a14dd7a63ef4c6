/* Stand-in for bigkoo's Android-PickerView 3.x (not served by Maven Central): only what this app uses, written from its callers. */
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

/**
 * A wheel: five rows with the current item in the middle between two lines. Dragging moves the
 * current item a row per row height, a tap on a row above or below moves to it; when the finger
 * lifts on another item the listener hears of it. setCurrentItem does not call the listener.
 */
public class WheelView extends View {

    private static final int ROWS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private ArrayWheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private int current;
    private int centerColor = 0xFF2A2A2A;
    private int outColor = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private String label = "";
    private boolean centerLabel = true;
    private float downY;
    private int downItem;
    private boolean dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        setCurrentItem(current);
        requestLayout();
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        current = Math.max(0, Math.min(index, count - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        centerColor = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        outColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    /** Text after the item: on the middle row only, or on every row when not centre-only. */
    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    public void isCenterLabel(Boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    private int rowHeight() {
        return (int) (paint.getTextSize() * 2.2f);
    }

    private String text(int index, boolean middle) {
        return adapter.getItem(index) + (middle || !centerLabel ? label : "");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (int i = 0; adapter != null && i < adapter.getItemsCount(); i++) {
            width = Math.max(width, paint.measureText(text(i, true)));
        }
        setMeasuredDimension(resolveSize((int) width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(rowHeight() * ROWS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        int row = rowHeight();
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - row / 2f, getWidth(), centerY - row / 2f, paint);
        canvas.drawLine(0, centerY + row / 2f, getWidth(), centerY + row / 2f, paint);
        if (adapter == null) {
            return;
        }
        float baseline = -(paint.ascent() + paint.descent()) / 2f;
        for (int k = -ROWS / 2; k <= ROWS / 2; k++) {
            int index = current + k;
            if (index < 0 || index >= adapter.getItemsCount()) {
                continue;
            }
            paint.setColor(k == 0 ? centerColor : outColor);
            canvas.drawText(text(index, k == 0), getWidth() / 2f, centerY + k * row + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = current;
                dragged = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged |= Math.abs(event.getY() - downY) > touchSlop;
                if (dragged) {
                    // The current item jumps a whole row at a time as the finger moves, and rows
                    // are always drawn at fixed positions. The library's wheel instead scrolls
                    // smoothly by pixels between rows.
                    setCurrentItem(downItem - Math.round((event.getY() - downY) / rowHeight()));
                }
                return true;
            case MotionEvent.ACTION_UP:
                // When the finger lifts, the wheel stops at once on the row it was on, or on the
                // tapped row, with no fling. The library's wheel keeps scrolling after a fling and
                // then eases onto the nearest row.
                if (!dragged) {
                    setCurrentItem(current + Math.round((event.getY() - getHeight() / 2f) / rowHeight()));
                }
                if (current != downItem && listener != null) {
                    listener.onItemSelected(current);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setCurrentItem(downItem);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
