/*
 * Maps a user value from JSON via Gson, where type says whether value is a first or last name;
 * Parcelize makes it Parcelable.
 */
package com.vk.api.generated.service.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceUserValueDto(
    @SerializedName("type")
    val type: TypeDto,
    @SerializedName("value")
    val value: String
) : Parcelable {
    @Parcelize
    enum class TypeDto(val value: String) : Parcelable {
        /**
         * Gson matches the JSON string first_name to this constant through its SerializedName.
         */
        @SerializedName("first_name")
        FIRST_NAME("first_name"),
        @SerializedName("last_name")
        LAST_NAME("last_name")
    }
}
