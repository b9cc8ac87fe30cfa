/*
 * Wraps the description block's text unchanged into the description adapter item, with no
 * formatting or blank check.
 */
package com.selmetec.youla.product.island.presentation.mapper

import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

fun ProductBlock.Description.toDescriptionItem(): ProductAdapterItem.Description = ProductAdapterItem.Description(text)
