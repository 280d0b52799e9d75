/*
 * Callback that receives the title bar's new height as an integer.
 */
package com.didi.sdk.business.core.home.api.interfaces

interface TitleBarHeightListener {
    fun onTitleBarHeightChanged(height: Int)
}
