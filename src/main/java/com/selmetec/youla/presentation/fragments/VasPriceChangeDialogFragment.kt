/*
 * Shows a non-cancelable alert with Next and Cancel buttons, whose title and message come from
 * fragment arguments. Next calls acceptChangePriceCreatePromotion and Cancel calls
 * cancelChangePriceCreatePromotion on the injected VasFlowInteractor. onCreateDialog captures the
 * text views, and onActivityCreated, which runs afterwards, fills them in and installs the key and
 * dismiss listeners.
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

class VasPriceChangeDialogFragment : DialogFragment(), Injectable {

    private lateinit var titleView: TextView
    private lateinit var messageView: TextView
    private var dismissed = false

    @Inject
    lateinit var vasInteractor: VasFlowInteractor

    companion object {
        fun getInstance(title: String, message: String) = VasPriceChangeDialogFragment()
            .apply {
                arguments = Bundle().apply {
                    putString(Extras.CHANGE_PRICE_TITLE, title)
                    putString(Extras.CHANGE_PRICE_MESSAGE, message)
                }
            }
    }

    /**
     * Back and Escape close the dialog through dismiss() and return true to consume the event.
     * Other keys return false.
     */
    private fun handleBackKey(keyCode: Int): Boolean = when (keyCode) {
        KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> {
            dismiss()
            true
        }
        else -> {
            false
        }
    }

    /**
     * Only the dialog is closed here, and the interactor is not notified. The flag is set before
     * dialog?.dismiss() because that call fires the dismiss listener, which re-enters this method
     * and must return at once.
     */
    override fun dismiss() {
        if (!dismissed) {
            dismissed = true
            dialog?.dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.run {
            setCancelable(false)
            setOnKeyListener { _, keyCode, _ -> handleBackKey(keyCode) }
            setOnCancelListener { }
            setOnDismissListener { this@VasPriceChangeDialogFragment.dismiss() }
        }
        titleView.text = requireArguments().getString(Extras.CHANGE_PRICE_TITLE)
        messageView.text = requireArguments().getString(Extras.CHANGE_PRICE_MESSAGE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with a null parent, so no container supplies layout params. titleView and
        // messageView are assigned below, before onActivityCreated reads them.
        val dialogView = requireContext().getLayoutInflater()
            .inflate(R.layout.vas_alert_dialog, null)

        val dialog = RoundedDialog.Builder(requireContext())
            .setButtonsOrientation(LinearLayout.HORIZONTAL)
            .setHeaderView(dialogView)
            .setPositiveButton(com.selmetec.youla.core.R.string.next, { vasInteractor.acceptChangePriceCreatePromotion() }, false)
            .setNegativeButton(com.selmetec.youla.core.R.string.cancel_, { vasInteractor.cancelChangePriceCreatePromotion() }, false)
            .create()
        titleView = dialog.findViewById(R.id.title_tv)
        messageView = dialog.findViewById(R.id.message_tv)
        return dialog
    }

    private object Extras {
        const val CHANGE_PRICE_TITLE = "y_extra_key_change_price_title"
        const val CHANGE_PRICE_MESSAGE = "y_extra_key_change_price_message"
    }
}
