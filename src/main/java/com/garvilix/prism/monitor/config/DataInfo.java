package com.garvilix.prism.monitor.config;

/**
 * The app's data that the monitor's events are reported with.
 */
public interface DataInfo {
}
