/*
 * Declares two user endpoints as a Retrofit interface, one streamed as a Flowable and one returned
 * as a Call.
 */
package lanroro.renrenbus.user.com.api;

import java.util.Map;

import io.reactivex.Flowable;

import retrofit2.Call;
import retrofit2.http.GET;

import lanroro.renrenbus.user.com.bean.AppInfoBean;

/**
 * The app-info query parameters are fixed in the path, so callers cannot vary them.
 */
public interface UserApi3 {
    // 获取App初始化信息
    @GET("/api/v4/login/infoInit?platform=1&client=1")
    Flowable<AppInfoBean> getAppInfo();

    // 更新个人信息
    @GET("/api/v3/user/update")
    Call<Map<String, Object>> updateUserInfo();
}
