/*
 * Holds four metadata strings, each defaulting to empty; @JvmOverloads gives Java callers shorter
 * constructors.
 */
package com.selmetec.youla.features.similars_list.domain.model

data class ProductSimilarsMeta @JvmOverloads constructor(
    val simQid: String = "",
    val similarType: String = "",
    val sourceProduct: String = "",
    val blockTitle: String = ""
)
