/*
 * Sends feedback. The trimmed content must be non-empty; the contact is trimmed and may be empty.
 * A loading dialog covers the Retrofit call, whose body is read as an untyped map with "success"
 * and "msg". Only a Boolean true success thanks the user and closes the screen. Other answers show
 * a message and leave the text for another try.
 */
package lanroro.renrenbus.user.com.activity.me.complaintsuggestions;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;

/**
 * 意见反馈: the user's complaint or suggestion and an optional contact, sent with
 * UserApi2.saveSuggestion. Empty text is not sent.
 */
public class ComplaintSuggestionsActivity extends BaseActivity {

    private EditText etContent;
    private EditText etContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_suggestions);
        ((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
        etContent = findViewById(R.id.et_content);
        etContact = findViewById(R.id.et_contact);
        // progressDialog is an inherited field; it must be set here before submit can show it.
        progressDialog = new LoadingDialog2(this, R.style.progressDialog);
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast2("请输入您的意见或建议");
            return;
        }
        // Shown before the request; each callback below dismisses it first, so it never stays
        // open.
        progressDialog.show();
        ApiClient.getRetrofit().create(UserApi2.class)
                .saveSuggestion(content, etContact.getText().toString().trim())
                .enqueue(new Callback<Map<String, Object>>() {
                    @Override
                    public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                        progressDialog.dismiss();
                        // Retrofit gives a null body for a non-2xx answer, which counts as a
                        // network error here.
                        Map<String, Object> body = response.body();
                        if (body == null) {
                            showToast2("网络错误");
                        } else if (Boolean.TRUE.equals(body.get("success"))) {
                            ToastUtil.show("感谢您的反馈");
                            finish();
                        } else {
                            // The message is concatenated into text, so a missing msg shows
                            // "null".
                            showToast2("" + body.get("msg"));
                        }
                    }

                    @Override
                    public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                        progressDialog.dismiss();
                        showToast2("网络错误");
                    }
                });
    }
}
