package com.garvilix.prism.monitor.config;

/**
 * Reports the monitor's events.
 */
public interface Reporter {
}
