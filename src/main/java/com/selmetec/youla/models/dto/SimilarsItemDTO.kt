/*
 * Describes one block of a SimilarsDTO: its title, the ProductEntity list that Gson parses from
 * products, and string fields whose JSON keys differ from their property names.
 */
package com.selmetec.youla.models.dto

import com.selmetec.youla.models.entity.ProductEntity
import com.google.gson.annotations.SerializedName

data class SimilarsItemDTO(
    @SerializedName("title")
    val title: String,
    @SerializedName("products")
    val products: List<ProductEntity>,
    @SerializedName("src_sim_qid")
    val qid: String,
    @SerializedName("similar_type")
    val type: String,
    @SerializedName("source_product")
    val sourceProduct: String
)
