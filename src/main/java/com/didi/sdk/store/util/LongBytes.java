/*
 * Converts between a long and an 8-byte big-endian array through one shared, synchronized buffer;
 * for example, 1L becomes {0,0,0,0,0,0,0,1}.
 */
package com.didi.sdk.store.util;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class LongBytes {

    private static ByteBuffer BUFFER = ByteBuffer.allocate(Long.BYTES);

    public static synchronized byte[] toBytes(long value) {
        BUFFER.putLong(0, value);
        // copy, since the backing array is shared between calls
        return BUFFER.array().clone();
    }

    /**
     * The array must hold exactly 8 bytes: more overflows the buffer, and fewer make getLong
     * underflow.
     */
    public static synchronized long toLong(byte[] bytes) {
        ((Buffer) BUFFER).clear();
        BUFFER.put(bytes, 0, bytes.length);
        ((Buffer) BUFFER).flip();
        return BUFFER.getLong();
    }
}
