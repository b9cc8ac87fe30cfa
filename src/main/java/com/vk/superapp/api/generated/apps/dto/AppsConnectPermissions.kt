/*
 * Gson-mapped permission that an app connection asks for: a required name from the nested enum
 * plus an optional title and description.
 */
package com.vk.superapp.api.generated.apps.dto

import com.google.gson.annotations.SerializedName

data class AppsConnectPermissions(

    @SerializedName("name")
    val name: Name,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("description")
    val description: String? = null
) {
    /**
     * Only these three names are defined, and each constant's value equals its serialized name.
     */
    enum class Name(
        val value: String
    ) {
        @SerializedName("phone_number")
        PHONE_NUMBER("phone_number"),

        @SerializedName("email")
        EMAIL("email"),

        @SerializedName("geo_data")
        GEO_DATA("geo_data");
    }
}
