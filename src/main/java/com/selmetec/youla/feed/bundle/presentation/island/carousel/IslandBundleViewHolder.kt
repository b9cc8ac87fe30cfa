/*
 * Binds one titled, horizontally scrolling row of bundles. bind() sets the title, lets
 * CarouselAnalyticsHelper prepare for the new data and then submits the bundles, converted to
 * BundleEntityItem, to an inner IslandBundleAdapter. Through its two lambdas the analytics helper
 * looks up the item at a position in the inner RecyclerView and turns it into a BundleShow event
 * for the shared processor. The inner adapter is created on first bind and replaced only when the
 * row switches between one bundle and several.
 */
package com.selmetec.youla.feed.bundle.presentation.island.carousel

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.feed.R
import com.selmetec.youla.feed.bundle.presentation.BundleEntityItem
import com.selmetec.youla.feed.bundle.presentation.BundleUIEvent
import com.selmetec.youla.feed.bundle.presentation.BundlesItem
import com.selmetec.youla.feed.bundle.presentation.toBundleEntity
import com.selmetec.youla.feed.bundle.presentation.toListBundleEntityItems
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.CarouselAnalyticsHelper
import com.selmetec.youla.presentation.utils.CarouselAnalyticsModel
import io.reactivex.disposables.CompositeDisposable
import org.reactivestreams.Processor

class IslandBundleViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader,
    private val analyticsModel: CarouselAnalyticsModel,
    private val differConfig: AsyncDifferConfig<AdapterItem>,
) : YViewHolder<BundlesItem>(
    itemView = parent.inflate(R.layout.feed_island_bundle),
    processor = processor
) {
    /**
     * Width of the parent when the holder is created; it is passed to each new inner adapter and
     * never refreshed afterwards.
     */
    private val width = parent.width

    /**
     * Null until the first bind.
     */
    private var adapter: IslandBundleAdapter? = null
    private val title = itemView.findViewById<TextComponent>(R.id.title_tc)
    private val bundleList = itemView.findViewById<RecyclerView>(R.id.bundle_list_rv)
    private val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

    private val disposables = CompositeDisposable()
    private val analyticsHelper = CarouselAnalyticsHelper(
        processor,
        analyticsModel,
        { pos -> getBundleItemAt(pos) },
        { item -> item?.let { toBundleShowEvent(it) } },
        bundleList
    )
    private var isSingleItem: Boolean = false

    /**
     * Invoked by IslandBundleDelegate on recycle; clear() disposes the contents but leaves the
     * composite usable for later subscriptions.
     */
    fun clear() {
        disposables.clear()
    }

    init {
        bundleList.layoutManager = layoutManager
    }

    companion object {
        /**
         * Returns null when no adapter exists yet or when the entry is not a BundleEntityItem.
         */
        private fun IslandBundleViewHolder.getBundleItemAt(position: Int): BundleEntityItem? {
            val item = adapter?.items?.get(position)
            return item as? BundleEntityItem
        }


        private fun toBundleShowEvent(item: BundleEntityItem): UIEvent {
            return BundleUIEvent.BundleShow(item.toBundleEntity())
        }
    }


    override fun bind(item: BundlesItem) {
        val newSingleItem = item.bundles.size == 1
        // isSingleItem is a constructor value of the adapter, so a change from 1 bundle to 2, or
        // back, needs a fresh adapter; otherwise the existing adapter is reused.
        if (adapter == null || isSingleItem != newSingleItem) {
            isSingleItem = newSingleItem
            adapter = IslandBundleAdapter(
                differConfig,
                imageLoader,
                processor,
                width,
                isSingleItem
            )
            bundleList.adapter = adapter
        }
        title.updateText(item.title)

        // Runs before the new items are submitted, so the helper is reset before the inner list
        // changes.
        analyticsHelper.onBind()
        adapter?.items = item.bundles.toListBundleEntityItems()
    }
}
