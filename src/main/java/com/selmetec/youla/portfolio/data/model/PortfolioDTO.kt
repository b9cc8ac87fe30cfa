/*
 * Gson maps a portfolio JSON object onto these immutable data classes, reading each property from
 * the snake_case key given in its annotation.
 */
package com.selmetec.youla.portfolio.data.model

import com.selmetec.youla.data.model.FeatureImage
import com.google.gson.annotations.SerializedName

data class PortfolioDTO(
    @SerializedName("id")
    val id: String,
    @SerializedName("owner_id")
    val ownerId: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("images")
    val images: List<FeatureImage>,
    @SerializedName("attributes")
    val attributes: List<PortfolioAttributeDTO>,
    @SerializedName("date_updated")
    val dateUpdated: Long,
    @SerializedName("is_deleted")
    val isDeleted: Boolean
) {
    /**
     * Each attribute pairs a numeric id and slug with its list of value entries.
     */
    data class PortfolioAttributeDTO(
        @SerializedName("id")
        val id: Long,
        @SerializedName("slug")
        val slug: String,
        @SerializedName("values")
        val values: List<PortfolioFieldValueDTO>
    )

    /**
     * Only here is id nullable, so a value entry may carry text without an id.
     */
    data class PortfolioFieldValueDTO(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("value")
        val value: String,
    )
}
