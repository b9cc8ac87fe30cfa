/*
 * Couples one ProductEntity with a SimilarProductsRelation.SOURCE value; equality and hashing
 * compare both fields.
 */
package com.selmetec.youla.models

import com.selmetec.youla.database.models.SimilarProductsRelation
import com.selmetec.youla.models.entity.ProductEntity

data class SimilarWrapper(
        val productEntity: ProductEntity,
        val source: SimilarProductsRelation.SOURCE
)
