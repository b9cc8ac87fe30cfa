/*
 * Binds one subscription group row: a header with the owner's name, verified mark, rounded photo
 * and rating, above a horizontal carousel of product tiles. One carousel adapter is built per
 * holder and reused, while each bind installs a fresh layout manager and swaps the analytics
 * scroll listener. Later updates to the same row arrive through a registered payload handler that
 * replaces the items and applies a precomputed diff. `meta` is stored by `bind` and read by header
 * clicks and by both `provide` overloads, so it must be set before any of them runs.
 */
package com.selmetec.youla.viewholders

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.adapters.item.product.ProductTileItem
import com.selmetec.youla.adapters.viewholders.main.CarouselMetaProvider
import com.selmetec.youla.analitycs.helper.AdapterWrapper
import com.selmetec.youla.analitycs.helper.AnalyticsScrollDelegate
import com.selmetec.youla.analitycs.helper.handler.SubscriptionsAdShowCarouselProvider
import com.selmetec.youla.analitycs.helper.handler.SubscriptionsAdShowHandler
import com.selmetec.youla.feed.adapter.CarouselItemsAdapter
import com.selmetec.youla.feed.impl.CarouselCardConfig
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.YPayload
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.list.YAdapterItemMeta
import com.selmetec.youla.presentation.model.CarouselMeta
import com.selmetec.youla.presentation.model.ProductMeta
import com.selmetec.youla.design.view.recycler.layoutmanager.NpaLinearLayoutManager
import com.selmetec.youla.views.ScrollFixRecyclerView

import org.reactivestreams.Processor

class SubscriptionGroupViewHolder(
        private val view: View,
        layoutInflater: LayoutInflater,
        processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider,
        cardConfig: CarouselCardConfig) : YViewHolder<YAdapterItem.SubscriptionsGroupItem>(view, processor),
        CarouselMetaProvider,
        SubscriptionsAdShowCarouselProvider {

    private val carouselRv: ScrollFixRecyclerView = view.findViewById(R.id.carousel_rv)
    private val containerHeader: ConstraintLayout = view.findViewById(R.id.header_wrapper)
    private val userImage: ImageView = view.findViewById(R.id.user_photo_iv)
    private val title: TextView = view.findViewById(R.id.title_tv)
    private val isVerify: ImageView = view.findViewById(R.id.is_verify_iv)
    private val rating: RatingBar = view.findViewById(R.id.rating_rb)
    private val ratingCount: TextView = view.findViewById(R.id.rating_cnt_tv)

    /**
     * Initial prefetch count that each new layout manager gets in `bind`.
     */
    private val carouselPrefetchedItem = 2
    /**
     * Created once and shared across all binds of this holder; `this` is passed as its carousel
     * meta source.
     */
    private val carouselAdapter = CarouselItemsAdapter(layoutInflater, processor, imageLoader, cardConfig, this)
    /**
     * Listener added by the previous bind, kept so the next bind can remove it instead of stacking
     * listeners on a recycled holder.
     */
    private var carouselScrollListener: AnalyticsScrollDelegate<*>? = null

    /**
     * Reading this before the first `bind` throws UninitializedPropertyAccessException.
     */
    lateinit private var meta: YAdapterItemMeta.SubscriptionGroupMeta

    init {
        // The payload is cast unchecked, so a payload of another type under this key throws
        // ClassCastException.
        registerHandler(316, { it -> this@SubscriptionGroupViewHolder.handle(it as YPayload.Subscription) })
    }

    override fun bind(item: YAdapterItem.SubscriptionsGroupItem) {
        // The lambda reads `meta` when tapped, so it always uses the most recently bound item.
        containerHeader.setOnClickListener {
            onClickCarouselHeader()
        }

        meta = item.subscriptionMeta

        title.text = item.title
        isVerify.visibility = if (item.isVerify) View.VISIBLE else View.GONE
        imageLoader.loadImageRounded(userImage, item.imageUrl)

        rating.rating = item.ratingMark
        // The count both picks the plural form and fills the placeholder; for example, 5 is used
        // for both.
        ratingCount.text = ratingCount.resources.getQuantityString(R.plurals.subscription_group_rating_cnt,
                item.ratingMarkCnt, item.ratingMarkCnt)

        // A new manager on every bind; the scroll delegate below is given this same instance so
        // its positions match the views.
        val layoutManager = NpaLinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        layoutManager.initialPrefetchItemCount = carouselPrefetchedItem
        layoutManager.isItemPrefetchEnabled = true
        carouselRv.layoutManager = layoutManager
        carouselRv.adapter = carouselAdapter

        val carouselShowHandler = SubscriptionsAdShowHandler(this)
        // Drop the old listener before adding the new one so only one analytics delegate reports
        // scrolls.
        carouselScrollListener?.let { carouselRv.removeOnScrollListener(it) }
        val scrollListener = AnalyticsScrollDelegate(AdapterWrapper.ListDelegation(carouselAdapter),
                layoutManager, carouselShowHandler)
        carouselScrollListener = scrollListener
        carouselRv.addOnScrollListener(scrollListener)


        // Full replace with a blanket refresh, unlike `handle`, which applies a diff.
        carouselAdapter.setItems(item.productList)
        carouselAdapter.notifyDataSetChanged()
    }

    private fun handle(payload: YPayload.Subscription) {
        // The new list is set before dispatching so the adapter already holds it when the diff's
        // insert/remove notifications fire.
        carouselAdapter.setItems(payload.item.productList)
        payload.diff.dispatchUpdatesTo(carouselAdapter)
    }

    fun onClickCarouselHeader() {
        processor.onNext(YUIEvent.Click.SubscriptionShowProfile(meta.ownerId, SourceScreen.TITLE_BLOCK))
    }

    override fun provide(): CarouselMeta {
        return meta.carouselMeta
    }

    /**
     * Linear scan for a tile with the same productId; the returned index counts every adapter
     * item, tiles or not. For example, items [tile A, tile B] and product B give (carousel
     * position, 1).
     */
    override fun provide(product: ProductMeta.Product): SubscriptionsAdShowCarouselProvider.Data {
        carouselAdapter.items?.forEachIndexed { index, adapterItem ->
            if (adapterItem is ProductTileItem &&
                    adapterItem.meta.productId == product.productId) {
                return SubscriptionsAdShowCarouselProvider.Data(meta.carouselMeta.position, index)
            }
        }
        // Reached on no match or a null item list, giving the same value as the first item of
        // carousel 0.
        return SubscriptionsAdShowCarouselProvider.Data(0,0)
    }
}
