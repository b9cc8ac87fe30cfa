/*
 * A product entity paired with an isViewed flag that can be changed.
 */
package com.selmetec.youla.models

import com.selmetec.youla.models.entity.ProductEntity

data class BundleProductEntity(
	val productEntity: ProductEntity,
	var isViewed: Boolean
)
