/*
 * Holds a widget callback action parsed from JSON by Gson: an action type, a free-form JSON
 * payload and an optional accessibility label, made Parcelable for passing between Android
 * components.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class SuperAppUniversalWidgetActionCallbackDto(
    @SerializedName("type")
    val type: TypeDto,
    @SerializedName("payload")
    val payload: @RawValue JsonObject,
    @SerializedName("accessibility_label")
    val accessibilityLabel: String? = null
) : Parcelable {
    // Enums
    /**
     * action type
     */
    @Parcelize
    enum class TypeDto(val value: String) : Parcelable {
        /**
         * Gson maps the JSON string "callback" to this constant through its serialized name.
         */
        @SerializedName("callback")
        CALLBACK("callback")
    }

}
