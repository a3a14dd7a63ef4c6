/* Stand-in for the XBanner library (com.stx.xhb.xbanner, not served by Maven Central): only the members this app calls, written from its callers. */
package com.stx.xhb.xbanner.entity;

/** A banner item that names its own image (a URL or a drawable resource id). */
public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
