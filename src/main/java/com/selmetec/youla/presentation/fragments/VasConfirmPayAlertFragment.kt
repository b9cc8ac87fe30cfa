/*
 * Shows a non-cancelable two-button payment confirmation alert whose title and message are passed
 * in through fragment arguments. getInstance stores the texts in a Bundle. onCreateDialog builds
 * the RoundedDialog and captures its text views. onActivityCreated runs later in the lifecycle; it
 * installs the key and dismiss listeners and fills in the texts. OK and cancel report to the
 * injected VasFlowInteractor, and closing the dialog calls its back() at most once per instance.
 */
package com.selmetec.youla.presentation.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.selmetec.youla.base.utils.ktx.getLayoutInflater
import com.selmetec.youla.design.legacy.RoundedDialog
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.domain.VasFlowInteractor
import com.selmetec.youla.features.vas.R
import javax.inject.Inject

class VasConfirmPayAlertFragment : DialogFragment(), Injectable {

    private lateinit var titleView: TextView
    private lateinit var messageView: TextView

    /**
     * Stays true once set, so the second call of dismiss() made by the dialog's dismiss listener
     * returns early and back() is not repeated.
     */
    private var dismissed = false
    private var cancelled = false

    @Inject
    lateinit var vasInteractor: VasFlowInteractor

    companion object {
        fun getInstance(title: String, message: String) = VasConfirmPayAlertFragment()
            .apply {
                arguments = Bundle().apply {
                    putString(Extras.CONFIRM_PAY_TITLE, title)
                    putString(Extras.CONFIRM_PAY_MESSAGE, message)
                }
            }
    }

    private fun handleBackKey(keyCode: Int): Boolean = when (keyCode) {
        KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> {
            dismiss()
            true
        }
        else -> {
            false
        }
    }

    fun dismiss(cancel: Boolean) {
        cancelled = cancel
        dismiss()
    }

    /**
     * The flag must be set before dialog?.dismiss(), because that call fires the dismiss listener
     * installed in onActivityCreated, which re-enters this method.
     */
    override fun dismiss() {
        if (dismissed) return
        dismissed = true
        dialog?.dismiss()
        vasInteractor.back()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // dialog!! throws if no dialog was created. With cancelling turned off, back and Escape
        // are handled only by the key listener. A Dialog keeps one cancel listener and one dismiss
        // listener, so these replace any that were set earlier.
        dialog!!.run {
            setCancelable(false)
            setOnKeyListener { _, keyCode, _ -> handleBackKey(keyCode) }
            setOnCancelListener { }
            setOnDismissListener { this@VasConfirmPayAlertFragment.dismiss() }
        }
        titleView.text = requireArguments().getString(Extras.CONFIRM_PAY_TITLE)
        messageView.text = requireArguments().getString(Extras.CONFIRM_PAY_MESSAGE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView = requireContext().getLayoutInflater()
            .inflate(R.layout.vas_alert_dialog, null)

        val dialog = RoundedDialog.Builder(requireContext())
            .setButtonsOrientation(LinearLayout.HORIZONTAL)
            .setHeaderView(dialogView)
            .setPositiveButton(com.selmetec.youla.core.R.string.ok, { vasInteractor.acceptConfirmPay() }, false)
            .setNegativeButton(com.selmetec.youla.core.R.string.cancel_, { vasInteractor.cancelConfirmPay() }, false)
            .create()

        titleView = dialog.findViewById(R.id.title_tv)
        messageView = dialog.findViewById(R.id.message_tv)
        return dialog
    }

    private object Extras {
        const val CONFIRM_PAY_TITLE = "y_extra_key_confirm_pay_title"
        const val CONFIRM_PAY_MESSAGE = "y_extra_key_confirm_pay_message"
    }
}
