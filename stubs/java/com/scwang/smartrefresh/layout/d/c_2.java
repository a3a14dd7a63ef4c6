/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout; Maven Central serves only 2.x under another package): only the members this app calls, written from its callers. */
package com.scwang.smartrefresh.layout.d;

/** The same OnRefreshListener under its second obfuscated name. */
public interface c_2 extends c {
}
