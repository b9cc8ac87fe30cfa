/*
 * Describes a category read from JSON that forms a tree through subCategories, whose entries are
 * the same type, while childIds holds a list of ids that can be reassigned after parsing, and both
 * lists may be null.
 */
package com.selmetec.youla.models.entity

import com.google.gson.annotations.SerializedName

data class TopCategoryEntity(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("slug_id") val slug: String,
        @SerializedName("icon") val icon: Icon?,
        @SerializedName("payment_available") val paymentAvailable: Boolean,
        @SerializedName("distance_default") val distanceDefault: Int,
        @SerializedName("subcategories") val subCategories: List<TopCategoryEntity>?,
        @SerializedName("child_id_arr") var childIds: List<String>?)
