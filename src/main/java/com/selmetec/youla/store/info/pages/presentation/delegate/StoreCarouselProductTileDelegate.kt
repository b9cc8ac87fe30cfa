/*
 * Builds ProductTileViewHolder instances for product tiles shown inside a store carousel. Each
 * holder is sized from the shared CarouselCardConfig and given a 4 dp side margin. Its favorite
 * and product taps become ProductUIEvent clicks pushed into the processor, the same processor that
 * is also passed to the holder itself.
 */
package com.selmetec.youla.store.info.pages.presentation.delegate

import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.carousel.CarouselCardConfig
import com.selmetec.youla.presentation.adapters.product.FavoriteListener
import com.selmetec.youla.presentation.adapters.product.ProductListener
import com.selmetec.youla.presentation.adapters.product.model.ProductTileItem
import com.selmetec.youla.presentation.adapters.product.model.ProductUIEvent
import com.selmetec.youla.presentation.adapters.product.viewholder.ProductTileViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class StoreCarouselProductTileDelegate(private val processor: Processor<UIEvent, UIEvent>,
                                       private val imageLoader: ImageLoader,
                                       private val cardConfig: CarouselCardConfig)
    : YListDelegate<ProductTileItem, ProductTileViewHolder>() {

    /**
     * Converted once per delegate instance, when the delegate is constructed, and reused for every
     * holder it creates.
     */
    private val sideMarginPx: Int = 4.dpToPx

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean = item is ProductTileItem

    override fun onCreateViewHolder(parent: ViewGroup): ProductTileViewHolder =
        ProductTileViewHolder(
            parent,
            processor,
            imageLoader,
            FavoriteClickListener(processor),
            ProductClickListener(processor)
        ).apply {
            // Card width and image ratio come from cardConfig, so all tiles made by this delegate
            // share one size and the same 4 dp side spacing, with zero in the other two margin
            // slots.
            changeCardWidth(cardConfig.cardWidth)
            changeImageConstraint(cardConfig.imageRatio)
            changeMargins(
                sideMarginPx,
                0,
                sideMarginPx,
                0
            )
        }

    private class FavoriteClickListener(private val processor: Processor<UIEvent, UIEvent>)
        : FavoriteListener(processor) {
        /**
         * Emits FavoriteProductClick with the current favorite flag from favInfo and the tile's
         * meta, both of which are held by the FavoriteListener base class.
         */
        override fun onClick(v: View?) {
            processor.onNext(ProductUIEvent.Click.FavoriteProductClick(
                favInfo.isFavorite,
                meta
            ))
        }
    }

    private class ProductClickListener(private val processor: Processor<UIEvent, UIEvent>)
        : ProductListener(processor) {
        /**
         * Emits ProductClick carrying only the meta held by the ProductListener base class.
         */
        override fun onClick(v: View?) {
            processor.onNext(ProductUIEvent.Click.ProductClick(meta))
        }
    }
}
