/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout; Maven Central serves only 2.x under another package): only the members this app calls, written from its callers. */
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * OnRefreshListener under its obfuscated name, with a(h) as its method. It extends the real name
 * so the layout keeps one listener, and a lambda given to y(..) picks this type unambiguously.
 */
public interface c extends OnRefreshListener {
    void a(com.scwang.smartrefresh.layout.a.h refreshLayout);

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        a((com.scwang.smartrefresh.layout.a.h) refreshLayout);
    }
}
