/*
 * Sends a picture recognition request for an uploaded media item and hands the result to the view.
 * The UserApi2 proxy is created in the constructor. recognizePicture enqueues identifyPicture, and
 * its callback updates the view and then hides loading.
 */
package lanroro.renrenbus.user.com.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.bean.PicRecognitionBean;
import lanroro.renrenbus.user.com.contract.PicRecognitionView;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.ToastUtil;

public class PicRecognitionPresenter implements ApiResult {
    private PicRecognitionView view;
    UserApi2 api;

    public PicRecognitionPresenter(PicRecognitionView view) {
        if (api == null) {
            api = ApiClient.getRetrofit().create(UserApi2.class);
        }
        this.view = view;
    }

    public void showToast(String message) {
        ToastUtil.show(message);
    }

    /**
     * mediaId and type are passed through as given. The body is forwarded even when null, so
     * showRecognition receives null for an error status. Loading is hidden after the view update,
     * and on failure the toast comes before hideLoading.
     */
    public void recognizePicture(String mediaId, String type) {
        api.identifyPicture(mediaId, type).enqueue(new Callback<PicRecognitionBean>() {
            @Override
            public void onFailure(Call<PicRecognitionBean> call, Throwable throwable) {
                showToast("网络错误");
                view.hideLoading();
            }

            @Override
            public void onResponse(Call<PicRecognitionBean> call, Response<PicRecognitionBean> response) {
                if (view != null) {
                    view.showRecognition(response.body());
                    view.hideLoading();
                }
            }
        });
    }
}
