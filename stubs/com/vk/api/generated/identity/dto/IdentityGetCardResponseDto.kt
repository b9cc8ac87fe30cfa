// Stand-in for the VK API DTO com.vk.api.generated.identity.dto.IdentityGetCardResponseDto (the maker's generated API model): the user's identity
// card (phones, e-mails, addresses, the countries and cities they name, the limits per kind) as identity.getCard answers it.
package com.vk.api.generated.identity.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseCityDto
import com.vk.api.generated.base.dto.BaseCountryDto
import kotlinx.parcelize.Parcelize

@Parcelize
data class IdentityGetCardResponseDto(
    @SerializedName("phones")
    val phones: List<IdentityPhoneDto>? = null,
    @SerializedName("emails")
    val emails: List<IdentityEmailDto>? = null,
    @SerializedName("addresses")
    val addresses: List<IdentityAddressDto>? = null,
    @SerializedName("countries")
    val countries: List<BaseCountryDto>? = null,
    @SerializedName("cities")
    val cities: List<BaseCityDto>? = null,
    @SerializedName("limits")
    val limits: List<IdentityLimitDto>? = null,
) : Parcelable
