/*
 * Token validation response with a session id string and a password-needed flag, which Gson reads
 * from JSON.
 */
package com.vk.superapp.api.generated.auth.dto

import com.google.gson.annotations.SerializedName

data class AuthValidateSuperAppTokenResponse(
    @SerializedName("sid")
    val sid: String,
    @SerializedName("need_password")
    val needPassword: NeedPassword
) {
    /**
     * Gson maps the JSON values "0" and "1" to these constants, and value stores the same number
     * as an Int.
     */
    enum class NeedPassword(val value: Int) {
        @SerializedName("0")
        NO(0),
        @SerializedName("1")
        YES(1);
    }
}
