/*
 * Mixes the value with three xor-shift rounds and two multiplications, then clears the sign bit.
 * hash(0) is 0, because every step keeps zero at zero.
 */
package com.didi.sdk.tools.utils;

/**
 * Hashes of plain values.
 */
public final class HashUtil {

    private HashUtil() {
    }

    /** A non-negative 64-bit mix of the value; equal values give equal hashes. */
    public static long hash(long value) {
        long h = value;
        h ^= h >>> 33;
        h *= 0xff51afd7ed558ccdL;
        h ^= h >>> 33;
        h *= 0xc4ceb9fe1a85ec53L;
        h ^= h >>> 33;
        return h & Long.MAX_VALUE;
    }
}
