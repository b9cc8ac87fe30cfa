/*
 * Maps a nullable metadata DTO to ProductSimilarsMeta, turning a null DTO or any null field into
 * an empty string.
 */
@file:JvmName("ProductSimilarsMetaKt")

package com.selmetec.youla.features.similars_list.domain.model

import com.selmetec.youla.features.similars_list.data.model.SimilarProductsMetaDTO

fun SimilarProductsMetaDTO?.toProductSimilarsMeta() = if(this != null) {
    ProductSimilarsMeta(
        simQid ?: "",
        type ?: "",
        sourceProduct ?: "",
        blockTitle ?: ""
    )
} else ProductSimilarsMeta()
