/*
 * Plain holder for one app update's metadata: a download address, change log text, version code
 * and name, and an MD5 string for the file. Values are written through setters and read through
 * getters, with no validation or conversion; versionCode stays 0 and the String fields stay null
 * until set.
 */
package lanroro.renrenbus.user.com.util.update.entity;

public class UpdateInfo {
    private String downloadUrl;
    private String updateLog;
    private int versionCode;
    private String versionName;
    private String fileMd5;
    private String apkPath;
    /**
     * 下载APK地址
     */
    public String getApkPath() {
        return downloadUrl;
    }

    /**
     * 获取升级内容信息
     */
    public String getUpdateLog() {
        return updateLog;
    }

    /**
     * 获取版本号
     */
    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setDownloadUrl(String apkPath) {
        this.downloadUrl = apkPath;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }
}
