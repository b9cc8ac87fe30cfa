/*
 * Binds one horizontal carousel row: a header with an optional arrow and menu, an optional
 * subtitle, and a nested RecyclerView of products filled by CarouselItemsAdapter. The holder is
 * itself the CarouselMetaProvider given to that inner adapter, so nested tiles read the meta that
 * bind or a payload update last stored. updateMeta also forwards that meta to the analytics scroll
 * handler. Header and menu taps emit CarouselUIEvent objects into the shared processor only when
 * meta is present. Scrolling in the inner list is observed by AnalyticsScrollDelegate through the
 * adapter's async-differ list and the layout manager.
 */
package com.selmetec.youla.features.feed.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.analytics.AnalyticsScrollDelegate
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.base.utils.ktx.textWithEndingImage
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.recycler.layoutmanager.NpaLinearLayoutManager
import com.selmetec.youla.features.feed.domain.analytics.handler.AdShowCarouselProductHandler
import com.selmetec.youla.presentation.adapters.AdapterWrapper
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.adapters.carousel.CarouselCardConfig
import com.selmetec.youla.presentation.adapters.carousel.CarouselItem
import com.selmetec.youla.presentation.adapters.carousel.CarouselMeta
import com.selmetec.youla.presentation.adapters.carousel.CarouselMetaProvider
import com.selmetec.youla.presentation.adapters.carousel.CarouselPayload
import com.selmetec.youla.presentation.adapters.carousel.CarouselUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor
import timber.log.Timber

class CarouselViewHolder(
    containerView: View,
    layoutInflater: LayoutInflater,
    processor: Processor<UIEvent, UIEvent>,
    imageLoader: ImageLoader,
    private val scrollHandler: AdShowCarouselProductHandler,
    cardConfig: CarouselCardConfig,
    diffConfig: AsyncDifferConfig<AdapterItem>
) : YViewHolder<CarouselItem>(containerView, processor), CarouselMetaProvider {

    /**
     * The listeners are created once and reused; bind attaches or clears them according to the
     * item's flags.
     */
    private val titleClickListener = View.OnClickListener { showCarouselAction() }
    private val menuClickListener = View.OnClickListener { showCarouselMenu() }

    /**
     * Stays null until the first bind or payload update, so provide() and both click handlers must
     * handle null.
     */
    private var carouselMeta: CarouselMeta? = null

    private val menuView: View = containerView.findViewById(R.id.menu_iv)
    private val headerComponent: TextComponent = containerView.findViewById(R.id.title_tc)
    private val subtitleComponent: TextComponent = containerView.findViewById(R.id.subtitle_tc)

    private val carouselRecyclerView: RecyclerView = containerView.findViewById(R.id.carousel_rv)
    /**
     * Used as initialPrefetchItemCount, so the layout manager prefetches 2 inner items when the
     * nested list is about to come on screen.
     */
    private val prefetchCount = 2
    /**
     * Passes this holder as the meta provider, which ties the tiles' events to the meta currently
     * stored here.
     */
    private val carouselItemsAdapter = CarouselItemsAdapter(layoutInflater, processor, imageLoader, cardConfig, this, diffConfig)
    private val carouselLayoutManager = NpaLinearLayoutManager(containerView.context, RecyclerView.HORIZONTAL, false).apply {
        initialPrefetchItemCount = prefetchCount
        isItemPrefetchEnabled = true
    }
    private val scrollDelegate = AnalyticsScrollDelegate(
        AdapterWrapper.AsyncListDiffer(carouselItemsAdapter),
        carouselLayoutManager,
        scrollHandler
    )

    init {
        carouselRecyclerView.adapter = carouselItemsAdapter
        carouselRecyclerView.layoutManager = carouselLayoutManager
        carouselRecyclerView.addOnScrollListener(scrollDelegate)
        // Partial updates registered under 315 go to updateCarousel, which refreshes only the meta
        // and the product list. The header, subtitle, menu and scroll position stay as they are.
        // The cast throws if another payload type arrives under this key.
        registerHandler(315) { p -> updateCarousel(p as CarouselPayload) }
    }

    private fun updateCarousel(payload: CarouselPayload) {
        val item = payload.newValue
        updateMeta(item)
        carouselItemsAdapter.setItems(item.productList)
    }

    private fun showCarouselMenu() {
        val carouselMeta = this.carouselMeta
        if (carouselMeta != null) {
            processor.onNext(CarouselUIEvent.CarouselMenu(carouselMeta))
        } else {
            Timber.e(IllegalArgumentException("carouselMeta is null"))
        }
    }

    private fun showCarouselAction() {
        val carouselMeta = this.carouselMeta
        if (carouselMeta != null) {
            processor.onNext(
                CarouselUIEvent.CarouselAction(carouselMeta, SourceScreen.TITLE_BLOCK)
            )
        } else {
            Timber.e(IllegalArgumentException("carouselMeta is null"))
        }
    }

    /**
     * Storing and forwarding the meta together keeps click events and scroll analytics pointing at
     * the same carousel.
     */
    private fun updateMeta(item: CarouselItem) {
        this.carouselMeta = item.carouselMeta
        scrollHandler.updateMeta(item.carouselMeta)
    }

    /**
     * Calls the scroll delegate's onScrolled with dx = dy = 0, so the analytics check runs on the
     * currently visible items without any real movement. An UninitializedPropertyAccessException
     * thrown from it is ignored.
     */
    fun fakeScrollForAnalytics() {
        try {
            scrollDelegate.onScrolled(carouselRecyclerView, 0, 0)
        } catch (e: UninitializedPropertyAccessException) {
        }
    }

    override fun provide(): CarouselMeta? = carouselMeta

    /**
     * The meta is updated before setItems so that inner tiles calling provide() already see this
     * item's carousel.
     */
    override fun bind(item: CarouselItem) {
        updateMeta(item)
        menuView.isVisible = item.canShowMenu
        menuView.setOnClickListener(if (item.canShowMenu) menuClickListener else null)
        // canShowMore controls both the trailing arrow image and whether the header is clickable.
        if (item.canShowMore) {
            headerComponent.textWithEndingImage(
                item.title,
                R.drawable.ic_products_links_arrow_24,
                0,
                false
            )
        } else {
            headerComponent.updateText(item.title)
        }
        headerComponent.setOnClickListener(if (item.canShowMore) titleClickListener else null)
        // The subtitle is hidden when it is null or empty, but its text is still updated in either
        // case.
        subtitleComponent.isVisible = item.subtitle.isNotNullAndNotEmpty()
        subtitleComponent.updateText(item.subtitle)
        carouselItemsAdapter.setItems(item.productList)
        // A recycled holder may still be scrolled from an earlier carousel, so every bind resets
        // the row to the first item.
        carouselLayoutManager.scrollToPosition(0)
    }
}
