/*
 * Maps a container fragment to a domain container of sections. Only entries that are section
 * blocks become sections, and others are dropped. Each section's blocks go back through
 * ProductBlockMapper, and blocks it cannot map are skipped, so a section may end up empty.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.ProductContainer
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.island.domain.model.ProductSection

private fun List<ProductContainer.Block1>.toBlockList(blockMapper: ProductBlockMapper) = mapNotNull {
    blockMapper.map(it)
}

fun ProductContainer.toContainer(blockMapper: ProductBlockMapper): ProductBlock.Container {
    return ProductBlock.Container(
        id = id,
        sections = blocks.mapNotNull { block ->
            block.onProductScreenSectionBlock?.let { section ->
                ProductSection(
                    id = section.id,
                    separator = section.separator.toSeparator(),
                    title = section.title,
                    blocks = section.blocks.toBlockList(blockMapper),
                )
            }
        }
    )
}
