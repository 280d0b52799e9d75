/*
 * Extension helpers that look up strings, colors, drawables and dimensions through appContext,
 * turn dp into pixels, inflate layouts with one shared inflater, and fetch ViewModels with an
 * optional setup block. The helpers are members of the class, so callers need an instance in
 * scope, for example via with, to use them.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resource, view and ViewModel helpers backed by the application context.
 */
class ExtFunctionUtil {

    /**
     * The inflater is created from appContext on the first call to either inflate.
     */
    companion object {
        @JvmStatic
        private val layoutInflater by lazy { LayoutInflater.from(appContext) }
    }

    /**
     * Ids of zero or below return "" without a lookup.
     */
    fun @receiver:StringRes Int.getAsString(): String = if (this <= 0) "" else appContext.getString(this)

    fun @receiver:StringRes Int.getAsString(vararg params: Any?): String {
        return if (this <= 0) "" else appContext.resources.getString(this, *params)
    }

    @ColorInt
    fun @receiver:ColorRes Int.getAsColor(): Int {
        // Ids of zero or below give 0, which is fully transparent.
        return if (this <= 0) 0 else appContext.resources.getColor(this)
    }


    @ColorInt
    fun String?.parseAsColor(@ColorInt default: Int = 0): Int {
        // Null or unparseable input, such as "zzz", which makes parseColor throw, returns default.
        return if (this == null) default else runCatching { Color.parseColor(this) }.getOrDefault(default)
    }

    /**
     * No id guard here, so an invalid id throws Resources.NotFoundException.
     */
    fun @receiver:DrawableRes Int.getAsDrawable(): Drawable = appContext.resources.getDrawable(this)

    fun @receiver:DimenRes Int.getAsPixels(): Int = appContext.resources.getDimensionPixelSize(this)


    /**
     * Uses system metrics and truncates, so at density 1.5, 3.dp2px() is 4.5, which becomes 4.
     */
    fun Number.dp2px(): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()

    fun @receiver:LayoutRes Int.inflate(parent: ViewGroup? = null, attachToParent: Boolean = false) =
        layoutInflater.inflate(this, parent, attachToParent)


    fun <T : View> ViewGroup.inflate(@LayoutRes layout: Int, attachToParent: Boolean = false): T {
        // When attachToParent is true, inflate returns this parent rather than the new view, so T
        // must match the parent.
        return layoutInflater.inflate(layout, this, attachToParent) as T
    }


    inline fun <reified T : ViewModel> getViewModel(
        owner: ViewModelStoreOwner,
        configLiveData: T.() -> Unit = {}
    ): T {
        // The provider returns the owner's existing instance if there is one, and configLiveData
        // runs on every call.
        return ViewModelProvider(owner).get(T::class.java).apply {
            configLiveData()
        }
    }


    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(
        configLiveData: T.() -> Unit = {},
    ): T {
        return ViewModelProvider(this).get(T::class.java).apply {
            configLiveData()
        }
    }
}
