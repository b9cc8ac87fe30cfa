/*
 * Expands a publication info block into a flat list of adapter rows. Properties come before text:
 * when there are any, they become title and value rows, and text is used only when there are no
 * properties.
 */
package com.selmetec.youla.product.island.presentation.mapper

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.presentation.adapter.OwnProductPublicationInfoAdapterItem
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.product.presentation.adapter.ProductPublicationInfoAdapterItem

fun ProductBlock.PublicationInfo.toPublicationInfoItems(): List<AdapterItem>
    = buildList {
        when {
            // The properties are wrapped in 16 spacing rows and split by 8 spacing rows, with none
            // before the first. For example, three properties give Padding16, P, Padding8, P,
            // Padding8, P, Padding16.
            properties.isNotEmpty() -> {
                add(ProductAdapterItem.Padding16())
                properties.forEachIndexed { i, property ->
                    if (i > 0) {
                        add(ProductAdapterItem.Padding8())
                    }

                    add(ProductPublicationInfoAdapterItem(property.title, property.value))
                }
                add(ProductAdapterItem.Padding16())
            }
            // Reached only when there are no properties. If text is also empty, the list stays
            // empty.
            text.isNotEmpty() -> {
                add(OwnProductPublicationInfoAdapterItem(text))
            }
        }
    }
