/*
 * Shows a horizontal strip of bundles inside a feed item and reports each bundle that becomes
 * fully visible to the analytics helper. Bundle taps are sent on the feed event processor.
 * Scrolling and the first layout after a flagged bind both call the same diffing routine. That
 * routine keeps the last set of fully visible positions, so a bundle is reported only when it
 * newly comes into full view.
 */
package com.selmetec.youla.adapters.viewholders.main

import android.view.LayoutInflater
import android.view.View

import androidx.collection.ArraySet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.R
import com.selmetec.youla.adapters.BundleAdapter
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.analitycs.BundleAnalyticsModel
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.entity.BundleEntity

import io.reactivex.disposables.CompositeDisposable

import org.reactivestreams.Processor

class BundleViewHolderV2(
        private val inflater: LayoutInflater,
        itemView: View,
        private val analyticsModel: BundleAnalyticsModel,
        private val feedEventProcessor: Processor<UIEvent, UIEvent>) : YViewHolder<YAdapterItem.BundlesItem>(itemView, feedEventProcessor) {
    private val bundleRv = itemView.findViewById<View>(R.id.rv_bundle) as RecyclerView
    private val adapter: BundleAdapter
    private val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
    private val compositeDisposable = CompositeDisposable()

    /**
     * Fully visible positions from the previous check, compared with visiblePositions to find the
     * ones that are new.
     */
    private val oldVisiblePositions = ArraySet<Int>()
    private val visiblePositions = ArraySet<Int>()

    init {
        bundleRv.layoutManager = layoutManager
        adapter = BundleAdapter(inflater, object : BundleAdapter.OnBundleClickListener {
            override fun onBundleClick(bundle: BundleEntity, view: View) {
                feedEventProcessor.onNext(YUIEvent.Click.BundleClick(bundle, view))
            }
        })

        bundleRv.adapter = adapter

        bundleRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                sendBundleShowAnalyticsIfNeed()
            }
        })
    }

    override fun bind(item: YAdapterItem.BundlesItem) {
        adapter.setData(item.bundles)

        // Each bind starts the strip at its first bundle, whatever the recycled holder showed
        // before.
        bundleRv.scrollToPosition(0)

        // When the model flag is set, clearing oldVisiblePositions makes every fully visible
        // bundle count as new once the strip has laid out the new data. The flag is reset here,
        // so later reports come only from scrolling.
        if (analyticsModel.needSendBundleShowAnalytics) {
            analyticsModel.needSendBundleShowAnalytics = false
            // Posting waits until the strip has laid out the new data, so the positions read
            // afterwards belong to it.
            bundleRv.post {
                oldVisiblePositions.clear()
                sendBundleShowAnalyticsIfNeed()
            }
        }
    }

    fun clear() {
        compositeDisposable.clear()
    }

    private fun sendBundleShowAnalyticsIfNeed() {
        // The layout manager returns -1 when no item is fully visible, and the check below then
        // leaves visiblePositions empty.
        val fromInclusive = layoutManager.findFirstCompletelyVisibleItemPosition()
        val toInclusive = layoutManager.findLastCompletelyVisibleItemPosition()

        visiblePositions.clear()

        if (fromInclusive >= 0 && toInclusive >= 0 && fromInclusive <= toInclusive) {
            for (i in fromInclusive..toInclusive) {
                visiblePositions += i
            }
        }

        val newVisiblePositions = ArraySet<Int>()
        newVisiblePositions += visiblePositions
        // Example: old is {0,1,2} and 1..3 are now visible, so only position 3 is reported and old
        // becomes {1,2,3}.
        newVisiblePositions -= oldVisiblePositions
        // With no helper nothing is reported, but oldVisiblePositions is still updated below, so
        // those positions are not reported later either.
        analyticsModel.bundleAnalyticsHelper?.apply {
            newVisiblePositions.forEach {
                onBundleShow(adapter.getItem(it))
            }
        }
        oldVisiblePositions.clear()
        oldVisiblePositions += visiblePositions
    }
}
