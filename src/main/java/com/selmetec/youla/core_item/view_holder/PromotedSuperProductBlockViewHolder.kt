/*
 * Shows a promoted product card with an image carousel: a ViewPager2 with swiping turned off,
 * moved page by page by an RTLAutoScrollerAnimator. bind turns the item's image uris into pages
 * and starts the auto-scroll from a posted runnable. It then fills the price, name, badge,
 * favorite and salary views and subscribes to the shared processor, so list scrolling pauses and
 * resumes the carousel. Payload handlers registered in init update the favorite state or
 * transparency without a full rebind. onViewRecycled and onFailedToRecycle dispose the
 * subscription and cancel the animation, so a recycled holder stops reacting to scroll events.
 */
package com.selmetec.youla.core_item.view_holder

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.viewpager2.widget.ViewPager2
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.adapters.item.product.ProductItem
import com.selmetec.youla.adapters.item.product.ProductItemImage
import com.selmetec.youla.adapters.item.product.PromotedSuperProductBlockItem
import com.selmetec.youla.animators.RTLAutoScrollerAnimator
import com.selmetec.youla.core_item.R
import com.selmetec.youla.core_item.adapter.ProductItemImageAdapter
import com.selmetec.youla.core_item.listener.FavoriteListener
import com.selmetec.youla.core_item.listener.ProductListener
import com.selmetec.youla.core_item.models.ProductUIEvent
import com.selmetec.youla.core_item.payload.FavoritePayload
import com.selmetec.youla.core_item.payload.FavoritePayloadHandler
import com.selmetec.youla.core_item.payload.PromotedSuperBlockProductPayload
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

class PromotedSuperProductBlockViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    imageLoader: ImageLoaderProvider,
    private val executors: YExecutors
) : YViewHolder<PromotedSuperProductBlockItem>(
    itemView = inflater.inflate(
        R.layout.item_promoted_super_product_block,
        parent,
        false
    ),
    processor = processor
) {

    private val imagesPager: ViewPager2 = itemView.findViewById(R.id.images_rv)
    private val imageAdapter = ProductItemImageAdapter(processor, imageLoader)
    private val autoScroller: RTLAutoScrollerAnimator
    private val promotionBorderView: View
    private val priceText: TextView
    private val oldPriceText: TextView
    private val nameText: TextView
    private val favoriteButton: FavoriteButtonComponent
    private val rootView : View
    private val favoriteListener: FavoriteListener
    private val productListener: ProductListener
    private val favoritePayloadHandler: FavoritePayloadHandler
    /**
     * Registered once in init, so rebinding never stacks extra callbacks on the pager.
     */
    private val pageCallback: PageChangeCallback
    private val badgeView : YBadgeView
    private val paymentIcon : ImageView
    private val verifiedIcon : ImageView
    private val dateText : TextView
    private val discountBadge : DiscountBadgeView
    private val viewedMark: TextComponent
    private val salaryText: TextComponent
    /**
     * Holds the scroll-event subscription from the latest bind. It is disposed before each new
     * subscription and again on recycle.
     */
    private var subscription: Disposable? = null

    init {
        this.autoScroller = RTLAutoScrollerAnimator(imagesPager)
        this.promotionBorderView = itemView.findViewById(R.id.product_promotion_border_view)
        this.priceText = itemView.findViewById(R.id.price_tv)
        this.oldPriceText = itemView.findViewById(R.id.old_price_tv)
        this.nameText = itemView.findViewById(R.id.name_tv)
        this.favoriteButton = itemView.findViewById(R.id.favorite_iv)
        this.rootView = itemView.findViewById(R.id.root_view)
        this.badgeView = itemView.findViewById(R.id.badge_view)
        this.paymentIcon = itemView.findViewById(R.id.payment_iv)
        this.verifiedIcon = itemView.findViewById(R.id.verified_iv)
        this.dateText = itemView.findViewById(R.id.date_tv)
        this.discountBadge = itemView.findViewById(R.id.discount_badge)
        this.viewedMark = itemView.findViewById(R.id.viewed_mark_tc)
        this.favoriteListener = FavoriteListener(processor)
        this.productListener = ProductListener(processor)
        this.favoritePayloadHandler = FavoritePayloadHandler(favoriteButton, favoriteListener)
        this.salaryText = itemView.findViewById(R.id.salary_text_tv)
        this.pageCallback = PageChangeCallback(processor, this)
        this.imagesPager.registerOnPageChangeCallback(pageCallback)

        with(imagesPager) {
            adapter = imageAdapter
            // With swiping disabled, page changes come only from the auto-scroller.
            isUserInputEnabled = false
            offscreenPageLimit = 1
            clipToOutline = true
        }

        // Each handler casts its payload with as, so a payload of any other type under the same
        // key throws ClassCastException.
        registerHandler(314) { payload ->
            favoritePayloadHandler.handle(payload as FavoritePayload)
        }

        registerHandler(330) { payload ->
            handle(payload as PromotedSuperBlockProductPayload)
        }

        // Ignores the payload and reapplies transparency from holderItem, the item last bound.
        registerHandler(343) {
            applyTransparency(holderItem.promotedItem.productItem)
        }
    }


    inner class PageChangeCallback(
        private val processor: Processor<UIEvent, UIEvent>,
        private val holder: PromotedSuperProductBlockViewHolder
    ) : ViewPager2.OnPageChangeCallback() {
        /**
         * Fires for every page the auto-scroller moves to, sending the position and the adapter
         * count to the processor.
         */
        override fun onPageSelected(position: Int) {
            // itemCount is the adapter count, which includes the repeated first image, so three
            // uris report 4.
            processor.onNext(
                ProductUIEvent.ImageChanged(
                    position = position,
                    itemCount = holder.imageAdapter.itemCount
                )
            )
        }

    }

    private fun bindBadges(productItem: ProductItem){

        with(badgeView) {
            val productBadge = productItem.badge
            setupBadge(productBadge)
            isFocusable = true
        }

        with(discountBadge) {
            val discountPriceBadge = productItem.discountBadgePrice

            // isNullOrBlank treats null, empty and whitespace-only text alike as no discount.
            val existDiscountPriceBadge = !discountPriceBadge.isNullOrBlank()
            visibility = if (existDiscountPriceBadge) View.VISIBLE else View.GONE
            // The text is written only when the badge is shown, so a hidden badge can still hold
            // an earlier item's text.
            if (existDiscountPriceBadge) {
                discountBadge.text = discountPriceBadge
            }
        }

        with(verifiedIcon)
        {
            visibility = if (productItem.showVerified) View.VISIBLE else View.GONE
        }
    }

    private fun bindFavorite(productItem: ProductItem){
        val favoriteInfo = productItem.favInfo
        // The same listener instance is reused across binds. Updating it here makes a later click
        // use this item's favInfo and meta.
        favoriteListener.update(
            favInfo = productItem.favInfo,
            meta = productItem.meta
        )

        favoriteButton.apply {
            setOnClickListener(favoriteListener)
            isChecked = favoriteInfo.isFavorite
            visibility = if (favoriteInfo.isFavIconShown) View.VISIBLE else View.GONE
            contentDescription = favoriteInfo.favDescription
        }
    }

    private fun bindPrices(productItem: ProductItem){
        with(priceText){
            this.updateText(productItem.price)
        }
        with(oldPriceText){
            // With no old price, only visibility changes; the text and paint flags from an earlier
            // bind stay on the hidden view.
            val existOldPrice = !productItem.oldPrice.isNullOrBlank()
            visibility = if(existOldPrice) View.VISIBLE else View.GONE
            if (existOldPrice){
                this.updateText(productItem.oldPrice)
                // The assignment replaces all paint flags with exactly these two rather than
                // adding to the current set.
                paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }
        }

        with(paymentIcon)
        {
            visibility = if (productItem.showPayment) View.VISIBLE else View.GONE
        }

    }


    override fun bind(item : PromotedSuperProductBlockItem){

        // The first image is appended again so the carousel can loop back to it
        val images = item.promotedItem.images
                    .asSequence()
                    .map { uri -> ProductItemImage(imageUrl = uri) }
                    .toList().toMutableList().apply { add(this.first()) }
        // For uris a, b, c the list becomes a, b, c, a, so setItems gets four pages. An empty uri
        // list makes first() throw NoSuchElementException.
        imageAdapter.setItems(images)
        // The whole adapter data set is reported as changed, so every page is rebound.
        imageAdapter.notifyDataSetChanged()
        // Posting defers the start to a later main-thread message, after this bind has finished.
        // The images passed on include the repeated page, so their size is four in the example
        // above.
        itemView.post{
            startAutoScroll(this@PromotedSuperProductBlockViewHolder, images)
        }

        dateText.updateText(item.publicationDate)

        val product = item.promotedItem.productItem
        nameText.updateText(product.name)

        bindPrices(productItem = product)
        bindBadges(productItem = product)
        bindFavorite(productItem = product)

        with(promotionBorderView){
            visibility = if (item.promotedItem.hasBorder){
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        applyTransparency(product)

        // Runs on every bind. The previous subscription is disposed first, so only one stays
        // active per holder.
        subscribeToRecyclerEvents()

        // The listener is updated before it is set on the card, so a click carries this product's
        // meta.
        productListener.update(
            meta = product.meta
        )

        rootView.setOnClickListener(productListener)

        with(salaryText){
            val salary = item.promotedItem.salaryText
            visibility = if (salary.isNullOrBlank()){
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        salaryText.updateText(item.promotedItem.salaryText)
    }

    private fun applyTransparency(item: ProductItem) {
        // The carousel gets its own alpha, separate from the one shared by the texts and badges
        // below. favoriteButton and rootView are in neither group.
        imagesPager.alpha = item.transparencyModel.imageCarouselAlpha
        viewedMark.updateVisible(item.isViewed)

        bulkSetAlpha(
            alpha = item.transparencyModel.badgesAndTextsAlpha,
            priceText,
            nameText,
            oldPriceText,
            dateText,
            discountBadge,
            badgeView,
            paymentIcon,
            verifiedIcon,
            promotionBorderView,
            salaryText
        )
    }

    private fun subscribeToRecyclerEvents() {
        subscription?.dispose()
        // The subscription is made on executors.computation() and results are observed on
        // executors.main(), where pause and resume act on the pager. RecyclerView event subtypes
        // other than these two fall through the when with no effect.
        subscription = Flowable.fromPublisher(processor)
            .ofType(ProductUIEvent.RecyclerView::class.java)
            .subscribeOn(executors.computation())
            .observeOn(executors.main())
            .subscribeBy(onNext = {
                when (it) {
                    is ProductUIEvent.RecyclerView.ScrollStart -> {
                        autoScroller.pause()
                    }
                    is ProductUIEvent.RecyclerView.ScrollFinished -> {
                        autoScroller.resume()
                    }
                }
            }, onError = {

            })
    }

    /**
     * Both recycle paths do the same cleanup. A later bind subscribes again and restarts the
     * animation.
     */
    fun onFailedToRecycle(willRecycle : Boolean)
    {
        subscription?.dispose()
        autoScroller.cancelAnimation()
    }

    fun onViewRecycled()
    {
        subscription?.dispose()
        autoScroller.cancelAnimation()
    }

    private companion object{
        fun startAutoScroll(viewHolder: PromotedSuperProductBlockViewHolder, images: List<ProductItemImage>){
            // The animation is prepared for the page count, repeated page included, and then
            // started with a LinearOutSlowInInterpolator.
            viewHolder.autoScroller.prepareAnimation(images.size)
            viewHolder.autoScroller.startAnimation(LinearOutSlowInInterpolator())
        }

    }

}
