// Stand-in for the map SDK (not served): the location device. Each start() answers once with the
// last known position of Android's LocationManager (Double.MIN_VALUE when there is none), then
// with each GPS update until stop().
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

public class LocationClient implements LocationListener {
    private final LocationManager manager;
    private BDAbstractLocationListener listener;

    public LocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        this.listener = listener;
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 0, this);
        onLocationChanged(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
    }

    public void stop() {
        manager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (listener != null) {
            listener.onReceiveLocation(location == null ? new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, 0)
                    : new BDLocation(location.getLatitude(), location.getLongitude(), location.getAccuracy()));
        }
    }
}
