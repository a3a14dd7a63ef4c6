/*
 * Offers two rows that each call the inherited openWebPage with a page title and a key,
 * "userRegisterNote" or "userLegalNote". The progressDialog is set up first, before either row can
 * be tapped.
 */
package lanroro.renrenbus.user.com.activity.me.personaldata;

import android.os.Bundle;
import android.widget.TextView;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.util.LoadingDialog2;

/**
 * 法律条款: the service agreement and the privacy policy, each opened as a web page.
 */
public class LegalProvisionsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal_provisions);
        ((TextView) findViewById(R.id.tv_title)).setText("法律条款");
        progressDialog = new LoadingDialog2(this, R.style.progressDialog);
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        findViewById(R.id.ll_service_agreement).setOnClickListener(v -> openWebPage("服务协议", "userRegisterNote"));
        findViewById(R.id.ll_privacy_policy).setOnClickListener(v -> openWebPage("隐私政策", "userLegalNote"));
    }
}
