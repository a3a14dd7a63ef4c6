/* Stand-in for the CircleDialog library (not served by Maven Central): only the members this app calls, written from its callers. */
package com.mylhyl.circledialog.params;

/** Look of the title. Sizes are in pixels; CircleDialog.Builder fills in the defaults. */
public class TitleParams {
    /** Minimum height. */
    public int height;
    /** Text size. */
    public int textSize;
}
