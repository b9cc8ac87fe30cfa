/*
 * Models an internal-type widget action as a Gson-mapped, Parcelable value: a required type tag
 * plus an optional fallback action, payload and accessibility label.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * SerializedName ties each property to its snake_case JSON key, so renaming a Kotlin property
 * leaves the wire format unchanged.
 */
@Parcelize
public data class SuperAppUniversalWidgetActionVkInternalDto(
    @SerializedName("type")
    public val type: TypeDto,
    @SerializedName("fallback_action")
    public val fallbackAction: SuperAppUniversalWidgetActionDto? = null,
    @SerializedName("payload")
    public val payload: SuperAppUniversalWidgetInternalActionDto? = null,
    @SerializedName("accessibility_label")
    public val accessibilityLabel: String? = null,
) : Parcelable {
    /**
     * Gson matches the JSON type string through each constant's SerializedName, and value repeats
     * that same string as a plain property.
     */
    @Parcelize
    public enum class TypeDto(
        public val value: String,
    ) : Parcelable {
        /**
         * &quot;vk_internal&quot;
         */
        @SerializedName("vk_internal")
        VK_INTERNAL("vk_internal"),
    }
}
