package com.didichuxing.tracklib.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.ITrackerContext;
import com.didichuxing.tracklib.util.PrefKeyUtil;
import com.didichuxing.tracklib.util.PrefsProvider;

/**
 * Holds per-session identity and location metadata that is forwarded to the backend.
 *
 * <p>A {@code SessionInfo} object is filled from an {@link ITrackerContext}
 * (via {@link #init(ITrackerContext)}) and optionally with a
 * {@link com.didichuxing.tracklib.SessionParams}
 * (via {@link #init(ITrackerContext, com.didichuxing.tracklib.SessionParams)}).
 *
 * <p>The class also persists the country and location per driver ID and compares
 * the current values with the persisted ones.
 *
 * <p><b>Role prefix</b>: for the hitchhiking app source with biz type 259 a single-letter
 * prefix {@code "C"} is put before the driver ID.  The prefix is applied when
 * {@link #getFullDriverId()} is called.
 */
public class SessionInfo {

    private String token = null;
    private String driverId = null;
    /**
     * Stays -1 until init gets a context, so it cannot match HITCHHIKING (259) before then.
     */
    private int bizType = -1;

    private String country;
    private String gpsCoordinate;
    /**
     * Defaults to 0 until init gets a context.
     */
    private int dataSourceType;
    private String extra;

    /**
     * Single-letter role prefix prepended to the driver ID.
     * <ul>
     *   <li>{@code ""}  — default</li>
     *   <li>{@code "C"} — hitchhiking app source with biz type 259</li>
     * </ul>
     */
    private String rolePrefix = "";

    /**
     * Initialise session with host context only (without session params).
     *
     * @param trackerContext host-supplied driver/biz parameters
     */
    public void init(ITrackerContext trackerContext) {
        init(trackerContext, null);
    }

    /**
     * Initialise session from host context and optional session params.
     *
     * <p>Each argument is only applied when it is non-null;
     * passing {@code null} leaves the corresponding fields unchanged.
     *
     * @param trackerContext host-supplied driver/biz/location parameters (nullable)
     * @param sessionParams  session-start metadata (nullable)
     */
    public void init(ITrackerContext trackerContext, com.didichuxing.tracklib.SessionParams sessionParams) {
        if (trackerContext != null) {
            // Token, driver ID, biz type and data source type are overwritten even when the
            // context returns null or 0 for them. Only country and coordinate keep their old value
            // when the context gives null.
            token = trackerContext.getToken();
            driverId = trackerContext.getDriverId();
            bizType = trackerContext.getBizType();
            dataSourceType = trackerContext.getDataSourceType();
            Country tmpCountry = trackerContext.getCountry();
            if (tmpCountry != null) {
                country = tmpCountry.getValue();
            }
            GPSCoordinate tmpCoord = trackerContext.getGPSCoordinate();
            if (tmpCoord != null) {
                gpsCoordinate = tmpCoord.getValue();
            }
            // Hitchhiking app source + hitchhiking biz type (259): prepend "C" to the driver ID;
            // any other pair clears the prefix.
            rolePrefix = "";
            if (trackerContext.getAppSource() == AppSource.DIDI_HITCHHIKING
                    && bizType == TrackerConstants.BizTypes.HITCHHIKING) {
                rolePrefix = "C";
            }
        }

        if (sessionParams != null) {
            // Replaced even when getExtra() returns null.
            extra = sessionParams.getExtra();
        }
    }

    /** Returns the driver's authentication token. */
    public String getToken() {
        return token;
    }

    /**
     * Returns the driver ID with the role prefix prepended (if one is set).
     *
     * @return the full driver ID used in backend API requests
     */
    public String getFullDriverId() {
        // With prefix "C" and driver ID "123" this returns "C123"; with no prefix it returns the
        // raw ID.
        return TextUtils.isEmpty(rolePrefix) ? driverId : rolePrefix + driverId;
    }

    /** Returns optional extra session data (may be null). */
    public String getExtraData() {
        return extra;
    }

    /** Returns the business type identifier. */
    public int getBizType() {
        return bizType;
    }

    /** Returns the country string (may be null if not yet known). */
    public String getCountry() {
        return country;
    }

    /** Returns the GPS coordinate string (may be null). */
    public String getGpsCoordinate() {
        return gpsCoordinate;
    }


    /** Returns the data-source type integer forwarded to the backend. */
    public int getDataSourceType() {
        return dataSourceType;
    }

    // ── Persistence ───────────────────────────────────────────────────────────

    /**
     * Persists the current country and GPS coordinate to SharedPreferences.
     *
     * <p>Keys are scoped to the current driver ID and values are encoded before storing.
     *
     * @param context application context
     */
    public void saveToPrefs(Context context) {
        SharedPreferences.Editor editor = PrefsProvider.getEditor(context);
        // A null or empty value is skipped, so the previously saved value stays in place instead
        // of being cleared.
        if (!TextUtils.isEmpty(country)) {
            // The key uses driverId without the role prefix, so both forms of one ID share the
            // same entry.
            editor.putString(PrefKeyUtil.buildKey(driverId + TrackerConstants.SP_KEY_DRIVER_COUNTRY),
                    com.kuaidadi.dss.codec.StringCodec.encode(country));
        }
        if (!TextUtils.isEmpty(gpsCoordinate)) {
            editor.putString(PrefKeyUtil.buildKey(driverId + TrackerConstants.SP_KEY_DRIVER_COORDINATE),
                    com.kuaidadi.dss.codec.StringCodec.encode(gpsCoordinate));
        }
        // apply() writes to disk in the background and does not report failure.
        editor.apply();
    }

    // ── Cache comparisons ─────────────────────────────────────────────────────

    private String loadCountryFromPrefs(Context context) {
        // Must build the same key as saveToPrefs, or the comparison below never matches.
        SharedPreferences sp = PrefsProvider.getPreferences(context);
        return com.kuaidadi.dss.codec.StringCodec.decode(
                sp.getString(PrefKeyUtil.buildKey(driverId + TrackerConstants.SP_KEY_DRIVER_COUNTRY), null));
    }

    /**
     * Key must stay in step with the coordinate key written in saveToPrefs.
     */
    private String loadCoordinateFromPrefs(Context context) {
        SharedPreferences sp = PrefsProvider.getPreferences(context);
        return com.kuaidadi.dss.codec.StringCodec.decode(
                sp.getString(PrefKeyUtil.buildKey(driverId + TrackerConstants.SP_KEY_DRIVER_COORDINATE), null));
    }

    /**
     * Returns {@code true} when the current country matches the last-persisted country.
     */
    public boolean isSameCountry(Context context) {
        // TextUtils.equals returns true when both sides are null.
        return TextUtils.equals(this.country, loadCountryFromPrefs(context));
    }

    /**
     * Returns {@code true} when the current GPS coordinate string matches the
     * last-persisted coordinate.
     */
    public boolean isSameCoordinate(Context context) {
        // Compared as whole strings with no numeric tolerance, so any change in the text counts as
        // a different coordinate.
        return TextUtils.equals(this.gpsCoordinate, loadCoordinateFromPrefs(context));
    }
}
