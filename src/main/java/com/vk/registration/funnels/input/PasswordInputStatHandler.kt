/*
 * Reports password input to the registration funnel at most once for each kind of event.
 */
package com.vk.registration.funnels.input

import androidx.annotation.MainThread
import com.vk.registration.funnels.RegistrationFunnel

class PasswordInputStatHandler(isPasswordForced: Boolean) {
    private var interactionSent = false
    private var passwordForced = isPasswordForced

    @MainThread
    fun onInputPassword() {
        // If the password was filled in for the user, the first input is reported as autofill and
        // clears the flag. A later input then reports a single interaction, and every input after
        // that is ignored.
        if (passwordForced) {
            RegistrationFunnel.onPasswordAutofill()
            passwordForced = false
        } else if (!interactionSent) {
            RegistrationFunnel.onInputPasswordInteraction()
            interactionSent = true
        }
    }
}
