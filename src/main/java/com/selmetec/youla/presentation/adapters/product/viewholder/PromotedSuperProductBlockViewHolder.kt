/*
 * Binds a promoted product block into a list row: a non-swipeable image carousel that scrolls by
 * itself, plus name, prices, badges, favorite button, border, salary text and transparency. bind
 * fills the image adapter, posts the start of the auto-scroll animation, fills the views through
 * the private helpers, and subscribes to the shared processor so that list scroll events pause and
 * resume the carousel. The same processor receives image-change, favorite and click events from
 * the listeners. Payload handlers registered in init update favorite state, a block payload, or
 * transparency alone without a full bind. The subscription and animation started in bind stay
 * alive until onViewRecycled or onFailedToRecycle runs.
 */
package com.selmetec.youla.presentation.adapters.product.viewholder

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.selmetec.youla.presentation.adapters.product.model.PromotedSuperProductBlockItem
import com.selmetec.youla.presentation.adapters.product.payload.FavoritePayload
import com.selmetec.youla.presentation.adapters.product.payload.FavoritePayloadHandler
import com.selmetec.youla.presentation.adapters.product.payload.PromotedSuperBlockProductPayload
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.views.YBadgeView
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import org.reactivestreams.Processor

class PromotedSuperProductBlockViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    imageLoader: ImageLoader,
    yExecutors: YExecutors
) : YViewHolder<PromotedSuperProductBlockItem>(
    inflater.inflate(R.layout.item_promoted_super_product_block, parent, false),
    processor
) {

    /**
     * Holds the scroll-event subscription made in subscribeToRecyclerEvents; it is replaced on
     * every bind and disposed on recycle.
     */
    private var disposable: Disposable? = null
    private val executors = yExecutors
    private val viewPager = itemView.findViewById<ViewPager2>(R.id.images_rv)
    internal val imageAdapter = ProductItemImageAdapter(processor, imageLoader)
    private val autoScroller = RTLAutoScrollerAnimator(viewPager, 0)
    private val productBorderView: View = itemView.findViewById(R.id.product_promotion_border_view)
    private val priceText: TextView = itemView.findViewById(R.id.price_tv)
    private val oldPriceText: TextView = itemView.findViewById(R.id.old_price_tv)
    private val nameText: TextView = itemView.findViewById(R.id.name_tv)
    private val favoriteButton: FavoriteButtonComponent = itemView.findViewById(R.id.favorite_iv)
    private val rootView: View = itemView.findViewById(R.id.root_view)
    private val badgeView: YBadgeView = itemView.findViewById(R.id.badge_view)
    private val paymentIcon: ImageView = itemView.findViewById(R.id.payment_iv)
    private val verifiedIcon: ImageView = itemView.findViewById(R.id.verified_iv)
    private val dateText: TextView = itemView.findViewById(R.id.date_tv)
    private val discountBadge: DiscountBadgeView = itemView.findViewById(R.id.discount_badge)
    private val viewedMarkText: TextComponent = itemView.findViewById(R.id.viewed_mark_tc)

    private val favoriteListener = FavoriteListener(processor)
    private val productListener = ProductListener(processor)
    private val favoritePayloadHandler = FavoritePayloadHandler(favoriteButton, favoriteListener)

    private val salaryTextComponent: TextComponent = itemView.findViewById(R.id.salary_text_tv)

    /**
     * Sends each selected page together with the adapter's item count, which includes the
     * duplicated first image. For example, 3 product images give a count of 4, and the last
     * position, 3, shows the first image again.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            processor.onNext(
                ProductUIEvent.ImageChanged(
                    position,
                    imageAdapter.itemCount
                )
            )
        }
    }

    init {
        viewPager.apply {
            registerOnPageChangeCallback(pageChangeCallback)
            adapter = imageAdapter
            // Swiping is disabled, so the autoScroller is the only thing that changes pages.
            setUserInputEnabled(false)
            offscreenPageLimit = 1
            clipToOutline = true
        }

        // On tablets in landscape, this ratio makes ConstraintLayout compute the carousel height
        // from its width, so the height is half the width.
        if (viewPager.context.isTabletAndLandscape()) {
            (viewPager.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "H,6:3"
        }

        // Each handler casts its payload, so a payload of another type under the same key throws
        // ClassCastException.
        registerHandler(314) { favoritePayloadHandler.handle((it as (FavoritePayload)).newValue) }
        registerHandler(330) { handle(it as PromotedSuperBlockProductPayload) }
        // Reapplies only the alpha values and viewed mark from the currently bound item, leaving
        // the carousel and texts untouched.
        registerHandler(343) { bindTransparency(holderItem.promotedItem.productItem)}

    }

    private fun bindBadges(productItem: ProductItem) {
        badgeView.setupBadge(productItem.badge)
        badgeView.setFocusable(true)
        val discountBadgePrice = productItem.discountBadgePrice
        // A null, empty or whitespace-only discount hides the badge.
        if (!discountBadgePrice.isNullOrBlank()) {
            discountBadge.visibility = View.VISIBLE
            discountBadge.setText(discountBadgePrice)
        } else {
            discountBadge.visibility = View.GONE
        }

        verifiedIcon.visibility = if (productItem.showVerified) View.VISIBLE else View.GONE
    }

    private fun bindFavorite(productItem: ProductItem) {
        val favInfo = productItem.favInfo
        // The listener is updated before it is attached, so a click reports the favorite info and
        // meta of the item being bound, not of an earlier one.
        favoriteListener.update(productItem.favInfo, productItem.meta)
        favoriteButton.setOnClickListener(favoriteListener)
        favoriteButton.isChecked = favInfo.isFavorite
        favoriteButton.visibility = if (favInfo.isFavIconShown) VISIBLE else GONE
        favoriteButton.contentDescription = favInfo.favDescription
    }

    private fun bindPrices(productItem: ProductItem) {
        priceText.updateText(productItem.price)

        val shouldShowOldPrice = !productItem.oldPrice.isNullOrBlank()
        oldPriceText.visibility = if (shouldShowOldPrice) VISIBLE else GONE
        if (shouldShowOldPrice) {
            oldPriceText.updateText(productItem.oldPrice)
            // The strike-through flag is set only when the old price is shown. Assigning the flags
            // replaces any paint flags the view had before.
            oldPriceText.paintFlags = (
                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    )
        }

        paymentIcon.visibility = if (productItem.showPayment) VISIBLE else GONE
    }

    /**
     * The carousel uses its own alpha, while every text, badge, icon, the border and the salary
     * text share badgesAndTextsAlpha.
     */
    private fun bindTransparency(item: ProductItem) = with(item.transparencyModel) {
        viewPager.alpha = imageCarouselAlpha
        viewedMarkText.updateVisible(item.isViewed)
        bulkSetAlpha(item.transparencyModel.badgesAndTextsAlpha,
            priceText, nameText, oldPriceText, dateText,
            discountBadge, badgeView, paymentIcon, verifiedIcon, productBorderView,
            salaryTextComponent
        )
    }

    // pauses the image auto-scroll while the list is being scrolled
    private fun subscribeToRecyclerEvents() {
        // Disposing first keeps repeated binds of the same holder from stacking subscriptions that
        // would each pause and resume the scroller.
        disposable?.dispose()
        // The filtering runs on the computation executor, and events are delivered on the main
        // executor so that the animator is only touched on the main thread.
        disposable =  Flowable.fromPublisher(processor)
            .ofType(ProductUIEvent.RecyclerView::class.java)
            .subscribeOn(executors.computation())
            .observeOn(executors.main())
            .subscribeBy(onNext = { event ->
                when (event) {
                    is ProductUIEvent.RecyclerView.ScrollStart -> { autoScroller.pause() }
                    is ProductUIEvent.RecyclerView.ScrollFinished -> { autoScroller.resume() }
                }
            }, onError = {})
    }

    /**
     * Does the same cleanup as onViewRecycled, so a view that fails to recycle does not keep an
     * animation or subscription running.
     */
    fun onFailedToRecycle() {
        disposable?.dispose()
        autoScroller.cancelAnimation()
    }

    fun onViewRecycled() {
        disposable?.dispose()
        autoScroller.cancelAnimation()
    }

    override fun bind(item: PromotedSuperProductBlockItem) {
        val promotedItem = item.promotedItem
        // Each image is wrapped in a ProductItemImage. The list must not be empty, because
        // images.first() below throws on an empty list.
        val images = promotedItem.images.asSequence().map { ProductItemImage(it) }.toList()
        // the first image is appended once more after the last one
        val newImages = ArrayList(images)
        // With images [A, B, C], the adapter gets [A, B, C, A], and the size 4 is passed to
        // prepareAnimation.
        newImages.add(images.first())
        imageAdapter.setItems(newImages)
        imageAdapter.notifyDataSetChanged()

        with(itemView) {
            // Posting defers the animation setup until after the work already queued for this
            // view, which runs after the dataset change above.
            post {
                autoScroller.prepareAnimation(newImages.size)
                autoScroller.startAnimation(LinearOutSlowInInterpolator())
            }
        }

        dateText.updateText(item.publicationDate)

        val productItem = promotedItem.productItem
        nameText.updateText(productItem.name)
        bindPrices(productItem)
        bindBadges(productItem)
        bindFavorite(productItem)
        // The border visibility comes from the promoted item, while its alpha is set later in
        // bindTransparency.
        productBorderView.visibility = if (promotedItem.hasBorder) View.VISIBLE else View.GONE

        bindTransparency(productItem)

        // The subscription is made on every bind; the call disposes the previous one first.
        subscribeToRecyclerEvents()

        // Updated before it is attached, like the favorite listener, so a row click carries this
        // item's meta.
        productListener.update(productItem.meta)
        rootView.setOnClickListener(productListener)

        val salaryText = promotedItem.salaryText
        // Blank or null salary text hides the component. The text is still assigned below, even
        // when the component is hidden.
        salaryTextComponent.visibility = if (!salaryText.isNullOrBlank()) View.VISIBLE else View.GONE

        salaryTextComponent.updateText(promotedItem.salaryText)
    }
}
