/*
 * Builds a pull-to-refresh header whose inner row has a fixed 60 dp height, while the header's own
 * list layout height, starting at 0, decides how much of it shows. The list pulls it open through
 * setVisiableHeight and sets its text through setState.
 */
package lanroro.renrenbus.user.com.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新头部: a spinner and a line of text whose shown height follows the pull.
 */
public class AbListViewHeader extends LinearLayout {
    private final LinearLayout content;
    private final ProgressBar progressBar;
    private final int headerHeight;

    public AbListViewHeader(Context context) {
        super(context);
        // At density 2 this is 120 px, and the spinner square is 60 px.
        headerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        content.addView(progressBar, new LayoutParams(headerHeight / 2, headerHeight / 2));
        TextView text = new TextView(context);
        text.setText("下拉刷新");
        content.addView(text);
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
        // AbsListView layout params make the view usable as a list header, and a height of 0
        // starts it closed; getVisiableHeight relies on these params being set here.
        setLayoutParams(new android.widget.AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    /** Height of the header when fully shown. */
    public int getHeaderHeight() {
        return headerHeight;
    }

    public int getVisiableHeight() {
        return getLayoutParams().height;
    }

    public void setVisiableHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Negative heights clamp to 0, so -30 gives 0; heights above headerHeight are kept, so the
        // header can be pulled past its full size.
        params.height = Math.max(0, height);
        setLayoutParams(params);
    }

    public void setHeaderProgressBarDrawable(Drawable drawable) {
        progressBar.setIndeterminateDrawable(drawable);
    }

    public ProgressBar getHeaderProgressBar() {
        return progressBar;
    }

    /** 0 pull to refresh, 1 release to refresh, 2 refreshing (spinner shown). */
    public void setState(int state) {
        progressBar.setVisibility(state == 2 ? VISIBLE : GONE);
        // The text is found by position, after the spinner at index 0; adding a view before it
        // would break this cast.
        TextView text = (TextView) content.getChildAt(1);
        if (state == 2) {
            text.setText("正在刷新...");
        } else if (state == 1) {
            text.setText("松开刷新");
        } else {
            text.setText("下拉刷新");
        }
    }
}
