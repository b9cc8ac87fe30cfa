// Stand-in for the maker's sign-in SDK phone validation helper (com.vk.auth.ValidatePhoneHelper): asks the server to validate a
// phone and opens the check screen that fits the answer.
package com.vk.auth

import android.content.Context
import com.vk.auth.main.SignUpRouter
import com.vk.auth.passkey.PasskeyCheckInfo
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.validation.AuthAfterPhoneConfirmation
import com.vk.auth.verification.base.states.CodeState
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.bridges.superappApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

object ValidatePhoneHelper {

    /** What the validation request carries; callers set the fields their flow knows. */
    data class ValidationInfo(
        val sid: String? = null,
        val phone: String? = null,
        val anonymousToken: String? = null,
        val superAppToken: String? = null,
        val libverifySupport: Boolean = false,
        val isAuth: Boolean = false,
        val useOldContract: Boolean = false,
        val isLoginPhone: Boolean = false,
        val saveExternal: Boolean = true,
        val onlyTelVerify: Boolean = false,
        val showOnlyAuthWays: Boolean = false,
        val validateModeEnabled: Boolean = false,
        val isLoginRequest: Boolean = false,
        val isPasskeyAvailable: Boolean = false,
        val isPasskeySystemSupported: Boolean = false,
        val supportsPasskeyAuth: Boolean = false,
        val supportsPushAuth: Boolean = false,
        val supportsEmail: Boolean = false
    )

    /** Hooks around the request: its answer, its error, and the start and end of its progress. */
    class ValidationCallback(
        val onSuccess: (VkAuthValidatePhoneResult) -> Unit = {},
        val onError: (Throwable) -> Unit = {},
        val onProgressStarted: (Disposable) -> Unit = {},
        val onProgressFinished: () -> Unit = {}
    )

    /** The code check screen to open after the validation. */
    class OpenBaseCheckData(
        val authState: VkAuthState,
        val phoneMask: String,
        val validationSid: String,
        val codeState: CodeState,
        val useLoginInRestore: Boolean,
        val deviceName: String = ""
    )

    fun validatePhone(info: ValidationInfo, callback: ValidationCallback? = null): Observable<VkAuthValidatePhoneResult> {
        val request = superappApi.auth.validatePhone(info)
        if (callback == null) return request
        return request
            .doOnSubscribe(callback.onProgressStarted)
            .doFinally(callback.onProgressFinished)
            .doOnNext(callback.onSuccess)
            .doOnError(callback.onError)
    }

    @JvmName("validatePhoneWithCallback")
    fun validatePhone(validationInfo: ValidationInfo, callback: ValidationCallback): Observable<VkAuthValidatePhoneResult> =
        validatePhone(info = validationInfo, callback = callback)

    /**
     * The libverify confirmation screen for a validated phone. This build starts no libverify session, so there is none:
     * callers open the plain code check instead.
     */
    fun getLibverifyData(
        context: Context,
        phone: String,
        validatePhoneResult: VkAuthValidatePhoneResult,
        canSkipLibverify: Boolean = false,
        canSwitchToPasswordProcess: Boolean = false
    ): LibverifyScreenData? = null

    /** Opens the passkey check when one is given, else the code check, if that is given. */
    fun routing(router: SignUpRouter, passkeyCheckInfo: PasskeyCheckInfo? = null, openBaseCheckData: OpenBaseCheckData? = null) {
        when {
            passkeyCheckInfo != null -> router.openPasskeyCheck(passkeyCheckInfo)
            openBaseCheckData != null -> with(openBaseCheckData) {
                router.openBaseCheck(authState, phoneMask, validationSid, codeState, useLoginInRestore, deviceName)
            }
        }
    }

    fun routing(signUpRouter: SignUpRouter, passkeyCheckInfo: PasskeyCheckInfo) =
        signUpRouter.openPasskeyCheck(passkeyCheckInfo)

    fun routing(signUpRouter: SignUpRouter, libverifyScreenData: LibverifyScreenData) =
        signUpRouter.openLibverifyConfirmNumber(libverifyScreenData)

    fun routing(signUpRouter: SignUpRouter, verificationScreenData: VerificationScreenData) =
        signUpRouter.openSmsConfirmNumber(verificationScreenData)

    fun routing(signUpRouter: SignUpRouter, vkValidatePhoneRouterInfo: VkValidatePhoneRouterInfo) =
        signUpRouter.openValidatePhone(vkValidatePhoneRouterInfo)

    /** After the validation started outside a sign-in screen: the auth screens take over with [routingInfo]. */
    fun routing(router: AuthAfterPhoneConfirmation, routingInfo: VkValidatePhoneRouterInfo) =
        router.openAuthAfterPhoneConfirmation(routingInfo)
}
