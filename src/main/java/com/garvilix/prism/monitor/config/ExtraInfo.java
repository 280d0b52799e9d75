package com.garvilix.prism.monitor.config;

/**
 * Extra facts the monitor's events carry.
 */
public interface ExtraInfo {
}
