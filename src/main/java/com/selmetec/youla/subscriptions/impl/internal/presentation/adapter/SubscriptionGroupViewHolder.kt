/*
 * Renders one subscription group row: a header with the owner photo, title, rating and new-items
 * marker, above a horizontal carousel of products. The constructor wires the carousel adapter, the
 * layout manager and an analytics scroll listener once. bind then fills the header and replaces
 * the carousel items, while a SubscriptionPayload replaces only the items. The holder also acts as
 * the meta provider for the carousel cards and for the ad-show handler. Both of these read meta,
 * which is set in bind. Header clicks post a profile event to the shared processor.
 */
package com.selmetec.youla.subscriptions.impl.internal.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.analytics.AnalyticsScrollDelegate
import com.selmetec.youla.analytics.MainPageAnalyticsProvider
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.recycler.ScrollFixRecyclerView
import com.selmetec.youla.design.view.recycler.layoutmanager.NpaLinearLayoutManager
import com.selmetec.youla.presentation.adapters.AdapterWrapper
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.adapters.carousel.CarouselCardConfig
import com.selmetec.youla.presentation.adapters.carousel.CarouselItemsAdapterFactory
import com.selmetec.youla.presentation.adapters.carousel.CarouselMetaProvider
import com.selmetec.youla.presentation.adapters.product.model.ProductItemMeta
import com.selmetec.youla.presentation.adapters.product.model.ProductTileItem
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.subscriptions.impl.R
import com.selmetec.youla.subscriptions.impl.internal.presentation.SubscriptionGroupMeta
import com.selmetec.youla.subscriptions.impl.internal.presentation.SubscriptionUIEvent
import com.selmetec.youla.subscriptions.impl.internal.presentation.SubscriptionsAdShowCarouselProvider
import com.selmetec.youla.subscriptions.impl.internal.presentation.SubscriptionsAdShowHandler
import com.selmetec.youla.subscriptions.impl.internal.presentation.SubscriptionsGroupItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import org.reactivestreams.Processor

internal class SubscriptionGroupViewHolder(
    private val view: View,
    layoutInflater: LayoutInflater,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader,
    cardConfig: CarouselCardConfig,
    diffConfig: AsyncDifferConfig<AdapterItem>,
    private val mainPage: MainPageAnalyticsProvider,
    carouselItemsAdapterFactory: CarouselItemsAdapterFactory
) : YViewHolder<SubscriptionsGroupItem>(view, processor), CarouselMetaProvider,
    SubscriptionsAdShowCarouselProvider {

    private val carouselRecyclerView = itemView.findViewById<ScrollFixRecyclerView>(R.id.carousel_rv)
    private val headerWrapper = itemView.findViewById<ConstraintLayout>(R.id.header_wrapper)
    private val hasNewAdsMarker = itemView.findViewById<View>(R.id.has_new_results_marker)
    private val userPhotoView = itemView.findViewById<ImageView>(R.id.user_photo_iv)
    private val titleView = itemView.findViewById<TextComponent>(R.id.title_tc)
    private val ratingBar = itemView.findViewById<RatingBar>(R.id.rating_rb)
    private val ratingCountView = itemView.findViewById<TextComponent>(R.id.rating_cnt_tc)

    /**
     * Passing this holder as metaProvider makes the cards get their carousel meta through
     * provide(), which depends on meta already being set by bind.
     */
    private val carouselAdapter: AsyncListDifferDelegationAdapter<AdapterItem> = carouselItemsAdapterFactory.create(
        layoutInflater,
        processor,
        imageLoader,
        cardConfig,
        metaProvider = this,
        diffConfig
    )
    private val layoutManager = NpaLinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
    /**
     * Prefetching two items lets the nested horizontal list create its first cards before the row
     * scrolls into view.
     */
    private val prefetchItemCount = 2

    /**
     * Reading meta before the first bind throws UninitializedPropertyAccessException. The header
     * click handler and both provide methods read it.
     */
    private lateinit var meta: SubscriptionGroupMeta

    init {
        layoutManager.apply {
            initialPrefetchItemCount = prefetchItemCount
            isItemPrefetchEnabled = true
        }

        carouselRecyclerView.layoutManager = layoutManager
        carouselRecyclerView.adapter = carouselAdapter

        // The handler receives this holder as its SubscriptionsAdShowCarouselProvider, so it can
        // call provide(product) to get the row position and the product index.
        val firstVisibleItemHandler = SubscriptionsAdShowHandler(this, mainPage)

        val asyncListDiffer = AdapterWrapper.AsyncListDiffer(carouselAdapter)
        // The listener gets the carousel's own adapter, through the differ wrapper, and its layout
        // manager. It is added here in init, which runs once per holder, so rebinds never stack
        // extra listeners.
        val onScrollListener = AnalyticsScrollDelegate(
            adapter = asyncListDiffer,
            lm = layoutManager,
            handler = firstVisibleItemHandler
        )
        carouselRecyclerView.addOnScrollListener(onScrollListener)
        // Handler id 316 matches SubscriptionPayload's default id. A payload bind only swaps the
        // carousel items and leaves the header and the scroll position untouched.
        registerHandler(316) { payload -> applyPayload(payload as SubscriptionPayload) }
    }

    private fun applyPayload(payload: SubscriptionPayload) {
        carouselAdapter.setItems(payload.newValue.productList)
    }

    /**
     * Uses ownerId from the most recently bound meta, with TITLE_BLOCK as the source screen.
     */
    fun onClickCarouselHeader() {
        processor.onNext(
            SubscriptionUIEvent.SubscriptionShowProfile(
                meta.ownerId,
                SourceScreen.TITLE_BLOCK
            )
        )
    }

    /**
     * Returns the carousel meta of whichever group is currently bound.
     */
    override fun provide() = meta.carouselMeta

    override fun bind(item: SubscriptionsGroupItem) {
        // The listener is set again on every bind, but it reads meta only at click time, so it
        // always uses the current group.
        headerWrapper.setOnClickListener { onClickCarouselHeader() }
        meta = item.subscriptionMeta
        titleView.text = item.title
        // Фото грузится под размер вью; если размер ещё не известен, загрузка ждёт layout
        if (ViewCompat.isLaidOut(userPhotoView) && userPhotoView.width > 0 && userPhotoView.height > 0) {
            val request = imageLoader.makeRequest()
            request.resize(userPhotoView.width, userPhotoView.height)
            request.resizeOriginalModel()
            request.circleCrop()
            request.placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_oval_ui_card)
            imageLoader.load(item.imageUrl, ImageLoader.LoadTarget.ImageView(userPhotoView), request)
        } else {
            // doOnLayout runs the block right away if the view is already laid out and no layout
            // is pending; otherwise it runs once, after the next layout.
            userPhotoView.doOnLayout { laidOutView ->
                val request = imageLoader.makeRequest()
                // The size comes from the laid-out view, so a 48×48 px view gives resize(48, 48).
                request.resize(laidOutView.width, laidOutView.height)
                request.resizeOriginalModel()
                request.circleCrop()
                request.placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_oval_ui_card)
                imageLoader.load(item.imageUrl, ImageLoader.LoadTarget.ImageView(userPhotoView), request)
            }
        }
        ratingBar.rating = item.ratingMark
        // The count both selects the plural form and fills the placeholder, so counts of 1 and 5
        // can produce differently worded strings, each showing its number.
        ratingCountView.text =
            view.resources.getQuantityString(
                R.plurals.subscription_group_rating_cnt,
                item.ratingMarkCnt,
                item.ratingMarkCnt
            )
        hasNewAdsMarker.isVisible = item.hasNewProducts
        // A full bind resets the carousel to the first card, so a recycled holder does not keep
        // the previous group's scroll offset.
        carouselAdapter.setItems(item.productList)
        layoutManager.scrollToPosition(0)
    }

    /**
     * Возвращает позицию ряда карусели и порядковый номер товара в нём;
     * (0, 0), если товар в карусели не найден.
     */
    override fun provide(product: ProductItemMeta): SubscriptionsAdShowCarouselProvider.Data {
        // Before any list has been set, items is null, and the result is the same (0, 0) as a
        // miss.
        val list = carouselAdapter.items ?: return SubscriptionsAdShowCarouselProvider.Data(0, 0)
        // The index counts every element in the list, not only product tiles, so a match in the
        // third slot yields 2 even if earlier slots hold other item types.
        val productIndex = list.indexOfFirst { it is ProductTileItem && it.meta.productId == product.productId }
        return if (productIndex != -1) {
            // The row position comes from the meta set during the most recent bind.
            SubscriptionsAdShowCarouselProvider.Data(meta.carouselMeta.position, productIndex)
        } else {
            SubscriptionsAdShowCarouselProvider.Data(0, 0)
        }
    }
}
