/* Stand-in for the FlycoDialog library (not served by Maven Central): only the members this app calls, written from its callers. */
package com.flyco.dialog.listener;

/**
 * The same button callback as com.flyco.dialog.a.a_2 under its other name. It extends that one so
 * that the dialog takes either kind in one method, and lambdas passed to it stay unambiguous.
 */
public interface OnBtnClickL extends com.flyco.dialog.a.a_2 {
    void onBtnClick();

    @Override
    default void a() {
        onBtnClick();
    }
}
