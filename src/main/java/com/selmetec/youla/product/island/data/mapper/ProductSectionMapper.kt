/*
 * Builds a domain section from a GraphQL section block. It copies the id and title, converts the
 * separator, and passes each child block through the injected block mapper.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.ProductScreen
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.island.domain.model.ProductSection
import javax.inject.Inject

class ProductSectionMapper @Inject constructor(private val blockMapper: ProductBlockMapper) {

    /**
     * Blocks that the block mapper turns into null are dropped, so a section can hold fewer blocks
     * than the server sent, or none at all.
     */
    private fun List<ProductScreen.Block1>.mapBlocks(): List<ProductBlock> =
            mapNotNull { it.mapBlock() }

    private fun ProductScreen.Block1.mapBlock() =
            blockMapper.map(this)

    fun map(section: ProductScreen.OnProductScreenSectionBlock): ProductSection =
            ProductSection(
                    id = section.id,
                    separator = section.separator.toSeparator(),
                    title = section.title,
                    blocks = section.blocks.mapBlocks()
            )
}
