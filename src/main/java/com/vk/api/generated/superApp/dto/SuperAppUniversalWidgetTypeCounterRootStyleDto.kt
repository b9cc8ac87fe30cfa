package com.vk.api.generated.superApp.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * @param title Style attributes for text block
 * @param counter Style attributes for text block
 * @param subtitle Style attributes for text block
 */
@Parcelize
data class SuperAppUniversalWidgetTypeCounterRootStyleDto(
    @SerializedName("order")
    val order: OrderDto,
    @SerializedName("title")
    val title: SuperAppUniversalWidgetTextStyleDto? = null,
    @SerializedName("counter")
    val counter: SuperAppUniversalWidgetTextStyleDto? = null,
    @SerializedName("subtitle")
    val subtitle: SuperAppUniversalWidgetTextStyleDto? = null
) : Parcelable {
    /**
     * Gson reads this from the SerializedName strings below, not constant names; an unmatched
     * string gives null.
     */
    @Parcelize
    enum class OrderDto(val value: String) : Parcelable {
        /**
         * Keep each value equal to its SerializedName; both hold the same wire string.
         */
        @SerializedName("classic")
        CLASSIC("classic"),
        @SerializedName("centered")
        CENTERED("centered"),
        @SerializedName("inverse")
        INVERSE("inverse");
    }
}
