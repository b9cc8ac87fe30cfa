/*
 * Watches a RecyclerView's scrolling and fires a show event once for each visible row whose item
 * meta the handler accepts. Each scroll maps the visible rows to events, then reconciles them with
 * shownEvents. An event that is already tracked keeps its stored object, so its isChecked flag
 * survives later scrolls. Positions that leave the visible range are dropped, so an event can fire
 * again after scrolling back. clear() resets all tracking.
 */
package com.selmetec.youla.analytics

import android.util.SparseArray

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.presentation.adapters.AdapterWrapper
import com.selmetec.youla.presentation.events.ShowEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.ShowEventHandler

import java.util.concurrent.ConcurrentHashMap

class AnalyticsScrollDelegate<T : ShowEvent> constructor(
	private val adapter: AdapterWrapper<AdapterItem>,
	private val lm: LinearLayoutManager,
	val handler: ShowEventHandler<T>
) : RecyclerView.OnScrollListener() {

    /**
     * The map is keyed by adapter position. It holds the event objects whose isChecked state must
     * persist while their position stays in range.
     */
    private val shownEvents = ConcurrentHashMap<Int, T>()

    /**
     * This scratch buffer is reused on every scroll and emptied at the start of onScrolled.
     */
    private val visibleEvents: SparseArray<T> = SparseArray()

    private fun updateVisibleEvents(
        currentVisibleItems: SparseArray<T>,
        min: Int,
        max: Int
    ) {
        for(intValue in shownEvents.keys){
            val event = shownEvents[intValue]!!

            if (currentVisibleItems.indexOfKey(intValue) >= 0) {

                // handle runs only for an event that is watched and not yet checked. Setting
                // isChecked first makes it fire once while the position stays tracked.
                if (event.isBeenWatched && !event.isChecked) {
                    event.isChecked = true
                    handler.handle(event)
                    shownEvents[intValue] = event
                }
                // Removing the position from the buffer discards the newly mapped duplicate, so
                // the loop below adds only newly visible positions.
                currentVisibleItems.remove(intValue)
            }

            // For example, with tracked {3,4}, range 4..6 and visible {4,6}, position 3 is
            // removed, 4 keeps its old event and 6 is added.
            if (min <= intValue && max >= intValue) continue
            shownEvents.remove(intValue)
        }

        for(i in 0..currentVisibleItems.size() - 1) {
            val keyAt = currentVisibleItems.keyAt(i)
            val event = currentVisibleItems.valueAt(i)
            shownEvents.put(keyAt, event)
        }
    }

    fun clear() {
        shownEvents.clear()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        visibleEvents.clear()

        val findFirstVisibleItemPosition = lm.findFirstVisibleItemPosition()
        var findLastVisibleItemPosition = lm.findLastVisibleItemPosition()

        // The last position is clamped to the adapter's items. With nine items and a reported
        // position of 10, it becomes 8. An empty adapter gives -1, which the next check returns
        // on.
        if (findLastVisibleItemPosition > adapter.items.lastIndex) {
            findLastVisibleItemPosition = adapter.items.lastIndex
        }

        // A position of -1 means nothing is visible, so the tracked events are left untouched.
        if (findFirstVisibleItemPosition == -1
            || findLastVisibleItemPosition == -1
        ) return

        for (i in findFirstVisibleItemPosition..findLastVisibleItemPosition) {
            val adapterItem = adapter.items[i]
            val meta = adapterItem.meta
            if (handler.canHandle(meta)) {
                visibleEvents.put(i, handler.map(meta))
            }
        }

        updateVisibleEvents(
            visibleEvents,
            findFirstVisibleItemPosition,
            findLastVisibleItemPosition
        )
    }
}
