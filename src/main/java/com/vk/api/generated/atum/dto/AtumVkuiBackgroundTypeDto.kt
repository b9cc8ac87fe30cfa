/*
 * Maps background type names between Gson JSON, Parcel and enum constants.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AtumVkuiBackgroundTypeDto(val value: String): Parcelable {
    @SerializedName("clear")
    CLEAR("clear"),

    @SerializedName("circle")
    CIRCLE("circle"),

    /**
     * The serialized name and value keep the camel case "roundedRect"; only the constant name
     * drops it.
     */
    @SerializedName("roundedRect")
    ROUNDEDRECT("roundedRect");
}
