// Stand-in for the maker's sign-in SDK sign-in failures (com.vk.superapp.api.exceptions.AuthException): one subclass per
// OAuth outcome that the sign-in screens route on, each carrying what its handler reads.
package com.vk.superapp.api.exceptions

import com.vk.api.sdk.auth.UtilityTokens
import com.vk.auth.api.models.AuthCredentials
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.api.dto.auth.VkAuthExchangeLoginData
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.api.models.AuthAnswer
import com.vk.superapp.core.api.models.BanInfo
import com.vk.superapp.core.api.models.SendOtpInfo
import com.vk.superapp.core.api.models.SignUpField
import com.vk.superapp.core.api.models.SignUpIncompleteFieldsModel
import com.vk.superapp.core.api.models.ValidateInfo

open class AuthException(message: String? = null, cause: Throwable? = null) : Exception(message, cause) {

    /** A failure that carries the server's full answer. */
    open class DetailedAuthException(val authAnswer: AuthAnswer) : AuthException(authAnswer.errorDescription)

    class NeedValidationException(val authState: VkAuthState, authAnswer: AuthAnswer) : DetailedAuthException(authAnswer)

    class IncorrectLoginDataException(val authState: VkAuthState, authAnswer: AuthAnswer) : DetailedAuthException(authAnswer)

    class InvalidRequestException(val authState: VkAuthState, authAnswer: AuthAnswer) : DetailedAuthException(authAnswer)

    class ExchangeTokenException(authAnswer: AuthAnswer) : DetailedAuthException(authAnswer)

    class TooManyRequestsException(authAnswer: AuthAnswer) : DetailedAuthException(authAnswer)

    class TooManyAttemptsException(authAnswer: AuthAnswer) : DetailedAuthException(authAnswer)

    class CancelByOwnerNeeded(authAnswer: AuthAnswer) : DetailedAuthException(authAnswer)

    class NeedCheckSilentTokenException(val authState: VkAuthState, authAnswer: AuthAnswer) : DetailedAuthException(authAnswer)

    class OAuthSpecificException(authAnswer: AuthAnswer) : DetailedAuthException(authAnswer)

    class BannedUserException(val banInfo: BanInfo) : AuthException("User is banned")

    class SuspiciousAuthException(
        val validateInfo: ValidateInfo,
        val sendOtpInfo: SendOtpInfo?,
        val authState: VkAuthState,
    ) : AuthException("Suspicious auth")

    class NeedSignUpException(
        val signUpFields: List<SignUpField>,
        val signUpSkippableFields: List<SignUpField>,
        val sid: String,
        val signUpIncompleteFieldsModel: SignUpIncompleteFieldsModel? = null,
        val isForceSignUp: Boolean = false,
        val isSignUpAgreementRequired: Boolean = false,
        val isAccountExisting: Boolean = false,
    ) : AuthException("Need sign up")

    data class DeactivatedUserException(
        val accessToken: String,
        val authCredentials: VkAuthCredentials? = null,
        val utilityTokens: UtilityTokens = UtilityTokens.empty,
    ) : AuthException("User is deactivated")

    class ExchangeSilentTokenException(
        val silentTokenWasUsed: Boolean,
        val titleRes: Int,
        message: String?,
        cause: Throwable? = null,
    ) : AuthException(message, cause)

    class MailAccountBlockedException(message: String? = null) : AuthException(message)

    /** Status: 0 phone required, 1 instant, 2, 3 and 5 confirm the phone, 4 skip. */
    class PhoneValidationRequiredException(
        val authState: VkAuthState,
        val status: Int,
        val sid: String,
        val phoneMask: String,
        val accessTokenForLk: String? = null,
        val optional: SilentTokenInfo? = null,
    ) : AuthException("Phone validation required") {

        /** The silent token that signs in again once the phone is validated outside the app. */
        class SilentTokenInfo(val silentToken: String, val silentTokenUuid: String, val silentTokenTtl: Int)
    }

    class VkEmailSignUpRequiredException(
        val sid: String,
        val username: String? = null,
        val showAds: Boolean = false,
        val adsIsChecked: Boolean = false,
    ) : AuthException("Email sign up required")

    class InvalidAnonymousTokenException : AuthException("Invalid anonymous token")

    class ExpiredAnonymousTokenException : AuthException("Expired anonymous token")

    class UnknownException(message: String? = null) : AuthException(message)

    class InterruptForUserChooseException(val data: VkAuthExchangeLoginData) : AuthException("User choose required")

    class InvalidSidException(val fallback: Exception) : AuthException(fallback.message, fallback)

    data class NeedSilentAuthException(
        val silentToken: String,
        val silentTokenUuid: String,
        val silentTokenTimeout: Int,
        val trustedHash: String? = null,
        val authCredentials: AuthCredentials? = null,
        val whiteLabelFlowOutputSat: String? = null,
    ) : AuthException("Need silent auth")
}
