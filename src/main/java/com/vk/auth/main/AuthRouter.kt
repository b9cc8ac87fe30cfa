/*
 * Declares the navigation contract that auth logic calls to move between screens and flows, with
 * each method receiving the data the target step needs. Apart from activity(), every member
 * returns Unit, so callers get no result back from a navigation call. Several methods declare
 * default arguments. In Kotlin, overriding implementations inherit these defaults and cannot
 * declare their own, so changing a default here changes every call site that omits that argument.
 */
package com.vk.auth.main

import androidx.fragment.app.FragmentActivity
import com.vk.api.sdk.auth.UtilityTokens
import com.vk.auth.commonerror.uierrors.UiErrorData
import com.vk.auth.init.choose.ChooseProfileData
import com.vk.auth.passkey.PasskeyCheckInfo
import com.vk.auth.restore.RestoreReason
import com.vk.auth.screendata.CreateVkEmailRequiredData
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.screendata.MultiAccountData
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.signupagreement.SignUpAgreementInfo
import com.vk.auth.smartflow.api.data.VerificationMethodGeneralState
import com.vk.auth.smartflow.api.data.VerificationMethodState
import com.vk.auth.fullscreenpassword.FullscreenPasswordData
import com.vk.auth.smartflow.mail.password.MailPasswordData
import com.vk.auth.utils.VkPassportPage
import com.vk.auth.validation.fullscreen.helper.PhoneValidationPendingEvent
import com.vk.auth.validation.internal.PhoneValidationContract
import com.vk.auth.verification.base.states.CodeState
import com.vk.odnoklassniki.contract.model.OkAuthUser
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.api.models.BanInfo
import com.vk.superapp.core.api.models.SendOtpInfo
import com.vk.superapp.core.api.models.ValidateInfo
import com.vk.whitelabelauth.di.data.WhiteLabelAuthData

interface AuthRouter {

    /**
     * The only member that returns a value: it gives callers the host FragmentActivity that the
     * router works against.
     */
    fun activity(): FragmentActivity

    fun openChooseProfile(data: ChooseProfileData)

    /**
     * validationSid is nullable here but non-null in openBaseCheck and
     * openServiceValidationOTPConfirm, so callers may reach this screen without a validation
     * session id.
     */
    fun openEnterPhone(authState: VkAuthState, validationSid: String?)

    fun openSupport(supportReason: SupportReason)

    fun openQrWebToApp()

    fun openWhiteLabelAuth(whiteLabelAuthData: WhiteLabelAuthData)

    fun openEmailApp(email: String, subject: String)


    fun openEnterEmail(isSkippable: Boolean)

    fun openSuspiciousAuthFragment(validateInfo: ValidateInfo, sendOtpInfo: SendOtpInfo?, authState: VkAuthState)

    fun openExchangeLogin()

    /**
     * makeAsRoot defaults to true, while openMailAccBlockedFragment defaults isRoot to false, so
     * the two need explicit values when a caller wants the opposite.
     */
    fun openExchangeLogin2(multiAccountData: MultiAccountData, makeAsRoot: Boolean = true)

    fun openCreateVkEmail(createVkEmailRequiredData: CreateVkEmailRequiredData)

    fun openAlertError(data: UiErrorData.Alert)

    fun openFullscreenError(data: UiErrorData.Fullscreen)

    /**
     * keepLastFragment defaults to true, so callers that omit it pass true.
     */
    fun openFullscreenPassword(data: FullscreenPasswordData, keepLastFragment: Boolean = true)

    fun openBanScreen(banInfo: BanInfo)

    fun openPasswordMethodSelectorCheck(data: FullscreenPasswordData)

    fun openOAuthPhoneConfirmation(phoneMask: String, sid: String)

    fun openPhoneValidationOffer(info: PhoneValidationContract.ValidationDialogMetaInfo)

    fun openSignUpAgreement(info: SignUpAgreementInfo)

    fun openPhoneValidationSuccess(eventData: PhoneValidationPendingEvent)

    fun openOkHeadsFragment(users: List<OkAuthUser>)

    fun openMailPasswordFragment(mailPasswordData: MailPasswordData)

    fun openRestore(restoreReason: RestoreReason)

    fun openMailAccBlockedFragment(email: String, isRoot: Boolean = false)

    fun openLanding()

    fun openEnterLoginPassword(
        withCloseButton: Boolean,
        login: String = ""
    )

    fun openLoginConfirmation(code: Int)

    /**
     * showBackButton's default is computed from isRoot in the same call. openEnterLogin(isRoot =
     * true) passes showBackButton = false, and isRoot = false passes true, unless the caller sets
     * showBackButton explicitly.
     */
    fun openEnterLogin(
        isRoot: Boolean,
        showBackButton: Boolean = !isRoot,
        from: String? = null
    )

    /**
     * When tokens are omitted, UtilityTokens.empty is evaluated anew on every such call.
     */
    fun openPassportPage(
        accessToken: String?,
        authCredentials: VkAuthCredentials?,
        page: VkPassportPage,
        utilityTokens: UtilityTokens = UtilityTokens.empty
    )

    /**
     * This uses the same UtilityTokens.empty default as openPassportPage, read at each call that
     * leaves it out.
     */
    fun openPassport(
        accessToken: String?,
        authCredentials: VkAuthCredentials?,
        utilityTokens: UtilityTokens = UtilityTokens.empty
    )

    fun openLibVerifyCheck(
        data: LibverifyScreenData.Auth
    )

    fun openPasskeyCheck(data: PasskeyCheckInfo)

    /**
     * verificationMethodState defaults to VerificationMethodGeneralState.LOADING, so callers
     * without a resolved state pass the loading state. isOkMimicry defaults to false.
     */
    fun openOTPMethodSelectorCheck(
        verificationScreenData: VerificationScreenData,
        verificationMethodState: VerificationMethodState = VerificationMethodGeneralState.LOADING,
        isOkMimicry: Boolean = false
    )

    /**
     * isOkMimicryVerification defaults to false, matching isOkMimicry in
     * openOTPMethodSelectorCheck.
     */
    fun openLibVerifyMethodSelectorCheck(
        data: LibverifyScreenData.MethodSelectorAuth,
        isOkMimicryVerification: Boolean = false
    )

    fun openBaseCheck(
        authState: VkAuthState,
        phoneMask: String,
        validationSid: String,
        initialCodeState: CodeState,
        useLoginInRestore: Boolean,
        deviceName: String = ""
    )

    fun openServiceValidationEnterPhone(
        sid: String,
        isAuth: Boolean
    )

    /**
     * isFromDialog defaults to false. Phone is nullable, but phoneMask and validationSid must be
     * given.
     */
    fun openServiceValidationOTPConfirm(
        phone: String?,
        phoneMask: String,
        validationSid: String,
        isAuth: Boolean,
        initialCodeState: CodeState,
        isFromDialog: Boolean = false
    )

    fun openUrlCheck(
        authState: VkAuthState,
        redirectUrl: String
    )

    fun openRustoreQrAuth()
}
