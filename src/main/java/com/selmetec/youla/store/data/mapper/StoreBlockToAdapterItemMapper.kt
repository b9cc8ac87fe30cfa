/*
 * Picks the mapper for a store block by its runtime type and returns the resulting adapter item,
 * so a page of mixed blocks becomes list items through one entry point. Five block kinds are
 * delegated to their own mappers, and any other kind becomes a placeholder item.
 */
package com.selmetec.youla.store.data.mapper

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.data.models.blocks.StoreBlock
import com.selmetec.youla.store.data.models.blocks.StoreBlockCarouselEntity
import com.selmetec.youla.store.data.models.blocks.StoreBlockContactsEntity
import com.selmetec.youla.store.data.models.blocks.StoreBlockGalleryTextEntity
import com.selmetec.youla.store.data.models.blocks.StoreBlockSingleProductEntity
import com.selmetec.youla.store.data.models.blocks.StoreBlockTextEntity
import com.selmetec.youla.store.info.pages.presentation.model.StoreUnknownBlockItem

import javax.inject.Inject

class StoreBlockToAdapterItemMapper @Inject constructor(
    private val contactBlockMapper: StoreBlockContactEntityToAdapterItemMapper,
    private val textBlockMapper: StoreBlockTextEntityToAdapterItemMapper,
    private val carouselBlockMapper: StoreBlockCarouselEntityToAdapterItemMapper,
    private val singleProductBlockMapper: StoreBlockSingleProductToAdapterItemMapper,
    private val galleryTextBlockMapper: StoreBlockGalleryTextEntityToAdapterItemMapper,
    private val resourceProvider: ResourceProvider
) {
    /**
     * The viewed-products filter is passed only to the carousel mapper; every other block kind
     * ignores it.
     */
    fun map(from: StoreBlock, viewedProductsFilter: (List<String>) -> Set<String>): AdapterItem {
        // The branches are checked top to bottom, so a block goes to the first type it matches. An
        // unmatched type keeps its id and gets a localized description, so it still fills a row
        // and the rest of the page maps normally.
        return when (from) {
            is StoreBlockContactsEntity -> contactBlockMapper.map(from)
            is StoreBlockTextEntity -> textBlockMapper.map(from)
            is StoreBlockCarouselEntity -> carouselBlockMapper.map(from, viewedProductsFilter)
            is StoreBlockSingleProductEntity -> singleProductBlockMapper.map(from)
            is StoreBlockGalleryTextEntity -> galleryTextBlockMapper.map(from)
            else -> StoreUnknownBlockItem(
                id = from.id,
                message = resourceProvider.getString(R.string.store_unknown_block_description)
            )
        }
    }
}
