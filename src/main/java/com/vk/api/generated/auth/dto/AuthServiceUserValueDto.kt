/*
 * Holds one user field, a type and its string value, which Gson reads from JSON "type" and "value"
 * and Android can pass as a Parcelable.
 */
package com.vk.api.generated.auth.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthServiceUserValueDto(
    @SerializedName("type")
    val type: TypeDto,
    @SerializedName("value")
    val `value`: String
) : Parcelable {
    @Parcelize
    enum class TypeDto(val value: String) : Parcelable {
        @SerializedName("first_name")
        FIRST_NAME("first_name"),

        @SerializedName("last_name")
        LAST_NAME("last_name")
    }
}
