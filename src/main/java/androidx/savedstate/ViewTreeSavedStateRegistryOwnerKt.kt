/*
 * Returns this view's SavedStateRegistryOwner by delegating to
 * ViewTreeSavedStateRegistryOwner.get, or null.
 */
package androidx.savedstate

import android.view.View

fun View.findViewTreeSavedStateRegistryOwner(): SavedStateRegistryOwner? = ViewTreeSavedStateRegistryOwner.get(this)
