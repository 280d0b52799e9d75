/*
 * A frame layout that switches between an error view and a loading view, and lets callers attach a
 * click handler to a close control. The init block binds all three child views, so the other
 * methods can use them. Each toggle makes one view visible and the other INVISIBLE, so the hidden
 * view keeps its layout space.
 */
package com.didi.casper.core.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.didi.casper.core.R

class CADialogErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val errorView: View
    private val loadingView: View
    private val closeDialogView: View

    init {
        // Inflating with this view as the parent attaches the layout's children here, which lets
        // the findViewById calls below find them.
        inflate(context, R.layout.ca_layout_dialog_retry_half, this)
        errorView = findViewById(R.id.error_view)
        loadingView = findViewById(R.id.loading_view)
        closeDialogView = findViewById(R.id.close_dialog_view)
    }

    fun showLoading() {
        errorView.visibility = View.INVISIBLE
        loadingView.visibility = View.VISIBLE
    }

    fun showErrView() {
        errorView.visibility = View.VISIBLE
        loadingView.visibility = View.INVISIBLE
    }

    /**
     * Each call replaces any listener set before.
     */
    fun setCloseDialogViewClickListener(listener: View.OnClickListener) {
        closeDialogView.setOnClickListener(listener)
    }
}
