/*
 * Adapter delegate that claims carousel button items whose view type matches its binder and
 * creates view holders for them. The binder both decides which items this delegate takes and is
 * handed on to each view holder, so one delegate class serves every binder variant.
 */
package com.selmetec.youla.features.feed.presentation.adapter.carousel_button_item

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.carousel.CarouselCardConfig
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class CarouselButtonDelegateDefault(
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader,
    private val carouselCardConfig: CarouselCardConfig,
    private val binder: CarouselButtonViewBinder
) : YListDelegate<CarouselButtonItem, CarouselButtonViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem?>,
        position: Int
    ): Boolean {
        // Matching on the binder's view type lets delegates with different binders share the same
        // item class.
        return item is CarouselButtonItem &&
            item.viewType == binder.viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup): CarouselButtonViewHolder {
        return CarouselButtonViewHolder(
            parent,
            processor,
            carouselCardConfig,
            imageLoader,
            binder
        )
    }
}
