/*
 * Pairs a contact phone value with its privacy setting, and both are declared non-null.
 */
package com.vk.superapp.api.generated.account.dto

import com.google.gson.annotations.SerializedName

public data class AccountContactInfoPhone(
    @SerializedName("value")
    public val `value`: String,
    @SerializedName("privacy")
    public val privacy: AccountPrivacySetting
)
