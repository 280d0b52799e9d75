/*
 * Shared holder of the last city id and country given to setCity. Readers see -1 and "" until the
 * first call.
 */
package com.didi.sdk.business.api;

/**
 * The driver's located city, as the location updates last gave it.
 */
public final class LocationService {
    private static final LocationService INSTANCE = new LocationService();
    private int cityId = -1;
    private String country = "";

    private LocationService() {
    }

    public static LocationService getInstance() {
        return INSTANCE;
    }

    /** The located city's id, or -1 while there is none. */
    public int getCityId() {
        return cityId;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Writes both values in one call, so the id and its country come from the same update.
     */
    public void setCity(int cityId, String country) {
        this.cityId = cityId;
        this.country = country;
    }
}
