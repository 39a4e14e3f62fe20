package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the location SDK's client (com.baidu.location). There is no location server here:
 * start and requestLocation take the newest last known fix of the platform's providers, look its
 * address up with the platform Geocoder off the main thread, and hand it to the listeners on the
 * main thread. Without a known fix nothing is delivered.
 */
public class LocationClient {

    private final Context context;
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        requestLocation();
    }

    public void stop() {
        started = false;
    }

    /**
     * Returns 0 when a fix was looked for, 1 when the client is not started.
     */
    @SuppressLint("MissingPermission")
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        if (newest != null) {
            final Location fix = newest;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final BDLocation location = new BDLocation(fix.getLatitude(), fix.getLongitude(), lookUp(fix));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (started) {
                                for (BDLocationListener listener : listeners) {
                                    listener.onReceiveLocation(location);
                                }
                            }
                        }
                    });
                }
            }).start();
        }
        return 0;
    }

    private Address lookUp(Location fix) {
        try {
            if (Geocoder.isPresent()) {
                List<android.location.Address> found = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    android.location.Address a = found.get(0);
                    return new Address(orEmpty(a.getAddressLine(0)), orEmpty(a.getLocality()), orEmpty(a.getSubLocality()),
                            orEmpty(a.getThoroughfare()), orEmpty(a.getSubThoroughfare()));
                }
            }
        } catch (IOException e) {
            // No address service: the fix is delivered with an empty address.
        }
        return new Address("", "", "", "", "");
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
