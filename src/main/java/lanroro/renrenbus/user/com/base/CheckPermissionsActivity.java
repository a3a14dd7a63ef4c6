/*
 * Screen that, on each resume until permissions are settled, requests every permission still
 * missing from a fixed set of eight and explains any denials. requestAllPermissions puts the
 * missing permissions and their labels into permissionLabels and requests them all at once.
 * onRequestPermissionsResult joins the labels of the denied ones into a dialog that offers the app
 * settings page or leaving the screen. checkOnResume becomes false after any result, so later
 * resumes do not ask again.
 */
package lanroro.renrenbus.user.com.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.TextParams;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * desc   : 检查权限页面
 */

public class CheckPermissionsActivity extends FragmentActivity implements androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * 是否在 Resume 时做权限检查
     */
    private boolean checkOnResume = true;

    /**
     * 尚未授予的权限及其名称
     */
    private Map<String, String> permissionLabels = new HashMap<>();

    /**
     * 获取权限集中需要申请权限的列表
     */
    private void requestAllPermissions() {
        // Below API 23 nothing is requested and permissionLabels stays empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Map<String, String> allPermissionLabels = null;
            allPermissionLabels = new HashMap<>();
            // 网络
            allPermissionLabels.put(Manifest.permission.INTERNET, "网络");
            // 定位
            allPermissionLabels.put(Manifest.permission.ACCESS_FINE_LOCATION, "定位");
            // 存储
            allPermissionLabels.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储");
            // 手机信息
            allPermissionLabels.put(Manifest.permission.READ_PHONE_STATE, "读取设备信息");
            // 拨打电话
            allPermissionLabels.put(Manifest.permission.CALL_PHONE, "拨打电话");
            // 语音
            allPermissionLabels.put(Manifest.permission.RECORD_AUDIO, "语音");
            // 拍照
            allPermissionLabels.put(Manifest.permission.CAMERA, "拍照");
            // INTERNET and WAKE_LOCK are normal permissions granted at install when declared in
            // the manifest, so in that case they pass the check below and are not requested.
            allPermissionLabels.put(Manifest.permission.WAKE_LOCK, "唤醒");

            // Entries are only ever added here and never removed, so labels from earlier checks
            // remain available to the result handler.
            for (String key : allPermissionLabels.keySet()) {
                if (checkSelfPermission(key) != PackageManager.PERMISSION_GRANTED) {
                    permissionLabels.put(key, allPermissionLabels.get(key));
                }
            }
            if (!permissionLabels.isEmpty()) {
                // Requests every missing permission in one system prompt with request code 0; the
                // result handler does not look at the code.
                requestPermissions(permissionLabels.keySet().toArray(new String[0]), 0);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen directly and consumes the key, so the superclass handler does
        // not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //收集被拒绝的权限
        List<String> deniedPermissions = new LinkedList<>();

        // grantResults matches permissions by index; if the request was interrupted, both arrays
        // are empty, nothing counts as denied and checking stops.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
                deniedPermissions.add(permissions[i]);
        }

        if (deniedPermissions.isEmpty())
            checkOnResume = false;

        if (!deniedPermissions.isEmpty()) {
            StringBuilder deniedPermissionLabels = new StringBuilder();
            for (String permission : deniedPermissions) {
                // Each label is followed by 、; for location and storage this builds 定位、存储、, and
                // the final separator is removed next, giving 定位、存储.
                deniedPermissionLabels.append(permissionLabels.get(permission)).append("、");
            }
            // The list is non-empty at this point, so at least one separator exists to remove.
            deniedPermissionLabels.deleteCharAt(deniedPermissionLabels.length() - 1);
            String message = "未授予必要权限: " + deniedPermissionLabels.toString() + "，请前往设置页面开启权限";
            new CircleDialog.Builder(this)
                    .configText(new com.mylhyl.circledialog.callback.ConfigText() {
                        @Override
                        public void onConfig(TextParams params) {
                            params.height = 130;
                        }
                    })
                    .setTitle("温馨提示")
                    .setText(message)
                    .setPositive("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The positive button opens this app's settings page; the negative
                            // button closes this screen.
                            openAppSettings();
                        }
                    })
                    .configPositive(new com.mylhyl.circledialog.callback.ConfigButton() {
                        @Override
                        public void onConfig(ButtonParams params) {
                            params.textSize = (int) 50;
                        }
                    })
                    .setNegative("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .configNegative(new com.mylhyl.circledialog.callback.ConfigButton() {
                        @Override
                        public void onConfig(ButtonParams params) {
                            params.textSize = (int) 50;
                        }
                    })
                    .show();
            // Checking is switched off, so coming back from the settings page does not request the
            // permissions again by itself.
            checkOnResume = false;
        }
    }

    /**
     * 启动当前应用设置页面
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI opens the details page of this app's own package.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (checkOnResume) {
            requestAllPermissions();
        }
    }
}
