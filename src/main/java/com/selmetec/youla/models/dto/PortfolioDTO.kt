/*
 * Gson-mapped portfolio record: owner, category, images, update time, a deleted flag, and
 * attributes that each hold a list of string values.
 */
package com.selmetec.youla.models.dto

import com.selmetec.youla.models.FeatureImage
import com.google.gson.annotations.SerializedName

data class PortfolioDTO(
        @SerializedName("id") val id: String,
        @SerializedName("owner_id") val ownerId: String,
        @SerializedName("category") val category: String,
        @SerializedName("images") val images: List<FeatureImage>,
        @SerializedName("attributes") val attributes: List<PortfolioAttributeDTO>,
        @SerializedName("date_updated") val dateUpdated: Long,
        @SerializedName("is_deleted") val isDeleted: Boolean
) {
    /**
     * One portfolio attribute, keyed by numeric id and slug, which may hold several values.
     */
    data class PortfolioAttributeDTO(
            @SerializedName("id") val id: Long,
            @SerializedName("slug") val slug: String,
            @SerializedName("values") val values: List<PortfolioFieldValueDTO>
    )

    /**
     * A single attribute value; id is nullable, so a value may arrive without one.
     */
    data class PortfolioFieldValueDTO(
            @SerializedName("id") val id: Long?,
            @SerializedName("value") val value: String
    )
}
