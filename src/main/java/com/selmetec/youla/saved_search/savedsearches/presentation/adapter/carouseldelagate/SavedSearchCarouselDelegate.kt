/*
 * Supplies the saved search carousel row to the list. It claims SavedSearchCarouselItem rows and
 * creates their view holders, passing each one the event processor, the image loader and a single
 * card config that is shared by every carousel the delegate creates.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation.adapter.carouseldelagate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.carousel.FeedCarouselCardConfig
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.saved_search.savedsearches.presentation.model.SavedSearchCarouselItem
import org.reactivestreams.Processor

internal class SavedSearchCarouselDelegate(
    private val context: Context,
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YListDelegate<SavedSearchCarouselItem, SavedSearchCarouselViewHolder>() {

    /**
     * Built once per delegate and reused by all of its view holders, rather than recreated for
     * each row.
     */
    private val cardConfig = FeedCarouselCardConfig.create(context, 3)

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is SavedSearchCarouselItem

    override fun onCreateViewHolder(parent: ViewGroup): SavedSearchCarouselViewHolder {
        // Inflates with the context the delegate was given rather than with parent.context.
        val layoutInflater = LayoutInflater.from(context)
        return SavedSearchCarouselViewHolder(layoutInflater, parent, processor, imageLoader, cardConfig)
    }

}
