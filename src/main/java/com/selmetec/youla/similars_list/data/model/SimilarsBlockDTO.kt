/*
 * Pair of similar-product blocks parsed from "top_block" and "bottom_block", both declared
 * non-null.
 */
package com.selmetec.youla.similars_list.data.model

import com.google.gson.annotations.SerializedName

data class SimilarsBlockDTO(
    @SerializedName("top_block")
    val topBlock: SimilarsBlockItemDTO,
    @SerializedName("bottom_block")
    val bottomBlock: SimilarsBlockItemDTO
)
