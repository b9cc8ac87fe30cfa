/*
 * Holds the parsed response, with "data" items kept as raw JSONObjects and a nullable "meta".
 */
package com.selmetec.youla.similars_list.data.model

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class SimilarProductsDTO (
    @SerializedName("data")
    val items: List<JSONObject>,
    @SerializedName("meta")
    val meta: SimilarProductsMetaDTO?
)
