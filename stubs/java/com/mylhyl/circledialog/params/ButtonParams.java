/* Stand-in for the CircleDialog library (not served by Maven Central): only the members this app calls, written from its callers. */
package com.mylhyl.circledialog.params;

/** Look of one button. Sizes are in pixels; CircleDialog.Builder fills in the defaults. */
public class ButtonParams {
    /** Text colour. */
    public int textColor;
    /** Text size. */
    public int textSize;
    /** Height. */
    public int height;
}
