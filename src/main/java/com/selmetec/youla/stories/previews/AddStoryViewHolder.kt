/*
 * View holder for the add-story tile. A click on the clickable wrapper pushes an ADD_STORY_CLICK
 * event into the shared processor. Showing the tile is reported to stories analytics, and bind
 * shows or hides progress on the preview wrapper.
 */
package com.selmetec.youla.stories.previews

import android.view.View
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.adapters.delegates.ShowTrackingViewHolder
import com.selmetec.youla.analitycs.SearchIdProvider
import com.selmetec.youla.stories.StoriesAnalyticsImpl
import com.selmetec.youla.stories.StoryGroupPreviewWrapper
import org.reactivestreams.Processor

class AddStoryViewHolder(
        itemView: View,
        processor: Processor<UIEvent, UIEvent>,
        private val storiesAnalytics: StoriesAnalyticsImpl,
        private val searchIdProvider: SearchIdProvider?,
) : ShowTrackingViewHolder<AddStoryItem>(itemView, processor) {

    /**
     * The listener is set once at construction, so rebinding a recycled holder never adds another
     * listener.
     */
    init {
        itemView.findViewById<View>(R.id.clickable_wrapper).setOnClickListener {
            processor.onNext(YUIEvent.Base(YUIEvent.ADD_STORY_CLICK))
        }
    }

    override fun onShowEvent() {
        // The search id is null when no provider was supplied.
        storiesAnalytics.showAddStoryItem(searchIdProvider?.getSearchId())
    }

    override fun bind(item: AddStoryItem) {
        if (item.inProgress) {
            itemView.findViewById<StoryGroupPreviewWrapper>(R.id.progress).showProgress()
        } else {
            itemView.findViewById<StoryGroupPreviewWrapper>(R.id.progress).hideProgress()
        }
    }
}
