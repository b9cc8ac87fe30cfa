// Stand-in for the VK API DTO com.vk.api.generated.identity.dto.IdentityAddressDto (the maker's generated API model): one postal address of the identity card.
package com.vk.api.generated.identity.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class IdentityAddressDto(
    @SerializedName("label")
    val label: IdentityLabelDto,
    @SerializedName("full_address")
    val fullAddress: String,
    @SerializedName("postal_code")
    val postalCode: String,
    @SerializedName("specified_address")
    val specifiedAddress: String,
    @SerializedName("city_id")
    val cityId: Int,
    @SerializedName("country_id")
    val countryId: Int,
    @SerializedName("id")
    val id: Int? = null,
) : Parcelable
