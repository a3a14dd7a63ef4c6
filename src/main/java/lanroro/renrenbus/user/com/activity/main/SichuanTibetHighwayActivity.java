/*
 * Shows the activity_sichuan_tibet_highway layout once BaseActivity's own onCreate has run, with
 * no other behaviour of its own.
 */
package lanroro.renrenbus.user.com.activity.main;

import android.os.Bundle;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;

/**
 * 川藏公路
 */
public class SichuanTibetHighwayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sichuan_tibet_highway);
    }
}
