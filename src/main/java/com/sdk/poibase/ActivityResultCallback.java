/*
 * Callback interface receiving an activity result's request code, result code and Activity.
 */
package com.sdk.poibase;

import android.app.Activity;

public interface ActivityResultCallback {
    public void onActivityResult(int requestCode, int resultCode, Activity activity);
}
