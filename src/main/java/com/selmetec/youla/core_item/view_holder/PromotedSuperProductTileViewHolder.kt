/*
 * Shows a promoted super product tile: an auto-scrolling image carousel plus name, prices, badges,
 * favorite button and salary text. bind() builds the carousel pages, starts the auto-scroll once
 * the view's queue reaches it, fills the views from the product item and subscribes to the shared
 * event processor. That processor carries page-change events out and recycler scroll events in,
 * which pause and resume the carousel. Payload handlers registered in init update parts of the
 * tile without a full bind. onViewRecycled and onFailedToRecycle dispose the subscription and
 * cancel the animation.
 */
package com.selmetec.youla.core_item.view_holder

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.viewpager2.widget.ViewPager2

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.adapters.item.product.ProductItem
import com.selmetec.youla.adapters.item.product.ProductItemImage
import com.selmetec.youla.adapters.item.product.PromotedProductTileItem
import com.selmetec.youla.animators.RTLAutoScrollerAnimator
import com.selmetec.youla.core_item.R
import com.selmetec.youla.core_item.adapter.ProductItemImageAdapter
import com.selmetec.youla.core_item.listener.FavoriteListener
import com.selmetec.youla.core_item.listener.ProductListener
import com.selmetec.youla.core_item.models.ProductUIEvent
import com.selmetec.youla.core_item.payload.FavoritePayload
import com.selmetec.youla.core_item.payload.FavoritePayloadHandler
import com.selmetec.youla.core_item.payload.PromotedSuperTileProductPayload
import com.selmetec.youla.core_item.views.BrandingBadgeView
import com.selmetec.youla.design.component.FavoriteButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.YExecutors
import com.selmetec.youla.base.utils.ktx.bulkSetAlpha
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.ktx.updateVisible
import com.selmetec.youla.views.YBadgeView
import com.selmetec.youla.design.view.discount.DiscountBadgeView

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import org.reactivestreams.Processor

class PromotedSuperProductTileViewHolder constructor(
    inflater: LayoutInflater,
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    imageLoader : ImageLoaderProvider,
    private val executors: YExecutors,
    private val favoriteListener: FavoriteListener,
    private val productListener: ProductListener
) : YViewHolder<PromotedProductTileItem.Super>(
    inflater.inflate(
        R.layout.item_promoted_super_product_tile,
        parent,
        false
    ),
    processor
) {

    private val imagesPager = itemView.findViewById<ViewPager2>(R.id.images_rv)
    internal val imageAdapter = ProductItemImageAdapter(processor, imageLoader)
    private val autoScroller = RTLAutoScrollerAnimator(imagesPager)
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
    private val favoritePayloadHandler = FavoritePayloadHandler(favoriteButton, favoriteListener)
    private val brandingBadge: BrandingBadgeView = itemView.findViewById(R.id.branding_badge)
    private val viewedMark: TextComponent = itemView.findViewById(R.id.viewed_mark_tc)
    private val salaryText: TextComponent = itemView.findViewById(R.id.salary_text_tv)

    private var subscription: Disposable? = null
    /**
     * Reports each selected page with the adapter's item count. That count includes the copy of
     * the first image appended in bind, so a product with 3 images reports positions out of 4.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback(){
        override fun onPageSelected(position: Int) {
            processor.onNext(ProductUIEvent.ImageChanged(position, imageAdapter.itemCount))
        }
    }


    init {
        imagesPager.registerOnPageChangeCallback(pageChangeCallback)
        imagesPager.adapter = imageAdapter

        // With swipes turned off, pages change only through the auto-scroller.
        imagesPager.isUserInputEnabled = false
        imagesPager.offscreenPageLimit = 1
        rootView.clipToOutline = true
        brandingBadge.imageLoader = { imageView, url -> imageLoader.loadImageRounded(imageView, url) }

        // The payload is cast without a check, so any other payload type under this key throws
        // ClassCastException.
        registerHandler(314) { payload ->
            favoritePayloadHandler.handle(payload as FavoritePayload)
        }
        registerHandler(328) { payload ->
            handle(payload as PromotedSuperTileProductPayload)
        }

        // Reads holderItem, so it relies on bind having run for this holder first.
        registerHandler(343) {
            updateVisibility(holderItem.promotedItem.productItem)
        }
    }

    /**
     * The size passed to prepareAnimation is the padded list size, which counts the repeated first
     * image.
     */
    private fun startCarouselAnimation(holder: PromotedSuperProductTileViewHolder, items: List<ProductItemImage>) {
        holder.autoScroller.prepareAnimation(items.size)
        holder.autoScroller.startAnimation(LinearOutSlowInInterpolator())
    }

    private fun updateBadges(productItem: ProductItem) {
        badgeView.setupBadge(productItem.badge)
        badgeView.isFocusable = true

        // The discount badge needs a non-blank discount price and no branding. For example, "-20%"
        // with null branding shows the badge, but the same price with a branding hides it.
        val discountPriceExists = productItem.discountBadgePrice.isNullOrBlank().not()

        val hadSale = discountPriceExists && productItem.productBranding == null

        discountBadge.isVisible = hadSale

        if (hadSale) {
            discountBadge.text = productItem.discountBadgePrice
        }

        verifiedIcon.isVisible = productItem.showVerified

        brandingBadge.update(productItem.productBranding)
    }

    private fun updateFavorite(productItem: ProductItem) {
        val favoriteInfo = productItem.favInfo
        favoriteListener.update(productItem.favInfo, productItem.meta)
        favoriteButton.setOnClickListener(favoriteListener)
        favoriteButton.isChecked = favoriteInfo.isFavorite
        favoriteButton.isVisible = favoriteInfo.isFavIconShown
        favoriteButton.contentDescription = favoriteInfo.favDescription
    }

    private fun updatePrices(productItem: ProductItem) {
        priceView.updateText(productItem.price)

        // The paint flags are set to exactly strike-through plus anti-alias, replacing any flags
        // the view had before.
        val oldPriceVisible: Boolean = productItem.oldPrice.isNullOrBlank().not()
        oldPriceView.isVisible = oldPriceVisible

        if (oldPriceVisible) {
            oldPriceView.updateText(productItem.oldPrice)
            oldPriceView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
        paymentIcon.isVisible = productItem.showPayment
    }

    /**
     * The discount and branding badges read their current visibility, so this must run after
     * updateBadges. A viewed item hides both badges. Once hidden, they stay hidden until
     * updateBadges sets them again.
     */
    private fun updateVisibility(item: ProductItem){
        imagesPager.alpha = item.transparencyModel.imageCarouselAlpha

        viewedMark.updateVisible(item.isViewed)
        discountBadge.updateVisible(item.isViewed.not() && discountBadge.isVisible)
        brandingBadge.updateVisible(item.isViewed.not() && brandingBadge.isVisible)

        bulkSetAlpha(
            item.transparencyModel.badgesAndTextsAlpha,
            nameView,
            priceView,
            oldPriceView,
            badgeView,
            paymentIcon,
            verifiedIcon,
            promotionBorderView,
            salaryText
        )
    }

    /**
     * Disposing the previous subscription first keeps repeated binds from stacking subscribers on
     * the shared processor. Only RecyclerView events pass the filter: ScrollStart pauses the
     * carousel and ScrollFinished resumes it. An error ends the subscription with no other effect.
     */
    private fun subscribeToRecyclerEvents() {
        subscription?.dispose()
        subscription = Flowable.fromPublisher(processor)
            .ofType(ProductUIEvent.RecyclerView::class.java)
            .subscribeOn(executors.computation())
            .observeOn(executors.main())
            .subscribeBy(
                onNext = { event ->
                    when (event) {
                        is ProductUIEvent.RecyclerView.ScrollStart -> autoScroller.pause()
                        is ProductUIEvent.RecyclerView.ScrollFinished -> autoScroller.resume()
                    }
                },
                onError = { }
            )
    }

    /**
     * Performs the same cleanup as onViewRecycled, so a holder that fails to recycle leaves no
     * live subscription or running animation.
     */
    fun onFailedToRecycle() {
        subscription?.dispose()
        autoScroller.cancelAnimation()
    }

    fun onViewRecycled() {
        subscription?.dispose()
        autoScroller.cancelAnimation()
    }

    override fun bind(item: PromotedProductTileItem.Super) {
        val images = item.promotedItem.images
            .asSequence()
            .map { ProductItemImage(it) }
            .toList()
        // The page list ends with a copy of the first image, so images A, B, C become pages A, B,
        // C, A. An empty image list makes first() throw NoSuchElementException.
        val resImages = mutableListOf<ProductItemImage>()
            .apply {
                addAll(images)
                add(images.first())
            }.toList()

        imageAdapter.items = resImages
        // notifyDataSetChanged is needed so the pager redraws its pages after the list is
        // replaced.
        imageAdapter.notifyDataSetChanged()

        // Posting defers the start until the view's message queue reaches it, after bind has
        // returned.
        itemView.post { startCarouselAnimation(this, resImages) }

        // rootContentPadding is a dimension resource id. Its pixel size is applied equally on all
        // four sides.
        val padding = rootView.resources.getDimensionPixelSize(item.rootContentPadding)
        rootView.setOnClickListener(productListener)
        rootView.setBackgroundResource(item.backgroundRes)
        rootView.setPadding(padding, padding, padding, padding)
        promotionBorderView.isVisible = item.promotedItem.hasBorder

        val productItem = item.promotedItem.productItem
        updateName(productItem)
        updatePrices(productItem)
        updateBadges(productItem)
        updateFavorite(productItem)
        // This runs after updateBadges because it reads the badge visibility set there.
        updateVisibility(productItem)
        productListener.update(productItem.meta)
        // Subscribing again on every bind replaces the subscription that onViewRecycled disposed.
        subscribeToRecyclerEvents()

        // A null or blank salary text hides the view, but the text is still passed to updateText.
        salaryText.isVisible = item.promotedItem.salaryText.isNullOrBlank().not()
        salaryText.updateText(item.promotedItem.salaryText)
    }

    private fun updateName(productItem: ProductItem) {
        nameView.updateText(productItem.name)
    }
}
