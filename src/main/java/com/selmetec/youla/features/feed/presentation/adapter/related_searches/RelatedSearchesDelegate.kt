/*
 * Plugs related-search items into the feed list: it matches RelatedSearchesAdapterItem instances
 * and builds holders that share one inner view pool and forward UI events through the given
 * processor.
 */
package com.selmetec.youla.features.feed.presentation.adapter.related_searches

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class RelatedSearchesDelegate(
        private val layoutInflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>,
        @LayoutRes private val layoutRes: Int
) : YListDelegate<RelatedSearchesAdapterItem, RelatedSearchesViewHolder>() {
    /**
     * One pool per delegate is handed to every holder it creates, so inner rows can be reused
     * across feed items.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int) =
            item is RelatedSearchesAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup): RelatedSearchesViewHolder =
        layoutInflater.inflate(layoutRes, parent, false)
                .let { RelatedSearchesViewHolder(it, layoutInflater, recycledViewPool, processor) }
}
