/*
 * Shows the saved searches notifications widget row. Tapping the widget sends a
 * SavedSearchNotificationsWidgetClick event to the shared processor.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation.adapter.carouseldelagate

import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.saved_search.R
import com.selmetec.youla.saved_search.savedsearches.presentation.model.SavedSearchNotificationsWidgetItem
import com.selmetec.youla.saved_search.savedsearches.presentation.notifications.event.SavedSearchesNotificationsFavoritesUiEvent
import org.reactivestreams.Processor

internal class SavedSearchNotificationsWidgetViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
) : YViewHolder<SavedSearchNotificationsWidgetItem>(
    parent.inflate(R.layout.item_saved_searches_notifications_widget),
    processor
) {

    private val widget = itemView.findViewById<View>(R.id.saved_searches_notifications_widget)

    /**
     * The listener is attached once, when the holder is created. The event it emits carries no
     * item data, so the same listener serves whatever item the holder is later rebound to.
     */
    init {
        widget.setOnClickListener { onWidgetClick(processor, it) }
    }

    private fun onWidgetClick(processor: Processor<UIEvent, UIEvent>, view: View) {
        processor.onNext(SavedSearchesNotificationsFavoritesUiEvent.SavedSearchNotificationsWidgetClick())
    }

}
