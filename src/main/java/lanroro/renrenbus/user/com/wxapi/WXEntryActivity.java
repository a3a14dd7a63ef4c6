/*
 * Receives the WeChat client's callbacks after the app sends it an authorization or other request,
 * and routes each result by error code, response type and the global
 * AppConstants.defaultStatusCode. onCreate and onNewIntent pass the incoming intent to the shared
 * ProjectApplication.wxApi, which calls back onResp. Depending on the state, onResp does one of
 * three things: it stores the returned code and closes, it asks the server to bind WeChat to the
 * account, or it logs in with WeChat. A successful login saves the returned profile to
 * SharedPreferences and the DAO, then opens NavigationActivity. Results reach other screens
 * through EventBus events and static fields on AppConstants and ProjectApplication.
 */
package lanroro.renrenbus.user.com.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.event.WxResultEvent;
import lanroro.renrenbus.user.com.event.UserInfoRefreshEvent;
import lanroro.renrenbus.user.com.event.OpenIdMissingEvent;
import lanroro.renrenbus.user.com.event.Name;
import lanroro.renrenbus.user.com.event.Text;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.activity.login.LoginRegisterActivity;
import lanroro.renrenbus.user.com.activity.login.bindingphone.BindingPhoneActivity;
import lanroro.renrenbus.user.com.activity.login.findpsaaword.FindPasswordActivity;
import lanroro.renrenbus.user.com.activity.login.register.RegisterActivity;
import lanroro.renrenbus.user.com.activity.recommend.GoCashActivity;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.bean.LoginBean;
import lanroro.renrenbus.user.com.contract.ItemSelectionView;
import lanroro.renrenbus.user.com.contract.SelectableItem;
import lanroro.renrenbus.user.com.contract.contracts.ContextMessageView;
import lanroro.renrenbus.user.com.contract.contracts.SimpleResultView;
import lanroro.renrenbus.user.com.db.OrderItem;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.presenter.network.PaymentPresenter;
import lanroro.renrenbus.user.com.presenter3.LoginPresenter;
import lanroro.renrenbus.user.com.api.UserApi;
import lanroro.renrenbus.user.com.net.base.BaseBean;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.base.ActivityStackManager;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.AppConstants;

/**
 * 微信登录
 */
public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler, SelectableItem, SimpleResultView{


    /**
     * Self reference set in onCreate and used as the context for toasts, intents and the Retrofit
     * callbacks; it is null until onCreate assigns it.
     */
    private Activity activity ;

    private ContextMessageView wxPresenter;
    /**
     * Retrofit service for the bind and WeChat login calls, created in onCreate only if not
     * already set.
     */
    UserApi loginApi;
    /**
     * Given this activity through onItemRemoved in onCreate and again through onItemSelected in
     * onDestroy.
     */
    private ItemSelectionView presenter;
    /**
     * The private "data" preferences file, where a successful WeChat login writes the profile and
     * access token.
     */
    SharedPreferences preferences;


    /**
     * 1、微信向第三方应用发送请求，就会调用handleIntent方法，然后将获取的信息封装成Request或者Response，在onReq或者onResp进行处理
     * 2、第三方向微信客户端发送请求，onResp也会被回调，微信处理完成后，会向应用发送Response，在onResp中处理返回结果
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxPresenter = new PaymentPresenter(this);

        //初始化数据
        if (preferences == null) {
           preferences = getSharedPreferences("data", MODE_PRIVATE);

        }


        if (loginApi == null) {
            loginApi = ApiClient.getRetrofit().create(UserApi.class);
        }

        if (presenter == null) {
            presenter = new LoginPresenter(3);
        }

        // Hands this activity, as a SelectableItem, to the presenter; onDestroy makes the paired
        // onItemSelected call on the same presenter.
        presenter.onItemRemoved(this);
        
        // Assigned before the intent is handed to WeChat, so onResp, onError and the network
        // callbacks have a non-null context.
        activity = this ;
        // The response is handled once, after the setup above that its handlers use.
        IWXAPI api = ProjectApplication.wxApi;
        // If the application has not created its API object, the intent is not processed and
        // onResp never runs; the activity is not finished, only a toast is shown.
        if (api != null) {
            api.handleIntent(getIntent(), this);
        }else{
            ToastUtil.show("分享失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips the call if the presenter was never set.
        if (presenter!=null){
            presenter.onItemSelected(this);
        }
    }

    @Override
    public void onError(String msg) {
        // SimpleResultView error callback: shows the message as an ERROR toast against the
        // captured activity.
        ToastUtil.showTyped(activity,msg,"ERROR");
    }

    /**
     * 微信第三方登录
     * 登录
     */
    @Override
    public void onResp(BaseResp resp) {
        // Branches first on errCode, then on resp.getType(). ERR_AUTH_DENIED only shows a warning,
        // and only for type 1. Error codes other than the three listed are ignored.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                if (1 == resp.getType()) {
                    ToastUtil.showTyped(activity,"登录禁止","WARNING");
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // 取消授权登录时不处理，其他类型继续按下面的流程处理
                if (1 == resp.getType()) {
                    break;
                }
            // Reached for ERR_OK and by fall-through from a cancel whose type is not 1, since that
            // case has no break at its end.
            case BaseResp.ErrCode.ERR_OK:
                // userToken equal to "3" works as a one-shot flag: the event is posted and the
                // field cleared, so a later response does not post it again. It is checked before
                // the type switch, so it fires for any type.
                if ( AppConstants.userToken.equals("3") ) {
                    EventBus.getDefault().post(new WxResultEvent());
                    AppConstants.userToken = "";
                }

                switch (resp.getType()) {
                    // 授权登录
                    case 1:
                        // defaultStatusCode picks the flow: 11 only keeps the auth code, 2 binds
                        // WeChat to the current account, and any other value logs in with WeChat.
                        if (AppConstants.defaultStatusCode == 11){

                            if (resp instanceof SendAuth.Resp) {
                                // maxRetryCount is reset and the auth code is kept in
                                // AppConstants.userId; no server call is made on this path before
                                // the activity closes.
                                AppConstants.maxRetryCount = 0;
                                SendAuth.Resp authResp = (SendAuth.Resp) resp;
                                AppConstants.userId = authResp.code;
                                finish();
                            }

                        }else if (AppConstants.defaultStatusCode == 2) {

                            SendAuth.Resp  resp1 = (SendAuth.Resp) resp;
                            AppConstants.userId = resp1.code;
                             // The request is enqueued, so finish() below runs before either
                             // callback; the callbacks still use the captured activity for their
                             // toasts.
                             loginApi.getWxToken(resp1.code).enqueue(new Callback<BaseResult>(){

                                 @Override
                                 public void onFailure(Call<BaseResult> call, Throwable t) {
                                     ToastUtil.showTyped(activity,"网络错误","ERROR");
                                 }

                                 @Override
                                public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                                    // A null body, as Retrofit gives for a non-2xx response, shows
                                    // nothing.
                                    if (response.body() != null){
                                        BaseResult loginBean = response.body();
                                        // getSuccess() is a nullable Boolean, and the null check
                                        // avoids unboxing null. On success the GoCash screen is
                                        // closed through its static helper and a
                                        // UserInfoRefreshEvent is posted.
                                        if (loginBean.getSuccess() != null && loginBean.getSuccess() == true) {
                                               ToastUtil.showTyped(activity,"绑定成功","SUCCESS");
                                               GoCashActivity.finishInstance();
                                               EventBus.getDefault().post(new UserInfoRefreshEvent());
                                        } else {
                                            ToastUtil.showTyped(activity,loginBean.getMsg(),"WARNING");
                                        }
                                    }
                                }
                            });
                            // Closes right after enqueueing; the bind result only appears later as
                            // a toast and an event.
                            finish();

                        }else {

                            //微信登录
                            loginApi.loginWithWx(((SendAuth.Resp) resp).code, PushServiceFactory.getCloudPushService().getDeviceId() + ";").enqueue(new Callback<LoginBean>() {

                                @Override
                                public void onFailure(Call<LoginBean> call, Throwable t) {
                                }
                                @Override
                                public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                                    // The try wraps the whole handler, so an exception while
                                    // reading or storing the result is printed and the remaining
                                    // steps are skipped.
                                    try {
                                        LoginBean payBean = response.body();
                                        if (payBean != null) {
                                            if (payBean.getSuccess() != null && payBean.getSuccess() == true) {
                                                // With isBinding equal to "1" the login is completed
                                                // here. Any other value, including null, opens
                                                // BindingPhoneActivity with openId, isBinding and
                                                // wxToken in the bundle.
                                                if (payBean.getIsBinding() != null && "1".equals(payBean.getIsBinding())) {
                                                    // The token is kept in memory on ProjectApplication
                                                    // and is also written to preferences below.
                                                    ProjectApplication.accessToken = payBean.getAccessToken();
                                                    SharedPreferences.Editor edit = preferences.edit();
                                                    if (payBean.getUser() != null) {
                                                        edit.putString("userName", payBean.getUser().getNickName());
                                                        // The OSS photo URL is used when present; otherwise
                                                        // the plain headPhoto value is stored under the same
                                                        // key.
                                                        if (payBean.getUser().getHeadPhotoOss() != null) {
                                                            edit.putString("headPhoto", payBean.getUser().getHeadPhotoOss());
                                                        } else {
                                                            edit.putString("headPhoto", payBean.getUser().getHeadPhoto());
                                                        }
                                                        edit.putString("monbilePhone", payBean.getUser().getMobilePhone());
                                                        edit.putString("score", payBean.getUser().getScore());
                                                    }
                                                    edit.putString("accessToken", payBean.getAccessToken());

                                                    if (payBean.getUserDetail() != null) {
                                                        // Prefixing "" turns the gender value into the
                                                        // String that putString needs.
                                                        edit.putString("gender", "" + payBean.getUserDetail().getGender());
                                                        edit.putString("idcard", payBean.getUserDetail().getIdCard());
                                                        edit.putInt("authType", payBean.getUserDetail().getAuthType());
                                                        edit.putInt("authStatus", payBean.getUserDetail().getAuthStatus());
                                                        edit.putString("userLabel", payBean.getUserDetail().getUserLabel());
                                                    }

                                                    // commit() writes synchronously, so the stored
                                                    // values are in place before the refresh event and
                                                    // the NavigationActivity start below.
                                                    edit.commit();

                                                    // Both objects are required because the OrderItem
                                                    // takes values from each. Its setters are reused to
                                                    // hold the profile: for example, the access token
                                                    // goes in title and the user id in orderNo.
                                                    if (payBean.getUser() != null && payBean.getUserDetail() != null) {
                                                        final OrderItem orderItem = new OrderItem();
                                                        orderItem.setTitle(payBean.getAccessToken());
                                                        orderItem.setOrderNo(payBean.getUser().getId() + "");
                                                        orderItem.setRemark(payBean.getUser().getHeadPhotoOss());//headPhoto
                                                        orderItem.setAddress(payBean.getUser().getNickName());
                                                        orderItem.setStatus(payBean.getUser().getMobilePhone());

                                                        orderItem.setQuantity(payBean.getUserDetail().getGender());
                                                        orderItem.setImageUrl(payBean.getUserDetail().getIdCard());
                                                        orderItem.setCode(payBean.getUserDetail().getUserLabel());
                                                        orderItem.setPrice(payBean.getUserDetail().getAuthStatus());
                                                        orderItem.setScore(payBean.getUserDetail().getAuthType());

                                                        // Inserts when the table has no rows, otherwise
                                                        // passes the new item to update; loadAll is read
                                                        // only to count the rows.
                                                        AbstractDao orderDao = ProjectApplication.getDaoSession().getUserBeanDao();
                                                        if(orderDao.loadAll().size() == 0){
                                                            orderDao.insert(orderItem);
                                                        }else{
                                                            orderDao.update(orderItem);
                                                        }
                                                    }
                                                    EventBus.getDefault().post(new UserInfoRefreshEvent());
                                                    startActivity(new Intent(activity, NavigationActivity.class));

                                                    // One earlier screen is closed depending on
                                                    // defaultStatusCode: 0 closes LoginRegisterActivity,
                                                    // 1 RegisterActivity, 3 FindPasswordActivity, and
                                                    // any other value closes none. This activity itself
                                                    // is not finished on the login path.
                                                    if (AppConstants.defaultStatusCode == 0){
                                                        ActivityStackManager.getInstance().finishActivityByClass(LoginRegisterActivity.class);
                                                    }else if (AppConstants.defaultStatusCode == 1){
                                                        //获取短信验证码，注册
                                                        RegisterActivity.closeActivity();
                                                    } else if ( AppConstants.defaultStatusCode == 3) {
                                                        FindPasswordActivity.finishIfOpen();
                                                    }

                                                } else{
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("openId", payBean.getOpenid());
                                                    bundle.putString("isBinding", payBean.getIsBinding());
                                                    bundle.putString("wxToken", payBean.getWxToken());
                                                    //跳转绑定手机
                                                    ActivityNavigator.startWithExtras(activity, BindingPhoneActivity.class,bundle);
                                                }
                                            }else{
                                                // When the account is in that state, the phone
                                                // number is posted as a Text event and the error
                                                // toast is skipped.
                                                if (payBean.getLoginOutIng() == 1){//账号注销中
                                                    EventBus.getDefault().post(new Text(payBean.getPhone() + ""));
                                                    return;
                                                }
                                                ToastUtil.showTyped(activity,payBean.getMsg()+"","ERROR");
                                            }

                                        }else{
                                            // Reached when the response body is null.
                                            ToastUtil.showTyped(activity,"登录失败","ERROR");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }

                        break;
                    // This type reads openId from the response itself rather than an auth code. A
                    // non-empty openId is posted as a Name event; an empty or null one posts
                    // OpenIdMissingEvent. The activity closes in either case.
                    case 18:
                        if(!TextUtils.isEmpty(resp.openId)){

                            EventBus.getDefault().post(new Name(resp.openId));
                        }else{
                            EventBus.getDefault().post(new OpenIdMissingEvent());
                        }

                        finish();

                        break;

                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        // The "" prefix turns a null message into the text "null" rather than passing null to the
        // toast.
        ToastUtil.showTyped(activity,""+baseBean.getMsg(),"SUCCESS");
    }


    /**
     * Requests passed to onReq are not acted on.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent so getIntent() below returns the new one; without
        // it the original launch intent would be handled again.
        setIntent(intent);

        IWXAPI api = ProjectApplication.wxApi;
        // Unlike in onCreate, a missing API object is skipped here without a toast.
        if (api != null) {
            api.handleIntent(getIntent(), this);
        }
    }

    /**
     * 分享
     *
     * @param req 请求
     */
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage req) {
        if (req != null) {
            // Opens the app's own launch activity when a message arrives; the message content is
            // not read.
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(intent);
        }

    }

    /**
     * 微信分享结果
     *
     * @param req
     */
    @Override
    public void onShowMessageFromWXReq(WXMediaMessage req) {
        if (req != null) {
            WXMediaMessage.IMediaObject mMediaObject = req.mediaObject;
            if ((mMediaObject != null)
                    && (mMediaObject instanceof WXAppExtendObject)) {
                WXAppExtendObject obj = (WXAppExtendObject) mMediaObject;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below, so Umeng sees both the start and the end of
        // this page's visit.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


}
