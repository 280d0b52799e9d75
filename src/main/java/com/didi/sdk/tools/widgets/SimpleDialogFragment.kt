/*
 * Shows a dialog fragment whose window look and behaviour come from an immutable DialogConfig.
 * setConfig swaps the config in, but it is read only in onStart, so it must be set before the
 * dialog starts to take effect. onStart applies the dim, animation, gravity, size, cancel rules
 * and back-key handling. A per-fragment cache of views found by id is emptied when the view
 * hierarchy is destroyed.
 */
package com.didi.sdk.tools.widgets

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

open class SimpleDialogFragment : BaseDialogFragment() {
    val views = mutableMapOf<Int, View>()
    /**
     * An empty block gives the builder defaults: 0.4 dim, bottom placement, wrap content both
     * ways, cancelable by back but not by an outside touch, and no back listener.
     */
    private var config = DialogConfig.build {}

    fun setConfig(config: DialogConfig) {
        this.config = config
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.KfDialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        // Returning true from handleBackKey consumes the key, so the dialog's own back-cancel does
        // not run.
        dialog.setOnKeyListener { dialog, keyCode, event -> return@setOnKeyListener handleBackKey(this,dialog,keyCode,event) }
        dialog.window?.apply {
            attributes?.apply {
                this.dimAmount = config.dimAmount
                // Without FLAG_DIM_BEHIND the dimAmount set above has no visible effect.
                this.flags = this.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                // Only CENTER picks the centre animation and gravity; BOTTOM and any other Int
                // fall to the bottom branch.
                this.windowAnimations = when (config.dialogDirection) {
                    DialogConfig.DialogDirection.CENTER -> R.style.HHCommonCenterNoticeDialogAnimStyle
                    else -> R.style.HHCommonBottomDialogAnimStyle
                }
                this.gravity = when (config.dialogDirection) {
                    DialogConfig.DialogDirection.CENTER -> Gravity.CENTER
                    else -> Gravity.BOTTOM
                }
                this.width = config.width
                this.height = config.height
            }
            // Assigning the params back is what makes the window apply the edited values.
            this.attributes = this.attributes
            // A transparent background removes the default window frame, so the content layout's
            // own background shows.
            this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setCanceledOnTouchOutside(config.isCanceledOnTouchOutside)
        dialog.setCancelable(config.isCancelable)
    }

    /**
     * Only the back key's ACTION_UP reaches the listener, and its result decides whether the key
     * is consumed. With no listener, false is returned and normal handling continues.
     */
    private fun handleBackKey(fragment: SimpleDialogFragment, dialog:DialogInterface,keyCode:Int,event:KeyEvent):Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode && event.action == KeyEvent.ACTION_UP) {
            return fragment.config.backListener?.invoke() ?: false
        }
        return false
    }

    /**
     * Returns a cached hit first, else searches the fragment's root view. Only found views are
     * cached, so a missing id is searched again on each call, and null comes back before the view
     * exists.
     */
    fun getCachedView(id: Int): View? {
        return views[id] ?: view?.findViewById<View>(id)?.also {
            views[id] = it
        }
    }

    fun clearViews() {
        views.clear()
    }

    /**
     * Cached views belong to the torn-down hierarchy; clearing them stops stale views being
     * returned after the view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    open class DialogConfig private constructor(
        val dimAmount: Float,
        val isCanceledOnTouchOutside: Boolean,
        val isCancelable: Boolean,
        @DialogDirection
        val dialogDirection: Int,
        val width: Int,
        val height: Int,
        val backListener: (() -> Boolean)?,
    ) {
        /**
         * SOURCE retention means the constants are only checked by tools; any Int still compiles
         * and runs.
         */
        @Retention(AnnotationRetention.SOURCE)
        @MustBeDocumented
        @Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
        annotation class DialogDirection {
            companion object {
                const val BOTTOM = 1
                const val CENTER = 2
            }
        }

        class Builder {
            var dimAmount: Float = 0.4f
            var isCanceledOnTouchOutside: Boolean = false
            var isCancelable: Boolean = true

            @DialogDirection
            var dialogDirection: Int = DialogDirection.BOTTOM
            var width: Int = WindowManager.LayoutParams.WRAP_CONTENT
            var height: Int = WindowManager.LayoutParams.WRAP_CONTENT
            /**
             * This has no chained setter, so assign it inside the build block.
             */
            var backListener: (() -> Boolean)? = null

            // Setter forms for the caller that calls them inside apply {}; JVM names apart from the properties'.
            @JvmName("cancelable") fun setCancelable(cancelable: Boolean) = apply { isCancelable = cancelable }
            @JvmName("canceledOnTouchOutside") fun setCanceledOnTouchOutside(cancel: Boolean) = apply { isCanceledOnTouchOutside = cancel }
            @JvmName("width") fun setWidth(width: Int) = apply { this.width = width }
            @JvmName("height") fun setHeight(height: Int) = apply { this.height = height }
            @JvmName("dialogDirection") fun setDialogDirection(@DialogDirection direction: Int) = apply { dialogDirection = direction }

            fun build(): DialogConfig {
                return DialogConfig(
                    dimAmount,
                    isCanceledOnTouchOutside,
                    isCancelable,
                    dialogDirection,
                    width,
                    height,
                    backListener
                )
            }

        }

        companion object {
            /**
             * For example, build { dialogDirection = DialogDirection.CENTER } yields a centred,
             * wrap-content dialog with the other defaults.
             */
            inline fun build(block: Builder.() -> Unit): DialogConfig = Builder().apply(block).build()
        }
    }
}
