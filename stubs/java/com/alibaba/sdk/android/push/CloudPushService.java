/* Stand-in for Aliyun push's CloudPushService: the device's push identity. The id is made once and kept in the app's preferences file "aliyun_push_standin" (key "device_id"), so it stays the same across starts and logouts. */
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class CloudPushService {

    private final Context context;

    public CloudPushService(Context context) {
        this.context = context;
    }

    public String getDeviceId() {
        SharedPreferences preferences = context.getSharedPreferences("aliyun_push_standin", Context.MODE_PRIVATE);
        String id = preferences.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
