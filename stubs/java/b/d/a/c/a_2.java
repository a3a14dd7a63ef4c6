/* Stand-in for a FlycoAnimation dismiss animation (not served by Maven Central), kept under the obfuscated name its callers use: written from its callers. */
package b.d.a.c;

/**
 * Dismiss animation. The callers pass it and never read it; the stand-in dialog closes at once
 * (callers and tests expect it gone right after dismiss()), so there is nothing to play.
 */
public class a_2 {
}
