/*
 * Draws the letters in equal-height rows down the view and maps a touch's Y to one of those rows.
 * The mapped letter goes to the optional listener on every touch event except ACTION_UP. onDraw
 * and onTouchEvent both divide the height by LETTERS.length, so the drawn row and the reported
 * letter agree.
 */
package lanroro.renrenbus.user.com.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A to Z index beside a city list: touching or sliding over a letter reports that letter.
 */
public class SideLetterBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangedListener onLetterChangedListener;

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#858B9C"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.onLetterChangedListener = onLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline sits a quarter cell above each row's bottom: with a height of 520 the
            // cell is 20, so A is drawn at y = 15.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 1) - cell / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A Y of 130 on a height of 520 gives 130 / 520 * 26 = 6.5, cast to 6, which is G. Below
        // the view the index reaches 26 or more and is ignored. Less than one cell above the top
        // truncates toward zero to 0 and reports A.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (index >= 0 && index < LETTERS.length && onLetterChangedListener != null
                && event.getAction() != MotionEvent.ACTION_UP) {
            onLetterChangedListener.onLetterChanged(LETTERS[index]);
        }
        // Always consumes the event, so the move events of a slide keep arriving here.
        return true;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
