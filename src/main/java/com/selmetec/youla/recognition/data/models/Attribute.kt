/*
 * Gson model of one subcategory attribute, with flags saying whether it is required for a price
 * estimate or for publishing, plus its values; order is private, so other code cannot read it.
 */
package com.selmetec.youla.recognition.data.models

import com.selmetec.youla.models.NoPasaran
import com.google.gson.annotations.SerializedName

data class Attribute (
    @SerializedName("slug") val slug: String,
    @SerializedName("title") val title: String,
    @SerializedName("is_required_for_price") val isRequiredForPrice: Boolean,
    @SerializedName("is_required_for_publish") val isRequiredForPublish: Boolean,
    @SerializedName("is_full_values") val isFullValues: Boolean,
    @SerializedName("is_prefix_values") val isPrefixValues: Boolean,
    @SerializedName("values") val values: List<Value>,
    @SerializedName("order") private val order: Int
) : NoPasaran
