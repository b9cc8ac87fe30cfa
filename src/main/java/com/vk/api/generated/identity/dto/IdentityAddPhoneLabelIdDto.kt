/*
 * Phone label codes 1 to 3: Gson matches each constant by its string code, and value holds that
 * code as an Int.
 */
package com.vk.api.generated.identity.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Тип телефонной метки
 */
@Parcelize
enum class IdentityAddPhoneLabelIdDto(
    val value: Int
) : Parcelable {
    @SerializedName("1")
    TYPE_1(1),

    @SerializedName("2")
    TYPE_2(2),

    @SerializedName("3")
    TYPE_3(3)
}
