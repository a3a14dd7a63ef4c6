/*
 * Downloads an APK from a URL on a background thread while a dialog shows its progress, then hands
 * the file to the system package installer. showUpdateDialog builds the dialog, stores its size
 * and status views in static fields, and starts the thread that calls downloadApk. downloadApk
 * advances the dialog's progress bar and posts size text through progressHandler in the shared
 * progressBundle. The result is kept in the static apkFile, which both the handler and the
 * dialog's click listener read as the sign that the download finished. installApk then builds the
 * install intent for the running Android version.
 */
package lanroro.renrenbus.user.com.util.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.view.dialog.VersionUpdateDialog;

public class AppUpdater {

    /**
     * One Bundle is reused for every progress message, so each message carries the latest
     * "maxSize" string rather than its own copy.
     */
    private static Bundle progressBundle = new Bundle();
    /**
     * Assigned only in showUpdateDialog; progressHandler dereferences both, so the dialog must be
     * shown before any progress message arrives.
     */
    private static TextView sizeText, statusText;
    /**
     * Stays null until downloadApk returns, so a non-null value means the whole file was written.
     */
    private static File apkFile;
    //更新下载进度显示
    @SuppressLint("HandlerLeak")
    public static final Handler progressHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            // 接收msg传递过来的参数
            Bundle data = msg.getData();
            sizeText.setText(data.getString("maxSize"));
            if (apkFile != null) {
                // Progress messages sent during the download leave the status alone, because
                // apkFile is assigned only after downloadApk returns.
                statusText.setText("下载完成,点击安装至手机");
            }
        }
    };

    /**
     * Example: 1,572,864 bytes is 1.5 MB, giving "1.5MB". 512,000 bytes is 0.49 MB after rounding
     * up, which is not above 1, so it falls to 500.0 KB, giving "500.0KB". Exactly 1 MB also falls
     * to the KB branch and prints "1024.0KB".
     */
    public static String formatSize(long size) {
        BigDecimal gl = new BigDecimal(size);
        BigDecimal tr = new BigDecimal(1024 * 1024);
        float mb = gl.divide(tr, 2, BigDecimal.ROUND_UP).floatValue();
        if (mb > 1) {
            return mb + "MB";
        } else {
            tr = new BigDecimal(1024);
            float kb = gl.divide(tr, 2, BigDecimal.ROUND_UP).floatValue();
            return kb + "KB";
        }
    }

    /**
     * 显示更新对话框
     *
     * @param activity      上下文对象
     * @param downloadUrl   下载url
     * @param fileName      下载保存文件的命名
     */
    public static void showUpdateDialog(final Activity activity, final String downloadUrl, final String fileName, final String ForcedUpdate) {
        // 创建更新对话框
        final VersionUpdateDialog dialog = new VersionUpdateDialog(activity, R.style.common_dialog_theme);
        dialog.show6();
        final ProgressBar bar = dialog.getProgressBar();
        sizeText = dialog.getSizeView();
        // These views are kept in statics so progressHandler can reach them from outside this
        // method.
        statusText = dialog.getProgressDesView();
        /**
         * 点击确定的监听
         */
        dialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping confirm installs only after the download has finished; before that it
                // shows a warning toast.
                if (apkFile != null) {
                    //安装Apk
                    installApk(activity, apkFile);
                }else {
                    ToastUtil.showTyped(activity,"安装包还未下载完成,请稍候", "WARNING");
                }
            }
        });

        // Back presses and outside taps cannot close the dialog, so only the code below dismisses
        // it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);


        // 起线程下载apk
        new Thread() {
            @Override
            public void run() {
                try {
                    /**下载完成*/
                    apkFile = AppUpdater.downloadApk(activity, downloadUrl, fileName, bar);
                    Thread.sleep(3000);
                    // When ForcedUpdate is "1", the dialog stays open after the 3-second pause,
                    // and installing waits for the user's tap. Any other value installs
                    // automatically and closes the dialog.
                    if (!ForcedUpdate.equals("1")){
                        installApk(activity, apkFile);
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed download closes the dialog and says so, instead of waiting forever.
                    activity.runOnUiThread(() -> {
                        dialog.dismiss();
                        ToastUtil.show("下载失败");
                    });
                }
            }
        }.start();
    }

    /**
     * 请求网络下载保存apk文件
     * @param context
     * @param downloadUrl 下载路径
     * @param fileName  文件名
     * @param bar  下载进度
     * @return 下载的apk文件
     */
    private static File downloadApk(Context context, String downloadUrl, String fileName, ProgressBar bar) throws Exception {
        // 如果有sdcard
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            URL url = new URL(downloadUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5 * 1000);//设置超时间为5秒
            // The bar's maximum is the byte count, so setProgress(total) below can take raw byte
            // totals directly.
            int count = conn.getContentLength();
            bar.setMax(count);
            // 获取文件输入流
            InputStream is = conn.getInputStream();
            // 定义文件路径
            String filePath = context.getFilesDir() + File.separator+fileName+".apk";
            // 实例化文件对象
            File file = new File(filePath);
            // Creates any missing parent directories before the output stream opens the file.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // 文件输出流
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            // The file is read in chunks of up to 1024 bytes. Every chunk updates the bar and
            // posts one message, so a 3 MB file produces about 3072 UI messages.
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                bar.setProgress((int) (total));
                // Produces text such as "1.5MB/3.0MB". The total is re-read from the connection on
                // each chunk.
                progressBundle.putString("maxSize", formatSize(total)+"/"+formatSize(conn.getContentLength()));
                Message msg = new Message();//定义消息，handler从消息中取值更新UI
                msg.setData(progressBundle);
                progressHandler.sendMessage(msg);
            }
            fos.close();
            bis.close();
            is.close();
            return file;
        } else {
            // The thread in showUpdateDialog catches this exception, dismisses the dialog and
            // shows a failure toast.
            throw new IOException("未发现有SD卡");
        }

    }

    /**
     * 安装apk
     *
     * @param activity 上下文对象
     * @param file     要安装的文件
     */
    public static void installApk(final Activity activity, File file) {
        try {
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
                //authority为"包名.fileprovider"
                installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri apkUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On API 26+ without install permission, the settings screen is opened, but
                    // the install intent below is still started.
                    if (!activity.getPackageManager().canRequestPackageInstalls()) {
                        // 不允许安装未知应用
                        //跳转至设置页面,用于用户打开允许安装
                        requestInstallPermission(activity);
                    }
                }
            } else {
                //Android 7.0 以下版本
                installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                // setFlags replaces all flags, so this branch carries only NEW_TASK.
                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The intent is started only if some activity resolves it; otherwise nothing happens.
            // Any Throwable is printed and swallowed.
            if (activity.getPackageManager().queryIntentActivities(installIntent, 0).size() > 0) {
                activity.startActivity(installIntent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 只能单独适配 Android O
     * Android O 安装应用需要用户开启未知来源权限
     */
    private static void requestInstallPermission(Activity activity) {
        ToastUtil.showTyped(activity,"找到星途出行并允许安装应用", "SUCCESS");
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The settings result goes to the activity's own onActivityResult under request code 996;
        // nothing here waits for it.
        activity.startActivityForResult(intent, 996);
    }
}
