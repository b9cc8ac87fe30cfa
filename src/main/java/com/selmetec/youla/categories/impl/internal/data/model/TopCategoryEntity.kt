package com.selmetec.youla.categories.impl.internal.data.model

import com.google.gson.annotations.SerializedName
import com.selmetec.youla.data.model.entity.Icon

/**
 * A category of the top menu, as the server sends it. Categories nest through subCategories;
 * childIds are the ids of the children the server lists without nesting them. The JSON names are
 * those of the category model (data.model.category.Category) and of the top menu answer.
 */
data class TopCategoryEntity(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("create_title") val createTitle: String?,
    @SerializedName("search_title") val searchTitle: String?,
    @SerializedName("slug_id") val slug: String,
    @SerializedName("icon") val icon: Icon?,
    @SerializedName("payment_available") val paymentAvailable: Boolean,
    @SerializedName("distance_default") val distanceDefault: Int,
    @SerializedName("direct_creation") val directCreation: Boolean,
    @SerializedName("without_review") val withoutReview: Boolean,
    @SerializedName("label") val label: String?,
    // Gson leaves this null when the JSON omits it, whatever the declared type.
    @SerializedName("subcategories") val subCategories: List<TopCategoryEntity> = emptyList(),
    @SerializedName("child_id_arr") var childIds: List<String>?
)
