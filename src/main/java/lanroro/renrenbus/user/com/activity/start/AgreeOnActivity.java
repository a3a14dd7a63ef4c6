/*
 * Shows a privacy summary and a line whose two bracketed titles open web pages, then waits for the
 * user to agree or refuse. onCreate binds the views, reads the "isFirst" preference and builds the
 * texts. Agreeing clears that flag, starts the navigation screen and a background service, and
 * finishes. Refusing shows a dialog whose negative button ends the process. The flag is the same
 * one SplashActivity reads, so agreeing once keeps this screen from showing on later launches.
 */
package lanroro.renrenbus.user.com.activity.start;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.security.rp.RPSDK;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.androidservice.AppStatusService;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.b.prefs.SpHelper;
import lanroro.renrenbus.user.com.util.DensityUtil;

public class AgreeOnActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_agree_des)
    TextView tvAgreeDes;
    SpHelper umengHelper;

    /**
     * Editor on the "isFirst" preferences, created in loadPreferences; setNoticeSure relies on it
     * being set before any button click.
     */
    SharedPreferences.Editor editor;
    private SharedPreferences preferences;

    /**
     * Read at creation with a default of true, so a fresh install with no stored key counts as a
     * first run.
     */
    private boolean isFirstRun;


    private  String contentText;
    private  String agreementText;

    private void setupAgreementText ()
    {
        contentText="1、我们可能会根据您的授权获取您的位置等敏感信息，您有权拒绝或撤回授权；\n"+
                "\n" +
                "2、我们会采取行业领先的安全措施保护您的个人信息安全。\n" +
                "\n" +
                "3、未经您同意，我们不会从第三方处获取、共享或向其提供您的信息；\n" +
                "\n" +
                "4、您可以查询、更正、删除您的个人信息的，我们也将提供注销、投诉的方式。";

///////展示的权限描述///////
        tvContent.setText("1、我们可能会根据您的授权获取您的位置等敏感信息，您有权拒绝或撤回授权；\n"+
                "\n" +
                "2、我们会采取行业领先的安全措施保护您的个人信息安全。\n" +
                "\n" +
                "3、未经您同意，我们不会从第三方处获取、共享或向其提供您的信息；\n" +
                "\n" +
                "4、您可以查询、更正、删除您的个人信息的，我们也将提供注销、投诉的方式。");

////////隐私政策和服务协议的链接文字/////////
        agreementText = "前往查看我们的完整承诺《青禾出行隐私政策》和《平台服务协议》";


        // Span offsets count characters of agreementText (30 characters). The first bracketed
        // title, with both of its book-title marks, occupies indexes 11 to 20, so end 21 is
        // exclusive. The connecting character sits at 21, and the second title runs from 22 to the
        // end. If the wording changes, these offsets must be recounted or the links will cover the
        // wrong characters.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(agreementText);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //跳转新的页面
                openWebPage("隐私政策","userLegalNote");
            }

            @Override
            public void updateDrawState(TextPaint ds) {//画出来的颜色
                // super is called first so the base link styling is applied, then overridden with
                // the blue colour, no underline and a white background.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#007AFF"));      //设置文字颜色
                ds.setUnderlineText(false);
                ds.bgColor = Color.WHITE;
            }
        }, 11, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // The second link ends at the string's length, so it always reaches the closing mark of
        // the last title.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //跳转新的页面
                openWebPage("服务协议","userRegisterNote");
            }

            @Override
            public void updateDrawState(TextPaint ds) {//画出来的颜色
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#007AFF"));      //设置文字颜色
                ds.setUnderlineText(false);
                ds.bgColor = Color.WHITE;
            }
        }, 22, agreementText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, and
        // both links would do nothing.
        tvAgreeDes.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreeDes.setText(spannableString);

    }

    /**
     * Uses the private preferences file "isFirst" (mode 0) and key "isFirstRun", the same pair
     * SplashActivity reads to decide whether to route here.
     */
    private void loadPreferences() {
        //是否第一次运行应用程序 初始值为true
        preferences = getSharedPreferences("isFirst", 0);
        isFirstRun = preferences.getBoolean("isFirstRun", true);
        editor = preferences.edit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agree_on);
        // Binding must come before setupAgreementText, because that method writes into the bound
        // TextViews.
        ButterKnife.bind(this);
        loadPreferences();
        setupAgreementText ();
        umengHelper = new SpHelper(this, "umeng");
    }

    private void setNoticeSure() {
        editor.putBoolean("isFirstRun", false);
        // commit writes synchronously, so the cleared flag is stored before the next screen
        // starts; SplashActivity then skips this screen on later launches.
        editor.commit();
        Intent intent = new Intent(this, NavigationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);
        RPSDK.initialize(ProjectApplication.getContext());
        //启动常驻服务
        if (Build.VERSION.SDK_INT >= 26) {
            startForegroundService(new Intent(ProjectApplication.getContext(), AppStatusService.class));
        } else {
            startService(new Intent(ProjectApplication.getContext(), AppStatusService.class));
        }
        // Finishing removes the consent page, so pressing back from the navigation screen does not
        // return to it.
        this.finish();
    }

    @OnClick({R.id.btn_agree, R.id.btn_disagree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:

                setNoticeSure();

                break;
            case R.id.btn_disagree:

                // Refusing leaves the stored flag untouched, so the consent screen appears again
                // on the next launch until the user agrees.
                new CircleDialog.Builder(this)
                        .setTitle("使用提示")
                        .configTitle(new com.mylhyl.circledialog.callback.ConfigTitle() {
                            @Override
                            public void onConfig(TitleParams params) {
                                params.textSize = DensityUtil.dp2px(ProjectApplication.getContext(), 17f); //字体大小
                            }
                        })
                        .setText("我们非常重视对您个人信息的保护，承诺严格按照支付宝隐私权政策保护及处理您的信息，如不同意该政策，很遗憾我们将无法提供服务")
                        .setTextColor(getResources().getColor(R.color.color_858b9c)).setRadius(DensityUtil.dp2px(ProjectApplication.getContext(), 12f))
                        .setWidth(0.8f)
                        .configText(new com.mylhyl.circledialog.callback.ConfigText() {
                            @Override
                            public void onConfig(TextParams params) {
                                params.height = DensityUtil.dp2px(ProjectApplication.getContext(), 46f);
                                //设置内容区域padding Left, Top, Right, Bottom
                                params.padding = new int[]{15, 0, 15, DensityUtil.dp2px(ProjectApplication.getContext(), 28f)};
                                //设置内容字体大小
                                params.textSize = DensityUtil.dp2px(ProjectApplication.getContext(), 14f);
                            }
                        })
                        .setPositive("再次查看", v -> {
                        }).configPositive(new com.mylhyl.circledialog.callback.ConfigButton() {
                            @Override
                            public void onConfig(ButtonParams params) {
                                params.textColor = getResources().getColor(R.color.color_111a34);
                                params.textSize = DensityUtil.dp2px(ProjectApplication.getContext(), 16f);
                            }
                        }).setNegative("退出应用", v -> System.exit(0))
                        .show();
                break;
        }
    }
}
