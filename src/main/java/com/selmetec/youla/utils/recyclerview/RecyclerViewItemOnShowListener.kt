/*
 * Reports an item position after it has stayed continuously visible for longer than SHOW_TIMEOUT
 * milliseconds. Scroll events, adapter structure changes and a delayed runnable all lead into
 * updateShownItems. That method maps each visible position to its first-seen uptime, fires
 * onItemShown once the time has passed, and reschedules itself while any item is still waiting.
 * attachToRecyclerView must come first, the adapter must already be set, and the layout manager
 * must be a LinearLayoutManager.
 */
package com.selmetec.youla.utils.recyclerview

import android.os.SystemClock
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.utils.collection.calcNewIndexOnItemRangeInserted
import com.selmetec.youla.utils.collection.calcNewIndexOnItemRangeMoved
import com.selmetec.youla.utils.collection.calcNewIndexOnItemRangeRemoved

class RecyclerViewItemOnShowListener() {

    /**
     * Receives the position of an item that passed the timeout. While it is null, timing still
     * runs and reports are dropped.
     */
    var onItemShown: ((position: Int) -> Unit)? = null

    // A null timestamp marks an item that was already reported as shown
    private var shownTimestamps = mapOf<Int, Long?>()

    private var recyclerView: RecyclerView? = null

    /**
     * These are created once per instance so that detach removes exactly the objects attach added.
     */
    private val onScrollListener: RecyclerView.OnScrollListener = createScrollListener()
    private val adapterDataObserver: RecyclerView.AdapterDataObserver = createAdapterDataObserver()
    private val updateRunnable: Runnable = createUpdateRunnable()

    private fun updateShownItems() {
        // Cancels any pending rerun, so at most one delayed check is queued.
        getRecyclerView().removeCallbacks(updateRunnable)

        val firstVisiblePosition = getLinearLayoutManager().findFirstVisibleItemPosition()
        val lastVisiblePosition = getLinearLayoutManager().findLastVisibleItemPosition()

        val visibleRange = when {
            // Both ends are -1 when nothing is visible, which gives an empty range, so all timing
            // is discarded.
            firstVisiblePosition == -1 && lastVisiblePosition == -1 -> IntRange.EMPTY
            else -> firstVisiblePosition..lastVisiblePosition
        }

        val currentTimestamp = SystemClock.uptimeMillis()

        val updatedShownTimestamps =
            visibleRange.associate {
                // A position already in the map keeps its value, including null for a reported
                // item, and a newly visible position starts at now. Positions that scrolled out
                // are dropped, so an item that leaves and comes back is timed and reported again.
                it to (if (shownTimestamps.containsKey(it)) shownTimestamps[it] else currentTimestamp)
            }
                .mapValues { it.value }.toMutableMap()

        // shownTimestamps now refers to this same mutable map, so the nulls written below persist
        // as reported markers.
        shownTimestamps = updatedShownTimestamps

        var needsUpdate = false

        visibleRange.forEach { position ->
            updatedShownTimestamps[position]?.let { timestamp ->
                if (currentTimestamp - timestamp > SHOW_TIMEOUT) {
                    // The comparison is strict: an item first seen at 5000 is not reported at 6000
                    // but is reported at 6001, and its entry then becomes null so later passes
                    // skip it.
                    updatedShownTimestamps[position] = null
                    onItemShown?.invoke(position)
                } else {
                    needsUpdate = true
                }
            }
        }

        // A rerun comes a full SHOW_TIMEOUT later. For example, an item seen at 5000 and checked
        // at 5800 is reported at the 6800 pass, unless a scroll triggers an earlier one.
        if (needsUpdate) {
            getRecyclerView().postDelayed(updateRunnable, SHOW_TIMEOUT)
        }
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        // Detaching first unregisters any previous view and clears the map.
        detachFromRecyclerView()

        this.recyclerView = recyclerView

        recyclerView.addOnScrollListener(onScrollListener)
        recyclerView.adapter!!.registerAdapterDataObserver(adapterDataObserver)

        updateShownItems()
    }

    fun detachFromRecyclerView() {
        if (recyclerView !== null) {
            getRecyclerView().removeOnScrollListener(onScrollListener)
            getRecyclerView().adapter!!.unregisterAdapterDataObserver(adapterDataObserver)
            getRecyclerView().removeCallbacks(updateRunnable)

            recyclerView = null
        }

        // The map is cleared even when nothing was attached.
        shownTimestamps = emptyMap()
    }

    private fun createAdapterDataObserver(): RecyclerView.AdapterDataObserver {
        return object : RecyclerView.AdapterDataObserver() {

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Re-keys the stored timestamps with calcNewIndexOnItemRangeInserted before
                // recomputing. If two old keys map to the same new key, the later entry wins.
                val updatedShownTimestamps = shownTimestamps.mapKeys {
                    calcNewIndexOnItemRangeInserted(it.key, positionStart, itemCount)
                }.mapValues { it.value }.toMap()

                shownTimestamps = updatedShownTimestamps

                updateShownItems()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                val updatedShownTimestamps = shownTimestamps.mapKeys {
                    calcNewIndexOnItemRangeMoved(it.key, fromPosition, toPosition, itemCount)
                }.mapValues { it.value }.toMap()

                shownTimestamps = updatedShownTimestamps

                updateShownItems()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                val updatedShownTimestamps = shownTimestamps.mapKeys {
                    calcNewIndexOnItemRangeRemoved(it.key, positionStart, itemCount)
                }.mapNotNull {
                    // Entries whose new index is -1 are dropped, and updateShownItems then starts
                    // fresh timing for any visible position missing from the map.
                    if (it.key != -1) it.key to it.value else null
                }.toMap()

                shownTimestamps = updatedShownTimestamps

                updateShownItems()
            }

            override fun onChanged() {
                // Discards all timing and reported markers without a rerun. The next scroll or
                // pending run times every visible item afresh and can report it again.
                shownTimestamps = emptyMap()
            }
        }
    }

    private fun createUpdateRunnable(): Runnable {
        // The runnable has a fixed identity, which lets removeCallbacks cancel it.
        return Runnable(::updateShownItems)
    }

    private fun getLinearLayoutManager(): LinearLayoutManager {
        // The cast fails unless the layout manager is a LinearLayoutManager or a subclass of it.
        return getRecyclerView().layoutManager as LinearLayoutManager
    }

    private fun getRecyclerView(): RecyclerView {
        // Throws IllegalStateException when called while detached.
        return checkNotNull(recyclerView)
    }

    private fun createScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)  {
                updateShownItems()
            }
        }
    }
}
