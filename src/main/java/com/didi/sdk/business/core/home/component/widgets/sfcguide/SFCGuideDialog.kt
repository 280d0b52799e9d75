/*
 * Shows a full-screen guide dialog that cannot be cancelled and closes only through a button,
 * which notifies the listener and then dismisses. The companion show call builds the dialog and
 * hands it to DialogManager with the top activity's fragment manager. onCreateView configures the
 * window, wires the button and returns the binding's root. After layout, the content is pushed
 * below the status bar if it would overlap it.
 */
package com.didi.sdk.business.core.home.component.widgets.sfcguide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.databinding.HhHomeSfcLayoutGuideDialogBinding
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.tools.utils.StatusBarUtil
import com.didi.sdk.tools.utils.ScreenUtil
import com.didi.sdk.tools.utils.ktx.appContext
import com.didi.sdk.tools.widgets.dialog.SimpleBaseDialogFragment

class SFCGuideDialog(private val listener: OnOperateListener) : SimpleBaseDialogFragment() {

    /**
     * Inflated once at construction from the application context with no parent, so the view
     * exists before onCreateView and is returned unchanged there.
     */
    private val binding: HhHomeSfcLayoutGuideDialogBinding =
        HhHomeSfcLayoutGuideDialogBinding.inflate(LayoutInflater.from(appContext))

    interface OnOperateListener {
        fun onClickIKnown()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initView()
        initListener()
        return binding.root
    }

    private fun initView() {
        StatusBarUtil.setStatusBarColor(dialog?.window, R.color.transparent, true)
        setConfig(DialogConfig.Builder().apply {
            // Back press and outside touches are both disabled, so the button is the only path
            // that calls dismiss.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            setDialogDirection(DialogConfig.DialogDirection.CENTER)
        }.build())
        adaptTopOffset()
    }

    // Once laid out, shifts the content down if it starts above the offset.
    private fun adaptTopOffset() {
        // Posting defers the measurement until after layout, when the on-screen position reflects
        // the final placement.
        binding.frame.post {
            val location = IntArray(2)
            binding.frame.getLocationOnScreen(location)
            // Index 1 of the location array holds the y coordinate.
            location.getOrNull(1)?.let {
                if (it < ScreenUtil.getStatusBarHeight()) {
                    binding.frame.layoutParams =
                        (binding.frame.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                            // Sets the margin to the gap between the frame's top and the status
                            // bar's bottom, e.g. status bar 60 px, frame top at 0 px gives a 60 px
                            // margin.
                            topMargin = ScreenUtil.getStatusBarHeight() - it
                        }
                }
            }
        }
    }

    private fun initListener() {
        binding.knownButton.setOnClickListener {
            // The listener is notified before the dialog is dismissed.
            listener.onClickIKnown()
            dismiss()
        }
    }

    companion object {

        fun show(listener: OnOperateListener) {
            val activity = BusinessApi.getInstance().getTopActivity()
            val dialog = SFCGuideDialog(listener)
            // If the top activity is not a FragmentActivity, a null fragment manager is passed.
            DialogManager.getInstance().show((activity as? FragmentActivity)?.supportFragmentManager, dialog, 0)
        }

    }

}
