/*
 * Declares a factory contract that builds a KfLoadingDialog from a Context and a dimEnable flag.
 */
package com.didi.sdk.tools.widgets.loading

import android.content.Context

interface KfLoadingDialogFactory {
    fun create(context: Context, dimEnable: Boolean): KfLoadingDialog
}
