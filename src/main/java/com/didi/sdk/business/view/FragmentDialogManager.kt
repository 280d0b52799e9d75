/*
 * Forwards show calls to DialogManager and keeps no state of its own.
 */
package com.didi.sdk.business.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows the app's dialog fragments on a fragment manager.
 */
class FragmentDialogManager private constructor() {

    /** The dialog manager under its other name: DialogManager shows the dialog. */
    fun show(manager: FragmentManager, dialog: DialogFragment, priority: Int) {
        // The manager parameter is non-null in Kotlin, so a null passed from Java fails Kotlin's
        // parameter check before DialogManager's own null test is reached.
        DialogManager.getInstance().show(manager, dialog, priority)
    }

    companion object {
        private val INSTANCE = FragmentDialogManager()

        @JvmStatic
        fun getInstance(): FragmentDialogManager = INSTANCE
    }
}
