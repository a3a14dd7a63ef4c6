/* Stand-in for the FlycoDialog library (not served by Maven Central): only the members this app calls, written from its callers. */
package com.flyco.dialog.listener;

/** Button click callback of the dialog com.flyco.dialog.widget.NormalDialog. */
public interface OnBtnClickL {
    void onBtnClick();
}
