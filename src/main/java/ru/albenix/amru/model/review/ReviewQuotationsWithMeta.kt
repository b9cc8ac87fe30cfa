/*
 * Response wrapper; Gson reads the quotation list from the JSON field "data".
 */
package ru.albenix.amru.model.review

import com.google.gson.annotations.SerializedName

data class ReviewQuotationsWithMeta(
    @SerializedName(value = "data") val reviewQuotations: List<ReviewQuotation>,
    val meta: ReviewQuotationMeta?
)
