/*
 * Binds a promoted product tile in a feed island to a product card preview component. bind fills
 * the name, the price (with a discount when oldPrice is set), the images, badges and favorite
 * icon, then wires the listeners and subscribes to recycler scroll events from the shared
 * processor. Scroll start pauses the image scrolling animation and scroll finish restarts it,
 * while recycling or a failed recycle disposes that subscription and stops the animation. Images
 * load through the injected image loader at the image view's pixel size, waiting for layout if
 * needed, and the init block registers handlers for partial payload updates.
 */
package com.selmetec.youla.feed.product.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.design.component.product_card_preview.ProductCardPreviewComponent
import com.selmetec.youla.design.component.product_card_preview.ProductCardPreviewContentDelegate
import com.selmetec.youla.features.feed.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.adapters.product.FavoriteListener
import com.selmetec.youla.presentation.adapters.product.ProductListener
import com.selmetec.youla.presentation.adapters.product.model.ProductItem
import com.selmetec.youla.presentation.adapters.product.model.ProductUIEvent
import com.selmetec.youla.presentation.adapters.product.model.PromotedProductTileItem
import com.selmetec.youla.presentation.adapters.product.payload.FavoritePayload
import com.selmetec.youla.presentation.adapters.product.payload.TileProductPayload
import com.selmetec.youla.presentation.events.UIEvent
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import org.reactivestreams.Processor

class IslandPromotedProductTileViewHolder(
        parent: ViewGroup,
        processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoader,
        private val favoriteListener: FavoriteListener,
        private val productListener: ProductListener,
        private val executors: YExecutors
) : YViewHolder<PromotedProductTileItem.Super>(parent.inflate(R.layout.feed_island_item_product_tile, false), processor) {

    /**
     * The root view of the inflated layout must be a ProductCardPreviewComponent, or this cast
     * throws while the holder is being built.
     */
    private val productCardPreview: ProductCardPreviewComponent =
        itemView.findViewById<View>(com.selmetec.youla.core.R.id.root_view) as ProductCardPreviewComponent
    /**
     * Holds the one scroll-event subscription of this holder; it is replaced on each bind and
     * disposed on recycle, so a reused holder never keeps two subscriptions.
     */
    private var subscription: Disposable? = null

    override fun bind(item: PromotedProductTileItem.Super) {
        val productItem: ProductItem = item.promotedItem.productItem
        // The shimmer is hidden only when it was already initialized, so reading value here never
        // creates it just to hide it; the same guard is repeated on every path below.
        if (productCardPreview.shimmer.isInitialized()) {
            productCardPreview.shimmer.value.visibility = View.GONE
        }
        with(productCardPreview.content.value) {
            // Runs first because the holder is reused across items, so the show calls below start
            // from a cleared card.
            clearState()
            showName(productItem.name)
            val oldPrice = productItem.oldPrice
            // With an oldPrice both prices are shown as a discount; with a null oldPrice only the
            // current price is shown.
            if (oldPrice != null) {
                showPriceWithDiscount(productItem.price, oldPrice)
            } else {
                showPrice(productItem.price)
            }
            showImagesUris(item.promotedItem.images)
            if (item.promotedItem.hasBorder) {
                showPromotionBorder()
            }
            // A null, empty or whitespace-only discount text shows no top-left badge.
            productItem.discountBadgePrice?.takeIf { !it.isBlank() }?.let {
                showBadgeTopLeftDiscount(it)
            }
            if (productItem.showPayment) showBadgeBottomRightSafedeal()
            // The first matching case wins. Distance with delivery comes first, then plain
            // distance, then a non-blank title. For example, isDistance false with a title of " "
            // shows no bottom-left badge here.
            productItem.badge.let { badge ->
                when {
                    badge.isDistance && badge.hasDelivery -> showBadgeBottomLeftDistanceDelivery(item.distance)
                    badge.isDistance -> showBadgeBottomLeftDistance(item.distance)
                    !badge.title.isNullOrBlank() -> showBadgeBottomLeftText(badge.title!!)
                }
            }
            // The favorite listener gets the current item's info before the icon is wired, so a
            // click acts on this product.
            favoriteListener.update(item.favInfo, productItem.meta)
            if (item.favInfo.isFavIconShown) {
                // The click handler calls onClick with null and returns the isFavorite value that
                // was captured when this item was bound. The icon itself is changed later through
                // updateBadgeTopRightState in the favorite payload handler.
                showBadgeTopRightFavorite(item.favInfo.isFavorite) { _ ->
                    favoriteListener.onClick(null)
                    return@showBadgeTopRightFavorite item.favInfo.isFavorite
                }
            }
        }
        // Runs after the badge block, so for a viewed item its bottom-left text call is the last
        // one made on the card.
        showViewedState(item)
        productListener.update(productItem.meta)
        // The listener receives this item's meta on the line above before it is attached, because
        // the same listener object is reused across binds.
        productCardPreview.content.value.root.setOnClickListener(productListener)
        // The subscription is renewed on every bind; the previous one is disposed inside.
        subscribeToUiEvents()
    }

    private fun showViewedState(item: PromotedProductTileItem.Super) {
        if (productCardPreview.shimmer.isInitialized()) {
            productCardPreview.shimmer.value.visibility = View.GONE
        }
        with(productCardPreview.content.value) {
            // Acts only when isViewed is true and undoes nothing otherwise, so a refresh for an
            // item that is not viewed leaves the card unchanged.
            if (item.isViewed) {
                showBadgeBottomLeftText(
                    itemView.context.getString(com.selmetec.youla.core.R.string.viewed),
                    true
                )
                stateMuted()
            }
        }
    }

    private fun subscribeToUiEvents() {
        subscription?.dispose()
        // ofType keeps only recycler scroll events from the shared processor. The work is
        // subscribed on the computation executor but observed on the main executor, because the
        // handlers change views.
        subscription = Flowable.fromPublisher(processor)
                .ofType(ProductUIEvent.RecyclerView::class.java)
                .subscribeOn(executors.computation())
                .observeOn(executors.main())
                .subscribeBy(
                        onError = { },
                        onNext = { event ->
                            when (event) {
                                is ProductUIEvent.RecyclerView.ScrollStart -> {
                                    if (productCardPreview.shimmer.isInitialized()) {
                                        productCardPreview.shimmer.value.visibility = View.GONE
                                    }
                                    productCardPreview.content.value.pauseImagesScrollingAnimation()
                                }
                                is ProductUIEvent.RecyclerView.ScrollFinished -> {
                                    if (productCardPreview.shimmer.isInitialized()) {
                                        productCardPreview.shimmer.value.visibility = View.GONE
                                    }
                                    productCardPreview.content.value.startImagesScrollingAnimation()
                                }
                            }
                        }
                )
    }

    /**
     * Does the same cleanup as onViewRecycled: it disposes the subscription, hides the shimmer and
     * stops the image animation.
     */
    fun onFailedToRecycle(): Unit = with(productCardPreview) {
        subscription?.dispose()
        if (shimmer.isInitialized()) {
            shimmer.value.visibility = View.GONE
        }
        content.value.stopImagesScrollingAnimation()
    }

    fun onViewRecycled(): Unit = with(productCardPreview) {
        subscription?.dispose()
        if (shimmer.isInitialized()) {
            shimmer.value.visibility = View.GONE
        }
        content.value.stopImagesScrollingAnimation()
    }

    init {
        if (productCardPreview.shimmer.isInitialized()) {
            productCardPreview.shimmer.value.visibility = View.GONE
        }
        with(productCardPreview.content.value) {
            val delegate = this
            // The content delegate asks this holder to load each image. The holder and the
            // delegate are passed in so the companion function can reach imageLoader and the
            // delegate's drawables.
            setImageLoader { uri, iv ->
                loadImageWhenSized(this@IslandPromotedProductTileViewHolder, delegate, uri, iv)
            }
        }
        // favorite state payload
        registerHandler(314) {
            (it as FavoritePayload).newValue.let { newValue ->
                if (productCardPreview.shimmer.isInitialized()) {
                    productCardPreview.shimmer.value.visibility = View.GONE
                }
                productCardPreview.content.value.updateBadgeTopRightState(newValue.isFavorite)
                favoriteListener.update(newValue)
            }
        }
        // tile product payload
        registerHandler(325) {
            handle(it as TileProductPayload)
        }
        // viewed state refresh
        registerHandler(343) {
            showViewedState(holderItem)
        }
    }

    companion object {
        // Loads at once when the view already has a size, otherwise waits for its layout.
        private fun loadImageWhenSized(
            holder: IslandPromotedProductTileViewHolder,
            delegate: ProductCardPreviewContentDelegate,
            uri: String,
            iv: ImageView
        ) {
            // There are three cases. A view that is not laid out yet but already has a positive
            // width and height loads at once at that size. A laid-out view with no pending layout
            // request loads at its current size. Anything else, for example a 0x0 view, waits for
            // its next layout.
            if (!ViewCompat.isLaidOut(iv) && iv.width > 0 && iv.height > 0) {
                val width = iv.width
                val height = iv.height
                loadImage(holder, delegate, uri, iv, width, height)
            } else if (iv.isLaidOut && !iv.isLayoutRequested) {
                val width = iv.width
                val height = iv.height
                loadImage(holder, delegate, uri, iv, width, height)
            } else {
                iv.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                        // The listener removes itself first, so each deferred load happens once
                        // and not on every later layout change.
                        view.removeOnLayoutChangeListener(this)
                        val width = view.width
                        val height = view.height
                        loadImage(holder, delegate, uri, iv, width, height)
                    }
                })
            }
        }

        private fun loadImage(
            holder: IslandPromotedProductTileViewHolder,
            delegate: ProductCardPreviewContentDelegate,
            uri: String,
            iv: ImageView,
            width: Int,
            height: Int
        ) {
            val loader = holder.imageLoader
            // The request is resized to the measured width and height. It shows the delegate's
            // loading placeholder while the image loads and its no-picture drawable if loading
            // fails.
            loader.load(uri, ImageLoader.LoadTarget.ImageView(iv), loader.makeRequest().apply {
                resize(width, height)
                resizeOriginalModel(true)
                placeholder(delegate.loadingPlaceholderDrawable)
                error(delegate.noPictureDrawable)
            })
        }
    }
}
