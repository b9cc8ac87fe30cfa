/*
 * Holds the account phone reply, with the phone number, an optional sign, and two optional Int
 * values read from phone_validated and phone_partial_validated.
 */
package com.vk.superapp.api.generated.account.dto

import com.google.gson.annotations.SerializedName

public data class AccountGetPhoneResponse(
    @SerializedName("phone_number")
    public val phoneNumber: String,
    @SerializedName("phone_validated")
    public val phoneValidated: Int? = null,
    @SerializedName("phone_partial_validated")
    public val phonePartialValidated: Int? = null,
    @SerializedName("sign")
    public val sign: String? = null
)
