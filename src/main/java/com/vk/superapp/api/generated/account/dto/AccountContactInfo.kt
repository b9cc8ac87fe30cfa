/*
 * Holds account contact details that Gson fills from JSON keys such as mobile_phone, and each
 * field may be null, for instance when its key is absent from the reply.
 */
package com.vk.superapp.api.generated.account.dto

import com.google.gson.annotations.SerializedName

public data class AccountContactInfo(
    @SerializedName("additional_phone")
    public val additionalPhone: AccountContactInfoPhone? = null,
    @SerializedName("city")
    public val city: AccountHomeItem? = null,
    @SerializedName("country")
    public val country: AccountHomeItem? = null,
    @SerializedName("mobile_phone")
    public val mobilePhone: AccountContactInfoPhone? = null,
    @SerializedName("website")
    public val website: String? = null
)
