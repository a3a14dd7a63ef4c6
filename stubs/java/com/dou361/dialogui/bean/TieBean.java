/* Stand-in for the DialogUI library (not served by Maven Central): only the members this app calls, written from its callers. */
package com.dou361.dialogui.bean;

/** One entry of a selection list: its title, its id, and no title colour of its own (null). */
public class TieBean {

    private final String title;
    private final int id;

    public TieBean(String title, int id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return null;
    }
}
