/*
 * Holds the account email reply, with a required email and an optional sign string.
 */
package com.vk.superapp.api.generated.account.dto

import com.google.gson.annotations.SerializedName

public data class AccountGetEmailResponse(
    @SerializedName("email")
    public val email: String,
    @SerializedName("sign")
    public val sign: String? = null
)
