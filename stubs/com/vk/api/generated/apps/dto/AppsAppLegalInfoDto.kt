// Stand-in for the VK API DTO com.vk.api.generated.apps.dto.AppsAppLegalInfoDto (the maker's generated API model): the legal details of an app's owner.
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppsAppLegalInfoDto(
    @SerializedName("company_name")
    val companyName: String? = null,
    @SerializedName("legal_address")
    val legalAddress: String? = null,
    @SerializedName("policies")
    val policies: PoliciesDto? = null,
    @SerializedName("inn")
    val inn: String? = null,
    @SerializedName("support_text")
    val supportText: String? = null,
) : Parcelable {

    @Parcelize
    data class PoliciesDto(
        @SerializedName("privacy_policy")
        val privacyPolicy: String? = null,
        @SerializedName("terms")
        val terms: String? = null,
    ) : Parcelable
}
