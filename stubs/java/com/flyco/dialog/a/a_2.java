/* Stand-in for the FlycoDialog library (not served by Maven Central): only the members this app calls, written from its callers. */
package com.flyco.dialog.a;

/** Button click callback of the dialog com.flyco.dialog.c.a_2. */
public interface a_2 {
    void a();
}
