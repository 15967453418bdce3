package com.renvovan.app.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Started by the punch screen once location permission is granted. Listens to the GPS and network
 * providers that are enabled, and for each fix sends a local "GPSLocationUpdates" broadcast whose
 * "Location" extra is a Bundle with the fix under "Location" and its geocoded address (or null)
 * under "address". Updates stop when the service is stopped.
 */
public class LocationTrackerService extends Service {

    private static final String TAG = "LocationTrackerService";
    private static final String ACTION_LOCATION_UPDATES = "GPSLocationUpdates";
    private static final long MIN_TIME_MS = 5000;
    private static final float MIN_DISTANCE_M = 0;

    private LocationManager mLocationManager;
    private Geocoder mGeocoder;
    // Geocoding blocks on the network, so it runs here, one fix after another.
    private ExecutorService mGeocodeExecutor;

    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            mGeocodeExecutor.execute(() -> sendLocation(location, getAddress(location)));
        }

        // Below API 30 these three have no default body.
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        mGeocoder = new Geocoder(this, Locale.getDefault());
        mGeocodeExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * The callers start this only after the location permission is granted. A repeated start
     * re-registers the same listener, which replaces its earlier request, and picks up a provider
     * enabled since.
     */
    @SuppressLint("MissingPermission")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (mLocationManager.isProviderEnabled(provider)) {
                mLocationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M,
                        mLocationListener, Looper.getMainLooper());
            }
        }
        // Not restarted after the process dies: only the punch screen needs it.
        return START_NOT_STICKY;
    }

    /**
     * The first address line of the fix, or null when the geocoder has none or fails.
     */
    private String getAddress(Location location) {
        try {
            List<Address> addresses = mGeocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            Log.d(TAG, "Geocoding failed: " + e.getMessage());
        }
        return null;
    }

    private void sendLocation(Location location, String address) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("Location", location);
        bundle.putString("address", address);
        Intent intent = new Intent(ACTION_LOCATION_UPDATES);
        intent.putExtra("Location", bundle);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        mLocationManager.removeUpdates(mLocationListener);
        mGeocodeExecutor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
