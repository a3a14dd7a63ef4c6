/*
 * Image upload result: the uploaded image bean, or an error message.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.UploadImgBean;

/**
 * 上传图片
 */
public interface UploadImgView {
    void onUploadSuccess(UploadImgBean uploadImgBean);

    void onUploadFailure(String errorMessage);
}
