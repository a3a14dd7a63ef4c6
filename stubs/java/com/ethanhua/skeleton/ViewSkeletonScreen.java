/* Stand-in for the Skeleton library's ViewSkeletonScreen (not served by Maven Central): only the members this app calls, written from its caller. */
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * While shown, the target view is taken out of its parent and a placeholder (the given layout on
 * the given colour) stands in its place, with the same layout params and id; {@link #hide()} puts
 * the target back.
 */
public class ViewSkeletonScreen {

    private final View target;
    private final View placeholder;

    private ViewSkeletonScreen(View target, View placeholder) {
        this.target = target;
        this.placeholder = placeholder;
    }

    private void show() {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(target);
        parent.removeView(target);
        placeholder.setId(target.getId());
        parent.addView(placeholder, index, target.getLayoutParams());
    }

    /** Hide: the target comes back where the placeholder was. */
    public void hide() {
        ViewGroup parent = (ViewGroup) placeholder.getParent();
        if (parent == null) {
            return;
        }
        placeholder.clearAnimation();
        int index = parent.indexOfChild(placeholder);
        parent.removeView(placeholder);
        parent.addView(target, index, target.getLayoutParams());
    }

    public static class Builder {
        private final View target;
        private int layout;
        private boolean shimmer = true;
        private int duration = 1000;
        private int colorRes;

        Builder(View target) {
            this.target = target;
        }

        /** Load: the placeholder layout. */
        public Builder load(int layout) {
            this.layout = layout;
            return this;
        }

        /** Shimmer on or off; here a pulse of the placeholder. */
        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        /** Angle of the shimmer band; the pulse has none. */
        public Builder angle(int angle) {
            return this;
        }

        /** Shimmer duration in milliseconds. */
        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        /** Shimmer colour resource, shown behind the placeholder layout. */
        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        /** Show: puts the placeholder in the target's place. */
        public ViewSkeletonScreen show() {
            FrameLayout placeholder = new FrameLayout(target.getContext());
            if (colorRes != 0) {
                placeholder.setBackgroundColor(ContextCompat.getColor(target.getContext(), colorRes));
            }
            if (layout != 0) {
                LayoutInflater.from(target.getContext()).inflate(layout, placeholder, true);
            }
            if (shimmer) {
                Animation pulse = new AlphaAnimation(1f, 0.5f);
                pulse.setDuration(duration);
                pulse.setRepeatMode(Animation.REVERSE);
                pulse.setRepeatCount(Animation.INFINITE);
                placeholder.startAnimation(pulse);
            }
            ViewSkeletonScreen screen = new ViewSkeletonScreen(target, placeholder);
            screen.show();
            return screen;
        }
    }
}
