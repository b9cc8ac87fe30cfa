/*
 * Plugs the story-previews row into a delegate-based list adapter. It claims any
 * StoryPreviewsAdapterItem, inflates story_group_previews_item and hands the new holder every
 * dependency the delegate was built with. Recycle callbacks are passed on to that holder so it can
 * release its own state.
 */
package com.selmetec.youla.stories.previews

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.analitycs.SearchIdProvider
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.stories.StoriesAnalyticsImpl

import org.reactivestreams.Processor

data class StoryPreviewsAdapterDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoaderProvider,
    private val context: Context,
    private val routeEventsPublisher: Processor<RouteEvent, RouteEvent>,
    private val viewModelFactory: ViewModelFactory<StoryPreviewsViewModel>,
    private val searchIdProvider: SearchIdProvider?,
    private val storiesAnalytics: StoriesAnalyticsImpl
) : YListDelegate<StoryPreviewsAdapterItem, StoryPreviewsViewHolder>() {

    /**
     * Each call builds a new holder that shares the same processors, factory and analytics
     * instances. attachToRoot is false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): StoryPreviewsViewHolder =
        StoryPreviewsViewHolder(
            inflater.inflate(R.layout.story_group_previews_item, parent, false),
            processor, imageLoader, inflater, context, routeEventsPublisher,
            viewModelFactory, storiesAnalytics, searchIdProvider
        )

    /**
     * The match uses only the item's type, so position and neighbouring items never change the
     * result.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean =
        item is StoryPreviewsAdapterItem

    /**
     * The as? cast yields null for other holder types, so those holders reach only the base
     * implementation.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? StoryPreviewsViewHolder)?.onViewRecycled()
        // The holder's own cleanup has already run by the time the base class handles the recycle.
        super.onViewRecycled(holder)
    }

    /**
     * The base result is computed first and handed to the holder, then returned unchanged.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
        super.onFailedToRecycleView(holder).also { result ->
            (holder as? StoryPreviewsViewHolder)?.onFailedToRecycle(result)
        }
}
