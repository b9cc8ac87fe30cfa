/*
 * Holds four strings, each empty by default, and gives them value semantics: equals, hashCode and
 * toString all cover the same four fields.
 */
package com.selmetec.youla.loader.data

class ProductSimilarsMeta(
        val simQid: String = "",
        val similarType: String = "",
        val sourceProduct: String = "",
        val blockTitle: String = ""
) {
    override fun equals(other: Any?) = when {
        this === other -> true
        other is ProductSimilarsMeta -> simQid == other.simQid &&
                similarType == other.similarType &&
                sourceProduct == other.sourceProduct &&
                blockTitle == other.blockTitle
        else -> false
    }

    /**
     * Folds the field hashes with multiplier 31 in declaration order, so objects equal under
     * equals always hash alike.
     */
    override fun hashCode() = 31 * (31 * (31 * simQid.hashCode() +
            similarType.hashCode()) + sourceProduct.hashCode()) + blockTitle.hashCode()

    override fun toString() = "ProductSimilarsMeta(simQid=$simQid, similarType=$similarType, " +
            "sourceProduct=$sourceProduct, blockTitle=$blockTitle)"
}
