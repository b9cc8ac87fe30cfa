/*
 * Metadata block of a similar-products response, read by Gson; every field is nullable, so any key
 * may be missing from the JSON.
 */
package com.selmetec.youla.features.similars_list.data.model

import com.google.gson.annotations.SerializedName

class SimilarProductsMetaDTO (
        @SerializedName("sim_qid")
        val simQid: String?,
        @SerializedName("similar_type")
        val type: String?,
        @SerializedName("source_product")
        val sourceProduct: String?,
        @SerializedName("block_title")
        val blockTitle: String?)
