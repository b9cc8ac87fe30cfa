/*
 * Adapter delegate that supplies placeholder tiles for StoreProductSimmerItem rows, inflating
 * store_product_tile_shimmer and giving each StoreProductSimmerViewHolder the shared processor.
 */
package com.selmetec.youla.store.info.pages.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.carousel.CarouselCardConfig
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.info.pages.presentation.model.StoreProductSimmerItem
import com.selmetec.youla.store.info.pages.presentation.view_holder.StoreProductSimmerViewHolder
import org.reactivestreams.Processor

class StoreProductShimmerDelegate(
        private val processor: Processor<UIEvent, UIEvent>,
        private val cardConfig: CarouselCardConfig
) : YListDelegate<StoreProductSimmerItem, StoreProductSimmerViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
            item is StoreProductSimmerItem

    override fun onCreateViewHolder(parent: ViewGroup): StoreProductSimmerViewHolder =
            StoreProductSimmerViewHolder(
                    parent.inflate(R.layout.store_product_tile_shimmer, false),
                    processor
            ).apply {
                // The width comes from the same CarouselCardConfig field the image delegate uses,
                // so placeholder tiles match product image tiles in width; it is set once at
                // creation, not on each bind.
                changeCardWidth(cardConfig.cardWidth)
            }
}
