/*
 * Observes an auth result stream and sends each kind of AuthException to its own protected hook.
 * Every hook does nothing by default, so a subclass overrides only the cases it handles. Before
 * dispatch, the error is turned into a CommonApiError through commonApiErrorProvider, or into
 * FallbackApiError when no provider is set. That object goes to the hooks that take one.
 * Exceptions of no listed type go to onNetworkError.
 */
package com.vk.auth.base

import androidx.annotation.CallSuper
import com.vk.api.sdk.auth.UtilityTokens
import com.vk.auth.api.models.AuthResult
import com.vk.auth.commonerror.error.common.FallbackApiError
import com.vk.auth.signup.VkAdditionalSignUpData
import com.vk.superapp.annotations.InternalVkSdkApi
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.api.dto.auth.VkAuthExchangeLoginData
import com.vk.superapp.api.exceptions.AuthException
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.api.models.AuthAnswer
import com.vk.superapp.core.api.models.BanInfo
import com.vk.superapp.core.api.models.SendOtpInfo
import com.vk.superapp.core.api.models.ValidateInfo
import com.vk.superapp.core.errors.CommonApiError
import io.reactivex.rxjava3.observers.DisposableObserver

@InternalVkSdkApi
open class SimpleAuthObserver : DisposableObserver<AuthResult>() {

    /**
     * Optional converter invoked with the thrown error as receiver; when null, onError uses
     * FallbackApiError instead.
     */
    var commonApiErrorProvider: (Throwable.() -> CommonApiError)? = null

    /**
     * Empty, but marked CallSuper, so overrides must still call it.
     */
    @CallSuper
    override fun onNext(authResult: AuthResult) = Unit

    override fun onError(e: Throwable) {
        // Built for every error, including branches that never use it, such as a ban or a sign-up
        // request.
        val errProvider = commonApiErrorProvider?.invoke(e) ?: FallbackApiError(e)
        // Branches are tested top to bottom and the first match wins, so a subtype listed after
        // one of its supertypes would never reach its own hook. Most branches unpack exception
        // fields into hook arguments. DetailedAuthException instead shows the converted error
        // directly, with no hook to override. NeedSignUpException is first converted into
        // VkAdditionalSignUpData.
        when (e) {
            is AuthException.BannedUserException -> onBan(e.banInfo)
            is AuthException.NeedValidationException -> onNeedValidation(e.authAnswer, e.authState)
            is AuthException.SuspiciousAuthException -> onSuspiciousAuth(e.validateInfo, e.sendOtpInfo, e.authState)
            is AuthException.IncorrectLoginDataException -> onIncorrectLoginData(e.authState, e.authAnswer, errProvider)
            is AuthException.InvalidRequestException -> onInvalidRequest(e.authState, e.authAnswer, errProvider)
            is AuthException.ExchangeTokenException -> onInvalidExchangeToken(e.authAnswer, errProvider)
            is AuthException.NeedSignUpException -> onNeedSignUp(VkAdditionalSignUpData.fromException(e))
            is AuthException.DeactivatedUserException -> onUserDeactivated(e.accessToken, e.authCredentials, e.utilityTokens)
            is AuthException.ExchangeSilentTokenException -> onExchangeSilentTokenError(e.message, errProvider)
            is AuthException.MailAccountBlockedException -> onMailAccountBlocked(e)
            is AuthException.PhoneValidationRequiredException -> onPhoneValidationRequired(e)
            is AuthException.VkEmailSignUpRequiredException -> onCreateVkEmailSignUpRequired(e)
            is AuthException.InvalidAnonymousTokenException -> onInvalidAnonymousToken(e)
            is AuthException.ExpiredAnonymousTokenException -> onExpiredAnonymousToken(e)
            is AuthException.TooManyRequestsException -> onTooManyRequest(e.authAnswer, errProvider)
            is AuthException.TooManyAttemptsException -> onTooManyAttempts(e.authAnswer)
            is AuthException.CancelByOwnerNeeded -> onCancelByOwnerNeeded(e.authAnswer)
            is AuthException.OAuthSpecificException -> onOAuthSpecificError(e)
            is AuthException.DetailedAuthException -> errProvider.show()
            is AuthException.InterruptForUserChooseException -> onInterruptForUserChooseException(e.data)
            is AuthException.InvalidSidException -> onSidIsInvalid(errProvider, e.fallback)
            else -> onNetworkError(e, errProvider)
        }
    }

    override fun onComplete() = Unit

    /**
     * Catch-all for any error not matched in onError, not only network failures; it gets both the
     * raw throwable and its converted form.
     */
    protected open fun onNetworkError(
        e: Throwable,
        commonError: CommonApiError
    ) = Unit

    protected open fun onOAuthSpecificError(
        error: AuthException.OAuthSpecificException
    ) = Unit

    protected open fun onNeedValidation(
        answer: AuthAnswer,
        authState: VkAuthState
    ) = Unit

    protected open fun onSuspiciousAuth(
        validateInfo: ValidateInfo,
        sendOtpInfo: SendOtpInfo?,
        authState: VkAuthState
    ) = Unit

    protected open fun onIncorrectLoginData(
        authState: VkAuthState,
        answer: AuthAnswer,
        commonError: CommonApiError
    ) = Unit

    protected open fun onInvalidExchangeToken(
        authAnswer: AuthAnswer,
        commonError: CommonApiError
    ) = Unit

    protected open fun onInvalidRequest(
        authState: VkAuthState,
        answer: AuthAnswer,
        commonError: CommonApiError
    ) = Unit

    protected open fun onTooManyRequest(
        answer: AuthAnswer,
        commonError: CommonApiError
    ) = Unit

    protected open fun onTooManyAttempts(authAnswer: AuthAnswer) = Unit

    protected open fun onCancelByOwnerNeeded(authAnswer: AuthAnswer) = Unit

    protected open fun onBan(banInfo: BanInfo) = Unit

    protected open fun onNeedSignUp(info: VkAdditionalSignUpData) = Unit

    protected open fun onUserDeactivated(
        accessToken: String,
        authCredentials: VkAuthCredentials?,
        utilityTokens: UtilityTokens,
    ) = Unit

    protected open fun onExchangeSilentTokenError(message: String?, commonError: CommonApiError) = Unit

    protected open fun onMailAccountBlocked(exception: AuthException.MailAccountBlockedException) = Unit

    protected open fun onPhoneValidationRequired(exception: AuthException.PhoneValidationRequiredException) = Unit

    protected open fun onCreateVkEmailSignUpRequired(exception: AuthException.VkEmailSignUpRequiredException) = Unit

    /**
     * Both anonymous-token hooks receive the whole exception, typed only as Throwable.
     */
    protected open fun onInvalidAnonymousToken(e: Throwable) = Unit

    protected open fun onExpiredAnonymousToken(e: Throwable) = Unit

    protected open fun onInterruptForUserChooseException(data: VkAuthExchangeLoginData) = Unit

    /**
     * fallback is the exception carried by InvalidSidException, passed through unchanged.
     */
    protected open fun onSidIsInvalid(commonError: CommonApiError, fallback: Exception) = Unit
}
