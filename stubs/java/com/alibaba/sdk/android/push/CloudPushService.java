/* Stand-in for the Aliyun push SDK's CloudPushService (not served by Maven Central; its push service can't be reached): only the members this app calls, written from its callers. */
package com.alibaba.sdk.android.push;

public interface CloudPushService {

    /** This device's id at the push service. */
    String getDeviceId();
}
