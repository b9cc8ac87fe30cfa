/*
 * Carries a home address split into separate optional parts, each an AccountHomeItemDto, plus a
 * plain title string; Gson fills the fields from the named JSON keys, and Parcelize lets the value
 * pass between Android components.
 */
package com.vk.api.generated.account.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so callers must handle any address part being absent.
 */
@Parcelize
data class AccountHomeDto(
    @SerializedName("building")
    val building: AccountHomeItemDto? = null,
    @SerializedName("city")
    val city: AccountHomeItemDto? = null,
    @SerializedName("country")
    val country: AccountHomeItemDto? = null,
    @SerializedName("district")
    val district: AccountHomeItemDto? = null,
    @SerializedName("place")
    val place: AccountHomeItemDto? = null,
    @SerializedName("station")
    val station: AccountHomeItemDto? = null,
    @SerializedName("street")
    val street: AccountHomeItemDto? = null,
    @SerializedName("title")
    val title: String? = null,
) : Parcelable
