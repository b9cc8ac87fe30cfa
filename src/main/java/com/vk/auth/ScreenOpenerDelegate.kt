/*
 * Declares the navigation callbacks that auth flows invoke to show a screen, each receiving the
 * data that screen needs; implementations decide how the screen opens. openRustoreQrAuth is the
 * only one taking no argument, and openLoginConfirmation receives just an Int code.
 */
package com.vk.auth

import com.vk.auth.restore.RestoreReason
import com.vk.auth.screendata.CreateVkEmailRequiredData
import com.vk.auth.screendata.DefaultFirstScreenData
import com.vk.auth.screendata.MultiAccountData
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.signup.VkAdditionalSignUpData
import com.vk.auth.smartflow.ValidateAccountRoutingData
import com.vk.auth.ui.checkaccess.PasswordCheckInitStructure
import com.vk.auth.validation.VkBanRouterInfo
import com.vk.auth.validation.VkPassportRouterInfo
import com.vk.auth.validation.VkValidateRouterInfo
import com.vk.auth.validation.fullscreen.helper.PhoneValidationPendingEvent
import com.vk.auth.validation.internal.PhoneValidationContract
import com.vk.auth.verification.checkaccess.VkCheckAccessRequiredData
import com.vk.odnoklassniki.contract.model.OkAuthUser
import com.vk.odnoklassniki.registration.data.StartOkMimicryRegData
import com.vk.whitelabelauth.di.data.WhiteLabelAuthData

interface ScreenOpenerDelegate {

    fun openRestoreScreen(reason: RestoreReason)

    fun openAdditionalSignUp(additionalSignUpData: VkAdditionalSignUpData)

    fun openValidatePhone(validatePhoneData: VkValidatePhoneRouterInfo)

    /**
     * Accepts only the Email case of VerificationScreenData.
     */
    fun openValidateEmail(validateEmailData: VerificationScreenData.Email)

    fun openValidateAccount(data: ValidateAccountRoutingData)

    fun openValidationScreen(validationData: VkValidateRouterInfo)

    fun openCreateVkEmail(createVkEmailRequiredData: CreateVkEmailRequiredData)

    fun openAccessValidate(vkCheckAccessRequiredData: VkCheckAccessRequiredData)

    fun openLoginConfirmation(loginConfirmationCode: Int)

    /**
     * The from argument defaults to null here, and Kotlin forbids overrides from redeclaring
     * defaults, so callers of any implementation may omit it.
     */
    fun openDefaultFirstScreen(firstScreenData: DefaultFirstScreenData, from: String? = null)

    fun openForMultiAccount(multiAccountData: MultiAccountData, from: String? = null)

    fun openOkRegistration(data: StartOkMimicryRegData)

    /**
     * This method and openDeactivatedUserPage take the same VkPassportRouterInfo, so the method
     * called, not the data, selects the screen.
     */
    fun openPassportPageScreen(passportData: VkPassportRouterInfo)

    fun openExtendToken(extendTokenData: VkExtendTokenData)

    fun openDeactivatedUserPage(passportData: VkPassportRouterInfo)

    /**
     * Banned users get their own VkBanRouterInfo rather than the passport data.
     */
    fun openBannedUserPage(banData: VkBanRouterInfo)

    fun openWhiteLabelAuth(whiteLabelAuthData: WhiteLabelAuthData)

    fun openRustoreQrAuth()

    fun openPhoneValidationOfferScreen(validationData: PhoneValidationContract.ValidationDialogMetaInfo)

    fun openPhoneValidationSuccessScreen(eventData: PhoneValidationPendingEvent)

    fun openCheckUserAction(passwordCheckInitStructure: PasswordCheckInitStructure)

    /**
     * The list is nullable, so implementations must handle null as well as an empty list.
     */
    fun openOkHeadsAuth(okHeadsAuthData: List<OkAuthUser>?)
}
