/* Stand-in for a FlycoAnimation show animation (not served by Maven Central), kept under the obfuscated name its callers use: written from its callers. */
package b.d.a.b;

import android.view.View;
import android.view.animation.OvershootInterpolator;

/** Show animation: the dialog content drops in from above and settles with a small bounce. */
public class a_2 {

    public void a(View view) {
        view.setTranslationY(-view.getResources().getDisplayMetrics().heightPixels / 4f);
        view.animate().translationY(0).setDuration(400).setInterpolator(new OvershootInterpolator()).start();
    }
}
