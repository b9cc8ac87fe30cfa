/*
 * Wraps the call-reset settings found under the callreset key of an info reply.
 */
package com.vk.superapp.api.generated.auth.dto

import com.google.gson.annotations.SerializedName

data class AuthValidatePhoneInfoResponse(
    @SerializedName("callreset")
    val callreset: AuthValidatePhoneCallresetInfo,
)
