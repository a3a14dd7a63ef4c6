/*
 * Holds the image upload answer: whether the upload succeeded and the URL of the stored file.
 */
package lanroro.renrenbus.user.com.bean;

/** Response of POST /api/v3/upload/attachmentOss (UserApi2.uploadImage). */
public class UploadImgBean {
    /**
     * Boxed, so it is null when the field is absent; compare it with Boolean.TRUE rather than
     * unboxing it.
     */
    private Boolean success;
    private String ossUrl;

    public Boolean getSuccess() {
        return success;
    }

    public String getOssUrl() {
        return ossUrl;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }
}
