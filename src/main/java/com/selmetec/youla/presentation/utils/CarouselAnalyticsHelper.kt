/*
 * Reports carousel items as shown. On every scroll, and on a bind while the shared model's flag is
 * set, it reads which positions the LinearLayoutManager shows completely and emits an event
 * through the processor for each position not reported before. The remembered set only grows until
 * a flagged onBind clears it and lowers the flag, so a position is reported again only after that
 * reset.
 */
package com.selmetec.youla.presentation.utils

import androidx.collection.ArraySet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class CarouselAnalyticsHelper<T>(
        private val eventProcessor: Processor<UIEvent, UIEvent>,
        private val analyticsModel: CarouselAnalyticsModel,
        private val getItem: (position: Int) -> T,
        private val createEvent: (item: T) -> UIEvent?,
        private val recyclerView: RecyclerView) {

    private val previousVisiblePositions = ArraySet<Int>()
    private val visiblePositions = ArraySet<Int>()

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                sendShowAnalyticsIfNeeded()
            }
        })
    }

    fun onBind() {
        if (analyticsModel.needSendCarouselShowAnalytics) {
            previousVisiblePositions.clear()
            sendShowAnalyticsIfNeeded()
            analyticsModel.needSendCarouselShowAnalytics = false
        }
    }

    fun sendShowAnalyticsIfNeeded() {
        // With a layout manager that is not a LinearLayoutManager, no events are sent.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val minVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        val maxVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
        visiblePositions.clear()
        // Either finder returns NO_POSITION (-1) when nothing is fully visible, which leaves the
        // set empty.
        if (minVisiblePosition >= 0 && maxVisiblePosition >= 0 && minVisiblePosition <= maxVisiblePosition) {
            for (position in minVisiblePosition..maxVisiblePosition) {
                visiblePositions.add(position)
            }
        }
        // Example: positions 0..2 were already seen and 1..3 are now visible, so only position 3
        // yields an event. A null item or a null event skips that position silently.
        val newVisiblePositions = ArraySet<Int>()
        newVisiblePositions.addAll(visiblePositions)
        newVisiblePositions.removeAll(previousVisiblePositions)
        newVisiblePositions.forEach { position ->
            getItem.invoke(position)?.let { item ->
                createEvent(item)?.let { event -> eventProcessor.onNext(event) }
            }
        }
        previousVisiblePositions.addAll(visiblePositions)
    }
}
