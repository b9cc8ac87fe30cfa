/*
 * Keeps a PagerIndicatorView's dot count and selected dot in step with a ViewPager2. attach
 * registers this object for page changes and an adapter observer on the pager's current adapter,
 * then refreshes. Both page selection and any adapter change lead to updateIndicator, which reads
 * the item count and current item. detach unregisters both and clears the reference; a later
 * attach to a different pager detaches first.
 */
package com.vk.superapp.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.lang.ref.WeakReference

class PagerIndicatorMediator(
    private val indicatorView: PagerIndicatorView
) : ViewPager2.OnPageChangeCallback() {
    /**
     * Weak so the mediator does not keep the pager alive; once it is collected, updates fall back
     * to the empty state.
     */
    private var pagerRef: WeakReference<ViewPager2>? = null
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            updateIndicator()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            updateIndicator()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            updateIndicator()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            updateIndicator()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            updateIndicator()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            updateIndicator()
        }
    }

    override fun onPageSelected(position: Int) {
        updateIndicator()
    }

    /**
     * With no pager or no adapter the indicator shows zero dots and selection -1.
     */
    private fun updateIndicator() {
        val viewPager = pagerRef?.get()
        val adapter = viewPager?.adapter
        if (viewPager != null && adapter != null) {
            indicatorView.dotCount = adapter.itemCount
            indicatorView.selectedDotPosition = viewPager.currentItem
        } else {
            indicatorView.dotCount = 0
            indicatorView.selectedDotPosition = -1
        }
    }

    fun attach(viewPager: ViewPager2) {
        val currentPager = pagerRef?.get()
        // Attaching the same pager again does nothing, so callbacks are not registered twice.
        if (currentPager == viewPager) {
            return
        }
        detach()
        viewPager.registerOnPageChangeCallback(this)
        // Only the adapter present at this moment is observed.
        viewPager.adapter?.registerAdapterDataObserver(adapterDataObserver)
        pagerRef = WeakReference(viewPager)
        updateIndicator()
    }

    fun detach() {
        pagerRef?.get()?.let { viewPager ->
            viewPager.unregisterOnPageChangeCallback(this)
            try {
                viewPager.adapter?.unregisterAdapterDataObserver(adapterDataObserver)
            } catch (e: IllegalStateException) {
                // The observer is not registered if the adapter was set after attach
            }
        }
        // Cleared even when the pager was already collected and nothing could be unregistered.
        pagerRef = null
    }

    companion object {
        /**
         * Creates a mediator and attaches it in one step.
         */
        fun attach(indicatorView: PagerIndicatorView, viewPager: ViewPager2): PagerIndicatorMediator {
            return PagerIndicatorMediator(indicatorView).apply {
                attach(viewPager)
            }
        }
    }
}
