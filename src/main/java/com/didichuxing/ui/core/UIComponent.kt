/*
 * Declares a UI piece that redraws itself from optional JSON and reports clicks by ID.
 */
package com.didichuxing.ui.core

import org.json.JSONObject

interface UIComponent {
    /**
     * 更新UI
     */

    fun update(json: JSONObject?, callback: UIClickCallback?)

    interface UIClickCallback {
        fun onClick(clickId: String?)
    }
}
