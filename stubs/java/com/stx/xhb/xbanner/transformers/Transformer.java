/* Stand-in for the XBanner library (com.stx.xhb.xbanner, not served by Maven Central): only the members this app calls, written from its callers. */
package com.stx.xhb.xbanner.transformers;

/** Page-change effects; Default is the plain slide. */
public enum Transformer {
    /**
     * Only Default exists here; the library's enum has further effects.
     */
    Default
}
