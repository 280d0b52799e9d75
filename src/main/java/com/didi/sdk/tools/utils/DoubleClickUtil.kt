/*
 * Detects fast repeat clicks by comparing the current time with the last accepted click, which is
 * held in process-wide companion state.
 */
package com.didi.sdk.tools.utils

class DoubleClickUtil {
    companion object {
        private var sLastClickTime = 0L
        private const val DEFAULT_TIME_LENGTH = 1000

        @JvmStatic
        fun isFastDoubleClick(): Boolean {
            return isFastDoubleClick(DEFAULT_TIME_LENGTH)
        }

        @JvmStatic
        fun isFastDoubleClick(timeLength: Int): Boolean {
            val now = System.currentTimeMillis()
            // Only gaps of 1 to timeLength-1 ms count as fast, and these leave the timestamp
            // unchanged; with 1000, a gap of 400 returns true, while 0 or 1000 records now.
            if (now - sLastClickTime in 1..timeLength - 1) {
                return true
            }
            sLastClickTime = now
            return false
        }
    }
}
