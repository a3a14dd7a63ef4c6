/* Stand-in for the jaaksi PickerView library (not served by Maven Central): only what this app uses, written from its callers. */
package org.jaaksi.pickerview.e;

/** The second name of the date helper {@link a}. */
public class a_2 extends a {

    private a_2() {
    }
}
