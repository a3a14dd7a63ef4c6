/* Stand-in for AMap location's AMapLocationClient (the vendor's locator needs the device's radios and AMap's servers). The position is a setting: the app's string resources amap_location_latitude, amap_location_longitude, amap_location_city, amap_location_ad_code, amap_location_aoi_name and amap_location_address (src/main/res/values/amap_settings.xml). Each startLocation() delivers that one position, with error code 0, to the listener on the main thread; without the latitude/longitude settings it delivers error code 12. stopLocation() before the delivery cancels it. */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable delivery = this::deliver;
    private AMapLocationListener listener;
    private boolean pending;

    public AMapLocationClient(Context context) throws Exception {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored here: interval, once-only and accuracy options have no effect, whereas AMap's client
     * applies them.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        if (!pending) {
            pending = true;
            // Only one delivery is posted, however often startLocation is called; AMap's client in
            // its default continuous mode keeps delivering at its interval.
            mainHandler.post(delivery);
        }
    }

    public void stopLocation() {
        pending = false;
        mainHandler.removeCallbacks(delivery);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver() {
        pending = false;
        if (listener != null) {
            listener.onLocationChanged(settingLocation());
        }
    }

    private AMapLocation settingLocation() {
        AMapLocation location = new AMapLocation("lbs");
        String latitude = setting("amap_location_latitude");
        String longitude = setting("amap_location_longitude");
        if (latitude.isEmpty() || longitude.isEmpty()) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("no position set in amap_location_latitude/amap_location_longitude");
            return location;
        }
        location.setLatitude(Double.parseDouble(latitude));
        location.setLongitude(Double.parseDouble(longitude));
        location.setAccuracy(30);
        location.setTime(System.currentTimeMillis());
        location.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        location.setCity(setting("amap_location_city"));
        location.setAdCode(setting("amap_location_ad_code"));
        location.setAoiName(setting("amap_location_aoi_name"));
        location.setDescription(setting("amap_location_address"));
        return location;
    }

    private String setting(String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
