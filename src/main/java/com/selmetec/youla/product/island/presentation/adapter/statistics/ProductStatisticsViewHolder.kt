/*
 * Shows follower and view counters for a product and reports taps on the statistics view as an
 * IslandProductUiAction.Click.Statistics event. The click listener is set once in init, and bind
 * sets each counter's text and visibility from the item's flags.
 */
package com.selmetec.youla.product.island.presentation.adapter.statistics

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.product.presentation.adapter.ProductStatisticsAdapterItem
import io.reactivex.functions.Consumer

/**
 * ViewHolder that represents a product's statistics
 */
class ProductStatisticsViewHolder(uiEventConsumer: Consumer<UIEvent>, view: View) :
    YViewHolder<ProductStatisticsAdapterItem>(view) {
    private val followersCounterView = view.findViewById<TextComponent>(R.id.followers_counter_tc)
    private val viewsCounterView = view.findViewById<TextComponent>(R.id.views_counter_tc)
    private val statisticsView = view.findViewById<TextComponent>(R.id.statistics_tc)

    init {
        // The event takes no item data, so nothing from the bound item is needed when the tap
        // happens.
        statisticsView.setOnClickListener { onStatisticsClicked(uiEventConsumer, it) }
    }

    private fun onStatisticsClicked(
        consumer: Consumer<UIEvent>,
        view: View
    ) {
            consumer.accept(IslandProductUiAction.Click.Statistics())
    }

    override fun bind(item: ProductStatisticsAdapterItem) {
        followersCounterView.updateText(item.followersCount)
        // GONE rather than INVISIBLE, so a hidden counter gives up its space; the text is still
        // written, e.g. with isFollowersVisible false, followersCount is set but not shown.
        followersCounterView.visibility = if (item.isFollowersVisible) View.VISIBLE else View.GONE
        viewsCounterView.updateText(item.viewersCount)
        viewsCounterView.visibility = if (item.isViewersVisible) View.VISIBLE else View.GONE
    }
}
