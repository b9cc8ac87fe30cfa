/*
 * Binds a ProductCardAdapterItem onto a ProductCardPreviewComponent through its content delegate:
 * name, price, image and badges. Card and favourite taps are sent to the UI event consumer. The
 * constructor sets up the one-time wiring: the image loading callback, two payload handlers for
 * partial updates, and the card click listener. A full bind begins with clearState. A payload
 * update only changes the favourite badge or re-applies the viewed badge. One
 * FavoriteClickListener is reused; bind and the favourite payload both refresh it, so later taps
 * report the newest stored state.
 */
package com.selmetec.youla.product.island.presentation.adapter.productcard

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.product_card_preview.ProductCardPreviewComponent
import com.selmetec.youla.design.component.product_card_preview.ProductCardPreviewContentDelegate
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.adapters.product.payload.FavoritePayload
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.product.presentation.adapter.ProductCardAdapterItem
import io.reactivex.functions.Consumer

class IslandProductCardViewHolder(
    uiEventConsumer: Consumer<UIEvent>,
    private val imageLoader: ImageLoader,
    view: View,
) : YViewHolder<ProductCardAdapterItem>(view) {

    /**
     * This cast holds because IslandProductCardAdapterDelegate always passes a
     * ProductCardPreviewComponent as the view.
     */
    private val previewComponent = itemView as ProductCardPreviewComponent
    private val favoriteClickListener = FavoriteClickListener(uiEventConsumer)

    init {
        // Reading value on the lazy shimmer would create it, so the shimmer is hidden only if it
        // already exists.
        if (previewComponent.shimmer.isInitialized()) {
            previewComponent.shimmer.value.isGone = true
        }

        (previewComponent.content.value as ProductCardPreviewContentDelegate).apply {
            // Every image request from the delegate is routed through loadImage, so the holder's
            // imageLoader sizes it to the target ImageView.
            setImageLoader { uri, iv -> loadImage(this@IslandProductCardViewHolder, this, uri, iv) }
        }

        // favorite state changed
        registerHandler(314) { payload -> onFavoritePayload(this, payload) }
        // re-applies the "viewed" badge
        registerHandler(343) { payload -> onRefreshPayload(this, payload) }

        // onCardClick reads holderItem at tap time, so this single listener serves every item
        // later bound to the holder.
        previewComponent.setOnClickListener { view -> onCardClick(uiEventConsumer, this, view) }
    }

    override fun bind(item: ProductCardAdapterItem) {
        if (previewComponent.shimmer.isInitialized()) {
            previewComponent.shimmer.value.isGone = true
        }

        (previewComponent.content.value as ProductCardPreviewContentDelegate).apply {
            // Holders are recycled, so badges and the muted viewed state from the previous item
            // would otherwise remain on the card.
            clearState()

            showName(item.name)

            // A non-null oldPrice selects the discounted layout, with the current price shown
            // against it. A null oldPrice shows the price alone.
            item.oldPrice.let { oldPrice ->
                if (oldPrice != null) {
                    showPriceWithDiscount(
                        discountedPrice = item.price,
                        originalPrice = oldPrice
                    )
                } else {
                    showPrice(price = item.price)
                }
            }

            showImageUri(item.imageUrl)

            item.discountBadge?.let(::showBadgeTopLeftDiscount)

            // hasDelivery chooses the delivery badge over plain text. A null title is shown as an
            // empty string.
            item.bottomBadge?.let { bottomBadge ->
                if (bottomBadge.hasDelivery) {
                    showBadgeBottomLeftDistanceDelivery(bottomBadge.title.orEmpty())
                } else {
                    showBadgeBottomLeftText(bottomBadge.title.orEmpty())
                }
            }

            if (item.isSafeDeal) {
                showBadgeBottomRightSafedeal()
            }

            with(favoriteClickListener) {
                // This item's id and favourite info are stored before the badge lambda below can
                // fire.
                bindFavInfo(item.favInfo, item.productId)

                if (item.favInfo.isFavIconShown) {
                    // The lambda sends the tap through the shared listener, passing null as the
                    // view. It returns the isFavorite value of the item as it was bound.
                    showBadgeTopRightFavorite(item.favInfo.isFavorite) { isFavoriteAfterClick ->
                        onClick(null)
                        return@showBadgeTopRightFavorite item.favInfo.isFavorite
                    }
                }
            }

            showViewedBadge(item)
        }
    }

    /**
     * Used by both bind and the refresh payload. It only adds the viewed badge and muted state and
     * never removes them, so in bind it relies on the earlier clearState.
     */
    private fun showViewedBadge(
        item: ProductCardAdapterItem
    ) {
        if (previewComponent.shimmer.isInitialized()) {
            previewComponent.shimmer.value.isGone = true
        }

        (previewComponent.content.value as ProductCardPreviewContentDelegate).run {

            if (item.isViewed) {
                showBadgeBottomLeftText(
                    text = itemView.context.getString(R.string.viewed),
                    styleTiny = true
                )
                stateMuted()
            }
        }
    }

    companion object {
        private fun loadImage(
            holder: IslandProductCardViewHolder,
            delegate: ProductCardPreviewContentDelegate,
            uri: String,
            iv: ImageView,
        ) {
            // There are three cases. A view not yet laid out but already sized loads at once. A
            // laid-out view with no pending layout also loads at once. Anything else waits for the
            // next layout, so a 0×0 unlaid view reaches the last branch and takes its size later.
            when {
                !ViewCompat.isLaidOut(iv) && iv.width > 0 && iv.height > 0 -> {
                    holder.imageLoader.load(
                        uri,
                        ImageLoader.LoadTarget.ImageView(iv),
                        holder.imageLoader.makeRequest().apply {
                            resize(iv.width, iv.height)
                            resizeOriginalModel(true)
                            placeholder(delegate.loadingPlaceholderDrawable)
                            error(delegate.noPictureDrawable)
                        }
                    )
                }
                iv.isLaidOut && !iv.isLayoutRequested -> {
                    holder.imageLoader.load(
                        uri,
                        ImageLoader.LoadTarget.ImageView(iv),
                        holder.imageLoader.makeRequest().apply {
                            resize(iv.width, iv.height)
                            resizeOriginalModel(true)
                            placeholder(delegate.loadingPlaceholderDrawable)
                            error(delegate.noPictureDrawable)
                        }
                    )
                }
                else -> {
                    // The listener removes itself on its first call, so each deferred request
                    // loads once. The target size is read from v after layout.
                    iv.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            v.removeOnLayoutChangeListener(this)
                            holder.imageLoader.load(
                                uri,
                                ImageLoader.LoadTarget.ImageView(iv),
                                holder.imageLoader.makeRequest().apply {
                                    resize(v.width, v.height)
                                    resizeOriginalModel(true)
                                    placeholder(delegate.loadingPlaceholderDrawable)
                                    error(delegate.noPictureDrawable)
                                }
                            )
                        }
                    })
                }
            }
        }

        private fun onFavoritePayload(holder: IslandProductCardViewHolder, payload: Payload) {
            // The cast relies on this handler being registered only for the favourite payload,
            // whose newValue carries the updated FavoriteInfo.
            val payload = payload as FavoritePayload
            val favoriteInfo = payload.newValue

            with(holder.previewComponent) {
                if (shimmer.isInitialized()) {
                    shimmer.value.isGone = true
                }

                (content.value as ProductCardPreviewContentDelegate)
                    .updateBadgeTopRightState(favoriteInfo.isFavorite)

                with(holder.favoriteClickListener) {
                    // Only the favourite info changes. The stored product id stays the one from
                    // the last bind, so the next tap reports the updated isFavorite.
                    setFavInfo(favoriteInfo)
                }
            }
        }

        private fun onRefreshPayload(holder: IslandProductCardViewHolder, payload: Payload) {
            // Re-applies the badge for holderItem, the item from the latest bind, without calling
            // clearState first.
            holder.showViewedBadge(holder.holderItem)
        }

        private fun onCardClick(consumer: Consumer<UIEvent>, holder: IslandProductCardViewHolder, view: View) {
            // The event carries the product id of whichever item is bound when the tap happens.
            consumer.accept(
                IslandProductUiAction.Click.ProductCard.ProductClick(
                    productId = holder.holderItem.productId
                )
            )
        }
    }
}
