/*
 * Optional metadata read from the "meta" object; every field is a nullable String, so an absent
 * key leaves null.
 */
package com.selmetec.youla.similars_list.data.model

import com.google.gson.annotations.SerializedName

class SimilarProductsMetaDTO(
    @SerializedName("sim_qid")
    val simQid: String?,
    @SerializedName("similar_type")
    val type: String?,
    @SerializedName("source_product")
    val sourceProduct: String?,
    @SerializedName("block_title")
    val blockTitle: String?
)
