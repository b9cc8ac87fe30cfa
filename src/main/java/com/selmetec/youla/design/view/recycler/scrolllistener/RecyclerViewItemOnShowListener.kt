/*
 * Tracks which rows of a RecyclerView stay on screen without a break for longer than one second,
 * and reports each such row once through onItemShown. Scroll events, adapter change events and a
 * delayed runnable all lead into checkVisibleItems. That method rebuilds the timestamp map from
 * the range the LinearLayoutManager currently shows, then fires the callbacks. The adapter
 * observer moves the stored positions on inserts, moves and removals so that running timers stay
 * with their items. attachToRecyclerView needs the adapter and a LinearLayoutManager to be set
 * already, and every check needs an attached view.
 */
package com.selmetec.youla.design.view.recycler.scrolllistener

import android.os.SystemClock
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.collection.calcNewIndexOnItemRangeInserted
import com.selmetec.youla.base.utils.collection.calcNewIndexOnItemRangeMoved
import com.selmetec.youla.base.utils.collection.calcNewIndexOnItemRangeRemoved
import java.util.concurrent.TimeUnit

class RecyclerViewItemOnShowListener {
    private val scrollListener = createScrollListener()
    private val adapterDataObserver = createAdapterDataObserver()
    private val checkRunnable = createCheckRunnable()
    private var attachedRecyclerView: RecyclerView? = null
    /**
     * Maps an adapter position to the uptime in ms when it became visible, or to null once it has
     * been reported. Only positions visible at the last check are kept, so a row that scrolls out
     * and back in starts a new timer and can be reported again.
     */
    private var shownAtByPosition = mapOf<Int, Long?>()

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        // Attaching a second time first unhooks the previous view, so its listeners and any
        // pending check do not stay active.
        detachFromRecyclerView()
        attachedRecyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
        // The adapter must be set before attaching, or this throws.
        recyclerView.adapter!!.registerAdapterDataObserver(adapterDataObserver)
        // Starts timers for the rows already on screen, without waiting for a scroll.
        checkVisibleItems()
    }

    fun detachFromRecyclerView() {
        if (attachedRecyclerView != null) {
            recyclerView.apply {
                removeOnScrollListener(scrollListener)
                adapter!!.unregisterAdapterDataObserver(adapterDataObserver)
                removeCallbacks(checkRunnable)
            }
            attachedRecyclerView = null
        }
        shownAtByPosition = mapOf()
    }

    var onItemShown: ((Int) -> Unit)? = null


    private fun createScrollListener(): RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                checkVisibleItems()
            }
        }

    private fun createAdapterDataObserver(): RecyclerView.AdapterDataObserver =
        object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // A full change gives no positions to remap, so every timer is dropped. Visible
                // rows start again at the next check.
                shownAtByPosition = mapOf()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                shownAtByPosition = shownAtByPosition
                    .mapKeys { (item) -> calcNewIndexOnItemRangeInserted(item, positionStart, itemCount) }
                checkVisibleItems()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                shownAtByPosition = shownAtByPosition
                    .mapKeys { (item) -> calcNewIndexOnItemRangeMoved(item, fromPosition, toPosition, itemCount) }
                checkVisibleItems()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                shownAtByPosition = shownAtByPosition
                    .mapKeys { (item) -> calcNewIndexOnItemRangeRemoved(item, positionStart, itemCount) }
                    .filterKeys { item -> item != -1 }
                checkVisibleItems()
            }
        }

    private fun checkVisibleItems() {
        // Cancelling first keeps at most one delayed check in the queue.
        recyclerView.removeCallbacks(checkRunnable)

        val linearLayoutManager = linearLayoutManager
        val fromPosition = linearLayoutManager.findFirstVisibleItemPosition()
        val untilPosition = linearLayoutManager.findLastVisibleItemPosition()
        // When both ends are NO_POSITION nothing is laid out. Without this case the range -1..-1
        // would hold a bogus position.
        val visibleItems = if (fromPosition == RecyclerView.NO_POSITION && untilPosition == RecyclerView.NO_POSITION) {
            IntRange.EMPTY
        } else {
            fromPosition..untilPosition
        }

        val currentTime = SystemClock.uptimeMillis()
        // A null value marks an item that has already been reported as shown
        val shownAtByVisiblePosition = visibleItems
            .associateTo(LinkedHashMap<Int, Long?>()) { item ->
                item to if (item in shownAtByPosition) shownAtByPosition[item] else currentTime
            }
        shownAtByPosition = shownAtByVisiblePosition
        val hasItemsNotShownYet = visibleItems
            .fold(false) { hasItemsNotShownYet, item ->
                val shownAt = shownAtByVisiblePosition[item]
                when {
                    shownAt == null -> hasItemsNotShownYet
                    // Example: a row first seen at 1000 is kept at 1500 and reported at a check at
                    // 2100, because 1100 > 1000.
                    currentTime - shownAt > VISIBILITY_DURATION -> {
                        // This map is the same object now held in shownAtByPosition, so the null
                        // marker is stored there as well.
                        shownAtByVisiblePosition[item] = null
                        onItemShown?.invoke(item)
                        hasItemsNotShownYet
                    }
                    else -> true
                }
            }

        if (hasItemsNotShownYet) {
            // The delay is the full duration, not the time left. A row seen at 1000 and checked at
            // 1500 is next checked at 2500 and reported then, unless a scroll triggers a check
            // earlier.
            recyclerView.postDelayed(checkRunnable, VISIBILITY_DURATION)
        }
    }

    private fun createCheckRunnable(): Runnable = Runnable(::checkVisibleItems)

    /**
     * Throws while detached. Detaching removes every listener and the pending runnable, so no
     * check runs after that.
     */
    private val recyclerView: RecyclerView
        get() = attachedRecyclerView!!

    /**
     * Any LinearLayoutManager subclass works here, including GridLayoutManager. Any other layout
     * manager makes the cast throw.
     */
    private val linearLayoutManager: LinearLayoutManager
        get() = recyclerView.layoutManager as LinearLayoutManager

    private companion object {
        val VISIBILITY_DURATION: Long = TimeUnit.SECONDS.toMillis(1)
    }
}
