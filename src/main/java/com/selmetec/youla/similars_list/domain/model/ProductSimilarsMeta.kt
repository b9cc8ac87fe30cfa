/*
 * Metadata for a similar-products result; every field defaults to an empty string.
 */
package com.selmetec.youla.similars_list.domain.model

data class ProductSimilarsMeta @JvmOverloads constructor(
        val simQid: String = "",
        val similarType: String = "",
        val sourceProduct: String = "",
        val blockTitle: String = ""
)
