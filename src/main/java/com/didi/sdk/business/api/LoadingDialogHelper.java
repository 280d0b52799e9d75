/*
 * Keeps at most one loading dialog: show first closes any dialog already open, then opens a new
 * one, and dismiss closes it and forgets it.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

/**
 * The one loading dialog of the app: shown over an activity while a request runs.
 */
public final class LoadingDialogHelper {
    private static final LoadingDialogHelper INSTANCE = new LoadingDialogHelper();
    /**
     * The one dialog open now, or null when none is open.
     */
    private Dialog dialog;

    private LoadingDialogHelper() {
    }

    public static LoadingDialogHelper getInstance() {
        return INSTANCE;
    }

    /** Shows the dialog over the activity; a null or finishing activity gets none. */
    public void show(Activity activity) {
        // Closes the earlier dialog first, so repeated shows replace it and never stack.
        dismiss();
        if (activity != null && !activity.isFinishing()) {
            // Indeterminate with no title or message, and not cancelable, so only dismiss closes
            // it.
            dialog = ProgressDialog.show(activity, null, null, true, false);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // Cleared so a second dismiss does nothing.
            dialog = null;
        }
    }
}
