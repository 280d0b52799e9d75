/*
 * Keeps a pair of int times per integer key, plus a default pair, and marks a pair expired by
 * storing Integer.MIN_VALUE. setCurrentKey expires every entry whose key is at or below the given
 * key and resets the later ones from the config. updateEntry and updateDefault change only pairs
 * that are not expired and record a touch with the current time. Expired pairs read back as 0.
 */
package com.didi.hawiinav.route.data;

import com.didi.hawaii.utils.HWSystem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class TimeEntryCache {
    static final int MIN_INT = Integer.MIN_VALUE;
    /**
     * Package-visible, so code in this package adds entries. None of the methods here insert into
     * it.
     */
    final Map<Integer, CacheEntry> entries;
    private final CacheConfig config;
    /**
     * Starts at -1. volatile makes a new key visible to other threads reading it, but the map and
     * the other fields get no such guarantee.
     */
    volatile int currentKey;
    private boolean touched;
    private final CacheEntry defaultEntry;
    private long lastTouchTime;

    /**
     * A positive firstTimeSeconds wins, otherwise minutes are converted. For example, seconds 0
     * and minutes 5 give 300. The default entry uses key -1.
     */
    TimeEntryCache(CacheConfig config) {
        this.currentKey = -1;
        this.entries = new HashMap<>();
        this.config = config;
        if (config.firstTimeSeconds > 0) {
            this.defaultEntry = new CacheEntry(-1, config.firstTimeSeconds, config.secondTime);
        } else {
            this.defaultEntry = new CacheEntry(-1, config.firstTimeMinutes * 60, config.secondTime);
        }
    }

    void setCurrentKey(int key) {
        // Moving to a new key clears the touched flag. lastTouchTime keeps its old value.
        this.touched = false;
        this.currentKey = key;
        Iterator<Map.Entry<Integer, CacheEntry>> iterator = this.entries.entrySet().iterator();

        // Entries up to the current key are expired, later ones are reset from the config.
        while(iterator.hasNext()) {
            Map.Entry<Integer, CacheEntry> entry = iterator.next();
            CacheEntry cacheEntry = entry.getValue();
            if (cacheEntry != null) {
                // Inclusive: with currentKey 3, the entry for key 3 expires too.
                if (entry.getKey() <= this.currentKey) {
                    cacheEntry.secondTime = Integer.MIN_VALUE;
                    cacheEntry.firstTime = Integer.MIN_VALUE;
                } else {
                    // With currentKey 3, an entry for key 7 gets fresh config times even if it was
                    // expired or updated before.
                    cacheEntry.setTimes(config.firstTimeSeconds > 0 ? config.firstTimeSeconds : config.firstTimeMinutes * 60, this.config.secondTime);
                }
            }
        }

    }

    void clear() {
        this.entries.clear();
    }

    void resetDefault() {
        // Works even when the default entry is expired, which is the only way in this class to
        // revive it, since updateDefault refuses expired entries.
        this.defaultEntry.setTimes(config.firstTimeSeconds > 0 ? config.firstTimeSeconds : config.firstTimeMinutes * 60, this.config.secondTime);
    }

    /**
     * Returns false for a missing key or an expired entry and changes nothing. Only a successful
     * update counts as a touch.
     */
    boolean updateEntry(int key, int firstTime, int secondTime) {
        CacheEntry entry = this.entries.get(key);
        if (entry != null && !entry.isExpired()) {
            this.touch();
            entry.secondTime = secondTime;
            entry.firstTime = firstTime;
            return true;
        } else {
            return false;
        }
    }

    boolean updateDefault(int firstTime, int secondTime) {
        if (this.defaultEntry.isExpired()) {
            return false;
        } else {
            this.touch();
            this.defaultEntry.firstTime = firstTime;
            this.defaultEntry.secondTime = secondTime;
            return true;
        }
    }

    public boolean isTouched() {
        return this.touched;
    }

    public long getLastTouchTime() {
        return this.lastTouchTime;
    }

    public CacheEntry getDefaultEntry() {
        return this.defaultEntry;
    }

    public CacheEntry getEntry(int key) {
        return this.entries.get(key);
    }

    /**
     * touched is set once until setCurrentKey clears it, while lastTouchTime is refreshed on every
     * call.
     */
    private void touch() {
        if (!this.touched) {
            this.touched = true;
        }

        this.lastTouchTime = HWSystem.currentTime();
    }

    public static class CacheEntry {
        private final int key;
        private int firstTime;
        private int secondTime;

        CacheEntry(int key, int firstTime, int secondTime) {
            this.key = key;
            this.firstTime = firstTime;
            this.secondTime = secondTime;
        }

        public void setTimes(int firstTime, int secondTime) {
            this.firstTime = firstTime;
            this.secondTime = secondTime;
        }

        public boolean isExpired() {
            // Either time being MIN_INT is enough. setCurrentKey always sets both.
            return this.firstTime == MIN_INT || this.secondTime == MIN_INT;
        }

        public int getFirstTime() {
            // An expired entry reports 0 instead of the MIN_INT marker.
            return this.isExpired() ? 0 : this.firstTime;
        }

        public int getSecondTime() {
            return this.isExpired() ? 0 : this.secondTime;
        }

        public int getKey() {
            return this.key;
        }
    }
}
