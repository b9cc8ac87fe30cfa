/*
 * Email label codes: Gson matches each constant by its string code "1" or "3", and value holds
 * that code as an Int.
 */
package com.vk.api.generated.identity.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Тип email метки
 */
@Parcelize
enum class IdentityAddEmailLabelIdDto(
    val value: Int
) : Parcelable {
    @SerializedName("1")
    TYPE_1(1),

    /**
     * No constant has code 2.
     */
    @SerializedName("3")
    TYPE_3(3)
}
