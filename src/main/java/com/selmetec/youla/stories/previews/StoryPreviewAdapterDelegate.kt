/*
 * Delegate for story group previews: it matches StoryPreviewAdapterItem entries and inflates the
 * group preview layout. Each StoryPreviewViewHolder it creates gets the shared event processor,
 * image loader, stories analytics and optional search-id provider. Binding passes the item to the
 * holder unchanged.
 */
package com.selmetec.youla.stories.previews

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.analitycs.SearchIdProvider
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.stories.StoriesAnalyticsImpl
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import org.reactivestreams.Processor

class StoryPreviewAdapterDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider,
        private val storiesAnalytics: StoriesAnalyticsImpl,
        private val searchIdProvider: SearchIdProvider?,
): AbsListItemAdapterDelegate<StoryPreviewAdapterItem, AdapterItem, StoryPreviewViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): StoryPreviewViewHolder {

        // Named arguments tie each of the five dependencies to the matching holder parameter.
        return StoryPreviewViewHolder(
                itemView = inflater.inflate(R.layout.story_group_preview_item, parent, false),
                processor = processor,
                imageLoader = imageLoader,
                storiesAnalytics = storiesAnalytics,
                searchIdProvider = searchIdProvider,
        )
    }

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is StoryPreviewAdapterItem
    }

    /**
     * Payloads are ignored; each bind passes the whole item, so a partial update redoes the full
     * bind.
     */
    override fun onBindViewHolder(item: StoryPreviewAdapterItem, viewHolder: StoryPreviewViewHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }
}
