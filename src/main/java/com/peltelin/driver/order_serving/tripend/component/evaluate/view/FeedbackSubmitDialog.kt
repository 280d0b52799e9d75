package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces.SubCommitListener
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction

/**
 * Lists the choices of an unrated satisfaction ("data_feedbackSatisfaction"); picking one commits.
 */
class FeedbackSubmitDialog : DialogFragment() {

    private var subCommitListener: SubCommitListener? = null

    fun setSubCommitListener(listener: SubCommitListener) {
        subCommitListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val satisfaction = requireArguments().getSerializable("data_feedbackSatisfaction") as FeedbackSatisfaction
        val choices = satisfaction.contentEvaluateCollection.map { it.iconText }.toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setTitle(satisfaction.titleEvaluate)
            .setItems(choices) { _, _ -> subCommitListener?.onSubmitCommit() }
            .create()
    }
}
