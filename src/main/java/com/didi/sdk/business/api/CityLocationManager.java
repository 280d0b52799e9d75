/*
 * Tracks the device position and looks up the city it lies in. setConfig registers one listener on
 * every enabled location provider, with callbacks on the main looper. Each fix stores the
 * coordinates and may start a reverse-geo request. A lookup starts only when none is running and
 * the city is unknown or the provider allows updates. A successful lookup stores the city id and
 * country in LocationService and keeps the city name here. A failed one is retried until the
 * provider's retry count is used up. setConfig must run before any fix arrives, since
 * updateLocation reads the config.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.RequestManager;
import com.didi.sdk.foundation.net.RpcRequestBuilder;
import com.google.gson.annotations.SerializedName;

/**
 * The device's location and its city: set up with a GeoConfig, it listens to the device's
 * location and resolves the city through the config's reverse-geo request. The city id and
 * country go to LocationService, which the other parts read them from.
 */
public final class CityLocationManager {
    private static final String TAG = "CityLocationManager";
    private static final CityLocationManager INSTANCE = new CityLocationManager();

    /**
     * One listener instance serves every provider, so a single removeUpdates call in setConfig
     * drops all earlier registrations.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            updateLocation(location);
        }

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

    /**
     * Read on every fix and every lookup; it is set before any listener is registered.
     */
    private GeoConfig config;
    private volatile double latitude;
    private volatile double longitude;
    private volatile String cityName = "";
    /**
     * True from the start of a lookup until its success or its last failure; fixes that arrive
     * meanwhile only update the coordinates.
     */
    private boolean resolving;

    private CityLocationManager() {
    }

    public static CityLocationManager getInstance() {
        return INSTANCE;
    }

    /** Takes the config and listens to every enabled location provider of its context. */
    public void setConfig(GeoConfig config) {
        this.config = config;
        LocationManager manager = (LocationManager) config.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        // Drops earlier registrations, so calling setConfig again does not double the updates.
        manager.removeUpdates(locationListener);
        try {
            // Only providers that are enabled at this moment are used; zero time and zero distance
            // ask for every update.
            for (String provider : manager.getProviders(true)) {
                manager.requestLocationUpdates(provider, 0L, 0f, locationListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            Log.w(TAG, "no location permission", e);
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getCityId() {
        return LocationService.getInstance().getCityId();
    }

    public String getCityName() {
        return cityName;
    }

    private void updateLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        GeoConfig.Listener.CityUpdateProvider provider = config.getListener().getProvider();
        // For example, a city id of 0 starts a lookup even when the provider is disabled, while a
        // city id of 5 with isEnabled false skips it.
        if (!resolving && (getCityId() <= 0 || provider.isEnabled())) {
            resolving = true;
            // With a max retry count of 2, up to three requests are sent before the lookup gives
            // up.
            resolveCity(provider, provider.getMaxRetryGeoCount());
        }
    }

    private void resolveCity(GeoConfig.Listener.CityUpdateProvider provider, int retriesLeft) {
        // The latitude and longitude are read when the request is built, so a retry sends the
        // newest fix, not the one that started the lookup.
        RpcRequestBuilder request = new RpcRequestBuilder.Builder()
                .setPath(provider.getPath())
                .addParam("lat", latitude)
                .addParam("lng", longitude)
                .addParam("driver_id", provider.getDriverId())
                .addParam("app_key", config.getAppKey())
                .addParam("source_type", config.getSourceType())
                .build();
        RequestManager.getInstance().sendRequest(request, new NetRequestCallback<CityResponse>() {
            @Override
            public void onReceiveResponse(String api, CityResponse response) {
                // Cleared first, so the next fix can start another lookup.
                resolving = false;
                // A null country is stored as an empty string.
                LocationService.getInstance().setCity(response.cityId, response.country != null ? response.country : "");
                cityName = response.cityName;
                Log.i(TAG, "city " + response.cityId + " " + cityName + " at " + latitude + "," + longitude);
            }

            @Override
            public void onReceiveError(String api, BaseNetResponse response) {
                Log.w(TAG, "reverse geo failed: " + response.errno + " " + response.errmsg);
                if (retriesLeft > 0) {
                    resolveCity(provider, retriesLeft - 1);
                } else {
                    // Once the retries are used up the flag clears, so a later fix starts again
                    // with the full retry count.
                    resolving = false;
                }
            }
        });
    }

    /** The reverse-geo answer. */
    static final class CityResponse extends BaseNetResponse {
        @SerializedName("city_id")
        int cityId;
        @SerializedName("city_name")
        String cityName;
        @SerializedName("country")
        String country;
    }
}
