package com.didi.aoe.extensions.support.bitmap

import android.graphics.Bitmap
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.KITKAT

/**
 * Returns number of bytes this bitmap takes in memory as [Int].
 * @see [Bitmap.getAllocationByteCount]
 */
fun Bitmap.getCompatAllocationByteCount(): Int =
    if (SDK_INT >= KITKAT) {
        allocationByteCount
    } else {
        // Fallback before KitKat, where allocationByteCount does not exist; byteCount reports the
        // pixel data size.
        @Suppress("DEPRECATION") byteCount
    }
