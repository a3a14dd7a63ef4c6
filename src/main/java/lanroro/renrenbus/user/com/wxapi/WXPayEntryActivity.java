/*
 * Receives WeChat Pay results. The activity creates its own WeChat API object and hands it the
 * launch intent and any later intent. onResp turns the errCode into a toast, stores a value in
 * AppConstants.maxRetryCount and finishes.
 */
package lanroro.renrenbus.user.com.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.AppConstants;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

        // A separate API object per instance, created here rather than taken from
        // ProjectApplication; onNewIntent relies on it being set.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 stores 0, -1 stores -1 and -2 stores -2. Any other code shows nothing and
        // leaves the activity open.
        switch (resp.errCode) {
            case 0://成功
                ToastUtil.show("支付成功");
                AppConstants.maxRetryCount = 0;
                finish();
                break;
            case -1://支付失败
                ToastUtil.show("支付失败");
                AppConstants.maxRetryCount = -1;
                finish();
                break;
            case -2://取消支付
                ToastUtil.show("您已取消支付");
                AppConstants.maxRetryCount = -2;
                finish();
                break;
        }
    }

}
