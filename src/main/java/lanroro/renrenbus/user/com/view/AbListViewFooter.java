/*
 * Builds a fixed-height footer in code: an inner centred row of spinner and text. The state code
 * picks the text and whether the spinner shows, and hide and show toggle the row.
 */
package lanroro.renrenbus.user.com.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载更多底部: state 1 offers to load more, 2 shows the spinner while loading, 4 says there is
 * nothing more.
 */
public class AbListViewFooter extends LinearLayout {
    private final LinearLayout content;
    private final ProgressBar progressBar;
    private final TextView text;
    private final int footerHeight;

    public AbListViewFooter(Context context) {
        super(context);
        // This is 48 dp in pixels: at density 3 it is 144 px, and the spinner square is half of
        // that, 72 px.
        footerHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
        content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        content.addView(progressBar, new LayoutParams(footerHeight / 2, footerHeight / 2));
        text = new TextView(context);
        content.addView(text);
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight));
    }

    public int getFooterHeight() {
        return footerHeight;
    }

    public void setState(int state) {
        // Only state 2 shows the spinner; any code other than 2 or 4, state 1 included, reads
        // 加载更多.
        progressBar.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        if (state == 2) {
            text.setText("正在加载...");
        } else if (state == 4) {
            text.setText("没有更多了");
        } else {
            text.setText("加载更多");
        }
    }

    public void hide() {
        // Only the inner row is hidden; the footer itself stays in the list.
        content.setVisibility(View.GONE);
    }

    public void show() {
        content.setVisibility(View.VISIBLE);
    }

    public ProgressBar getFooterProgressBar() {
        return progressBar;
    }

    public void setFooterProgressBarDrawable(Drawable drawable) {
        progressBar.setIndeterminateDrawable(drawable);
    }
}
