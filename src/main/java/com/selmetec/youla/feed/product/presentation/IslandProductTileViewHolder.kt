/*
 * Draws one product tile through a preview card component and keeps it current through payload
 * handlers. A full bind clears the card, redraws name, price, image, badges and favorite icon,
 * then applies the viewed badge and points the click listener at the item's metadata. Payloads
 * either rebind the whole tile, refresh only the viewed badge, or update only the favorite icon.
 * Images load through the injected loader, sized to the image view, and wait for layout when no
 * usable size is known yet.
 */
package com.selmetec.youla.feed.product.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.design.component.product_card_preview.ProductCardPreviewComponent
import com.selmetec.youla.design.component.product_card_preview.ProductCardPreviewContentDelegate
import com.selmetec.youla.features.feed.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.adapters.product.FavoriteListener
import com.selmetec.youla.presentation.adapters.product.ProductListener
import com.selmetec.youla.presentation.adapters.product.model.ProductTileItem
import com.selmetec.youla.presentation.adapters.product.payload.FavoritePayload
import com.selmetec.youla.presentation.adapters.product.payload.TileProductPayload
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class IslandProductTileViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    internal val imageLoader: ImageLoader,
    private val favoriteListener: FavoriteListener,
    private val productListener: ProductListener,
) : YViewHolder<ProductTileItem>(
    itemView = parent.inflate(R.layout.feed_island_item_product_tile, false),
    processor = processor,
) {
    /**
     * Looked up by a core id inside the inflated layout, so that layout must contain the card at
     * that id.
     */
    private val previewComponent: ProductCardPreviewComponent =
        itemView.findViewById(com.selmetec.youla.core.R.id.root_view)

    init {
        // The shimmer is lazy, so checking isInitialized hides it only if it already exists
        // instead of creating it just to hide it; the same check is repeated before every content
        // update.
        if (previewComponent.shimmer.isInitialized()) {
            previewComponent.shimmer.value.visibility = View.GONE
        }

        previewComponent.content.value.apply {
            // Installed once per holder, so every image the card requests goes through loadImage
            // below.
            setImageLoader { imgUri, imgView -> loadImage(imgUri, imgView) }
        }

        // tile product payload
        registerHandler(325) { p -> bindTilePayload(p as TileProductPayload) }
        // refresh of the "viewed" badge
        registerHandler(343) { showViewedBadge(holderItem) }
        // favorite payload
        registerHandler(314) { p -> updateFavoriteState(p as FavoritePayload) }
    }

    override fun bind(item: ProductTileItem) {
        if (previewComponent.shimmer.isInitialized()) {
            previewComponent.shimmer.value.visibility = View.GONE
        }

        with(previewComponent.content.value) {
            // Reset first so that badges from an item previously bound to this recycled holder do
            // not linger, because the steps below only show badges when their condition holds.
            clearState()
            showName(item.name)
            // A non-null old price selects the discount layout; otherwise the plain price is
            // shown.
            item.oldPrice?.let {
                showPriceWithDiscount(item.price, it)
            } ?: showPrice(item.price)

            showImageUri(item.imageUrl)

            item.discountBadgePrice
                ?.takeIf { it.isNotBlank() }
                ?.let { showBadgeTopLeftDiscount(it) }

            if (item.showPayment) {
                showBadgeBottomRightSafedeal()
            }

            when {
                // Only one bottom-left badge is chosen. Distance with delivery wins over distance
                // alone, and the badge title is used only when the badge is not a distance badge.
                // For example, isDistance true with hasDelivery false shows the plain distance
                // badge.
                item.badge.isDistance && item.badge.hasDelivery -> {
                    showBadgeBottomLeftDistanceDelivery(item.distance)
                }
                item.badge.isDistance -> {
                    showBadgeBottomLeftDistance(item.distance)
                }
                else -> item.badge.title?.takeIf { it.isNotBlank() }?.let {
                    showBadgeBottomLeftText(it)
                }
            }

            // Refreshed on every bind so that a click reports this item and not one bound earlier.
            favoriteListener.update(item.favInfo, item.meta)
            if (item.favInfo.isFavIconShown) {
                showBadgeTopRightFavorite(item.favInfo.isFavorite) {_ ->
                    favoriteListener.onClick(null)
                    item.favInfo.isFavorite
                }
            }
        }

        // Runs after the bottom-left badge above, so for a viewed item its text badge is the last
        // one set and the card is muted.
        showViewedBadge(item)

        productListener.update(item.meta)
        previewComponent.content.value.root.setOnClickListener(productListener)
    }

    /**
     * Reads the position stored in the bound item, not the holder's adapter position.
     */
    fun getSimilarPosition(): Int = holderItem.position

    private fun bindTilePayload(payload: TileProductPayload) {
        with(payload) {
            bind(newValue)
        }
    }

    /**
     * Changes only the favorite icon and the listener state, without a full rebind.
     */
    private fun updateFavoriteState(favPayload: FavoritePayload) {
        if (previewComponent.shimmer.isInitialized()) {
            previewComponent.shimmer.value.visibility = View.GONE
        }

        previewComponent.content.value.apply {
            updateBadgeTopRightState(favPayload.newValue.isFavorite)
        }

        favoriteListener.update(favPayload.newValue)
    }

    private fun showViewedBadge(item: ProductTileItem) {
        if (previewComponent.shimmer.isInitialized()) {
            previewComponent.shimmer.value.visibility = View.GONE
        }

        with(previewComponent.content.value) {
            if (item.isViewed) {
                showBadgeBottomLeftText(
                    itemView.context.getString(com.selmetec.youla.core.R.string.viewed),
                    true
                )
                stateMuted()
            }
        }
    }

    /**
     * Chooses when to request the image. A nonzero size before layout is used as it is. A laid-out
     * view with no pending layout uses its final size. Otherwise the load waits for the next
     * layout. For example, a fresh view of width 0 falls through to the listener.
     */
    private fun ProductCardPreviewContentDelegate.loadImage(
        imgUri: String,
        imgView: ImageView,
    ) {
        val loader = this@IslandProductTileViewHolder.imageLoader
        when {
            !ViewCompat.isLaidOut(imgView) && imgView.width > 0 && imgView.height > 0 -> {
                loader.load(
                    imgUri,
                    ImageLoader.LoadTarget.ImageView(imgView),
                    loader.makeRequest().apply {
                        resize(imgView.width, imgView.height)
                        resizeOriginalModel(true)
                        placeholder(loadingPlaceholderDrawable)
                        error(noPictureDrawable)
                    }
                )
            }
            imgView.isLaidOut && !imgView.isLayoutRequested -> {
                loader.load(
                    imgUri,
                    ImageLoader.LoadTarget.ImageView(imgView),
                    loader.makeRequest().apply {
                        resize(imgView.width, imgView.height)
                        resizeOriginalModel(true)
                        placeholder(loadingPlaceholderDrawable)
                        error(noPictureDrawable)
                    }
                )
            }
            else -> {
                imgView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed first so the load runs only once, on the first layout after the
                        // request.
                        view.removeOnLayoutChangeListener(this)
                        loader.load(
                            imgUri,
                            ImageLoader.LoadTarget.ImageView(imgView),
                            loader.makeRequest().apply {
                                resize(view.width, view.height)
                                resizeOriginalModel(true)
                                placeholder(loadingPlaceholderDrawable)
                                error(noPictureDrawable)
                            }
                        )
                    }
                })
            }
        }
    }
}
