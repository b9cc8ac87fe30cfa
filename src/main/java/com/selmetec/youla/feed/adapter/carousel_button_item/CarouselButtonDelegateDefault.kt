/*
 * Adapter delegate that claims CarouselButtonItem entries for one binder and creates
 * CarouselButtonViewHolder instances that share its processor, image loader, card config and
 * binder, so registering one delegate per binder gives each view type its own layout.
 */
package com.selmetec.youla.feed.adapter.carousel_button_item

import android.view.ViewGroup

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.core_item.models.CarouselCardConfig
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.AdapterItem

import org.reactivestreams.Processor

class CarouselButtonDelegateDefault(
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoaderProvider,
    private val carouselCardConfig: CarouselCardConfig,
    private val binder: CarouselButtonViewBinder,
) : YListDelegate<CarouselButtonItem, CarouselButtonViewHolder>() {

    /**
     * Both checks are needed: an item of the right class but another binder's view type is left to
     * a different delegate.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is CarouselButtonItem && item.viewType == binder.viewType

    override fun onCreateViewHolder(parent: ViewGroup): CarouselButtonViewHolder =
        CarouselButtonViewHolder(parent, processor, carouselCardConfig, imageLoader, binder)

}
