/*
 * File opening contract with bind and unbind for a SwitchStatusView listener, plus error and toast
 * text outputs.
 */
package lanroro.renrenbus.user.com.contract;

import android.content.Context;

/**
 * 文件下载
 *
 */
public interface FileOpenView {
    void openFile(String filePath, Context context);

    void bindStatusListener(SwitchStatusView listener);

    void unbindStatusListener(SwitchStatusView listener);

    void showError(String errorMessage);

    void showToast(String message);
}
