/*
 * Exposes the optional UIHandler that drives this container's UI.
 */
package com.didichuxing.ui.core

interface UIContainer {
    fun getUIHandler(): UIHandler?

}
