/*
 * Shows one promoted product card in a list: an image carousel that scrolls by itself, prices,
 * badges, a favorite toggle and a salary line. bind fills every view from a
 * PromotedSuperProductListItem, while three registered payload handlers redraw only the favorite
 * state, the whole card, or the alpha levels. Page changes and clicks go out as UIEvents through
 * the shared processor, and the same processor is read back so list scrolling can pause and resume
 * the carousel. onViewRecycled or onFailedToRecycle must be called to dispose that subscription
 * and cancel the animation.
 */
package com.selmetec.youla.presentation.adapters.product.viewholder

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.selmetec.youla.design.view.discount.DiscountBadgeView
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.adapters.product.FavoriteListener
import com.selmetec.youla.presentation.adapters.product.ProductItemImageAdapter
import com.selmetec.youla.presentation.adapters.product.ProductListener
import com.selmetec.youla.presentation.adapters.product.model.ProductItem
import com.selmetec.youla.presentation.adapters.product.model.ProductItemImage
import com.selmetec.youla.presentation.adapters.product.model.ProductUIEvent
import com.selmetec.youla.presentation.adapters.product.model.PromotedProductItem
import com.selmetec.youla.presentation.adapters.product.model.PromotedSuperProductListItem
import com.selmetec.youla.presentation.adapters.product.payload.FavoritePayload
import com.selmetec.youla.presentation.adapters.product.payload.FavoritePayloadHandler
import com.selmetec.youla.presentation.adapters.product.payload.PromotedSuperListProductPayload
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.views.YBadgeView
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import org.reactivestreams.Processor

class PromotedSuperProductListViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    imageLoader: ImageLoader,
    private val yExecutors: YExecutors
) : YViewHolder<PromotedSuperProductListItem>(
    inflater.inflate(R.layout.item_promoted_super_product_list, parent, false),
    processor
) {
    private val imagesPager = itemView.findViewById<ViewPager2>(R.id.images_rv)
    private val imageAdapter = ProductItemImageAdapter(processor, imageLoader)
    /**
     * Pages the carousel on its own; it is prepared with the page count again after each bind.
     */
    private val autoScroller = RTLAutoScrollerAnimator(imagesPager, 0)
    private val rootView = itemView.findViewById<View>(R.id.root_view)
    private val promotionBorderView = itemView.findViewById<View>(R.id.product_promotion_border_view)

    private val badgeView = itemView.findViewById<YBadgeView>(R.id.badge_view)
    private val discountBadge = itemView.findViewById<DiscountBadgeView>(R.id.discount_badge)

    private val priceText = itemView.findViewById<TextView>(R.id.price_tv)
    private val oldPriceText = itemView.findViewById<TextView>(R.id.old_price_tv)
    private val paymentIcon = itemView.findViewById<ImageView>(R.id.payment_iv)
    private val verifiedIcon = itemView.findViewById<ImageView>(R.id.verified_iv)
    private val nameText = itemView.findViewById<TextView>(R.id.name_tv)

    private val favoriteButton = itemView.findViewById<FavoriteButtonComponent>(R.id.favorite_iv)
    private val dateText = itemView.findViewById<TextView>(R.id.date_tv)
    private val viewedMark: TextComponent = itemView.findViewById(R.id.viewed_mark_tc)

    private val favoriteListener = FavoriteListener(processor)
    private val productListener = ProductListener(processor)
    private val favoritePayloadHandler = FavoritePayloadHandler(favoriteButton, favoriteListener)

    private val salaryText = itemView.findViewById<TextComponent>(R.id.salary_text_tv)

    /**
     * The current scroll-event subscription. Each bind replaces it, so one holder keeps only one
     * live listener.
     */
    private var eventSubscription: Disposable? = null

    /**
     * The count includes the appended copy of the first image, so three images give positions 0 to
     * 3 and a count of 4.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            processor.onNext(ProductUIEvent.ImageChanged(position, imageAdapter.itemCount))
        }
    }

    init {
        imagesPager.registerOnPageChangeCallback(pageChangeCallback)
        imagesPager.adapter = imageAdapter
        // Swiping is off, so only autoScroller moves the pages.
        imagesPager.isUserInputEnabled = false
        imagesPager.offscreenPageLimit = 1
        // Clips child views to the root view's outline.
        rootView.clipToOutline = true

        // The "H,6:3" ratio sets the height from the width, so on tablets in landscape the pager
        // is half as tall as it is wide.
        if (imagesPager.context.isTabletAndLandscape()) {
            (imagesPager.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "H,6:3"
        }

        // payload handlers: favorite state, whole item update, transparency
        registerHandler(314) { favoritePayloadHandler.handle((it as FavoritePayload).newValue) }
        registerHandler(329) { bindPayload(it as PromotedSuperListProductPayload) }
        // Reads holderItem rather than a payload value, so the alpha levels come from the item
        // stored by the last bind.
        registerHandler(343) { applyTransparency(holderItem.promotedItem.productItem) }
    }

    /**
     * A full rebind, which also reloads the images, restarts the carousel and resubscribes to
     * scroll events.
     */
    private fun bindPayload(payload: PromotedSuperListProductPayload) {
        bind(payload.newValue)
    }

    private fun bindBadges(productItem: ProductItem) {
        badgeView.setupBadge(productItem.badge)
        badgeView.isFocusable = true

        // A null or blank discount hides the badge. The text is set only after this check, so the
        // !! never sees null.
        val isDiscountEmpty = productItem.discountBadgePrice.isNullOrBlank()
        discountBadge.isVisible = !isDiscountEmpty

        if (!isDiscountEmpty) {
            discountBadge.text = productItem.discountBadgePrice!!
        }

        verifiedIcon.isVisible = productItem.showVerified
    }

    /**
     * The same listener instance is reused across binds, so it gets the new favInfo and meta
     * before being attached again.
     */
    private fun bindFavorite(productItem: ProductItem) {
        val favInfo = productItem.favInfo
        favoriteListener.update(favInfo, productItem.meta)
        favoriteButton.setOnClickListener(favoriteListener)
        favoriteButton.isChecked = favInfo.isFavorite
        favoriteButton.isVisible = favInfo.isFavIconShown
        favoriteButton.contentDescription = favInfo.favDescription
    }

    private fun bindImages(promotedItem: PromotedProductItem) {
        val images = promotedItem.images.map { ProductItemImage(it) }
        // the first image is appended again so the auto-scroll can loop back to it
        val imagesCopy = mutableListOf<ProductItemImage>()
        imagesCopy.addAll(images)
        // Needs at least one image, because first() on an empty list throws. For [A, B, C] the
        // pager gets [A, B, C, A], so the last page looks the same as the first and the scroll can
        // wrap around.
        imagesCopy.add(images.first())
        imageAdapter.setItems(imagesCopy)
        imageAdapter.notifyDataSetChanged()

        // Posting waits until the pager has laid out the new pages before the animation is sized
        // and started.
        itemView.post {
            autoScroller.prepareAnimation(imagesCopy.size)
            autoScroller.startAnimation(LinearOutSlowInInterpolator())
        }
    }

    private fun bindPrices(productItem: ProductItem) {
        priceText.updateText(productItem.price)
        // The old price is hidden when null or blank. The strike-through is applied only when it
        // is shown, and assigning paintFlags replaces the earlier flags instead of adding to them.
        oldPriceText.isGone = productItem.oldPrice.isNullOrBlank()

        if (!productItem.oldPrice.isNullOrBlank()) {
            oldPriceText.updateText(productItem.oldPrice)
            oldPriceText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }

        paymentIcon.isVisible = productItem.showPayment
    }

    /**
     * The discount badge stays visible only if the item is unviewed and bindBadges already showed
     * it. So a transparency-only payload can hide the badge but never show it again; a full bind
     * is needed for that.
     */
    private fun applyTransparency(productItem: ProductItem) {
        imagesPager.alpha = productItem.transparencyModel.imageCarouselAlpha
        viewedMark.updateVisible(productItem.isViewed)
        discountBadge.updateVisible(!productItem.isViewed && discountBadge.isVisible)

        val alpha = productItem.transparencyModel.badgesAndTextsAlpha
        // One alpha value is applied to all of the text, icon, badge and border views.
        bulkSetAlpha(
            alpha,
            priceText,
            nameText,
            oldPriceText,
            dateText,
            paymentIcon,
            verifiedIcon,
            badgeView,
            promotionBorderView,
            salaryText
        )
    }

    /**
     * Disposes the old subscription before subscribing again. Events are filtered to the
     * RecyclerView type and delivered on the main executor, where the animator is touched.
     * ScrollStart pauses the carousel, ScrollFinished resumes it, and errors are dropped by the
     * empty handler.
     */
    private fun subscribeToRecyclerEvents() {
        eventSubscription?.dispose()
        eventSubscription = Flowable.fromPublisher(processor)
            .ofType(ProductUIEvent.RecyclerView::class.java)
            .subscribeOn(yExecutors.computation())
            .observeOn(yExecutors.main())
            .subscribeBy(
                onError = { },
                onNext = {
                    when (it) {
                        is ProductUIEvent.RecyclerView.ScrollStart -> autoScroller.pause()
                        is ProductUIEvent.RecyclerView.ScrollFinished -> autoScroller.resume()
                    }
                }
            )
    }

    /**
     * Same teardown as onViewRecycled: it stops event delivery and the carousel animation.
     */
    fun onFailedToRecycle() {
        eventSubscription?.dispose()
        autoScroller.cancelAnimation()
    }

    fun onViewRecycled() {
        eventSubscription?.dispose()
        autoScroller.cancelAnimation()
    }

    /**
     * Order matters: bindBadges has to run before applyTransparency, which reads the discount
     * badge's visibility. The item is stored as the root view's tag next to the click listener.
     */
    override fun bind(item: PromotedSuperProductListItem) {
        dateText.updateText(item.publicationDate)
        val promotedItem = item.promotedItem
        bindImages(promotedItem)

        val productItem = promotedItem.productItem
        nameText.updateText(productItem.name)
        bindPrices(productItem)
        bindBadges(productItem)
        bindFavorite(productItem)
        promotionBorderView.isVisible = item.promotedItem.hasBorder

        applyTransparency(productItem)

        productListener.update(productItem.meta)
        rootView.setOnClickListener(productListener)
        rootView.setTag(item)

        // Subscribes again on every bind, because recycling disposed the earlier subscription.
        subscribeToRecyclerEvents()

        // A null or blank salary hides the view, but updateText is still called with that value.
        salaryText.isVisible = !item.promotedItem.salaryText.isNullOrBlank()
        salaryText.updateText(item.promotedItem.salaryText)
    }
}
