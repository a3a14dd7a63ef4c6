/*
 * Checks for, downloads and installs a newer build of this same app through the system
 * DownloadManager. startUpdate reads the last download id from default SharedPreferences and asks
 * DownloadManagerHelper for its status. A finished archive is installed only if its versionCode is
 * higher than the installed one. Otherwise the old record is dropped and startDownload runs.
 * startDownload enqueues the file, saves the new id under the same key and registers an
 * ApkInstallReceiver for ACTION_DOWNLOAD_COMPLETE, whose reference is kept in a static field for
 * unregisterInstallReceiver.
 */
package lanroro.renrenbus.user.com.util.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

public class ApkInstallManager {

    /**
     * Used as the log tag for the message written when a download is enqueued.
     */
    public static final String TAG = "c";

    /**
     * 判断是不是最新版
     *
     * @param info PackageInfo
     * @return 如果大于当前版本则为true
     */
    private static boolean isNewerVersion(PackageInfo info, Context context) {
        // A null archive info means PackageManager could not parse the file at the given path, and
        // that counts as not newer.
        if (info == null) {
            return false;
        }
        String packageName = context.getPackageName();
        // Only an archive of this same package can count as newer, so a file for another package
        // always yields false.
        if (info.packageName.equals(packageName)) {
            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(packageName,
                        0);
                // The comparison is strict: an archive with versionCode 12 against installed 11
                // gives true, while 11 against 11 gives false and leads the caller to download
                // again.
                if (info.versionCode > pi.versionCode) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // If the installed package cannot be looked up, the method falls through to false.
                e.printStackTrace();
            }
        }
        return false;
    }

    public static void startUpdate(Context context, String downloadUrl, String apkTitle, String apkName) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // -1 marks that no id was ever saved; startDownload is the only place here that writes
        // this key.
        long downloadId = sp.getLong(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        // 下载id不存在,直接开始下载
        if (downloadId != -1) {

            DownloadManagerHelper dmh = DownloadManagerHelper.getInstance(context);
            // getStatus returns -1 when DownloadManager has no row for the saved id, for example
            // after it was removed, and that case goes to the final else branch.
            int status = dmh.getStatus(downloadId);
            // 下载失败,重新下载
            if (status == DownloadManager.STATUS_FAILED) {
                startDownload(context, downloadUrl, apkTitle, apkName);
            }
            // 下载成功,校验版本后安装
            else if (status == DownloadManager.STATUS_SUCCESSFUL) {
                // 路径存在那么就校验一下该版本
                Uri uri = dmh.getDownloadedUri(downloadId);
                if (uri != null) {
                    PackageInfo info = getArchivePackageInfo(context,
                            uri.getPath());
                    if (isNewerVersion(info, context)) {
                        openInstaller(context, uri);
                    } else {
                        // The finished but not newer download is removed before a fresh one is
                        // enqueued, and startDownload then overwrites the saved id.
                        dmh.getDownloadManager().remove(downloadId);
                        startDownload(context, downloadUrl, apkTitle, apkName);
                    }
                } else {
                    startDownload(context, downloadUrl, apkTitle, apkName);
                }

            }
            // 其他状态
            else {
                // 路径存在那么就校验一下该版本
                Uri uri = dmh.getDownloadedUri(downloadId);
                // For pending, running, paused or missing ids the downloaded URI is normally null,
                // so a new download starts; the install path here runs only when a file is already
                // available.
                if (uri != null) {
                    PackageInfo info = getArchivePackageInfo(context,
                            uri.getPath());
                    if (isNewerVersion(info, context)) {
                        openInstaller(context, uri);
                        Toast.makeText(context, "已下载成功，正在安装", Toast.LENGTH_LONG)
                                .show();
                    } else {
                        // The record is removed without a new download. The saved id is kept, so
                        // on the next call getStatus returns -1, the URI is null, and
                        // startDownload runs.
                        dmh.getDownloadManager().remove(downloadId);
                    }
                } else {
                    startDownload(context, downloadUrl, apkTitle, apkName);
                }

            }
        } else {
            startDownload(context, downloadUrl, apkTitle, apkName);
        }

    }
    /**
     * 获取archive中AppInfo
     *
     * @param context 上下文
     * @param archiveFilePath apk文件路径
     * @return PackageInfo
     */
    private static PackageInfo getArchivePackageInfo(Context context,
                                                     String archiveFilePath) {
        // Returns null whenever getPackageArchiveInfo cannot read the archive.
        PackageInfo info = null;
        PackageManager manager = context.getPackageManager();
        // archiveFilePath是somefile.apk的一个绝对路径
        info = manager.getPackageArchiveInfo(archiveFilePath,
                PackageManager.GET_ACTIVITIES);
        if (info != null) {
            return info;
        }
        return null;
    }
    private static boolean isSdCardMounted() {
        // True only for MEDIA_MOUNTED, so storage mounted read-only counts as not available.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * 注册安装应用的广播
     *
     * @param context 上下文
     */
    public static void registerInstallReceiver(Context context) {
        // 注册广播接收者，监听apk是否下载完成
        installReceiver = new ApkInstallReceiver();
        // Each call creates a new receiver and overwrites the static field, so the field holds
        // only the most recently registered one.
        context.registerReceiver(installReceiver, new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private static void startDownload(Context context, String downloadUrl,
                                      String apkTitle, String apkName) {
        if (isSdCardMounted()) {
            DownloadManagerHelper dmh = DownloadManagerHelper.getInstance(context);
            long id = dmh.enqueueDownload(downloadUrl, apkTitle, "下载完成后点击打开", apkName);
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            // commit() writes synchronously, so the new id is stored before the receiver is
            // registered and before any later startUpdate reads it.
            sp.edit().putLong(DownloadManager.EXTRA_DOWNLOAD_ID, id).commit();
            registerInstallReceiver(context);
            Log.d(TAG, "apk start download " + id);
        } else {
            Toast.makeText(context, "手机未安装SD卡，下载失败", Toast.LENGTH_LONG).show();
        }
    }


    public static void openInstaller(Context context, Uri content) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setDataAndType(content,
                "application/vnd.android.package-archive");
        // FLAG_ACTIVITY_NEW_TASK is needed because the context passed in need not be an Activity.
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(installIntent);
    }

    /**
     * Stays null until registerInstallReceiver first runs.
     */
    private static ApkInstallReceiver installReceiver;

    /**
     * 取消安装应用的广播
     *
     * @param context
     */

    public static void unregisterInstallReceiver(Context context) {
        // The guard skips unregistering when nothing was ever registered. The field is not cleared
        // afterwards.
        if (installReceiver != null) {
            context.unregisterReceiver(installReceiver);
        }
    }

}
