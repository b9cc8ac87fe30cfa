/*
 * Runs a dialog that changes the account email in steps: the user enters an email, may be asked to
 * confirm an email that already exists, and then enters a code. Each setUp...State method shows
 * one step. It swaps which views are visible and rebinds the text and click handler of both dialog
 * buttons. The email and approval steps report through sendResult with a State value and the
 * entered email, and the code step calls closeWithResult with the code added. Nothing in this
 * class moves on from the email step after sending, so other code must call setUpCodeState or
 * setUpEmailExistsState.
 */
package ru.albenix.amru.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import ru.am.kutils.bind
import ru.am.kutils.closeWithResult
import ru.am.kutils.inflate
import ru.am.kutils.keyvalue.bundleTo
import ru.am.kutils.sendResult
import ru.albenix.amru.R
import ru.albenix.amru.utils.Util
import ru.albenix.amru.utils.Validator

class ChangeEmailDialog : BaseDialogFragment() {
    companion object {
        const val STATE_EXTRA = "state_extra"
        const val EMAIL_EXTRA = "phone_extra"
        const val CODE_EXTRA = "code_extra"
    }

    /**
     * Identifies the step shown, and is sent back as STATE_EXTRA so the receiver knows which step
     * produced a result.
     */
    enum class State {
        EMAIL,
        CODE,
        EMAIL_EXISTS
    }

    private lateinit var etEmail: EditText
    private lateinit var etCode: EditText
    private lateinit var tvHint: TextView
    private lateinit var tvEmailExistsMessage: TextView
    private lateinit var dialog: AlertDialog
    
    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        dialog = AlertDialog.Builder(context!!).apply {
            setTitle(R.string.settings_email_change_title)
            setView(onCreateDialogView())
            setPositiveButton(R.string.action_save, null)
            setNegativeButton(R.string.action_cancel, null)
        }.create()
        // Handlers are attached only once the dialog is shown, because getButton returns null
        // before that. Setting a listener on the button itself replaces AlertDialog's own handler,
        // so a click closes the dialog only where the handler calls dismiss or closeWithResult.
        dialog.setOnShowListener { setUpEmailState() }
        return dialog
    }

    private fun onCreateDialogView(): View {
        val view = context!!.inflate(R.layout.dialog_change_email)
        etEmail = view.bind(R.id.et_email)
        etCode = view.bind(R.id.et_code)
        tvHint = view.bind(R.id.tv_hint)
        tvEmailExistsMessage = view.bind(R.id.tv_email_exists_message)
        return view
    }

    /**
     * Lets other code put an error on the email field, for example after a failed send. It does
     * not change the step.
     */
    fun showError(@StringRes res: Int) {
        etEmail.error = getString(res)
    }
    
    fun setUpEmailState() {
        setUpViewState(State.EMAIL)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.apply {
            setText(R.string.action_send)
            setOnClickListener { checkAndSendEmail() }
        }
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.apply {
            setText(R.string.action_cancel)
            setOnClickListener { dismiss() }
        }
    }

    fun setUpEmailExistsState() {
        setUpViewState(State.EMAIL_EXISTS)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.apply {
            setText(R.string.action_yes)
            // Switches to the code step first and then sends approval. The email is read from
            // etEmail, which keeps its text while hidden.
            setOnClickListener {
                setUpCodeState()
                sendEmailExistsApproval()
            }
        }

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.apply {
            setText(R.string.action_no)
            // The error is set after setUpEmailState because setUpViewState clears both fields'
            // errors.
            setOnClickListener {
                setUpEmailState()
                etEmail.error = getString(R.string.settings_phone_error_exists)
            }
        }
    }

    fun setUpCodeState() {
        setUpViewState(State.CODE)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.apply {
            setText(R.string.action_save)
            setOnClickListener { sendNewEmailWithCode() }
        }
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.apply {
            setText(R.string.action_cancel)
            setOnClickListener { dismiss() }
        }
    }

    /**
     * For CODE, etEmail is hidden, etCode is shown, the hint shows the code explanation, the
     * exists message is hidden and the keyboard opens on etCode.
     */
    private fun setUpViewState(state: State) {
        etEmail.visibility = if (state == State.EMAIL) View.VISIBLE else View.GONE
        etCode.visibility = if (state == State.CODE) View.VISIBLE else View.GONE
        etEmail.error = null
        etCode.error = null

        tvHint.visibility = if (state == State.EMAIL_EXISTS) View.GONE else View.VISIBLE
        tvHint.setText(if (state == State.EMAIL) R.string.settings_email_explanation
            else R.string.settings_phone_code_explanation)

        tvEmailExistsMessage.visibility = if (state == State.EMAIL_EXISTS) View.VISIBLE else View.GONE

        val focusView = if (state == State.CODE) etCode else etEmail
        Util.showKeyboard(focusView)
    }

    private fun checkAndSendEmail() {
        // An invalid email only sets an error, so nothing is sent and the dialog stays on the
        // email step.
        if (!Validator.isValidEmail(etEmail.text)) {
            etEmail.error = getString(R.string.login_error)
        } else {
            sendEmail()
        }
    }

    private fun sendEmail() {
        sendResult(
            STATE_EXTRA bundleTo State.EMAIL,
            EMAIL_EXTRA bundleTo etEmail.text.toString())
    }

    private fun sendEmailExistsApproval() {
        sendResult(
            STATE_EXTRA bundleTo State.EMAIL_EXISTS,
            EMAIL_EXTRA bundleTo etEmail.text.toString())
    }

    private fun sendNewEmailWithCode() {
        closeWithResult(
            STATE_EXTRA bundleTo State.CODE,
            EMAIL_EXTRA bundleTo etEmail.text.toString(),
            CODE_EXTRA bundleTo etCode.text.toString())
    }
}
