/*
 * A two-step password-change dialog. In the first step the old and new password fields are
 * validated, and a result with state PASSWORD goes to the target request code. The dialog stays
 * open. The receiver can then call setUpCodeState to swap in a confirmation-code field, whose
 * positive button returns the state CODE, the new password and the code. The hint text is chosen
 * once, by whether the dialog was created for phone or for email.
 */
package ru.albenix.amru.ui.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import ru.am.kutils.bind
import ru.am.kutils.closeWithResult
import ru.am.kutils.inflate
import ru.am.kutils.keyvalue.bundleOf
import ru.am.kutils.keyvalue.bundleTo
import ru.am.kutils.sendResult
import ru.am.kutils.set
import ru.albenix.amru.R
import ru.albenix.amru.utils.Util
import ru.albenix.amru.utils.Validator

class ChangePasswordDialog : BaseDialogFragment() {

    /**
     * Set only through create; a dialog built without those arguments fails here on the !! when
     * first read.
     */
    private val withCheckingPhone: Boolean by lazy { arguments!!.getBoolean(IS_PHONE_EXTRA) }

    private lateinit var etNewPassword: EditText
    private lateinit var etOldPassword: EditText
    private lateinit var etCode: EditText
    private lateinit var tvHint: TextView
    /**
     * Assigned in onCreateDialog, so both setUp methods must run after that.
     */
    private lateinit var dialog: AlertDialog

    enum class State {
        PASSWORD, CODE
    }

    companion object {
        private const val IS_PHONE_EXTRA = "is_phone_extra"

        const val STATE_EXTRA = "state_extra"
        const val PASSWORD_EXTRA = "passsword_extra"
        const val CODE_EXTRA = "code_extra"

        @JvmStatic
        fun createWithPhone(): ChangePasswordDialog {
            return create(true)
        }

        @JvmStatic
        fun createWithEmail(): ChangePasswordDialog {
            return create(false)
        }

        private fun create(isPhone: Boolean): ChangePasswordDialog {
            val dialog = ChangePasswordDialog()
            dialog.arguments = bundleOf(IS_PHONE_EXTRA bundleTo isPhone)
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val builder = AlertDialog.Builder(context!!)
                .setTitle(R.string.settings_password_change_title)
                .setView(onCreateDialogView())
                .setPositiveButton(R.string.action_save, null)
                .setNegativeButton(R.string.action_cancel, null)
        dialog = builder.create()
        // getButton returns null until the dialog is shown, so the positive button is wired here.
        dialog.setOnShowListener { setUpPasswordState() }
        return dialog
    }

    private fun onCreateDialogView(): View {
        return context!!.inflate(R.layout.dialog_change_password).apply {
            etOldPassword = bind(R.id.et_old_password)
            etNewPassword = bind(R.id.et_new_password)
            etCode = bind(R.id.et_code)
            tvHint = bind(R.id.tv_hint)
        }
    }

    /**
     * Public so the receiver of the PASSWORD result can advance the dialog to the code step.
     */
    fun setUpCodeState() {
        setUpViewState(State.CODE)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener { sendNewEmailWithCode() }
    }

    private fun setUpPasswordState() {
        setUpViewState(State.PASSWORD)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener { checkAndSendPassword() }
    }

    private fun setUpViewState(state: State) {
        etOldPassword.visibility = if (state == State.PASSWORD) View.VISIBLE else View.GONE
        etNewPassword.visibility = if (state == State.PASSWORD) View.VISIBLE else View.GONE
        etCode.visibility = if (state == State.CODE) View.VISIBLE else View.GONE
        etOldPassword.error = null
        etNewPassword.error = null
        etCode.error = null

        // The hint is visible only in CODE state. Its text is still set in both states.
        tvHint.visibility = if (state == State.PASSWORD) View.GONE else View.VISIBLE
        tvHint.setText(if (withCheckingPhone)
            R.string.settings_password_phone_code_explanation
        else R.string.settings_password_email_code_explanation)

        // The keyboard opens on the first field of the current step.
        val viewToFocus = if (state == State.PASSWORD) etOldPassword else etCode
        Util.showKeyboard(viewToFocus)
    }

    private fun checkAndSendPassword() {
        // Both fields are checked, so each invalid one gets its own error before the old and new
        // values are compared.
        if (checkPasswordEditTexts(etOldPassword, etNewPassword)) {
            val oldPassword = etOldPassword.text.toString()
            val isOldEqualsNewPassword = oldPassword == etNewPassword.text.toString()
            if (isOldEqualsNewPassword) {
                etNewPassword.error = getString(R.string.settings_password_error_not_changed)
            } else {
                sendPassword()
            }
        }
    }

    private fun checkPasswordEditTexts(vararg editTexts: EditText): Boolean {
        // count, unlike all, does not stop at the first failure. For example, with an invalid old
        // and a valid new password it still checks both and returns false, since the count is 1.
        return editTexts.count { !checkPasswordEditText(it) } == 0
    }

    private fun checkPasswordEditText(editText: EditText): Boolean {
        return if (Validator.isValidPassword(editText.text.toString())) {
            true
        } else {
            editText.error = getString(R.string.settings_password_required)
            false
        }
    }

    /**
     * Only the state goes in the intent. The new password is sent later, together with the code.
     */
    private fun sendPassword() {
        val code = targetRequestCode
        val data = Intent().apply { this[STATE_EXTRA] = State.PASSWORD }
        sendResult(code, Activity.RESULT_OK, data)
    }

    private fun sendNewEmailWithCode() {
        // The new password is read again here. Its field is hidden in CODE state, so it still
        // holds the value checked in the password step. The code itself is sent without
        // validation.
        closeWithResult(
                STATE_EXTRA bundleTo State.CODE,
                PASSWORD_EXTRA bundleTo etNewPassword.text.toString(),
                CODE_EXTRA bundleTo etCode.text.toString()
        )
    }
}
