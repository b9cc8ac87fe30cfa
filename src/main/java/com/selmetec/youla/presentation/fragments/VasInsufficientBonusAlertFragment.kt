/*
 * Shows a non-cancelable alert about an insufficient bonus, with the title, message and positive
 * button text supplied through fragment arguments. getInstance packs the three strings into a
 * Bundle. onCreateDialog builds the RoundedDialog and captures its title and message views.
 * onActivityCreated runs after it in the lifecycle; it wires the key and dismiss listeners and
 * fills in all three texts. The two buttons forward to acceptInsufficientBonus and
 * cancelInsufficientBonus on the injected VasFlowInteractor, while closing the dialog by itself
 * reports nothing to it.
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

class VasInsufficientBonusAlertFragment : DialogFragment(), Injectable {

    private lateinit var titleView: TextView
    private lateinit var messageView: TextView
    private var dismissed = false

    @Inject
    lateinit var vasInteractor: VasFlowInteractor

    companion object {
        fun getInstance(title: String, message: String, actionBtnText: String) = VasInsufficientBonusAlertFragment()
            .apply {
                arguments = Bundle().apply {
                    putString(Extras.INSUFFICIENT_BONUS_TITLE, title)
                    putString(Extras.INSUFFICIENT_BONUS_MESSAGE, message)
                    putString(Extras.INSUFFICIENT_BONUS_ACTION_BTN, actionBtnText)
                }
            }
    }

    /**
     * Back and Escape go through dismiss() and return true, so the key event is consumed. Any
     * other key returns false and gets default handling.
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
     * super.dismiss() closes the dialog, which triggers the dismiss listener, which calls this
     * method again. The flag ends that loop after the first pass.
     */
    override fun dismiss() {
        if (!dismissed) {
            dismissed = true
            super.dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setCancelable(false) stops the dialog from cancelling itself on back, so closing relies
        // on the key listener. The empty cancel listener and this dismiss listener replace any
        // that were set on the dialog before.
        dialog!!.run {
            setCancelable(false)
            setOnKeyListener { _, keyCode, _ -> handleBackKey(keyCode) }
            setOnCancelListener { }
            setOnDismissListener { this@VasInsufficientBonusAlertFragment.dismiss() }
        }
        // requireArguments() throws if the fragment was created without arguments, and a missing
        // key yields null text. After these lines the stored action text replaces the positive
        // button's OK label; that cast expects the dialog built by RoundedDialog.Builder.
        titleView.text = requireArguments().getString(Extras.INSUFFICIENT_BONUS_TITLE)
        messageView.text = requireArguments().getString(Extras.INSUFFICIENT_BONUS_MESSAGE)
        (dialog as RoundedDialog).setPositiveBtnText(requireArguments().getString(Extras.INSUFFICIENT_BONUS_ACTION_BTN))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView = requireContext().getLayoutInflater()
            .inflate(R.layout.vas_alert_dialog, null)

        val dialog = RoundedDialog.Builder(requireContext())
            .setButtonsOrientation(LinearLayout.HORIZONTAL)
            .setHeaderView(dialogView)
            .setPositiveButton(com.selmetec.youla.core.R.string.ok, { vasInteractor.acceptInsufficientBonus() }, false)
            .setNegativeButton(com.selmetec.youla.core.R.string.close_, { vasInteractor.cancelInsufficientBonus() }, false)
            .create()
        titleView = dialog.findViewById(R.id.title_tv)
        messageView = dialog.findViewById(R.id.message_tv)
        return dialog
    }

    private object Extras {
        const val INSUFFICIENT_BONUS_TITLE = "y_extra_key_insufficient_bonus_title"
        const val INSUFFICIENT_BONUS_MESSAGE = "y_extra_key_insufficient_bonus_message"
        const val INSUFFICIENT_BONUS_ACTION_BTN = "y_extra_key_insufficient_bonus_btn"
    }
}
