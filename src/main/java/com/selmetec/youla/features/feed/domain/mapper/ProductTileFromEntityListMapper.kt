/*
 * Maps a list of product entities to tiles, numbering each tile by its list position shifted by a
 * shared offset.
 */
package com.selmetec.youla.features.feed.domain.mapper

import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.di.qualifier.Carousel
import com.selmetec.youla.domain.mapper.ProductTileFromEntityMapper
import com.selmetec.youla.presentation.adapters.product.model.ProductTileItem
import io.reactivex.functions.Function
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

class ProductTileFromEntityListMapper @Inject constructor(
    @Carousel
    private val productMapper: ProductTileFromEntityMapper
) : Function<List<ProductEntity>, List<ProductTileItem>> {

    /**
     * This is a mutable var that is read once per element. Changing its value between calls shifts
     * the indices of all tiles produced afterwards.
     */
    var startIndex: AtomicInteger = AtomicInteger(0)

    /**
     * With startIndex 20, the third entity, at list index 2, is mapped with index 22.
     */
    override fun apply(peList: List<ProductEntity>) = peList.mapIndexed { index, pe ->
        productMapper.apply(
            pe = pe,
            index = index.toLong() + startIndex.get().toLong()
        )
    }
}
