package com.didi.sdk.business.api;

/**
 * Callbacks of the record service.
 */
public interface RecordCallbacks {
    /** Told about a recorder's progress. */
    interface RecorderCallback {
    }
}
