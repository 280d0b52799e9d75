/*
 * An immutable configuration made only through Builder. Each field is copied once in the private
 * constructor, and later builder calls do not change a GeoConfig already built. The Listener
 * supplies the reverse-geo CityUpdateProvider and answers test and debug questions when asked. The
 * debug field, by contrast, is fixed at build time. Builder.build(Context) must run before
 * build(), or the config's context stays null.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.sdk.foundation.protobuf.SourceType;

/**
 * How CityLocationManager resolves the city of the device's location: the request's source, app
 * key and driver key, and the listener that gives the reverse-geo provider and the app's state.
 */
public final class GeoConfig {
    private final Context context;
    private final SourceType sourceType;
    private final String appKey;
    /**
     * Set through Builder.setDebug and kept separate from Listener.isDebug, which is asked live.
     */
    private final boolean debug;
    private final String driverKey;
    private final Listener listener;

    /**
     * Copies the fields from the builder, so one builder can produce several configs, each frozen
     * at its own build call.
     */
    private GeoConfig(Builder builder) {
        context = builder.context;
        sourceType = builder.sourceType;
        appKey = builder.appKey;
        debug = builder.debug;
        driverKey = builder.driverKey;
        listener = builder.listener;
    }

    public Context getContext() {
        return context;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getDriverKey() {
        return driverKey;
    }

    public Listener getListener() {
        return listener;
    }

    /**
     * Asked when needed, not copied, so its answers can change after the config is built.
     */
    public interface Listener {
        CityUpdateProvider getProvider();

        boolean isTest();

        boolean isDebug();

        /** The reverse-geo request that turns a location into a city. */
        interface CityUpdateProvider {
            String getDriverId();

            long getHashedDriverTime();

            int getMaxRetryGeoCount();

            String getPath();

            /** Whether later locations update the city again once it is known. */
            boolean isEnabled();
        }
    }

    /**
     * Fields keep their defaults, null or false, until set; none is checked by build().
     */
    public static final class Builder {
        private Context context;
        private SourceType sourceType;
        private String appKey;
        private boolean debug;
        private String driverKey;
        private Listener listener;

        /** Starts the config for the application's context. */
        public Builder build(Context context) {
            // Keeps the application context, not the one passed in, so an activity passed here is
            // not held. A null context throws here.
            this.context = context.getApplicationContext();
            return this;
        }

        public Builder setSourceType(SourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setDriverKey(String driverKey) {
            this.driverKey = driverKey;
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Returns a new GeoConfig each time, taking the builder's current values.
         */
        public GeoConfig build() {
            return new GeoConfig(this);
        }
    }
}
