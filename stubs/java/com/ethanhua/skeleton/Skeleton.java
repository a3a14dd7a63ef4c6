/* Stand-in for the Skeleton library's Skeleton (not served by Maven Central): only the member this app calls, written from its caller. */
package com.ethanhua.skeleton;

import android.view.View;

public class Skeleton {

    private Skeleton() {
    }

    /** Bind: starts a placeholder for the given view. */
    public static ViewSkeletonScreen.Builder bind(View target) {
        return new ViewSkeletonScreen.Builder(target);
    }
}
