/*
 * Turns the shared auth form into an email login form. It sets the field's icon, hint and email
 * input type. Validation runs the text through Validator.isValidEmail and shows an error on the
 * field if it fails. makeAuth sends the email and password to makeAuthRequest with false as the
 * third argument.
 */
package ru.albenix.amru.ui.fragments

import android.os.Bundle
import android.text.InputType
import android.view.View
import ru.am.kutils.applyFalse
import ru.am.kutils.setImageResCompat
import ru.albenix.amru.R
import ru.albenix.amru.utils.Validator

class AuthEmailFragment : AuthFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            ivData.setImageResCompat(R.drawable.ic_mail)
            tilData.hint = getString(R.string.email)
            etData.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
    }

    override val isDataValid: Boolean
        get() {
            with(binding) {
                val valid = Validator.isValidEmail(etData.text)
                // The error is set on etData itself, so the message appears next to the email
                // field.
                valid.applyFalse { etData.error = getString(R.string.login_error) }
                return valid
            }
        }

    override fun makeAuth() {
        with(binding) {
            makeAuthRequest(etData.text.toString(), etPassword.text.toString(), false)
        }
    }
}
