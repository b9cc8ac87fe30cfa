/*
 * One titled list of ProductEntity items with its SimilarAnalytics; the list may be empty.
 */
package com.selmetec.youla.models

import com.selmetec.youla.models.entity.ProductEntity

data class SimilarsItem(
        val title: String,
        val products: List<ProductEntity>,
        val analytics: SimilarAnalytics
)
