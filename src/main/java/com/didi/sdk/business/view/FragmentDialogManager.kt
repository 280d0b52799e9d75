package com.didi.sdk.business.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows the app's dialog fragments on a fragment manager.
 */
class FragmentDialogManager private constructor() {

    /** Shows the dialog at once, tagged with its class name; the priority is not used. */
    fun show(manager: FragmentManager, dialog: DialogFragment, priority: Int) {
        dialog.show(manager, dialog.javaClass.simpleName)
    }

    companion object {
        private val INSTANCE = FragmentDialogManager()

        @JvmStatic
        fun getInstance(): FragmentDialogManager = INSTANCE
    }
}
