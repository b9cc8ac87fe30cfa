/*
 * Holds qid, similarType and sourceProduct as plain strings, compared by value.
 */
package com.selmetec.youla.models

data class SimilarAnalytics(
        val qid: String,
        val similarType: String,
        val sourceProduct: String
)
