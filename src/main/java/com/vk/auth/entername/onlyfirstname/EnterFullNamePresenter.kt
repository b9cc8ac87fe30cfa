/*
 * Adapts the name-entry presenter to a single name: the name check, the sex guess and the hand-off
 * to the sign-up strategy use only the first name, with null passed for the last name. It also
 * enforces a minimum length before continuing.
 */
package com.vk.auth.entername.onlyfirstname

import android.net.Uri
import android.os.Bundle
import com.vk.auth.api.commands.CheckNameCommand
import com.vk.auth.api.commands.GuessUserSexCommand
import com.vk.auth.entername.EnterNamePresenter

internal class EnterFullNamePresenter(savedState: Bundle?) : EnterNamePresenter(savedState) {

    override fun checkData(): Boolean {
        return true
    }

    override fun createCheckNameCommand(firstName: String, lastName: String): CheckNameCommand {
        return CheckNameCommand(firstName, signUpModel.clientId, signUpModel.clientSecret)
    }

    override fun createGuessUserSexCommand(): GuessUserSexCommand {
        return GuessUserSexCommand(firstName, signUpModel.clientId, signUpModel.clientSecret)
    }

    override fun onNameVerified(firstName: String, lastName: String, gender: GuessUserSexCommand.Gender, avatarUri: Uri?) {
        signUpStrategy.onNameEnteredInternal(firstName, null, gender, avatarUri, this)
    }

    override fun onContinueClick() {
        // A two-character name such as "Al" is rejected here, while three or more characters go on
        // to the base flow.
        val isNameTooShort = firstName.length < 3
        if (isNameTooShort) {
            (view as? EnterFullNameView)?.showNameIsTooShortError() ?: super.onContinueClick()
        } else {
            super.onContinueClick()
        }
    }

}
