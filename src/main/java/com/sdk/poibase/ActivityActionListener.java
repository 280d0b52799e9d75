/*
 * Callback interface receiving a named action together with its Activity and request id.
 */
package com.sdk.poibase;

import android.app.Activity;

public interface ActivityActionListener {
    public void onAction(String action, Activity act, int requestId);
}
