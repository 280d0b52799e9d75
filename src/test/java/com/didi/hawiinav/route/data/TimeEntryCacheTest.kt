/*
 * Checks TimeEntryCache's expiry and default entry around a current key, and how
 * TrafficLightsPhase answers lookups by time.
 */
package com.didi.hawiinav.route.data

import com.didi.hawiinav.light.TrafficLightCountdownData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TimeEntryCacheTest {

    @Test
    fun aSecondsOnlyConfigKeepsItsSecondsAfterAReset() {
        val cache = TimeEntryCache(CacheConfig(90, 0, 5))
        cache.entries[1] = TimeEntryCache.CacheEntry(1, 0, 0)
        cache.entries[3] = TimeEntryCache.CacheEntry(3, 0, 0)
        // With current key 2, entry 1 below it counts as expired, and entry 3 above it takes
        // firstTime 90 from the config.
        cache.setCurrentKey(2)
        assertTrue(cache.getEntry(1).isExpired)
        assertEquals(90, cache.getEntry(3).firstTime)
        assertTrue(cache.updateDefault(1, 1))
        // After updateDefault has changed the default, resetDefault brings firstTime back to the
        // config's 90.
        cache.resetDefault()
        assertEquals(90, cache.defaultEntry.firstTime)
        // The config (0, 5, 5) gives a default firstTime of 300.
        assertEquals(300, TimeEntryCache(CacheConfig(0, 5, 5)).defaultEntry.firstTime)
    }

    @Test
    fun aTrafficLightPhaseIsFoundByTime() {
        // With start 7 and offset 15, the start in seconds is 7 × 60 + 15 = 435. Time 420 is
        // inside the phase, and 540 is neither inside nor outside it.
        val phase = TrafficLightCountdownData.TrafficLightsPhase().apply { start = 7; end = 9; offset = 15 }
        assertTrue(phase.containsTime(420))
        assertFalse(phase.containsTime(540))
        assertFalse(phase.isOutsideTime(540))
        assertEquals(435, phase.getStartSeconds())
    }
}
