/*
 * Address label codes: Gson reads and writes each constant by its string code "1" or "2", and
 * value holds that code as an Int.
 */
package com.vk.api.generated.identity.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Тип адресной метки
 */
@Parcelize
enum class IdentityAddAddressLabelIdDto(
    val value: Int
) : Parcelable {
    @SerializedName("1")
    TYPE_1(1),

    @SerializedName("2")
    TYPE_2(2)
}
