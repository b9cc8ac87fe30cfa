/*
 * Emits one show analytics event for each carousel item that becomes completely visible in a
 * ViewPager2. On every scroll of the pager's inner RecyclerView, and on bind when the analytics
 * model asks for it, it collects the IDs of fully visible positions and subtracts the IDs already
 * reported. For each new ID it builds an event through the item provider and event factory and
 * pushes it into the processor. The set of reported IDs persists across scrolls until onBind
 * resets it.
 */
package com.selmetec.youla.presentation.utils

import androidx.collection.ArraySet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class ViewPagerCarouselAnalyticsHelper<T>(
    private val eventProcessor: Processor<UIEvent, UIEvent>,
    private val analyticsModel: CarouselAnalyticsModel,
    private val itemProvider: (Int) -> T?,
    private val itemIdProvider: (Int) -> String?,
    private val eventFactory: (T?) -> UIEvent?,
    viewPager2: ViewPager2
) {

    /**
     * IDs already reported since the last reset; this is what keeps each item down to one event.
     */
    private val shownIds = ArraySet<String>()
    private val currentIds = ArraySet<String>()
    /**
     * ViewPager2's first child is taken as its internal RecyclerView; if the cast fails, no scroll
     * listener is added and sendShowAnalyticsIfNeeded returns at once.
     */
    private val recyclerView = viewPager2.getChildAt(0) as? RecyclerView
    private val itemPositions: MutableMap<String, Int> = linkedMapOf()

    init {
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                sendShowAnalyticsIfNeeded()
            }
        })
    }

    fun onBind() {
        if (analyticsModel.needSendCarouselShowAnalytics) {
            shownIds.clear()
            itemPositions.clear()
            sendShowAnalyticsIfNeeded()
            // The flag is cleared only after sending, so later binds keep the deduplication state
            // instead of clearing it again.
            analyticsModel.needSendCarouselShowAnalytics = false
        }
    }

    fun sendShowAnalyticsIfNeeded() {
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        currentIds.clear()
        itemPositions.clear()
        // Both positions are -1 (RecyclerView.NO_POSITION) when no item is fully visible, so the
        // loop is skipped and no events go out.
        if (first >= 0 && last >= 0 && first <= last) {
            for (i in first..last) {
                val currentId = itemIdProvider(i)
                if (currentId != null) {
                    currentIds.add(currentId)
                    itemPositions[currentId] = i
                }
            }
        }
        // The new IDs are the visible set minus the reported set. For example, with {a} reported
        // and a, b fully visible, only b is processed. An ID whose provider or factory returns
        // null sends nothing.
        ArraySet<String>().apply {
            addAll(currentIds)
            removeAll(shownIds)
        }.forEach { id ->
            itemPositions[id]
                ?.let(itemProvider)
                ?.let(eventFactory)
                ?.also(eventProcessor::onNext)
        }
        // Every visible ID is marked as reported, including those whose event came out null, so
        // those are not retried on later scrolls.
        shownIds.addAll(currentIds)
    }

}
