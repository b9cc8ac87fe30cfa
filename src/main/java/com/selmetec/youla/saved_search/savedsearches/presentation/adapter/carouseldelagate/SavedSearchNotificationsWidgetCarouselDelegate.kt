/*
 * Claims SavedSearchNotificationsWidgetItem rows in the saved searches list and creates their view
 * holders, handing each one the shared event processor.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation.adapter.carouseldelagate

import android.view.ViewGroup
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.saved_search.savedsearches.presentation.model.SavedSearchNotificationsWidgetItem
import org.reactivestreams.Processor

internal class SavedSearchNotificationsWidgetCarouselDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
) : YListDelegate<SavedSearchNotificationsWidgetItem, SavedSearchNotificationsWidgetViewHolder>() {

    /**
     * Matches on item type alone, so neither the position nor the other items affect the choice.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int) =
        item is SavedSearchNotificationsWidgetItem

    override fun onCreateViewHolder(parent: ViewGroup) = SavedSearchNotificationsWidgetViewHolder(parent, processor)
}
