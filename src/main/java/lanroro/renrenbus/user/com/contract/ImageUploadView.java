/*
 * Image upload callback: the uploaded image bean on success, or an error message.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.UploadImgBean;

/**
 * 上传图片 回调
 *
 */
public interface ImageUploadView {
    void onUploadSuccess(UploadImgBean uploadImgBean);

    void onUploadFailure(String errorMessage);
}
