/*
 * Wraps a view's existing delegate so that only the node description reaches services and event
 * sending and actions go nowhere.
 */
package com.didi.sdk.tools.utils.accessibility

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent

/**
 * Keeps a view silent for accessibility services: it sends no events and performs no actions,
 * while the wrapped delegate still fills in the node info.
 */
class DisabledAccessibilityDelegate(private val origin: View.AccessibilityDelegate) : View.AccessibilityDelegate() {

    /**
     * The empty body drops the event, so no service hears of it.
     */
    override fun sendAccessibilityEvent(host: View, eventType: Int) {
    }

    override fun sendAccessibilityEventUnchecked(host: View, event: AccessibilityEvent) {
    }

    /**
     * Returning false reports every action, clicks included, as not handled.
     */
    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean = false

    override fun onInitializeAccessibilityNodeInfo(host: View, info: android.view.accessibility.AccessibilityNodeInfo) {
        // Only node info goes to origin; other calls not overridden here use the base delegate's
        // behaviour, not origin's.
        origin.onInitializeAccessibilityNodeInfo(host, info)
    }
}
