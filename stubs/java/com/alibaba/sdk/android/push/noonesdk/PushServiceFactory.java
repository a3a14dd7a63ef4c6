/* Stand-in for Aliyun push's PushServiceFactory: gives the CloudPushService of the running application. */
package com.alibaba.sdk.android.push.noonesdk;

import android.app.ActivityThread;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {

    private PushServiceFactory() {
    }

    /**
     * Needs no earlier PushServiceFactory.init here, unlike Aliyun's, and makes a new service on
     * each call.
     */
    public static CloudPushService getCloudPushService() {
        return new CloudPushService(ActivityThread.currentApplication());
    }
}
