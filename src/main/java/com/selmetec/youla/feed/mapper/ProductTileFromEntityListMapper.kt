/*
 * Converts a batch of ProductEntity objects into ProductTileItem objects through
 * ProductTileFromEntityMapper, giving each item its position in the batch plus the shared
 * startIndex counter.
 */
package com.selmetec.youla.feed.mapper

import com.selmetec.youla.adapters.item.product.ProductTileItem
import com.selmetec.youla.models.entity.ProductEntity

import io.reactivex.functions.Function

import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject

/**
 * Maps a list of ProductEntity to ProductTileItem one by one,
 * offsetting each item's index by startIndex
 */
class ProductTileFromEntityListMapper
@Inject constructor(
        private val productMapper: ProductTileFromEntityMapper
) : Function<List<ProductEntity>, List<ProductTileItem>> {

    // Nothing in this class changes this counter. For example, with startIndex 20, three entities
    // get the indices 20, 21 and 22.
    val startIndex = AtomicInteger(0)

    override fun apply(peList: List<ProductEntity>): List<ProductTileItem> {
        return ArrayList<ProductTileItem>(peList.size).apply {
            // startIndex is read once for each element, so a change made during mapping would
            // shift the items that follow.
            peList.forEachIndexed { index, pe -> add(index, productMapper.apply(pe, startIndex.get().toLong() + index)) }
        }
    }
}
