/*
 * Listens to scrolling and sends show events for list items once they have been seen. Each scroll
 * collects a mapped event for every visible position that the handler can handle.
 * updateVisibleItems then merges these into shownEvents. clear empties the tracking, so later
 * scrolls treat every visible item as new.
 */
package com.selmetec.youla.analitycs

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapters.AdapterWrapper
import com.selmetec.youla.handler.ShowEventHandler
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.ShowEvent
import java.util.concurrent.ConcurrentHashMap

/**
 * Scroll listener which helps to send analytics actions
 */
class AnalyticsScrollDelegate<T>(
        private val adapterWrapper: AdapterWrapper<AdapterItem>,
        private val layoutManager: LinearLayoutManager,
        val handler: ShowEventHandler<T>
) : RecyclerView.OnScrollListener() where T : ShowEvent {

    /**
     * Maps adapter positions to the event objects being tracked. An entry keeps its isChecked
     * state only while its position stays in the visible range.
     */
    private val shownEvents = ConcurrentHashMap<Int, T>()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val currentVisibleItems = mutableMapOf<Int, T>()
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        var lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        // The visible position can go past the end of the wrapper's items, so it is capped to keep
        // items[i] in bounds. With no items, lastIndex is -1, which equals NO_POSITION, so the
        // method returns early.
        if (lastVisibleItem > adapterWrapper.items.lastIndex) {
            lastVisibleItem = adapterWrapper.items.lastIndex
        }

        //Check for VisibleItem != NO_POSITION
        if (firstVisibleItem == RecyclerView.NO_POSITION || lastVisibleItem == RecyclerView.NO_POSITION) {
            return
        }

        // If the capped last position falls below the first, no items are collected.
        // updateVisibleItems still runs with min > max and drops every tracked entry.
        if (firstVisibleItem <= lastVisibleItem) {
            for (i in firstVisibleItem..lastVisibleItem) {
                val item: AdapterItem = adapterWrapper.items[i]
                val handle = item.meta
                if (handler.canHandle(handle)) {
                    currentVisibleItems[i] = handler.map(handle)
                }
            }
        }
        updateVisibleItems(currentVisibleItems, firstVisibleItem, lastVisibleItem)
    }

    /**
     * A tracked position that is still visible is handled once when its event is watched and not
     * yet checked, and it is then removed from currentVisibleItems. This keeps the existing event
     * object, not a new mapping. Removing keys while iterating is allowed on a ConcurrentHashMap.
     */
    private fun updateVisibleItems(currentVisibleItems: MutableMap<Int, T>, min: Int, max: Int) {
        for (integer in shownEvents.keys) {
            val event = shownEvents.get(integer)
            if (currentVisibleItems.containsKey(integer)) {
                if (event?.isBeenWatched == true && event.isChecked == false) {
                    event.isChecked = true
                    event.let { handler.handle(it) }
                    shownEvents.put(integer, event)
                }
                currentVisibleItems.remove(integer)
            }
            // Positions outside [min, max] are removed. For example, with min 3 and max 7,
            // position 9 is dropped, and a later scroll back to it maps a fresh event.
            if (!(min <= integer && max >= integer)) {
                shownEvents.remove(integer)
            }
        }
        // After the loop, only positions that were not already tracked remain, so putAll adds the
        // new ones without replacing existing events.
        shownEvents.putAll(currentVisibleItems)
    }

    fun clear() {
        shownEvents.clear()
    }
}
