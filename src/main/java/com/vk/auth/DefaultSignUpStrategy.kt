/*
 * Default sign-up flow that answers each step's completion callback by telling the router which
 * screen to show next. The order runs from phone entry and number confirmation to name, birthday
 * and password. It ends with the password presenter receiving the collected data holder.
 * Confirmation branches on whether the response carries an existing profile, and "not my account"
 * leads back to name entry. The entered values themselves are not read here; the callbacks only
 * choose the next screen, so changing the order of steps means changing which router method each
 * callback calls.
 */
package com.vk.auth

import android.net.Uri
import com.vk.auth.api.commands.GuessUserSexCommand
import com.vk.auth.api.models.ConfirmPhoneResponse
import com.vk.auth.api.models.ProfileInfo
import com.vk.auth.api.models.ValidatePhoneResult
import com.vk.auth.enterbirthday.EnterBirthdayPresenter
import com.vk.auth.entername.SimpleDate
import com.vk.auth.entername.EnterNamePresenter
import com.vk.auth.enterpassword.EnterPasswordPresenter
import com.vk.auth.enterphone.EnterPhoneSignUpPresenter
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.auth.main.SignUpDataHolder
import com.vk.auth.main.SignUpModel
import com.vk.auth.main.SignUpRouter
import com.vk.auth.main.SignUpStrategy
import com.vk.auth.verification.base.BaseCheckSignUpPresenter

@Suppress("SuspiciousVarProperty", "MemberVisibilityCanPrivate")
open class DefaultSignUpStrategy(
    signUpDataHolder: SignUpDataHolder,
    protected val router: SignUpRouter
) : SignUpStrategy(signUpDataHolder) {

    override fun onStartRegistration() {
        router.openEnterPhone()
    }

    override fun onPhoneEntered(
        country: Country,
        phone: String,
        validatePhoneResult: ValidatePhoneResult,
        presenter: EnterPhoneSignUpPresenter
    ) {
        // libverifySupport picks the confirmation screen; both receive the same phone and sid.
        if (validatePhoneResult.libverifySupport) {
            router.openLibverifyConfirmNumber(phone, validatePhoneResult.sid)
        } else {
            router.openSmsConfirmNumber(phone, validatePhoneResult.sid)
        }
    }

    override fun onPhoneConfirmed(phone: String, confirmPhoneResponse: ConfirmPhoneResponse, verificationResult: SignUpModel.VerificationResult, presenter: BaseCheckSignUpPresenter<*, *>) {
        val profile = confirmPhoneResponse.profile
        // Without a profile in the response, registration continues with name entry; otherwise the
        // existing profile is offered for that phone.
        if (profile == null) {
            router.openEnterName()
        } else {
            router.openExistingProfile(phone, profile)
        }
    }

    override fun onNotMyAccountClick(profileInfo: ProfileInfo) {
        router.openEnterName()
    }

    override fun onPasswordEntered(password: String, presenter: EnterPasswordPresenter) {
        // Final step: the presenter receives the whole data holder rather than the password
        // argument.
        presenter.onAllDataEntered(signUpDataHolder)
    }

    override fun onNameEntered(firstName: String, lastName: String?, gender: GuessUserSexCommand.Gender, avatarUri: Uri?, presenter: EnterNamePresenter) {
        router.openEnterBirthday()
    }

    override fun onBirthdayEntered(birthday: SimpleDate, presenter: EnterBirthdayPresenter) {
        router.openEnterPassword()
    }
}
