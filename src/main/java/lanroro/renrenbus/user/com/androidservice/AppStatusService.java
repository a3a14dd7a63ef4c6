/*
 * Puts itself in the foreground on every start command with a minimal-importance ongoing
 * notification, and asks the system to restart it if killed.
 */
package lanroro.renrenbus.user.com.androidservice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import lanroro.renrenbus.user.com.R;

/**
 * The resident service started after consent. It keeps the app's process in the foreground state
 * with an ongoing notification; startForegroundService requires startForeground within seconds.
 */
public class AppStatusService extends Service {

    private static final String CHANNEL_ID = "app_status";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Channels exist only from API 26; creating one with an id already registered just updates
        // it, so repeated starts add no duplicate.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.app_name))
                .setOngoing(true)
                .build();
        // startForeground needs a non-zero id; reusing 1 on each start updates the same
        // notification.
        startForeground(1, notification);
        // START_STICKY makes the system recreate the service after killing it, calling this with a
        // null intent, which the method never reads.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; only start commands reach this service.
        return null;
    }
}
