// Stand-in for the maker's sign-in SDK OAuth token answer (com.vk.superapp.core.api.models.AuthAnswer): the token
// on success, else the error, its validation kind and masked contact, ban and restore data.
package com.vk.superapp.core.api.models

import com.vk.api.sdk.exceptions.ApiErrorViewType
import com.vk.dto.common.id.UserId

data class AuthAnswer(
    val accessToken: String = "",
    val secret: String? = null,
    val userId: UserId = UserId(0L),
    val httpsRequired: Boolean = false,
    val expiresIn: Int = 0,
    val trustedHash: String? = null,
    val webviewAccessToken: String? = null,
    val webviewRefreshToken: String? = null,
    val webviewExpired: Int = 0,
    val error: String = "",
    val errorType: String? = null,
    val errorDescription: String = "",
    val viewType: ApiErrorViewType? = null,
    val validationType: ValidationType? = null,
    val validationResendType: ValidationType? = null,
    val validationSid: String = "",
    val validationExternalId: String? = null,
    val phoneMask: String = "",
    val emailMask: String? = null,
    val codeLength: Int = 0,
    val delay: Long = 0L,
    val useLoginInRestore: Boolean = false,
    val deviceName: String = "",
    val redirectUrl: String = "",
    val silentToken: String = "",
    val silentTokenUuid: String = "",
    val sid: String? = null,
    val banInfo: BanInfo? = null,
    val restoreRequestId: String = "",
    val restoreHash: String = "",
) {
    var secretNeeded: Boolean = true

    /** An answer with a token and no error is a signed-in user. */
    val isSuccess: Boolean get() = accessToken.isNotEmpty() && error.isEmpty()
}
