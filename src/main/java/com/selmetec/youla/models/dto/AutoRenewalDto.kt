/*
 * Gson model of an auto-renewal block with visible and enabled flags and a nested TextDto. Each
 * property reads the JSON key named in its SerializedName.
 */
package com.selmetec.youla.models.dto

import com.google.gson.annotations.SerializedName

class AutoRenewalDto(
    @SerializedName("is_visible")
    val isVisible: Boolean,
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("texts")
    val texts: TextDto
) {
    /**
     * Holds a title and description, plus separate popup versions of both.
     */
    class TextDto(
        @SerializedName("title")
        val title: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("title_popup")
        val titlePopup: String,
        @SerializedName("description_popup")
        val descriptionPopup: String
    )
}
