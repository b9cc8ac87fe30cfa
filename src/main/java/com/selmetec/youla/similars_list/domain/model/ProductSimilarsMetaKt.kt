/*
 * Converts a metadata DTO that may be null into domain metadata. A null DTO or any null field
 * becomes an empty string, so callers never see nulls.
 */
@file:JvmName("ProductSimilarsMetaKt")

package com.selmetec.youla.similars_list.domain.model

import com.selmetec.youla.similars_list.data.model.SimilarProductsMetaDTO

internal fun SimilarProductsMetaDTO?.toProductSimilarsMeta(): ProductSimilarsMeta {
   return if (this != null) {
        ProductSimilarsMeta(
                simQid = this.simQid ?: "",
                similarType = this.type ?: "",
                sourceProduct = this.sourceProduct ?: "",
                blockTitle = this.blockTitle ?: "")
    } else {
       ProductSimilarsMeta()
    }
}
