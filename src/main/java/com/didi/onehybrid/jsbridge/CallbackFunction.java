package com.didi.onehybrid.jsbridge;

/**
 * The bridge's callback to the page, handed to each bridge method.
 */
public interface CallbackFunction {
}
