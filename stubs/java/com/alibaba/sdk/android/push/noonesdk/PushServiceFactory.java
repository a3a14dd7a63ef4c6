/* Stand-in for the Aliyun push SDK's PushServiceFactory (not served by Maven Central; its push service can't be reached): only the members this app calls, written from its callers. The device is registered under one fixed id. */
package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {

    private static final CloudPushService SERVICE = () -> "standin-push-device";

    private PushServiceFactory() {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
