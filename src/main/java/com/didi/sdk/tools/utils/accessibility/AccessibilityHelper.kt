/*
 * Turns off accessibility for chosen views: a caller fills a Builder through the companion's build
 * block, then passes the resulting config to configAccessibility, which hides each listed view
 * from accessibility services and installs a DisabledAccessibilityDelegate around a fresh default
 * delegate.
 */
package com.didi.sdk.tools.utils.accessibility

import android.view.View

object AccessibilityHelper {

    @JvmStatic
    fun configAccessibility(config: AccessibilityConfig) {
        if (config.disabledViews.isEmpty()) return
        for (view in config.disabledViews) {
            disabledViewAccessibility(view)
        }
    }

    private fun disabledViewAccessibility(view: View) {
        // Only this view is excluded; its descendants stay reachable.
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        view.accessibilityDelegate = DisabledAccessibilityDelegate(View.AccessibilityDelegate())
    }

    /**
     * 无障碍属性配置
     * @disabledViews: 禁用无障碍的view
     */
    class AccessibilityConfig private constructor(
        val disabledViews: List<View>,
    ) {
        class Builder {
            /**
             * Defaults to empty, so an unset block yields a config that configAccessibility
             * ignores.
             */
            var disabledViews = emptyList<View>()

            fun build(): AccessibilityConfig {
                return AccessibilityConfig(disabledViews)
            }
        }

        companion object {
            /**
             * The block runs on a fresh Builder, so its last assignment to disabledViews wins.
             */
            fun build(block: Builder.() -> Unit): AccessibilityConfig {
                val builder = Builder()
                builder.block()
                return builder.build()
            }
        }
    }
}
