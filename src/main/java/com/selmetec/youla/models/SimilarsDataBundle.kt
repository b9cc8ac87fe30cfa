/*
 * Holds two SimilarData values, top and bottom, in the same two-slot shape as Similars.
 */
package com.selmetec.youla.models

data class SimilarsDataBundle(
        val topData: SimilarData,
        val bottomData: SimilarData
)
