/* Stand-in for AMap search's AMapException: the error the search constructors declare (the stand-in's never throw it). */
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
