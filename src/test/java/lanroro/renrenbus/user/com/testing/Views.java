/*
 * Searches a view tree depth-first, in child order, and gives back the first matching TextView.
 * Buttons count because they are TextViews.
 */
package lanroro.renrenbus.user.com.testing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Finds views the way a user sees them: by their text.
 */
public final class Views {

    private Views() {
    }

    /** The first shown TextView (or Button) under root whose text is exactly this. */
    public static TextView withText(View root, String text) {
        // isShown is false when this view or any ancestor is not VISIBLE, so hidden views with
        // matching text are skipped. The text must match exactly, with no trimming or case
        // folding; when nothing matches, null is returned.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
