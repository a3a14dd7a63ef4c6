/* Stand-in for the CircleDialog library (not served by Maven Central): only the members this app calls, written from its callers. */
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ButtonParams;

/** Callback that adjusts the ButtonParams of a dialog while it is being built. */
public interface ConfigButton {
    void onConfig(ButtonParams params);
}
