/*
 * Declares the navigation calls the sign-up flow makes to move between screens. These cover phone
 * entry and confirmation, password, profile, email, account recovery and access checks, plus a
 * separate group of Ok-prefixed registration screens. Implementations decide how each screen is
 * shown; this interface fixes only the data each screen needs. The nested DataScreen enum groups
 * sign-up fields by the screen that collects them, so a required field can be traced to the screen
 * where it is entered.
 */
package com.vk.auth.main

import androidx.fragment.app.Fragment
import com.vk.accountrecovery.di.AccountRecoveryScreenData
import com.vk.api.generated.vkidok.dto.VkidokStartRegistrationResponseDto
import com.vk.auth.VkValidatePhoneRouterInfo
import com.vk.auth.enteremail.binding.BindEnteredEmailArgs
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.auth.screendata.ConsciousRegistrationScreenData
import com.vk.auth.screendata.EnterProfileScreenData
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.screendata.VkExistingProfileScreenData
import com.vk.auth.ui.checkaccess.PasswordCheckInitStructure
import com.vk.auth.verification.base.stats.VerificationStatStartedFromReg
import com.vk.auth.verification.checkaccess.VkCheckAccessRequiredData
import com.vk.odnoklassniki.registration.data.CreatePasswordFragmentData
import com.vk.odnoklassniki.registration.data.OkExistingProfileFragmentData
import com.vk.odnoklassniki.registration.data.OkItsMeFragmentData
import com.vk.odnoklassniki.registration.data.ProfileFormFragmentData
import com.vk.odnoklassniki.registration.data.VKIDItsMeFragmentData
import com.vk.superapp.api.dto.auth.VkAuthProfileInfo
import com.vk.superapp.core.api.models.SignUpField

interface SignUpRouter : AuthRouter {
    /**
     * Each constant holds the sign-up fields its screen collects. AGREEMENT and PHONE hold empty
     * sets, so getScreen can never return them.
     */
    enum class DataScreen(
        val fields: Collection<SignUpField>
    ) {
        AGREEMENT(setOf()),
        PHONE(setOf()),
        NAME(setOf(
            SignUpField.NAME,
            SignUpField.FIRST_LAST_NAME,
            SignUpField.AVATAR,
            SignUpField.GENDER,
            SignUpField.BIRTHDAY
        )),
        PASSWORD(setOf(SignUpField.PASSWORD)),
        EMAIL(setOf(SignUpField.EMAIL));

        companion object {
            /**
             * Scans the constants in declaration order and returns the first whose set contains
             * the field. For example, BIRTHDAY maps to NAME and EMAIL maps to EMAIL, while a field
             * found in no set gives null. The sets do not overlap, so order would matter only if a
             * field were added to two of them.
             */
            fun getScreen(signUpField: SignUpField): DataScreen? =
                values().firstOrNull {
                    signUpField in it.fields
                }
        }
    }

    /**
     * Every parameter defaults to null, so callers can open the screen with no session id, country
     * or phone pre-filled.
     */
    fun openEnterPhone(
        sid: String? = null,
        preFillCountry: Country? = null,
        preFillPhoneWithoutCode: String? = null,
        authMetaInfo: VkAuthMetaInfo? = null
    )

    fun openEnterPassword(isAdditionalSignUp: Boolean)

    fun openConsciousRegistration(data: ConsciousRegistrationScreenData? = null)

    fun openValidatePhone(validatePhoneData: VkValidatePhoneRouterInfo)

    /**
     * By default the stat object is built with true, marking the verification as started from
     * registration, and afterPhoneReuse is false.
     */
    fun openSmsConfirmNumber(
        verificationScreenData: VerificationScreenData,
        statStartedFromReg: VerificationStatStartedFromReg = VerificationStatStartedFromReg(true),
        afterPhoneReuse: Boolean = false
    )

    fun openLibverifyConfirmNumber(data: LibverifyScreenData)

    fun openCheckUserAction(passwordCheckInitStructure: PasswordCheckInitStructure)

    fun openAvatarPicker(fragment: Fragment, requestCode: Int, enableDelete: Boolean)

    fun openEnterProfile(screenData: EnterProfileScreenData)
    fun openConfirmEmail(verificationScreenData: VerificationScreenData)
    fun openBindingEmailConfirm(screenData: BindEnteredEmailArgs)

    fun openExistingProfile(data: VkExistingProfileScreenData)

    fun openAccountUnavailable(
        authProfileInfo: VkAuthProfileInfo,
        phone: String,
        restrictedSubject: String,
    )

    fun openAccountRecovery(data: AccountRecoveryScreenData)

    fun openAccessValidate(vkCheckAccessRequiredData: VkCheckAccessRequiredData)

    /**
     * This is the only open method here that returns a value; each caller receives the Boolean
     * from the implementation.
     */
    fun openOnPhoneConfirmation(askPassword: Boolean, sid: String): Boolean

    /**
     * The registration response is required here, while openOkInsertPhoneFragment accepts a null
     * response.
     */
    fun openOkRegistrationFragment(
        requiredPermissions: List<String>,
        startRegistrationResponse: VkidokStartRegistrationResponseDto
    )
    fun openOkPersonalFormFragment(data: ProfileFormFragmentData)
    fun openOkMimicryItsMe(data: OkItsMeFragmentData)
    fun openOkMimicryVKIDItsMe(data: VKIDItsMeFragmentData)
    fun openOkMimicryPassword(data: CreatePasswordFragmentData)
    fun openOkExistingProfileFragment(okExistingProfileFragmentData: OkExistingProfileFragmentData)
    fun openOkInsertPhoneFragment(startRegistrationResponse: VkidokStartRegistrationResponseDto?)
}
