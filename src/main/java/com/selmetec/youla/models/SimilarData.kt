/*
 * Pairs a title with simQid, similarType and sourceProduct strings, all non-null.
 */
package com.selmetec.youla.models

data class SimilarData(
        val title: String,
        val simQid:String,
        val similarType: String,
        val sourceProduct: String
)
