/*
 * Plugs the category ad row into a delegate-based list adapter. It claims any
 * CategoriesAdAdapterItem and builds its view holder from the item_caregories_ad layout, passing
 * on the shared image loader and event processor so that row taps reach the processor's
 * subscribers.
 */
package com.selmetec.youla.categories_ad.presentation

import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Processor

class CategoriesAdAdapterDelegate(private val imageLoaderProvider: ImageLoaderProvider,
                                  private val processor: Processor<UIEvent, UIEvent>)
    : YListDelegate<CategoriesAdAdapterItem, CategoriesAdViewHolder>() {
    /**
     * Matches by type alone; the neighbouring items and the position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is CategoriesAdAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): CategoriesAdViewHolder {
        return CategoriesAdViewHolder(imageLoaderProvider, processor, parent.inflate(R.layout.item_caregories_ad, false))
    }
}
