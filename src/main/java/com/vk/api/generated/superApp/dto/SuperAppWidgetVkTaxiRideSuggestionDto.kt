/*
 * Holds one taxi ride suggestion for a super app widget: Gson fills it from JSON keys named by
 * SerializedName, and Parcelize lets it pass between Android components; the first five fields are
 * required strings, while oldPrice, travelTime and logo may be null.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuperAppWidgetVkTaxiRideSuggestionDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("point_from")
    val pointFrom: String,
    @SerializedName("point_to")
    val pointTo: String,
    @SerializedName("webview_url")
    val webviewUrl: String,
    @SerializedName("old_price")
    val oldPrice: String? = null,
    @SerializedName("travel_time")
    val travelTime: String? = null,
    @SerializedName("logo")
    val logo: LogoDto? = null
) : Parcelable {
    /**
     * Gson picks a constant by its SerializedName, so "default_logo" gives DEFAULT_LOGO; value
     * keeps the same string for code that needs it.
     */
    @Parcelize
    enum class LogoDto(
        val value: String
    ) : Parcelable {
        @SerializedName("home")
        HOME("home"),

        @SerializedName("work")
        WORK("work"),

        @SerializedName("default_logo")
        DEFAULT_LOGO("default_logo")
    }
}
