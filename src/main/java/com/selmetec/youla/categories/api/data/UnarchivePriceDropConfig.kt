/*
 * Gson model for a JSON object with a "values" integer list and a "selected" integer.
 */
package com.selmetec.youla.categories.api.data

import com.google.gson.annotations.SerializedName

data class UnarchivePriceDropConfig(
    @SerializedName("values") val values: List<Int>,
    @SerializedName("selected") val selected: Int = 0
)
