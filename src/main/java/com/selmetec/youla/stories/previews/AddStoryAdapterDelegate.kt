/*
 * Adapter delegate that claims AddStoryItem entries in a mixed AdapterItem list. It inflates the
 * add-story layout and builds an AddStoryViewHolder that shares the delegate's event processor,
 * analytics and optional search-id provider. Binding hands the item to the holder, which toggles
 * its progress indicator.
 */
package com.selmetec.youla.stories.previews

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.analitycs.SearchIdProvider
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.stories.StoriesAnalyticsImpl
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import org.reactivestreams.Processor

class AddStoryAdapterDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>,
        private val storiesAnalytics: StoriesAnalyticsImpl,
        private val searchIdProvider: SearchIdProvider?,
): AbsListItemAdapterDelegate<AddStoryItem, AdapterItem, AddStoryViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): AddStoryViewHolder {
        return AddStoryViewHolder(
                itemView = inflater.inflate(R.layout.story_add_story_item, parent, false),
                processor = processor,
                storiesAnalytics = storiesAnalytics,
                searchIdProvider = searchIdProvider,
        )
    }

    /**
     * The check is by type alone; the list contents and the position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is AddStoryItem
    }

    override fun onBindViewHolder(item: AddStoryItem, viewHolder: AddStoryViewHolder, payloads: MutableList<Any>) {
        // Payloads are ignored, so every bind redraws the whole progress state from inProgress.
        viewHolder.bind(item)
    }
}
