/*
 * Carries optional profile fields that Gson reads from JSON and that Android can pass between
 * components as a Parcelable; any absent key leaves its field null.
 */
package com.vk.api.generated.vkidok.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VkidokCheckPasswordProfileDto(
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("bithday")
    val bithday: String? = null,
    @SerializedName("birthday")
    val birthday: String? = null,
    @SerializedName("gender")
    val gender: GenderDto? = null,
) : Parcelable {
    @Parcelize
    enum class GenderDto(val value: Int) : Parcelable {
        /**
         * Gson picks constants by these serialized names, so JSON "2" becomes FEMALE, whose value
         * is 2.
         */
        @SerializedName("1") MALE(1),
        @SerializedName("2") FEMALE(2),
    }
}
