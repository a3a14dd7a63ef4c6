/* Stand-in for the CircleDialog library (not served by Maven Central): only the members this app calls, written from its callers. */
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TitleParams;

/** Callback that adjusts the TitleParams of a dialog while it is being built. */
public interface ConfigTitle {
    void onConfig(TitleParams params);
}
