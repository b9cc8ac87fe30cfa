/*
 * Builds a delegation adapter for the story preview strip and registers four delegates that share
 * the layout inflater. Three of them also get the UI event processor. Each item goes to a delegate
 * that accepts it, and setData swaps in the whole list.
 */
package com.selmetec.youla.stories.previews

import android.view.LayoutInflater
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.analitycs.SearchIdProvider
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.stories.StoriesAnalyticsImpl
import com.selmetec.youla.stories.models.StoryGroupPreview
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.processors.PublishProcessor
import org.reactivestreams.Processor

class StoryPreviewsAdapter(
    layoutInflater: LayoutInflater,
    imageLoader: ImageLoaderProvider,
    processor: Processor<UIEvent, UIEvent>,
    storiesAnalytics: StoriesAnalyticsImpl,
    searchIdProvider: SearchIdProvider?
) : ListDelegationAdapter<List<AdapterItem>>() {

    /**
     * Delegates are added in this order, which sets their view type numbers in the manager and the
     * order in which they are asked about an item.
     */
    init {
        val publishProcessor = PublishProcessor.create<List<StoryGroupPreview>>()
        delegatesManager.addDelegate(
            StoryPreviewAdapterDelegate(
                layoutInflater,
                processor,
                imageLoader,
                storiesAnalytics,
                searchIdProvider
            )
        )
        delegatesManager.addDelegate(PreviewDummyAdapterDelegate(layoutInflater))
        delegatesManager.addDelegate(PreviewsErrorAdapterDelegate(layoutInflater, processor))
        delegatesManager.addDelegate(
            AddStoryAdapterDelegate(
                layoutInflater,
                processor,
                storiesAnalytics,
                searchIdProvider
            )
        )
    }

    /**
     * Only assigns the list; no notify call is made here, so whoever calls this has to tell the
     * adapter about the change afterwards.
     */
    fun setData(data: List<AdapterItem>) {
        this.items = data
    }
}
