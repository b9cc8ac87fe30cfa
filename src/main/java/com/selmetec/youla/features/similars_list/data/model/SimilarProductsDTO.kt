/*
 * Response holder: the "data" array stays as raw JSONObjects, and the "meta" block is optional.
 */
package com.selmetec.youla.features.similars_list.data.model

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class SimilarProductsDTO(
        @SerializedName("data")
        val items: List<JSONObject>,
        @SerializedName("meta")
        val meta: SimilarProductsMetaDTO?
)
