/*
 * A lone ProgressBar is set as content at construction; subclasses may replace it later through
 * setContentView.
 */
package com.didi.sdk.tools.widgets.loading

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * A dialog showing a spinner while something loads.
 */
open class KfLoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
    }
}
