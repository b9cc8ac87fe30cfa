/*
 * Scroll listener that turns visible list items into show events and reports each event at most
 * once while its position stays in view. On every scroll it reads the first and last visible
 * positions, maps the items the handler accepts into fresh events, and compares them with the
 * events kept from earlier scrolls. An event reaches handler.handle only if it was already
 * tracked, is still visible, is watched and is not yet checked.
 */
package com.selmetec.youla.analitycs.helper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.analitycs.event.ShowEvent
import com.selmetec.youla.analitycs.helper.handler.ShowEventHandler
import com.selmetec.youla.models.AdapterItem

import java.util.concurrent.ConcurrentHashMap

class AnalyticsScrollDelegate<T : ShowEvent>(
    private val adapter: AdapterWrapper<AdapterItem>,
    private val lm: LinearLayoutManager,
    private val handler: ShowEventHandler<T>
) : RecyclerView.OnScrollListener() {
    /**
     * Events keyed by adapter position and kept across callbacks, so each keeps the
     * TimedShowDelegate from the scroll where it was first seen; ConcurrentHashMap allows removal
     * while its keys are iterated.
     */
    private val lastVisibleItems = ConcurrentHashMap<Int, T>()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val currentVisibleItems = HashMap<Int, T>()
        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()
        // A position of -1 means no visible item; then nothing is compared and tracked events are
        // kept.
        if (first != -1 && last != -1) {
            if (first <= last) {
                for (i in first..last) {
                    val meta = adapter.getItems()[i].meta
                    if (handler.canHandle(meta))
                        currentVisibleItems[i] = handler.map(meta)
                }
            }
            // Runs even when no visible item is handled, so tracked positions that left the range
            // are dropped.
            checkVisState(currentVisibleItems, first, last)
        }
    }

    private fun checkVisState(currentVisibleItems: MutableMap<Int, T>, min: Int, max: Int) {
        for (key in lastVisibleItems.keys) {
            val event = lastVisibleItems[key]!!
            if (currentVisibleItems.containsKey(key)) {
                // A newly visible item is only added at the end of this pass, so it is reported on
                // a later scroll callback at the earliest.
                if (event.isBeenWatched && !event.isChecked) {
                    event.isChecked = true
                    handler.handle(event)
                    lastVisibleItems[key] = event
                }
                // Removing the key keeps the older event and its timing instead of letting putAll
                // replace it with the fresh one.
                currentVisibleItems.remove(key)
            }
            // Example: tracked 3..8, now visible 5..10: keys 3 and 4 are dropped, 5..8 stay, and 9
            // and 10 are added; a dropped item that returns gets a new event and can be reported
            // again.
            if (min > key || max < key)
                lastVisibleItems.remove(key)
        }
        lastVisibleItems.putAll(currentVisibleItems)
    }

    fun getHandler(): ShowEventHandler<T> = handler
    /**
     * After clear, every visible item starts a new event on the next scroll.
     */
    fun clear() = lastVisibleItems.clear()
}
