/*
 * Contract for the password step, letting a presenter refill both fields and show length or
 * mismatch errors.
 */
package com.vk.auth.enterpassword

import com.vk.auth.base.SignUpView

internal interface EnterPasswordView : SignUpView {
    fun updatePasswords(password: String, repeatedPassword: String)

    fun showPasswordIsTooShortError(minLength: Int)

    fun showPasswordsEqualityError()
}
