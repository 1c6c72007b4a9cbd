package com.rallalia.struqtur.utility;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.rallalia.struqtur.custominterface.OnLocationChangeListener;

/**
 * Follows the device location through every enabled provider and keeps the newest fix. Updates
 * start on construction and again on onStart, and stop on onDestroy. When the context is an
 * OnLocationChangeListener, each new fix is also handed to it.
 */
public class FusedLocationClass implements LocationListener {

    /**
     * These are hints passed to LocationManager: about 10 s between updates and 10 m of movement.
     */
    private static final long MIN_TIME_MS = 10000;
    private static final float MIN_DISTANCE_M = 10;

    private final LocationManager locationManager;
    private final OnLocationChangeListener onLocationChangeListener;
    private Location currentLocation;

    public FusedLocationClass(Context context) {
        // The application context is used, so no activity is kept by the manager.
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        onLocationChangeListener = context instanceof OnLocationChangeListener ? (OnLocationChangeListener) context : null;
        // Updates begin as soon as the object is built. No separate onStart call is needed.
        onStart();
    }

    /**
     * The newest fix, or null when none is known yet.
     */
    public Location getCurrentLocation() {
        return currentLocation;
    }

    public void onStart() {
        // Without location permission, SecurityException is thrown. Providers not yet reached stay
        // unregistered, and the known fix is unchanged.
        try {
            // Only enabled providers are followed. A provider enabled later is picked up only when
            // onStart runs again.
            for (String provider : locationManager.getProviders(true)) {
                Location last = locationManager.getLastKnownLocation(provider);
                // The newest cached fix across providers wins. An older one never replaces a newer
                // one.
                if (last != null && (currentLocation == null || last.getTime() > currentLocation.getTime())) {
                    currentLocation = last;
                }
                // Updates arrive on the main looper, so currentLocation and the listener are only
                // touched on the main thread.
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // no location permission: coordinates stay unknown
            Utility.log("Location permission missing: " + e.getMessage());
        }
    }

    public void onDestroy() {
        // Updates stop for all providers at once. onStart can register them again.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each new fix replaces the stored one, whatever its provider or accuracy.
        currentLocation = location;
        if (onLocationChangeListener != null) {
            onLocationChangeListener.onLocationChange(location);
        }
    }

    // Required by LocationListener before API 30; provider changes need no action here.
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
