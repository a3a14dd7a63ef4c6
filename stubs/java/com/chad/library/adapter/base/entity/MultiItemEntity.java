/* Stand-in for BRVAH 2.x (BaseRecyclerViewAdapterHelper, not served by Maven Central in that version): only what this app uses, written from its callers. */
package com.chad.library.adapter.base.entity;

/** An item of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}: its type picks the row layout. */
public interface MultiItemEntity {
    int getItemType();
}
