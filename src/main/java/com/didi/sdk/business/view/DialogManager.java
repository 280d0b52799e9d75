/*
 * Shows a dialog fragment at once on the given fragment manager, through one shared instance.
 */
package com.didi.sdk.business.view;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Shows the app's dialog fragments on an activity's fragment manager.
 */
public final class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();

    private DialogManager() {
    }

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    /**
     * Shows the dialog at once, tagged with its simple class name; without a fragment manager (no
     * activity on top) nothing is shown. The priority is the caller's rank of the dialog.
     */
    public void show(FragmentManager manager, DialogFragment dialog, int priority) {
        if (manager == null) {
            return;
        }
        // The tag is the dialog's simple class name, so two dialogs of the same class share a tag
        // on that manager.
        dialog.show(manager, dialog.getClass().getSimpleName());
    }
}
