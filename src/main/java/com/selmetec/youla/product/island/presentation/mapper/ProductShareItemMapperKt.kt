/*
 * Copies a share block's title, share text and share URL one-to-one into the share adapter item.
 */
package com.selmetec.youla.product.island.presentation.mapper

import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.presentation.adapter.ProductShareAdapterItem

fun ProductBlock.Share.toShareItem(): ProductShareAdapterItem
    = ProductShareAdapterItem(
       title = title,
       shareText = shareText,
       shareUrl = shareUrl
   )
