/*
 * Holds the three start times in package-private fields that code in this package reads directly.
 * The constructor stores them as given, with no range check, so a zero or negative first time in
 * seconds passes through unchanged.
 */
package com.didi.hawiinav.route.data;

/**
 * The times a TimeEntryCache starts its entries with: the first time in seconds, or, when that
 * is not positive, in minutes; and the second time.
 */
public class CacheConfig {
    int firstTimeSeconds;
    int firstTimeMinutes;
    int secondTime;

    public CacheConfig(int firstTimeSeconds, int firstTimeMinutes, int secondTime) {
        this.firstTimeSeconds = firstTimeSeconds;
        this.firstTimeMinutes = firstTimeMinutes;
        this.secondTime = secondTime;
    }
}
