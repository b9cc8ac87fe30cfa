/*
 * Wraps a description fragment's id and text in the domain description block.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.ProductDescription
import com.selmetec.youla.product.island.domain.model.ProductBlock

fun ProductDescription.toDescription() = ProductBlock.Description(id, description)
