/*
 * Keeps one TextView per star and redraws all of them from a float mark whenever the mark or the
 * star count changes. Taps only set whole marks, while setSelectedNumber can also set halves.
 */
package lanroro.renrenbus.user.com.util.star;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of stars showing a mark (whole and half stars); a tap on a star sets the mark to that star
 * and tells the listener, unless interaction is switched off (setDisEnableInteraction(true)).
 */
public class StarRatingView extends LinearLayout {

    public interface OnStarChangeListener {
        void onStarChanged(float mark, int position);
    }

    private int totalNumber = 5;
    private float selectedNumber;
    private boolean interaction = true;
    private OnStarChangeListener listener;

    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Stars exist from construction on, so setSelectedNumber works at once.
        build();
    }

    public void setStartTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
        // Rebuilding throws the old stars and their click handlers away; the current mark is kept
        // and redrawn.
        build();
    }

    public void setSelectedNumber(float selectedNumber) {
        this.selectedNumber = selectedNumber;
        refresh();
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.listener = listener;
    }

    public void setDisEnableInteraction(boolean disEnable) {
        this.interaction = !disEnable;
    }

    private void build() {
        removeAllViews();
        for (int i = 0; i < totalNumber; i++) {
            final int position = i;
            TextView star = new TextView(getContext());
            star.setTextSize(16);
            star.setOnClickListener(v -> {
                // The flag is read at tap time, so switching it off also affects stars already
                // built.
                if (!interaction) return;
                selectedNumber = position + 1;
                refresh();
                // Called after the redraw with the new whole mark and the star's 0-based index: a
                // tap on the third star gives 3.0 and 2.
                if (listener != null) listener.onStarChanged(selectedNumber, position);
            });
            addView(star);
        }
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView star = (TextView) getChildAt(i);
            // With a mark of 3.5 and five stars, stars 0–2 are full, star 3 is half (3.5 is above
            // 3 but below 4), and star 4 is empty.
            boolean full = selectedNumber >= i + 1;
            boolean half = !full && selectedNumber > i;
            star.setText(full ? "★" : half ? "⯪" : "☆");
            star.setTextColor(full || half ? Color.parseColor("#FFA000") : Color.parseColor("#BBBBBB"));
        }
    }
}
