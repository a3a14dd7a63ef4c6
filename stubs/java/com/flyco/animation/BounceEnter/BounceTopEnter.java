/* Stand-in for FlycoAnimation's BounceTopEnter show animation (not served by Maven Central): only the member this app uses, written from its callers. */
package com.flyco.animation.BounceEnter;

import android.view.View;
import android.view.animation.OvershootInterpolator;

/** Show animation: the dialog content drops in from above and settles with a small bounce. */
public class BounceTopEnter {

    public void playOn(View view) {
        view.setTranslationY(-view.getResources().getDisplayMetrics().heightPixels / 4f);
        view.animate().translationY(0).setDuration(400).setInterpolator(new OvershootInterpolator()).start();
    }
}
