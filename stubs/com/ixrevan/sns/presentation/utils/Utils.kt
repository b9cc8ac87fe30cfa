// Stand-in for the verification SDK copy's missing input checks of its screens.
package com.ixrevan.sns.presentation.utils

import android.util.Patterns

object Utils {
    /** Whether the text is an e-mail address. */
    fun isEmailValid(email: CharSequence?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
