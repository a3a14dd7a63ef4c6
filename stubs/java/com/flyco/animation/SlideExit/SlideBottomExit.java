/* Stand-in for FlycoAnimation's SlideBottomExit dismiss animation (not served by Maven Central), written from its callers. */
package com.flyco.animation.SlideExit;

/**
 * Dismiss animation. The callers pass it and never read it; the stand-in dialog closes at once
 * (callers and tests expect it gone right after dismiss()), so there is nothing to play.
 */
public class SlideBottomExit {
}
