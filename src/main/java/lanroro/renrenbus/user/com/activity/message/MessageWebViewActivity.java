/*
 * Shows a message's page in a WebView under the passed title, and in parallel asks
 * MessageDetailPresenter for the message so the callbacks can swap in the server's title or toast
 * its error. The page load and the detail request run independently, so a failed request leaves
 * the page and the passed title in place.
 */
package lanroro.renrenbus.user.com.activity.message;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.MessageDetailBean;
import lanroro.renrenbus.user.com.contract.contracts.q.MessageDetailView;
import lanroro.renrenbus.user.com.presenter.network.message.MessageDetailPresenter;
import lanroro.renrenbus.user.com.util.web.LoadingWebViewClient;

/**
 * 消息详情: the message's page (extras title, messageId, linkUrl). Asking the server for the
 * message marks it read.
 */
public class MessageWebViewActivity extends BaseActivity implements MessageDetailView {
    private TextView tvTitle;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_webview);
        tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.web_view);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        Bundle extras = getIntent().getExtras();
        tvTitle.setText(extras.getString("title", ""));
        webView.setWebViewClient(new LoadingWebViewClient(this));
        // Appending "" hands loadUrl a String even where the extra reads null; a missing extra
        // already yields "".
        webView.loadUrl(extras.getString("linkUrl", "") + "");
        // The presenter is stored in the inherited model field, so the cast is needed to reach
        // fetchMessageDetail.
        model = new MessageDetailPresenter(this);
        ((MessageDetailPresenter) model).fetchMessageDetail(this, extras.getString("messageId", ""), false);
    }

    @Override
    public void onDetailLoaded(MessageDetailBean data) {
        if (data.isSuccess()) {
            tvTitle.setText(data.getResult().getTitle());
        } else {
            showToast2(data.getMsg());
        }
    }

    @Override
    public void onError(String errMsg) {
        showToast2(errMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the WebView after super releases its page and renderer once the screen is
        // gone.
        webView.destroy();
    }
}
