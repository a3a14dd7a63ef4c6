/*
 * Shows the about page: a titled screen with a back control, and one label that joins the app name
 * with the versionName the package manager reports for this app's own package.
 */
package lanroro.renrenbus.user.com.activity.me.contactus;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;

/**
 * 关于我们: the app's name and installed version.
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        // Starts empty, so the label falls back to the app name alone if the lookup throws or
        // versionName is null.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.app_name) + " " + (version == null ? "" : version));
    }
}
