/*
 * A dialog fragment that fills its views from the reward object once, when the view is created.
 * Its two buttons hand control back through optional callbacks, and both buttons always close the
 * dialog.
 */
package com.didi.payment.sign.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.payment.sign.server.bean.SignSucDialogResponse
import com.peltelin.driver.R

/**
 * The popup after a successful sign: the reward's title, a button that opens its link, and a
 * close button.
 */
class SignSucRewardDialog : DialogFragment() {
    /**
     * Set the reward and the callbacks before the dialog shows: onCreateView reads them once, and
     * later changes do not reach views that are already built.
     */
    var reward: SignSucDialogResponse.Reward? = null
    var onOpenLink: ((String) -> Unit)? = null
    var onCloseClick: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sign_suc_reward_dialog, container, false)
        // With no reward, the title is set to null and so shows empty.
        view.findViewById<TextView>(R.id.sign_suc_reward_title).text = reward?.title
        val open = view.findViewById<TextView>(R.id.sign_suc_reward_open)
        // Without button text, the layout's own label stays on the button.
        reward?.buttonText?.let { open.text = it }
        open.setOnClickListener {
            // With no link or no handler, the click only closes the dialog.
            reward?.link?.let { link -> onOpenLink?.invoke(link) }
            dismiss()
        }
        view.findViewById<View>(R.id.sign_suc_reward_close).setOnClickListener {
            // The close callback runs before dismiss, so it sees the dialog still showing.
            onCloseClick?.invoke()
            dismiss()
        }
        return view
    }
}
