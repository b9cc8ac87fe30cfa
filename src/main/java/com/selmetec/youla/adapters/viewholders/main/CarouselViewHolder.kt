/*
 * Displays one horizontal product carousel row: a header that can link to "show more", an optional
 * menu button, and a nested list driven by CarouselItemsAdapter. A full bind rebuilds the nested
 * layout manager, both analytics scroll delegates and their scroll listener. A partial update
 * keeps them and only swaps the items and applies a precomputed diff. Each path first calls
 * updateMetaListeners, which pushes the current carousel and its meta into the click listeners and
 * both analytics handlers. The adapter receives this holder as a CarouselMetaProvider, so it reads
 * that same meta through provide().
 */
package com.selmetec.youla.adapters.viewholders.main

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.analitycs.event.AdShowCarouselProduct
import com.selmetec.youla.analitycs.helper.AdapterWrapper
import com.selmetec.youla.analitycs.helper.AnalyticsScrollDelegate
import com.selmetec.youla.analitycs.helper.AnalyticsScrollListener
import com.selmetec.youla.analitycs.helper.handler.AdShowCarouselProductHandler
import com.selmetec.youla.analitycs.helper.handler.RecommendedSellerHandler
import com.selmetec.youla.feed.adapter.CarouselItemsAdapter
import com.selmetec.youla.feed.impl.CarouselCardConfig
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.YAdapterItem.CarouselItem
import com.selmetec.youla.models.YPayload
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.presentation.model.CarouselMeta
import com.selmetec.youla.utils.ScreenUtils
import com.selmetec.youla.base.utils.ktx.textWithEndingImage
import com.selmetec.youla.utils.ktx.updateWith
import com.selmetec.youla.design.view.recycler.layoutmanager.NpaLinearLayoutManager
import org.reactivestreams.Processor

class CarouselViewHolder(
    private val containerView: View,
    layoutInflater: LayoutInflater,
    processor: Processor<UIEvent, UIEvent>,
    imageLoader: ImageLoaderProvider,
    carouselRecyclerViewPool: RecycledViewPool,
    private val carouselScrollHandler: AdShowCarouselProductHandler,
    private val recommendedSellersHandler: RecommendedSellerHandler,
    private val cardConfig: CarouselCardConfig
) : YViewHolder<CarouselItem>(containerView, processor), CarouselMetaProvider {

    private val container: ConstraintLayout = containerView.findViewById(R.id.container)
    private val menuIv: View = containerView.findViewById(R.id.menu_iv)
    private val headerTv: TextView = containerView.findViewById(R.id.header_tv)
    private val carouselRv: RecyclerView = containerView.findViewById(R.id.carousel_rv)
    private val carouselAdapter: CarouselItemsAdapter

    private val showMoreListener: CarouselShowMoreListener
    private val menuItemClickListener: CarouselMenuItemClickListener
    private val menuClickLister: CarouselMenuShowListener

    /**
     * How many items the nested horizontal list prepares in advance when the outer list prefetches
     * this row.
     */
    private val carouselPrefetchedItem = 2

    /**
     * Null until the first bind or payload; provide() hands it to the adapter.
     */
    private var carouselMeta: CarouselMeta? = null

    /**
     * 1.5dp converted to pixels and truncated to an Int, then passed as the last argument of
     * textWithEndingImage for the header icon.
     */
    private var spanMarginTop = ScreenUtils.dpToPxFloat(1.5f).toInt()

    /**
     * Assigned only in bind; fakeScrollForAnalytics depends on catching the exception thrown when
     * it is read before then.
     */
    private lateinit var scrollDelegate: AnalyticsScrollDelegate<AdShowCarouselProduct>

    /**
     * Scroll listener added by the last bind; removed before the next one is added.
     */
    private var boundScrollListener: AnalyticsScrollListener? = null

    override fun provide(): CarouselMeta? {
        return carouselMeta
    }

    init {
        // Passes this holder as the meta provider, so the adapter always sees the meta set by the
        // latest bind or payload.
        carouselAdapter = CarouselItemsAdapter(layoutInflater, processor, imageLoader, cardConfig, this)
        showMoreListener = CarouselShowMoreListener(processor, SourceScreen.TITLE_BLOCK)
        menuItemClickListener = CarouselMenuItemClickListener(processor)
        // The menu-show listener wraps the item-click listener, and updateMetaListeners sets the
        // current carousel on both.
        menuClickLister = CarouselMenuShowListener(menuItemClickListener)
        // Payloads registered under 315 are cast without a check, so they must be
        // YPayload.Carousel.
        registerHandler(315) { handle(it as YPayload.Carousel) }
    }

    /**
     * Sets the meta before the items change, then replaces the list before dispatching the diff,
     * so cells rebound by the diff already see the new products.
     */
    private fun handle(payload: YPayload.Carousel) {
        val carousel: CarouselItem = payload.item
        updateMetaListeners(carousel)

        carouselAdapter.setItems(carousel.productList)
        payload.diff.dispatchUpdatesTo(carouselAdapter)
    }

    override fun bind(item: CarouselItem) {
        updateMetaListeners(item)

        // Visibility and listener change together, so a recycled holder never keeps the menu
        // listener from an earlier item.
        menuIv.visibility = if (item.canShowMenu) View.VISIBLE else View.GONE
        menuIv.setOnClickListener(if (item.canShowMenu) menuClickLister else null)

        // Only a header that can show more gets the trailing icon and a click listener; otherwise
        // the listener is cleared for the same recycling reason.
        if (item.canShowMore) {
            headerTv.textWithEndingImage(item.title, R.drawable.ic_link_gray, spanMarginTop)
            headerTv.setOnClickListener(showMoreListener)
        } else {
            headerTv.updateWith(item.title)
            headerTv.setOnClickListener(null)
        }

        // A new layout manager on every bind; both delegates below are tied to this instance.
        val layoutManager = NpaLinearLayoutManager(containerView.context, LinearLayoutManager.HORIZONTAL, false)
        layoutManager.initialPrefetchItemCount = carouselPrefetchedItem
        layoutManager.isItemPrefetchEnabled = true

        // Both delegates read the same adapter and layout manager but report to different
        // handlers; only this one is kept for fakeScrollForAnalytics.
        scrollDelegate = AnalyticsScrollDelegate(AdapterWrapper.ListDelegation(carouselAdapter), layoutManager, carouselScrollHandler)
        val recommendSellerDelegate = AnalyticsScrollDelegate(AdapterWrapper.ListDelegation(carouselAdapter), layoutManager, recommendedSellersHandler)

        val carouselScrollListener = AnalyticsScrollListener(listOf(
            scrollDelegate,
            recommendSellerDelegate
        ))
        carouselRv.setLayoutManager(layoutManager)
        carouselRv.adapter = carouselAdapter
        // Without removing the previous listener, each rebind would add another one and every
        // scroll would be reported once per bind.
        boundScrollListener?.let { carouselRv.removeOnScrollListener(it) }
        carouselRv.addOnScrollListener(carouselScrollListener)
        boundScrollListener = carouselScrollListener

        // A full rebind refreshes the whole list, unlike the diff used in handle.
        carouselAdapter.setItems(item.productList)
        carouselAdapter.notifyDataSetChanged()
    }

    /**
     * Calls onScrolled with zero deltas so the delegate reports the items currently visible
     * without any real scroll; before the first bind it does nothing.
     */
    fun fakeScrollForAnalytics() {
        try {
            scrollDelegate.onScrolled(carouselRv, 0, 0)
        } catch (e: UninitializedPropertyAccessException) {
            // not bound yet, nothing to report
        }
    }

    /**
     * The handlers are constructor arguments, and their meta is overwritten on every bind or
     * payload, so they report for the carousel bound most recently.
     */
    private fun updateMetaListeners(item: CarouselItem) {
        carouselMeta = item.carouselMeta
        menuItemClickListener.currentCarousel = item
        menuClickLister.currentCarousel = item
        showMoreListener.currentMeta = item.carouselMeta
        carouselScrollHandler.updateMeta(item.carouselMeta)
        recommendedSellersHandler.updateMeta(item.carouselMeta)
    }
}
