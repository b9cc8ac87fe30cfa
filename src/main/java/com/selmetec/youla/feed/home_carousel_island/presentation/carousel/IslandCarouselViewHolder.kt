/*
 * Shows one island carousel: a title, a menu-or-more icon and a horizontal product list. At
 * construction it sizes the tiles from the parent width and creates the inner
 * IslandCarouselItemsAdapter with itself as CarouselMetaProvider. It also wires analytics, built
 * from that adapter and layout manager, to the list's scroll listener. bind and the payload
 * handler both go through applyMeta, which keeps carouselMeta and the analytics meta in step, and
 * then push the product list to the inner adapter. Title and icon clicks send CarouselUIEvent
 * values through the processor using the current carouselMeta.
 */
package com.selmetec.youla.feed.home_carousel_island.presentation.carousel

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.recycler.layoutmanager.NpaLinearLayoutManager
import com.selmetec.youla.features.feed.R
import com.selmetec.youla.feed.analitycs.IslandCarouselAnalytics
import com.selmetec.youla.feed.analitycs.IslandCarouselAnalyticsFactory
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.adapters.carousel.CarouselItem
import com.selmetec.youla.presentation.adapters.carousel.CarouselMeta
import com.selmetec.youla.presentation.adapters.carousel.CarouselMetaProvider
import com.selmetec.youla.presentation.adapters.carousel.CarouselPayload
import com.selmetec.youla.presentation.adapters.carousel.CarouselUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor
import timber.log.Timber
import com.selmetec.youla.base.design_resources.R as BaseR

internal class IslandCarouselViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader,
    private val diffConfig: AsyncDifferConfig<AdapterItem>,
    analyticsFactory: IslandCarouselAnalyticsFactory
) : YViewHolder<CarouselItem>(parent.inflate(R.layout.feed_island_carousel_item), processor),
    CarouselMetaProvider {
    /**
     * Null until the first bind or payload. While it is null, the click handlers log an error
     * instead of sending an event, and provide returns null to the child delegates.
     */
    private var carouselMeta: CarouselMeta? = null

    /**
     * Read once at construction, so tile width follows the parent's width at that moment and not
     * later resizes.
     */
    private val parentWidth = parent.width

    private val moreImage = itemView.findViewById<ImageView>(R.id.more_iv)
    private val titleView = itemView.findViewById<TextComponent>(R.id.title_tc)
    private val carouselRecycler = itemView.findViewById<RecyclerView>(R.id.carousel_rv)

    private val titleClickListener = View.OnClickListener { onTitleClick(it) }
    private val menuClickListener = View.OnClickListener { onMenuClick(it) }

    private val prefetchCount = 2
    private var carouselAdapter: IslandCarouselItemsAdapter
    private val layoutManager: NpaLinearLayoutManager
    private val analytics: IslandCarouselAnalytics

    private fun onTitleClick(view: View) {
        showCarouselAction()
    }

    private fun onMenuClick(view: View) {
        showCarouselMenu()
    }

    private fun showCarouselMenu() {
        val meta = carouselMeta
        // Sends the menu event when meta is set; otherwise the elvis branch logs an
        // IllegalArgumentException without throwing.
        meta?.also { m ->
            processor.onNext(CarouselUIEvent.CarouselMenu(m))
        } ?: Timber.e(IllegalArgumentException("carouselMeta is null"))
    }

    private fun showCarouselAction() {
        val meta = carouselMeta
        // Tagged with SourceScreen.TITLE_BLOCK even when reached through the more icon, because
        // that icon reuses titleClickListener.
        meta?.also { m ->
            processor.onNext(CarouselUIEvent.CarouselAction(m, SourceScreen.TITLE_BLOCK))
        } ?: Timber.e(IllegalArgumentException("carouselMeta is null"))
    }

    private fun handleCarouselPayload(p: Payload) {
        (p as CarouselPayload).apply {
            val meta = newValue
            applyMeta(meta)
            carouselAdapter.setItems(meta.productList)
        }
    }

    init {
        // Fits two tiles per parent width, less half of 70dp. For example, parentWidth 1080,
        // paddingLeft 48 and 70dp = 210px give (1080 - 48) / 2 - 210 / 2 = 516 - 105 = 411px,
        // using integer division.
        val dpWidth = (parentWidth - carouselRecycler.paddingLeft) / 2 - 70.dpToPx / 2
        carouselAdapter =
            IslandCarouselItemsAdapter(processor, imageLoader, this, diffConfig, dpWidth).apply {
                carouselRecycler.adapter = this
            }
        layoutManager =
            NpaLinearLayoutManager(
                itemView.context,
                RecyclerView.HORIZONTAL,
                false
            ).apply {
                initialPrefetchItemCount = prefetchCount
                isItemPrefetchEnabled = true
            }
        // Needs carouselAdapter and layoutManager to exist first, so both are built above.
        analytics = analyticsFactory.createCarouselAnalytics(carouselAdapter, layoutManager)
        carouselRecycler.layoutManager = layoutManager
        carouselRecycler.addOnScrollListener(analytics.scrollListener)
        titleView.setOnClickListener(titleClickListener)
        // Payloads registered under 315 go to handleCarouselPayload, which refreshes meta and
        // items without a full rebind.
        registerHandler(315) {
            handleCarouselPayload(it)
        }
    }

    private fun applyMeta(item: CarouselItem) {
        carouselMeta = item.carouselMeta
        analytics.updateMeta(item.carouselMeta)
    }

    fun fakeScrollForAnalytics() {
        // Runs the scroll analytics without an actual scroll; the delegate calls it by timer
        try {
            // An UninitializedPropertyAccessException from the analytics call is swallowed, so an
            // early timer tick does nothing instead of crashing.
            analytics.onScroll(carouselRecycler, 0, 0)
        } catch (e: UninitializedPropertyAccessException) {}
    }

    override fun provide() = carouselMeta

    override fun bind(item: CarouselItem) {
        applyMeta(item)
        titleView.updateText(item.title)
        // The title opens the carousel action only when canShowMore is true.
        titleView.isClickable = item.canShowMore
        moreImage.isVisible = item.canShowMenu || item.canShowMore
        // With neither flag set, resource 0 clears the image, and the line above has already
        // hidden the icon.
        moreImage.setImageResource(
            when {
                item.canShowMenu -> BaseR.drawable.ic_menu_circle_28
                item.canShowMore -> BaseR.drawable.ic_more_circle_28
                else -> 0
            }
        )
        // The menu takes priority: when both flags are set, the icon opens the menu rather than
        // the action.
        moreImage.setOnClickListener(
            when {
                item.canShowMenu -> menuClickListener
                item.canShowMore -> titleClickListener
                else -> null
            }
        )
        carouselAdapter.setItems(item.productList)
        // Returns a reused holder to the first tile, so a new carousel does not open at the
        // previous one's offset.
        layoutManager.scrollToPosition(0)
    }
}
