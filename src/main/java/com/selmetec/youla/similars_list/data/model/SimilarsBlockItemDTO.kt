/*
 * One similar-products block with a title, a ProductEntity list and identifying strings, all
 * declared non-null.
 */
package com.selmetec.youla.similars_list.data.model

import com.selmetec.youla.models.entity.ProductEntity
import com.google.gson.annotations.SerializedName

data class SimilarsBlockItemDTO(
    @SerializedName("title")
    val title: String,
    @SerializedName("products")
    val products: List<ProductEntity>,
    @SerializedName(value = "src_sim_qid")
    val qid: String,
    @SerializedName(value = "similar_type")
    val type: String,
    @SerializedName(value = "source_product")
    val sourceProduct: String
)
