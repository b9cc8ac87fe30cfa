/*
 * Names a screen by id and version with the block ids and widgets to reload.
 */
package com.selmetec.youla.product.island.domain.model

class ProductScreenPartialReload(
    val screenId: String,
    val version: Int,
    val blockIds: List<String>,
    val widgets: List<String>
)
