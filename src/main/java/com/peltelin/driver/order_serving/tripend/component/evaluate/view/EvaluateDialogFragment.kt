/*
 * Builds an AlertDialog around one EvaluateContentView from the fragment arguments. For an unrated
 * trip, the OK button is rewired once the dialog shows, so a tap sends the choice's state and the
 * dialog stays open until the server answers. Success dismisses the dialog; an error shows a toast
 * and leaves it open for another try. Every dismissal, by OK or otherwise, ends in the listener
 * given to setOnDismissListener.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate
import com.peltelin.driver.order_serving.tripend.component.evaluate.request.FeedbackSatisfactionRequest

/**
 * Shows one satisfaction choice ("data_evaluate"): its text while unrated ("is_evaluated" 0), its
 * explanation once rated. While unrated, its confirm button submits the choice for "order_id" and
 * the dialog closes once the server accepts it.
 */
class EvaluateDialogFragment : DialogFragment() {

    /**
     * Held only by this fragment instance; a fragment recreated by the system starts with no
     * listener.
     */
    private var dismissListener: (() -> Unit)? = null

    fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing key reads as 0, so the dialog then acts as unrated.
        val isEvaluated = requireArguments().getInt("is_evaluated")
        val contentEvaluate = requireArguments().getSerializable("data_evaluate") as ContentEvaluate
        val view = EvaluateContentView(requireContext())
        view.bindIcon(contentEvaluate.stateEvaluate, contentEvaluate.iconUnchoseUrl)
        view.bindExplain(if (isEvaluated == 0) contentEvaluate.iconText else contentEvaluate.explainText)
        val dialog = AlertDialog.Builder(requireContext())
            .setView(view)
            .setPositiveButton(android.R.string.ok, null)
            .create()
        if (isEvaluated == 0) {
            val oid = requireArguments().getString("order_id").orEmpty()
            // getButton returns the button only once the dialog is shown, so the override waits
            // for onShow; replacing the click listener removes the built-in dismiss.
            dialog.setOnShowListener {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                    FeedbackSatisfactionRequest().submit(oid, contentEvaluate.stateEvaluate,
                        object : NetRequestCallback<BaseNetResponse> {
                            override fun onReceiveResponse(requestID: String?, response: BaseNetResponse?) {
                                dismiss()
                            }

                            override fun onReceiveError(requestID: String?, response: BaseNetResponse?) {
                                BusinessApi.getInstance().showToast("fail to upload feedback satisfaction data")
                            }
                        })
                }
            }
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }
}
