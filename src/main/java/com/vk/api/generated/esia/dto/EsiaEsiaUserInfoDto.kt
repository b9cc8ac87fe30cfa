/*
 * Holds optional personal details of a user, each null when absent, which Gson reads from
 * snake_case JSON keys and which can be passed between Android components as a Parcelable; the
 * nested enum decodes the sex code.
 */
package com.vk.api.generated.esia.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * @param firstName - first_name
 * @param lastName - last_name
 * @param middleName - middle_name
 * @param bdate - bdate
 * @param sex - sex
 * @param phone - phone
 */
@Parcelize
public data class EsiaEsiaUserInfoDto(
    @SerializedName("first_name")
    public val firstName: String? = null,
    @SerializedName("last_name")
    public val lastName: String? = null,
    @SerializedName("middle_name")
    public val middleName: String? = null,
    @SerializedName("bdate")
    public val bdate: String? = null,
    @SerializedName("sex")
    public val sex: SexDto? = null,
    @SerializedName("phone")
    public val phone: String? = null
) : Parcelable {
    /**
     * Gson matches a constant by the string in its SerializedName, so a JSON "2" becomes MALE,
     * while value keeps the same code as an Int for use in code.
     */
    @Parcelize
    public enum class SexDto(
        public val `value`: Int
    ) : Parcelable {
        /**
         * - undefined;
         */
        @SerializedName("0")
        UNDEFINED(0),
        /**
         * - female;
         */
        @SerializedName("1")
        FEMALE(1),
        /**
         * - male
         */
        @SerializedName("2")
        MALE(2)
    }
}
