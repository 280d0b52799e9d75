/*
 * Shows the choices of an unrated FeedbackSatisfaction as a titled AlertDialog list. A tap sends
 * the state of the choice at that position. On success the SubCommitListener is told and the
 * dialog closes; on error a toast shows and the list stays open. The listener lives only in this
 * fragment instance, so it must be set again after recreation.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces.SubCommitListener
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction
import com.peltelin.driver.order_serving.tripend.component.evaluate.request.FeedbackSatisfactionRequest

/**
 * Lists the choices of an unrated satisfaction ("data_feedbackSatisfaction"); picking one submits
 * it for "order_id", and commits and closes once the server accepts it.
 */
class FeedbackSubmitDialog : DialogFragment() {

    private var subCommitListener: SubCommitListener? = null

    fun setSubCommitListener(listener: SubCommitListener) {
        subCommitListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val satisfaction = requireArguments().getSerializable("data_feedbackSatisfaction") as FeedbackSatisfaction
        // The labels follow the order of contentEvaluateCollection, so a clicked position indexes
        // the same choice.
        val choices = satisfaction.contentEvaluateCollection.map { it.iconText }.toTypedArray()
        val oid = requireArguments().getString("order_id").orEmpty()
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(satisfaction.titleEvaluate)
            .setItems(choices, null)
            .create()
        // The list view exists once create() has run, so its listener can be set before the dialog
        // shows. Nothing else closes the dialog on a tap, so it stays open until the server
        // answers, and each tap sends its own request.
        dialog.listView.setOnItemClickListener { _, _, which, _ ->
            FeedbackSatisfactionRequest().submit(oid, satisfaction.contentEvaluateCollection[which].stateEvaluate,
                object : NetRequestCallback<BaseNetResponse> {
                    override fun onReceiveResponse(requestID: String?, response: BaseNetResponse?) {
                        subCommitListener?.onSubmitCommit()
                        dismiss()
                    }

                    override fun onReceiveError(requestID: String?, response: BaseNetResponse?) {
                        BusinessApi.getInstance().showToast("fail to upload feedback satisfaction data")
                    }
                })
        }
        return dialog
    }
}
