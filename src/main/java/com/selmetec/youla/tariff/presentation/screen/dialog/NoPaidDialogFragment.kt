/*
 * Shows a rounded dialog whose title, message and optional buttons come entirely from the fragment
 * arguments written by createNoPaidDialogFragment, and reports the user's choice to the injected
 * TariffFlowInteractor. onCreateDialog builds the dialog from those arguments. onActivityCreated
 * then adds key, cancel and dismiss listeners to it, so it relies on the dialog already existing.
 * Back and Escape go through onKeyUp to dismiss, which the dismissed flag keeps from running more
 * than once.
 */
package com.selmetec.youla.tariff.presentation.screen.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor
import com.selmetec.youla.views.RoundedDialog
import javax.inject.Inject

class NoPaidDialogFragment : DialogFragment(), Injectable {
    /**
     * Set by the first dismiss call so that later calls return early, for example when Back
     * reaches the key listener both on press and on release.
     */
    private var dismissed: Boolean = false

    @Inject
    lateinit var tariffFlowInteractor: TariffFlowInteractor

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val ctx = context!!

        val builder =
            RoundedDialog.Builder(ctx)
                .apply {
                    setButtonsOrientation(LinearLayout.HORIZONTAL)
                    gravity(Gravity.START)
                    // The message falls back to an empty string, but the title is read with !! and
                    // must be present.
                    setMessage(arguments!!.getString(EXTRA_KEY_TITLE_MESSAGE_PARAM, ""))
                    setTitle(arguments!!.getString(EXTRA_KEY_TITLE_DIALOG_PARAM)!!)
                }

        // A value of 0 means no cancel button: the factory leaves the key out when
        // cancelButtonResId is null, and getInt then returns the default 0.
        arguments!!.getInt(EXTRA_KEY_TITLE_CANCEL_BTN_PARAM, 0).takeIf { it != 0 }?.let {
            builder.setNegativeButton(
                it,
                { tariffFlowInteractor.onDialogCancelled() }, false
            )
        }

        arguments!!.getInt(EXTRA_KEY_TITLE_ACCEPT_BTN_PARAM, 0).takeIf { it != 0 }?.let {
            builder.setPositiveButton(
                it,
                { tariffFlowInteractor.onDialogConfirm() }, false
            )
        }

        if (arguments!!.getBoolean(EXTRA_KEY_TITLE_CANCEL_BTN_MEDIUM_PARAM, false)) {
            builder.setNegativeMediumTypeface()
        }

        return builder.create()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.apply {
            setOnKeyListener { _, keyCode, event -> this@NoPaidDialogFragment.onKeyUp(keyCode, event) }
            // The key listener consumes Back, so this runs only for other ways of cancelling the
            // dialog, and Back dismisses without calling onDialogCancelled.
            setOnCancelListener {
                tariffFlowInteractor.onDialogCancelled()
            }
            // Hands the dismissal to the fragment, which removes itself unless its view is being destroyed.
            setOnDismissListener {
                this@NoPaidDialogFragment.onDismiss(it)
            }
        }
    }

    override fun dismiss() {
        if (dismissed) return
        dismissed = true
        super.dismiss()
    }

    private fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return when(keyCode) {
            KeyEvent.KEYCODE_ESCAPE, KeyEvent.KEYCODE_BACK -> {
                dismiss()
                true
            }
            else -> false
        }
    }
}
