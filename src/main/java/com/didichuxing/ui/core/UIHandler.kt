/*
 * Applies a UIAction with extra arguments to the UI and passes click IDs to a settable listener.
 */
package com.didichuxing.ui.core

import com.didichuxing.ui.core.action.UIAction

interface UIHandler {

    fun updateUI(action: UIAction, vararg args: Any?)
    fun setUIClickListener(listener: UIClickListener?)

    interface UIClickListener {

        fun onClick(clickId: String?)
    }

}
