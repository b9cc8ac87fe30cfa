/*
 * Turns a Carousel into an adapter item. Each product goes through the recommended-seller mapper
 * when settings.type is "recommendation", and through the tile mapper otherwise. One CarouselMeta
 * is built and shared by the item and its show-more tile. The position is mutable state that the
 * caller sets beforehand and that stays in place for later calls on the same instance.
 */
package com.selmetec.youla.feed.mapper

import com.selmetec.youla.R
import com.selmetec.youla.feed.contract.VhSettings
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.entity.Carousel
import com.selmetec.youla.presentation.model.CarouselMeta
import com.selmetec.youla.utils.ResourceProvider

import io.reactivex.functions.Function

import java.util.ArrayList

class CarouselItemMapper(
    private val productTileMapper: ProductTileFromEntityMapper,
    private val vhSettings: VhSettings,
    private val recomendedSellerMapper: RecommendedSellerFromEntityMapper,
    private val resourceProvider: ResourceProvider
) : Function<Carousel, YAdapterItem.CarouselItem> {
    /**
     * Stays 0 until setPosition is called, and keeps the last value set.
     */
    private var position: Int = 0
    /**
     * Lazy, so the string resource is read once, on the first show-more tile.
     */
    private val showMoreText by lazy {
        resourceProvider.getString(R.string.show_all_ads)
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    override fun apply(c: Carousel): YAdapterItem.CarouselItem {
        val res = ArrayList<YAdapterItem>(c.products.size)
        c.products.forEach { product ->
            when (c.settings.type) {
                "recommendation" -> {
                    res.add(recomendedSellerMapper.apply(product))
                }
                else -> res.add(productTileMapper.apply(product))
            }
        }

        val meta = CarouselMeta(
            carouselTitle = c.title,
            clientParams = c.clientParams,
            qid = c.qid,
            id = c.id,
            position = position,
            order = c.order,
            settings = c.settings,
            actionJson = c.actionJSON,
            isHomeScreenCarousel = vhSettings.isHomeScreen
        )

        // An empty carousel gets no show-more tile, even though canShowMore below can still be
        // true for it.
        if (c.settings.hasFeed && c.settings.type != "recommendation" && res.size > 0) {
            res.add(
                YAdapterItem.CarouselShowMoreItem(
                text = showMoreText,
                backgroundRes = vhSettings.backgroundRes,
                meta = meta
            ))
        }

        return YAdapterItem.CarouselItem(
            title = c.title,
            canShowMenu = c.settings.canDelete,
            canShowMore = (c.settings.hasFeed && c.settings.type != "recommendation"),
            productList = res,
            carouselMeta = meta
        )
    }
}
