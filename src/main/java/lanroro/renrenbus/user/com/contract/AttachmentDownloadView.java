/*
 * Attachment handling contract: open or preview a file by path, or cancel a download by tag,
 * reporting outcomes through BooleanStatusView and ToggleView.
 */
package lanroro.renrenbus.user.com.contract;

import android.content.Context;

/**
 * 附件下载查看
 *
 */
public interface AttachmentDownloadView {
    void openAttachment(String path, ToggleView toggleView, Context context, BooleanStatusView booleanStatusView);

    void previewAttachment(String path, BooleanStatusView booleanStatusView);

    void cancelDownload(String tag, ToggleView toggleView);

}
