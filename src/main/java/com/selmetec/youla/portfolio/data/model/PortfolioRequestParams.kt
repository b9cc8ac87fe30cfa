/*
 * Gson maps this to JSON: an images string array, plus attributes keyed by string to arrays of
 * Long ids.
 */
package com.selmetec.youla.portfolio.data.model

import com.google.gson.annotations.SerializedName

data class PortfolioRequestParams(
    @SerializedName("images")
    val images: List<String>,
    @SerializedName("attributes")
    val attributes: Map<String, List<Long>>
)
