/*
 * Adapter delegate that claims relevant-widget items and creates their view holders. It inflates
 * the widget layout and hands the shared event processor to each holder so the holder can publish
 * UI events.
 */
package com.selmetec.youla.feed.relevantwidget.presentation

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.features.feed.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class RelevantWidgetDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<RelevantWidgetAdapterItem, RelevantWidgetViewHolder>() {

    /**
     * Chosen by the item's type alone; the list and position are not consulted.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ) = item is RelevantWidgetAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup): RelevantWidgetViewHolder {
        return RelevantWidgetViewHolder(
            processor,
            parent.inflate(R.layout.filters_relevant_filter_widget_view)
        )
    }
}
