/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout; Maven Central serves only 2.x under another package): only the members this app calls, written from its callers. */
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The same OnLoadMoreListener under its second obfuscated name. Its callers implement c with
 * either name of the layout type (h or RefreshLayout), so both are offered here.
 */
public interface a_2 extends a {
    @Override
    default void c(com.scwang.smartrefresh.layout.a.h refreshLayout) {
        c((RefreshLayout) refreshLayout);
    }

    default void c(RefreshLayout refreshLayout) {
    }
}
