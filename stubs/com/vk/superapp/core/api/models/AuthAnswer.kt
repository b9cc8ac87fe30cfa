// Stand-in for the maker's SuperApp SDK OAuth token answer (com.vk.superapp.core.api.models.AuthAnswer): the fields its callers read.
package com.vk.superapp.core.api.models

import com.vk.api.sdk.exceptions.ApiErrorViewType
import com.vk.dto.common.id.UserId

data class AuthAnswer(
    val error: String = "",
    val errorType: String = "",
    val errorDescription: String = "",
    val viewType: ApiErrorViewType? = null,
    val userId: UserId = UserId.DEFAULT,
    val trustedHash: String? = null,
    val banInfo: BanInfo? = null,
    val sid: String = "",
    val silentToken: String = "",
    val silentTokenUuid: String = "",
    val restoreRequestId: Long = 0L,
    val restoreHash: String = "",
    val validationType: ValidationType = ValidationType.SMS,
    val validationResendType: ValidationType? = null,
    val validationSid: String = "",
    val validationExternalId: String? = null,
    val phoneMask: String = "",
    val emailMask: String? = null,
    val codeLength: Int = 0,
    /** Milliseconds before a new code may be asked for. */
    val delay: Long = 0L,
    val useLoginInRestore: Boolean = false,
    val deviceName: String? = null,
    val redirectUrl: String = "",
) {
    /** Whether the answer still asks for a request secret; the command clears it once its call is made. */
    var secretNeeded: Boolean = false
}
