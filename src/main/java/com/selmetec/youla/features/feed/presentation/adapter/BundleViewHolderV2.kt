/*
 * Shows a BundlesItem as a horizontal RecyclerView of bundles nested inside one feed row. Bundle
 * clicks and ad-choice clicks from BundleAdapter become BundleUIEvent values on the shared feed
 * processor. A CarouselAnalyticsHelper is given the nested list, getBundleAt to map positions to
 * bundles, and createShowEvent to turn a bundle into a BundleShow event. bind swaps the adapter
 * data, resets scroll and then notifies the helper.
 */
package com.selmetec.youla.features.feed.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.feed.bundle.presentation.BundleEntity
import com.selmetec.youla.feed.bundle.presentation.BundleUIEvent
import com.selmetec.youla.feed.bundle.presentation.BundlesItem
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.utils.CarouselAnalyticsHelper
import com.selmetec.youla.presentation.utils.CarouselAnalyticsModel
import io.reactivex.disposables.CompositeDisposable
import org.reactivestreams.Processor

class BundleViewHolderV2(
    inflater: LayoutInflater,
    itemView: View,
    private val analyticsModel: CarouselAnalyticsModel,
    private val feedEventProcessor: Processor<UIEvent, UIEvent>,
    imageLoader: ImageLoader
) : YViewHolder<BundlesItem>(itemView, feedEventProcessor) {

    /**
     * Requires bundle_list_rv in the layout to be a RecyclerView; otherwise this cast throws while
     * the holder is constructed.
     */
    private val recyclerView = itemView.findViewById<View>(R.id.bundle_list_rv) as RecyclerView
    private val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
    private val disposables = CompositeDisposable()
    /**
     * Properties initialize in declaration order, so recyclerView is ready here but adapter is not
     * yet; the helper must not call getBundleAt before construction finishes.
     */
    private val analyticsHelper = CarouselAnalyticsHelper(
        feedEventProcessor,
        analyticsModel,
        this::getBundleAt,
        this::createShowEvent,
        recyclerView
    )
    private val adapter = BundleAdapter(
        imageLoader,
        inflater,
        feedEventProcessor,
        object : BundleAdapter.OnBundleClickListener {
            override fun onAdChoiceClick(bundle: BundleEntity) {
                feedEventProcessor.onNext(BundleUIEvent.BundleAdChoiceClick(bundle))
            }

            override fun onBundleClick(bundle: BundleEntity, view: View) {
                feedEventProcessor.onNext(BundleUIEvent.BundleClick(bundle, view))
            }
        }
    )

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    private fun getBundleAt(position: Int): BundleEntity = adapter.getItem(position)

    private fun createShowEvent(bundle: BundleEntity): UIEvent {
        return BundleUIEvent.BundleShow(bundle)
    }

    fun clear() {
        disposables.clear()
    }

    override fun bind(item: BundlesItem) {
        // Scrolling back to 0 keeps a reused holder from showing the previous item's offset, and
        // onBind comes last so the helper sees the new bundles.
        adapter.setData(item.bundles)
        recyclerView.scrollToPosition(0)
        analyticsHelper.onBind()
    }

}
