/*
 * Runs the face recognition step of identity verification. It reads the person's name, ID card
 * number and auth type from the launching intent and attaches a presenter with itself as the
 * display. On the start button it sends the name and ID number to the presenter. The presenter
 * reports back through the RealPersonDisplay callbacks, each of which closes the loading dialog,
 * and a successful submit returns RESULT_OK to the caller and closes the screen. Views must be
 * bound before initData runs, because initData writes the title.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.RealPersonBean;
import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.contract.RealPersonDisplay;
import lanroro.renrenbus.user.com.presenter3.FaceAuthPresenter;
import lanroro.renrenbus.user.com.util.LoadingDialog2;

public class FaceRecognitionActivity extends BaseActivity implements RealPersonDisplay {
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * Any message delivered to this handler asks the presenter to load real-person data for the
     * current authType. It reads presenter and authType when the message arrives, not when the
     * handler is built.
     */
    private Handler  handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            presenter.loadRealPerson(authType);
            return true;
        }
    });

    private FaceAuthPresenter presenter;

    private String name;
    private String idCardNumber;
    /**
     * Stays 1 both when no extras are passed and when the extras lack the key.
     */
    private int authType = 1;

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null) {
            // When extras are present, a missing name or ID number becomes an empty string. With
            // no extras at all, both stay null and are passed as null to submitCertificate.
            name = bundle.getString("name", "");
            idCardNumber = bundle.getString("idCardNumber", "");
            authType = bundle.getInt("authType", 1);

        }

        tvTitle.setText("人脸识别");


        progressDialog = new LoadingDialog2(FaceRecognitionActivity.this,R.style.progressDialog);
        progressDialog.setCanceledOnTouchOutside(false);


        // An existing presenter is reused, and either way it is attached to this activity.
        if (presenter == null) {
            presenter=new FaceAuthPresenter();
        }
        presenter.attachView(this);

    }

    @OnClick({R.id.ll_back, R.id.btn_start_face_recognition})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:// 返回
                finish();
                break;
            case R.id.btn_start_face_recognition:// 开始人脸识别
                // The dialog is dismissed by showRealPersonSubmit, showRealPersonInfo and showError.
                if (progressDialog != null) {
                    progressDialog.show();
                }
                // 1.调用接口A   传参数姓名（name）  身份证号（idCardNumber）
                presenter.submitCertificate(name, idCardNumber);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvitiy_face_recognition);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void showCodeSent(SendCodeBean bean) {

    }

    @Override
    public void showRealPersonSubmit(RealPersonBean bean) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // On success the caller gets RESULT_OK with an empty intent, so only the result code
        // carries information.
        if( bean.getSuccess() ){// 成功时显示信息，返回结果并关闭页面
            showToast2(bean.getMsg());
            Intent mIntent = new Intent(  );
            FaceRecognitionActivity.this.setResult(RESULT_OK,mIntent);
            finish();

        } else {// 失败时仅显示信息
            showToast2(bean.getMsg());
        }

    }


    @Override
    public void showRealPersonInfo(RealPersonBean bean) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // A successful info load shows nothing; only a failure message is shown.
        if (!bean.getSuccess()) {
            showToast2(bean.getMsg());
        }
    }

    @Override
    public void showError(String msg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        showToast2(msg);
    }
}
