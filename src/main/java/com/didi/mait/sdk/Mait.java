/*
 * Holds one process-wide User-Agent string, which stays empty until something sets it.
 */
package com.didi.mait.sdk;

/**
 * Mait SDK 的全局信息
 */
public final class Mait {
    /** 上报时带上的 User-Agent */
    public static String userAgent = "";

    private Mait() {
    }
}
