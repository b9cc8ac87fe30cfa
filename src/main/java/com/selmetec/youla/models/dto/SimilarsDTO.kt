/*
 * Pairs the two SimilarsItemDTO blocks that Gson reads from the top_block and bottom_block keys.
 */
package com.selmetec.youla.models.dto

import com.google.gson.annotations.SerializedName

data class SimilarsDTO(
    @SerializedName("top_block")
    val topBlock: SimilarsItemDTO,
    @SerializedName("bottom_block")
    val bottomBlock: SimilarsItemDTO
)
