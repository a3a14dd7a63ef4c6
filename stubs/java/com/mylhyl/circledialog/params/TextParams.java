/* Stand-in for the CircleDialog library (not served by Maven Central): only the members this app calls, written from its callers. */
package com.mylhyl.circledialog.params;

/** Look of the message text. Sizes are in pixels; CircleDialog.Builder fills in the defaults. */
public class TextParams {
    /** Padding: left, top, right, bottom. */
    public int[] padding;
    /** Minimum height. */
    public int height;
    /** Text colour. */
    public int textColor;
    /** Text size. */
    public int textSize;
}
