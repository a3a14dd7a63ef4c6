/* Stand-in for Aliyun push's AndroidPopupActivity: the screen a system (vendor-channel) notification opens. The stand-in has no vendor channel; started with the extras title, summary and extraMap (a JSON object of strings, as for MessageReceiver) it hands them to onSysNoticeOpened once the screen is created (after the subclass's onCreate). */
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

public class AndroidPopupActivity extends Activity {

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("extraMap")) {
            onSysNoticeOpened(intent.getStringExtra("title"), intent.getStringExtra("summary"),
                    MessageReceiver.toMap(intent.getStringExtra("extraMap")));
        }
    }

    protected void onSysNoticeOpened(String title, String content, Map<String, String> extMap) {
    }
}
