/*
 * Product tile delegate for carousels; matching and binding items come unchanged from
 * ProductTileDelegate. Each holder it creates gets click and favorite handlers built on the shared
 * processor and the carousel meta provider, and is then resized to the configured card width and
 * image ratio.
 */
package com.selmetec.youla.core_item.delegate

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.core_item.models.CarouselCardConfig
import com.selmetec.youla.core_item.provider.CarouselMetaProvider
import com.selmetec.youla.presentation.adapters.product.viewholder.ProductTileViewHolder
import com.selmetec.youla.providers.ImageLoaderProvider
import org.reactivestreams.Processor

class CarouselProductTileDelegate(
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider,
        private val cardConfig: CarouselCardConfig,
        private val metaProvider: CarouselMetaProvider
) : ProductTileDelegate(processor, imageLoader) {

    /**
     * Only holder creation is overridden. The processor and image loader also go to the parent
     * constructor, so both layers use the same instances.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProductTileViewHolder {
        return ProductTileViewHolder(
                parent = parent,
                processor = processor,
                imageLoaderProvider = imageLoader,
                clickHandler = ProductTileClickHandler(processor, metaProvider),
                favoriteHandler = ProductTileFavoriteHandler(processor, metaProvider)
        ).apply {
            // Sizing is applied once, right after construction, before RecyclerView binds any item
            // to the holder.
            changeCardWidth(cardConfig.cardWidth)
            changeImageConstraint(cardConfig.imageRatio)
        }
    }

}
