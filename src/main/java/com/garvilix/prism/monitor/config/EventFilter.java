/*
 * Implementations answer per stamp whether it passes, and give a typed param, with defValue as the
 * default.
 */
package com.garvilix.prism.monitor.config;

/**
 * Decides which events, by stamp, the monitor lets through, and gives their params.
 */
public interface EventFilter {
    boolean allow(String stamp);

    <T> T getParams(String stamp, String key, T defValue);
}
