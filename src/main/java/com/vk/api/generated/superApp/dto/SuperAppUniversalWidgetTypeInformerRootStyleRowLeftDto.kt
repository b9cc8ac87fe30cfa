/*
 * Describes the left slot of an informer row: a required size plus optional image, icon and badge
 * styles, mapped from JSON by Gson and sent as a Parcelable.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class SuperAppUniversalWidgetTypeInformerRootStyleRowLeftDto(
    @SerializedName("size")
    public val size: SizeDto,
    @SerializedName("image")
    public val image: SuperAppUniversalWidgetImageStyleDto? = null,
    @SerializedName("icon")
    public val icon: SuperAppUniversalWidgetIconStyleDto? = null,
    @SerializedName("badge")
    public val badge: SuperAppUniversalWidgetBaseBadgeStyleDto? = null,
) : Parcelable {
    /**
     * Gson maps each JSON string to a constant by its SerializedName tag, and value keeps that
     * same string.
     */
    @Parcelize
    public enum class SizeDto(
        public val value: String,
    ) : Parcelable {
        @SerializedName("small")
        SMALL("small"),

        @SerializedName("medium")
        MEDIUM("medium"),

        @SerializedName("large")
        LARGE("large"),
    }
}
