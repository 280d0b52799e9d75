package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate

/**
 * Shows one satisfaction choice ("data_evaluate"): its text while unrated ("is_evaluated" 0), its
 * explanation once rated.
 */
class EvaluateDialogFragment : DialogFragment() {

    private var dismissListener: (() -> Unit)? = null

    fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val isEvaluated = requireArguments().getInt("is_evaluated")
        val contentEvaluate = requireArguments().getSerializable("data_evaluate") as ContentEvaluate
        val view = EvaluateContentView(requireContext())
        view.bindIcon(contentEvaluate.stateEvaluate, contentEvaluate.iconUnchoseUrl)
        view.bindExplain(if (isEvaluated == 0) contentEvaluate.iconText else contentEvaluate.explainText)
        return AlertDialog.Builder(requireContext())
            .setView(view)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }
}
