/*
 * Binds one promoted "super" product tile, with an image carousel that scrolls by itself plus
 * name, prices, badges, favorite state and salary text. `bind` builds the pager's image list with
 * the first image repeated at the end. It fills the views through the `bind*` helpers and then
 * calls `applyItemState`, which must run after the badges are bound. The shared `processor`
 * carries image-change events out and `RecyclerView` scroll events back in, which pause or resume
 * the carousel. Registered payload handlers allow partial updates. `onViewRecycled` and
 * `onFailedToRecycle` dispose the subscription and cancel the carousel animation.
 */
package com.selmetec.youla.presentation.adapters.product.viewholder

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.viewpager2.widget.ViewPager2
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.isTabletAndLandscape
import com.selmetec.youla.base.utils.ktx.bulkSetAlpha
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.ktx.updateVisible
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.core.R
import com.selmetec.youla.design.animator.RTLAutoScrollerAnimator
import com.selmetec.youla.design.component.FavoriteButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.branding.BrandingBadgeView
import com.selmetec.youla.design.view.discount.DiscountBadgeView
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.adapters.product.FavoriteListener
import com.selmetec.youla.presentation.adapters.product.ProductItemImageAdapter
import com.selmetec.youla.presentation.adapters.product.ProductListener
import com.selmetec.youla.presentation.adapters.product.model.ProductItem
import com.selmetec.youla.presentation.adapters.product.model.ProductItemImage
import com.selmetec.youla.presentation.adapters.product.model.ProductUIEvent
import com.selmetec.youla.presentation.adapters.product.model.PromotedProductTileItem
import com.selmetec.youla.presentation.adapters.product.payload.FavoritePayload
import com.selmetec.youla.presentation.adapters.product.payload.FavoritePayloadHandler
import com.selmetec.youla.presentation.adapters.product.payload.PromotedSuperTileProductPayload
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.views.YBadgeView
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import org.reactivestreams.Processor
import com.selmetec.youla.base.design_resources.R as DesignR

/**
 * Inflates the tile layout without attaching it to `parent`, and passes the same `processor` to
 * the base holder, the image adapter and the page callback.
 */
class PromotedSuperProductTileViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    imageLoader: ImageLoader,
    private val yExecutors: YExecutors,
    private val favoriteListener: FavoriteListener,
    private val productListener: ProductListener
) : YViewHolder<PromotedProductTileItem.Super>(
    inflater.inflate(
        R.layout.item_promoted_super_product_tile,
        parent,
        false
    ), processor
) {

    private val imagesPager: ViewPager2 = itemView.findViewById(R.id.images_rv)
    private val imageAdapter: ProductItemImageAdapter = ProductItemImageAdapter(processor, imageLoader)
    /**
     * Moves the pager between pages on its own; it is prepared again with the list size on every
     * bind.
     */
    private val autoScroller = RTLAutoScrollerAnimator(imagesPager, 0)
    private val rootView: View = itemView.findViewById(R.id.root_view)
    private val promotionBorderView: View = itemView.findViewById(R.id.product_promotion_border_view)
    private val priceView: TextView = itemView.findViewById(R.id.price_tv)
    private val oldPriceView: TextView = itemView.findViewById(R.id.old_price_tv)
    private val nameView: TextView = itemView.findViewById(R.id.name_tv)
    private val favoriteButton: FavoriteButtonComponent = itemView.findViewById(R.id.favorite_iv)
    private val badgeView: YBadgeView = itemView.findViewById(R.id.badge_view)
    private val paymentIcon: ImageView = itemView.findViewById(R.id.payment_iv)
    private val verifiedIcon: ImageView = itemView.findViewById(R.id.verified_iv)
    private val discountBadge: DiscountBadgeView = itemView.findViewById(R.id.discount_badge)
    /**
     * Must stay below `favoriteButton`, because properties initialise in declaration order and it
     * reads that field.
     */
    private val favoritePayloadHandler = FavoritePayloadHandler(favoriteButton, favoriteListener)
    private val brandingBadge: BrandingBadgeView = itemView.findViewById(R.id.branding_badge)
    private val viewedMark: TextComponent = itemView.findViewById(R.id.viewed_mark_tc)
    private val salaryView: TextComponent = itemView.findViewById(R.id.salary_text_tv)
    /**
     * Reports every page selection with the adapter's count, which includes the repeated first
     * image: three product images give a count of 4.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            processor.onNext(
                ProductUIEvent.ImageChanged(position, imageAdapter.itemCount)
            )
        }
    }
    /**
     * Kept so that a rebind or a recycle can dispose the previous subscription to `processor`.
     */
    private var eventSubscription: Disposable? = null

    init {
        imagesPager.registerOnPageChangeCallback(pageChangeCallback)
        imagesPager.adapter = imageAdapter
        // Swiping is turned off, so only `autoScroller` changes pages.
        imagesPager.isUserInputEnabled = false
        imagesPager.offscreenPageLimit = 1
        // Clips the tile's children to the outline of the root's background.
        rootView.clipToOutline = true

        // Branding badge images go through `loadImage`, which sizes them to the view and crops
        // them to a circle.
        brandingBadge.imageLoader = { view: ImageView, url: String ->
            this.loadImage(
                imageLoader,
                view,
                url
            )
        }
        with (imagesPager) {
            // On a landscape tablet the pager's height is constrained from its width at 6:3, so a
            // 600 px wide pager is 300 px tall.
            if (context.isTabletAndLandscape()) {
                (layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "H,6:3"
            }
        }
        // Payload type ids
        registerHandler(314) {
            handleFavoritePayload(it)
        }
        registerHandler(328) {
            handlePromotedPayload(it)
        }
        registerHandler(343) {
            onRefreshPayload(it)
        }
    }

    /**
     * Picks the size for the request from the view's state. An unlaid view that already has a
     * nonzero size, such as 48×48, loads at that size at once. An unlaid view with zero size, or a
     * view waiting for a new layout, defers the load to its next layout change. Any other view
     * loads at its current width and height.
     */
    private fun loadImage(imageLoader: ImageLoader, view: ImageView, url: String) {
        val width: Int
        val height: Int
        val target: ImageLoader.LoadTarget
        when {
            !ViewCompat.isLaidOut(view) && view.width > 0 && view.height > 0 -> {
                width = view.width
                height = view.height
                target = ImageLoader.LoadTarget.ImageView(view)
            }
            !view.isLaidOut -> {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        layoutView: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed before loading so that this load runs only once; later layouts
                        // of the badge will not reload the image.
                        layoutView.removeOnLayoutChangeListener(this)
                        val request = imageLoader.makeRequest().apply {
                            resize(layoutView.width, layoutView.height)
                            resizeOriginalModel()
                            circleCrop()
                            placeholder(DesignR.drawable.shape_oval_ui_card)
                        }
                        imageLoader.load(url, ImageLoader.LoadTarget.ImageView(view), request)
                    }
                })
                return
            }
            view.isLayoutRequested -> {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        layoutView: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        layoutView.removeOnLayoutChangeListener(this)
                        val request = imageLoader.makeRequest().apply {
                            resize(layoutView.width, layoutView.height)
                            resizeOriginalModel()
                            circleCrop()
                            placeholder(DesignR.drawable.shape_oval_ui_card)
                        }
                        imageLoader.load(url, ImageLoader.LoadTarget.ImageView(view), request)
                    }
                })
                return
            }
            else -> {
                width = view.width
                height = view.height
                target = ImageLoader.LoadTarget.ImageView(view)
            }
        }
        // Every path builds the same request: resized to the chosen size, circle-cropped, with an
        // oval placeholder shown until the image arrives.
        val request = imageLoader.makeRequest().apply {
            resize(width, height)
            resizeOriginalModel()
            circleCrop()
            placeholder(DesignR.drawable.shape_oval_ui_card)
        }
        imageLoader.load(url, target, request)
    }

    private fun handleFavoritePayload(payload: Payload) {
        favoritePayloadHandler.handle((payload as FavoritePayload).newValue)
    }

    private fun handlePromotedPayload(payload: Payload) {
        handle(payload as PromotedSuperTileProductPayload)
    }

    /**
     * Ignores the payload contents and reapplies state from the item that is currently bound.
     */
    private fun onRefreshPayload(payload: Payload) {
        applyItemState(holderItem.promotedItem.productItem)
    }

    override fun bind(item: PromotedProductTileItem.Super) {
        val images = item.promotedItem.images.asSequence()
            .map { ProductItemImage(it) }
            .toList()
        // `images.first()` throws `NoSuchElementException` when the promoted item has no images.
        val imagesList = mutableListOf<ProductItemImage>().apply {
            addAll(images)
            // Добавляем первое изображение в конец для возможности перемотки каруселью
            add(images.first())
        }

        imageAdapter.setItems(imagesList)
        imageAdapter.notifyDataSetChanged()
        // Posted to the view's message queue, so the carousel starts only after `bind` has
        // returned and the adapter holds the new list.
        itemView.post {
            startCarouselAnimation(imagesList)
        }

        // `rootContentPadding` is a dimension resource id, resolved to pixels and applied equally
        // to all four sides.
        val padding = rootView.resources.getDimensionPixelSize(item.rootContentPadding)
        rootView.setOnClickListener(productListener)
        rootView.setBackgroundResource(item.backgroundRes)
        rootView.setPadding(padding, padding, padding, padding)
        promotionBorderView.isVisible = item.promotedItem.hasBorder

        // `bindBadges` must run before `applyItemState`, which reads the current visibility of the
        // discount and branding badges; in the other order it would use the visibility left by the
        // previously bound item.
        with(item.promotedItem.productItem) {
            bindName(this)
            bindPrices(this)
            bindBadges(this)
            bindFavorite(this)
            applyItemState(this)
            productListener.update(this.meta)
        }
        // Subscribes again on every bind; the previous subscription is disposed first.
        subscribeToRecyclerEvents()
        // Blank or null salary text hides the view.
        salaryView.isVisible = !item.promotedItem.salaryText.isNullOrBlank()
        salaryView.updateText(item.promotedItem.salaryText)
    }

    private fun bindBadges(productItem: ProductItem) {
        with(productItem) {
            badgeView.setupBadge(badge)
            badgeView.isFocusable = true
            val discountPrice = discountBadgePrice
            // The discount badge shows only when the discount text is non-blank and the product
            // has no branding; a non-blank discount on a branded product stays hidden. The `!!`
            // below depends on this blank check.
            val hasDiscountBadge = !discountPrice.isNullOrBlank()
                    && productBranding == null
            discountBadge.isVisible = hasDiscountBadge
            if (hasDiscountBadge) {
                discountBadge.setText(discountPrice!!)
            }
            verifiedIcon.isVisible = showVerified
            brandingBadge.update(productBranding)
        }
    }

    /**
     * The listener is updated with the item's favorite info and metadata before it is attached, so
     * a click reports the item that is currently bound.
     */
    private fun bindFavorite(productItem: ProductItem) = with(productItem) {
        val info = this.favInfo
        favoriteListener.update(this.favInfo, this.meta)
        favoriteButton.setOnClickListener(favoriteListener)
        favoriteButton.isChecked = info.isFavorite
        favoriteButton.isVisible = info.isFavIconShown
        favoriteButton.contentDescription = info.favDescription
    }

    private fun bindName(productItem: ProductItem) {
        nameView.updateText(productItem.name)
    }

    private fun startCarouselAnimation(list: List<ProductItemImage>) {
        // Uses the full list size, which includes the repeated first image.
        autoScroller.prepareAnimation(list.size)
        autoScroller.startAnimation(LinearOutSlowInInterpolator())
    }

    private fun bindPrices(productItem: ProductItem) = with(productItem) {
        priceView.updateText(productItem.price)
        val priceIsBlank = oldPrice.isNullOrBlank()
        // A null or blank old price collapses the view with `GONE`. Otherwise the text is struck
        // through, and this assignment replaces any paint flags the view had before.
        oldPriceView.isGone = priceIsBlank
        if (!priceIsBlank) {
            oldPriceView.updateText(productItem.oldPrice)
            oldPriceView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
        paymentIcon.isVisible = showPayment
    }

    /**
     * Sets the opacity of the carousel and of the texts and icons from the item's transparency
     * model, and shows the viewed mark. For a viewed item the discount and branding badges are
     * hidden. Because their new visibility is ANDed with the current one, this method can only
     * hide them; only a full `bind` shows them again.
     */
    private fun applyItemState(item: ProductItem) {
        imagesPager.alpha = item.transparencyModel.imageCarouselAlpha
        viewedMark.updateVisible(item.isViewed)
        discountBadge.updateVisible(!item.isViewed && discountBadge.isVisible)
        brandingBadge.updateVisible(!item.isViewed && brandingBadge.isVisible)
        // The favorite button, the discount and branding badges and the viewed mark are not in
        // this list, so they keep their own alpha.
        val startAlpha = item.transparencyModel.badgesAndTextsAlpha
        bulkSetAlpha(
            startAlpha,
            nameView,
            priceView,
            oldPriceView,
            badgeView,
            paymentIcon,
            verifiedIcon,
            promotionBorderView,
            salaryView
        )
    }

    private fun subscribeToRecyclerEvents() {
        eventSubscription?.dispose()
        // Keeps only recycler scroll events, subscribes on the computation scheduler and delivers
        // on the main thread, where `autoScroller` is touched. An error is swallowed and ends the
        // stream until the next bind.
        eventSubscription = Flowable.fromPublisher(processor)
            .ofType(ProductUIEvent.RecyclerView::class.java)
            .subscribeOn(yExecutors.computation())
            .observeOn(yExecutors.main())
            .subscribeBy(
                onError = { Unit },
                onNext = { handleRecyclerEvent(it) }
            )
    }

    /**
     * Pauses the carousel while the list scrolls and resumes it when scrolling finishes.
     */
    private fun handleRecyclerEvent(event: ProductUIEvent.RecyclerView) = when (event) {
        is ProductUIEvent.RecyclerView.ScrollStart -> autoScroller.pause()
        is ProductUIEvent.RecyclerView.ScrollFinished -> autoScroller.resume()
    }

    /**
     * Does the same cleanup as `onViewRecycled`, for a holder the adapter could not recycle.
     */
    fun onFailedToRecycle() {
        eventSubscription?.dispose()
        autoScroller.cancelAnimation()
    }

    /**
     * Stops listening to `processor` and cancels the carousel, so a holder that is off screen does
     * not keep animating.
     */
    fun onViewRecycled() {
        eventSubscription?.dispose()
        autoScroller.cancelAnimation()
    }
}
