// Stand-in for the maker's SuperApp SDK sign-in failures (com.vk.superapp.api.exceptions.AuthException): one type per
// failure its callers tell apart, with the data they read.
package com.vk.superapp.api.exceptions

import androidx.annotation.StringRes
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

    /** A failure the OAuth answer describes (error, error type and description). */
    open class DetailedAuthException(val authAnswer: AuthAnswer) : AuthException(authAnswer.errorDescription.ifEmpty { authAnswer.error })

    class NeedValidationException(val authState: VkAuthState, authAnswer: AuthAnswer) : DetailedAuthException(authAnswer)

    class IncorrectLoginDataException(val authState: VkAuthState, authAnswer: AuthAnswer) : DetailedAuthException(authAnswer)

    class InvalidRequestException(val authState: VkAuthState, authAnswer: AuthAnswer) : DetailedAuthException(authAnswer)

    class ExchangeTokenException(authAnswer: AuthAnswer) : DetailedAuthException(authAnswer)

    class TooManyRequestsException(authAnswer: AuthAnswer) : DetailedAuthException(authAnswer)

    class TooManyAttemptsException(authAnswer: AuthAnswer) : DetailedAuthException(authAnswer)

    class CancelByOwnerNeeded(authAnswer: AuthAnswer) : DetailedAuthException(authAnswer)

    class OAuthSpecificException(authAnswer: AuthAnswer) : DetailedAuthException(authAnswer)

    /** The answer carries a silent token to be checked before the sign-in goes on. */
    class NeedCheckSilentTokenException(val authState: VkAuthState, authAnswer: AuthAnswer) : DetailedAuthException(authAnswer)

    class SuspiciousAuthException(
        val validateInfo: ValidateInfo,
        val sendOtpInfo: SendOtpInfo?,
        val authState: VkAuthState,
    ) : AuthException()

    class BannedUserException(val banInfo: BanInfo) : AuthException()

    data class DeactivatedUserException(
        val accessToken: String,
        val authCredentials: VkAuthCredentials?,
        val utilityTokens: UtilityTokens = UtilityTokens.empty,
    ) : AuthException()

    class ExchangeSilentTokenException(
        val silentTokenWasUsed: Boolean,
        @StringRes val titleRes: Int,
        message: String?,
        cause: Throwable?,
    ) : AuthException(message, cause)

    /** The account must finish signing up: the fields still wanted and those that may be skipped. */
    class NeedSignUpException(
        val sid: String,
        val signUpFields: List<SignUpField>,
        val signUpSkippableFields: List<SignUpField> = emptyList(),
        val signUpIncompleteFieldsModel: SignUpIncompleteFieldsModel? = null,
        val isForceSignUp: Boolean = false,
        val isSignUpAgreementRequired: Boolean = false,
        val isAccountExisting: Boolean = false,
    ) : AuthException()

    /** The server sent a silent token instead of an access token. */
    data class NeedSilentAuthException(
        val silentToken: String,
        val silentTokenUuid: String,
        val silentTokenTimeout: Int,
        val trustedHash: String? = null,
        val authCredentials: AuthCredentials? = null,
        val whiteLabelFlowOutputSat: String? = null,
    ) : AuthException()

    class MailAccountBlockedException : AuthException()

    /** The sign-in went through only part of the way: the token given is not a full access token. */
    class PartialTokenException(message: String? = null) : AuthException(message)

    /** The account must confirm installing the app first; carries the silent token and profile to offer there. */
    class InstallConfirmationRequiredException(
        val silentToken: String,
        val silentTokenUuid: String,
        val silentTokenTtl: Int,
        val phone: String? = null,
        val firstName: String = "",
        val lastName: String = "",
        val photo50: String? = null,
        val photo100: String? = null,
        val photo200: String? = null,
    ) : AuthException()

    /** The account's phone must be confirmed; [status] says how (see VkValidatePhoneInfo.fromAuthException). */
    class PhoneValidationRequiredException(
        val authState: VkAuthState,
        val status: Int,
        val sid: String,
        val phoneMask: String,
        val accessTokenForLk: String? = null,
        val optional: SilentTokenData? = null,
    ) : AuthException() {

        data class SilentTokenData(
            val silentToken: String,
            val silentTokenUuid: String,
            val silentTokenTtl: Int,
        )
    }

    class VkEmailSignUpRequiredException(
        val showAds: Boolean,
        val adsIsChecked: Boolean,
        val sid: String = "",
        val username: String = "",
        val domain: String = "",
        val domains: List<String> = emptyList(),
    ) : AuthException()

    class InvalidAnonymousTokenException : AuthException()

    class ExpiredAnonymousTokenException : AuthException()

    class UnknownException : AuthException()

    class InterruptForUserChooseException(val data: VkAuthExchangeLoginData) : AuthException()

    class InvalidSidException(val fallback: Exception) : AuthException(fallback.message, fallback)
}
