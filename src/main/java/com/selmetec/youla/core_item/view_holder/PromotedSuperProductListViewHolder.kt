/*
 * Shows one promoted product as a card with an auto-scrolling image carousel, and sends page
 * changes into a shared event processor that its click listeners also use. Construction inflates
 * the layout, connects the ViewPager2 to an image adapter and registers payload handlers under
 * numeric keys. bind then fills in the text, prices, badges, favorite state, transparency and
 * carousel. Scroll events read back from the same processor pause and resume the carousel.
 * onViewRecycled or onFailedToRecycle tear the subscription and animation down, and each new bind
 * disposes the previous subscription before it subscribes again.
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
import com.selmetec.youla.adapters.item.product.PromotedProductItem
import com.selmetec.youla.adapters.item.product.PromotedSuperProductListItem
import com.selmetec.youla.animators.RTLAutoScrollerAnimator
import com.selmetec.youla.core_item.R
import com.selmetec.youla.core_item.adapter.ProductItemImageAdapter
import com.selmetec.youla.core_item.listener.FavoriteListener
import com.selmetec.youla.core_item.listener.ProductListener
import com.selmetec.youla.core_item.models.ProductUIEvent
import com.selmetec.youla.core_item.payload.FavoritePayload
import com.selmetec.youla.core_item.payload.FavoritePayloadHandler
import com.selmetec.youla.core_item.payload.PromotedSuperListProductPayload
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

class PromotedSuperProductListViewHolder private constructor(
    itemView: View,
    eventProcessor: Processor<UIEvent, UIEvent>,
    imageLoader: ImageLoaderProvider,
    private val executors: YExecutors
) : YViewHolder<PromotedSuperProductListItem>(itemView, eventProcessor) {

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the item view itself.
     */
    constructor(
        inflater: LayoutInflater,
        parent: ViewGroup,
        eventProcessor: Processor<UIEvent, UIEvent>,
        imageLoader: ImageLoaderProvider,
        executors: YExecutors
    ) : this(
        itemView = inflater.inflate(
            R.layout.item_promoted_super_product_list, parent, false
        ),
        eventProcessor = eventProcessor,
        imageLoader = imageLoader,
        executors = executors
    )

    /**
     * Live subscription to RecyclerView scroll events. It is replaced on every bind and disposed
     * when the view is recycled.
     */
    private var eventSubscription: Disposable? = null
    private val imagesPager = itemView.findViewById<ViewPager2>(R.id.images_rv)
    /**
     * Its itemCount includes the duplicated first image that bindImages appends.
     */
    internal val imageAdapter: ProductItemImageAdapter = ProductItemImageAdapter(
        eventProcessor,
        imageLoader
    )
    private val autoScroller = RTLAutoScrollerAnimator(imagesPager)
    private val rootView = itemView.findViewById<View>(R.id.root_view)
    private val borderView = itemView.findViewById<View>(R.id.product_promotion_border_view)
    private val badgeView: YBadgeView = itemView.findViewById(R.id.badge_view)
    private val discountBadgeView: DiscountBadgeView = itemView.findViewById(R.id.discount_badge)
    private val priceView: TextView = itemView.findViewById(R.id.price_tv)
    private val oldPriceView: TextView = itemView.findViewById(R.id.old_price_tv)
    private val paymentIconView: ImageView = itemView.findViewById(R.id.payment_iv)
    private val verifiedIconView: ImageView = itemView.findViewById(R.id.verified_iv)
    private val nameView: TextView = itemView.findViewById(R.id.name_tv)
    private val favoriteButton = itemView.findViewById<FavoriteButtonComponent>(R.id.favorite_iv)
    private val dateView = itemView.findViewById<TextView>(R.id.date_tv)
    private val viewedMarkComponent: TextComponent = itemView.findViewById(R.id.viewed_mark_tc)

    private val favoriteListener = FavoriteListener(eventProcessor)
    private val productListener = ProductListener(eventProcessor)
    private val favoritePayloadHandler = FavoritePayloadHandler(favoriteButton, favoriteListener)
    private val salaryTextComponent: TextComponent = itemView.findViewById(R.id.salary_text_tv)

    /**
     * Reports each selected page with the adapter's current count. For example, three product
     * images give a count of 4 and positions 0 to 3.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            eventProcessor.onNext(
                ProductUIEvent.ImageChanged(position, imageAdapter.itemCount)
            )
        }
    }

    init {
        imagesPager.registerOnPageChangeCallback(pageChangeCallback)
        imagesPager.adapter = imageAdapter
        // With user swiping disabled, pages change only when the code moves the pager, which here
        // is the auto-scroller.
        imagesPager.isUserInputEnabled = false
        // Keeps one neighbouring page bound on each side so the next image is ready when the
        // animator moves to it.
        imagesPager.offscreenPageLimit = 1
        // Clips child views to the root view's outline.
        rootView.clipToOutline = true

        // Handlers are keyed by payload id. Each cast assumes the payload sent under that key has
        // the matching type, and otherwise it throws ClassCastException.
        registerHandler(314) {
            with(favoritePayloadHandler) {
                handle(it as FavoritePayload)
            }
        }

        registerHandler(329) {
            onPayloadUpdate(payload = it as PromotedSuperListProductPayload)
        }

        // Re-applies only visibility and alpha from the currently bound item, without a full
        // rebind.
        registerHandler(343) {
            bindVisibilityAndAlpha(holderItem.promotedItem.productItem)
        }
    }

    private fun bindBadges(productItem: ProductItem) {
        badgeView.setupBadge(productItem.badge)
        badgeView.isFocusable = true

        // A null or blank discount hides the badge, and a non-blank one shows it with that text.
        productItem.discountBadgePrice
            .also {
                if (it.isNullOrBlank()) {
                    discountBadgeView.visibility = View.GONE
                } else {
                    discountBadgeView.visibility = View.VISIBLE
                    discountBadgeView.setText(it)
                }
            }

        verifiedIconView.visibility = if (productItem.showVerified) View.VISIBLE else View.GONE
    }

    private fun bindFavorite(productItem: ProductItem) {
        val favInfo = productItem.favInfo
        // The same listener object is reused across binds, so it must be refreshed with this
        // item's favorite info and meta before it is attached.
        favoriteListener.update(
            productItem.favInfo,
            productItem.meta
        )
        favoriteButton.setOnClickListener(favoriteListener)
        favoriteButton.setChecked(favInfo.isFavorite)
        favoriteButton.visibility = if (favInfo.isFavIconShown) View.VISIBLE else View.GONE
        favoriteButton.contentDescription = favInfo.favDescription
    }

    /**
     * An item with no images makes first() throw NoSuchElementException, so at least one image is
     * required. For images A, B, C the adapter receives A, B, C, A, which is four items.
     */
    private fun bindImages(promotedItem: PromotedProductItem) {
        // the first image is appended again at the end of the carousel
        val images = promotedItem.images
            .map { ProductItemImage(it) }
            .toList()
            .let {
                ArrayList<ProductItemImage>().apply {
                    addAll(it)
                    add(it.first())
                }
            }
        imageAdapter.setItems(images)
        imageAdapter.notifyDataSetChanged()

        // Posting defers the animation until after the pager has processed the new items.
        itemView.post {
            startImageAnimation(images)
        }
    }

    private fun bindPrices(productItem: ProductItem) {
        priceView.updateText(productItem.price)
        productItem.oldPrice
            .also {
                if (it.isNullOrBlank()) {
                    oldPriceView.visibility = View.GONE
                } else {
                    oldPriceView.visibility = View.VISIBLE
                    oldPriceView.updateText(productItem.oldPrice)
                    // Assigning paintFlags replaces any flags already set, leaving only
                    // anti-aliasing and strike-through.
                    oldPriceView.paintFlags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }

        paymentIconView.visibility = if (productItem.showPayment) View.VISIBLE else View.GONE
    }

    private fun bindVisibilityAndAlpha(productItem: ProductItem) {
        imagesPager.alpha = productItem.transparencyModel.imageCarouselAlpha
        viewedMarkComponent.updateVisible(productItem.isViewed)
        // Reads the visibility that bindBadges just set. Because of this, bindBadges must run
        // before this method inside bind, and handler 343 relies on the visibility left by the
        // last bind.
        discountBadgeView.updateVisible(!productItem.isViewed && discountBadgeView.visibility == View.VISIBLE)
        bulkSetAlpha(
            productItem.transparencyModel.badgesAndTextsAlpha,
            priceView, nameView, oldPriceView, dateView, paymentIconView,
            verifiedIconView, badgeView, borderView, salaryTextComponent
        )
    }

    /**
     * Disposing first keeps repeated binds of a recycled holder from stacking subscriptions on the
     * shared processor.
     */
    private fun subscribeRecyclerEvents() {
        eventSubscription?.dispose()
        // Events are filtered off the main thread but handled on it, because the auto-scroller
        // drives a view. Other RecyclerView event types fall through the when and do nothing.
        eventSubscription = Flowable.fromPublisher(processor)
            .ofType(ProductUIEvent.RecyclerView::class.java)
            .subscribeOn(executors.computation())
            .observeOn(executors.main())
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
     * Performs the same teardown as onViewRecycled.
     */
    fun onFailedToRecycle(willRecycle: Boolean) {
        eventSubscription?.dispose()
        autoScroller.cancelAnimation()
    }

    fun onViewRecycled() {
        eventSubscription?.dispose()
        autoScroller.cancelAnimation()
    }

    /**
     * Order matters here. bindBadges precedes bindVisibilityAndAlpha, and every call rebuilds the
     * carousel and resubscribes to scroll events.
     */
    override fun bind(item: PromotedSuperProductListItem) {
        dateView.updateText(item.publicationDate)

        val promotedItem = item.promotedItem
        bindImages(promotedItem)

        val productItem = promotedItem.productItem
        nameView.updateText(productItem.name)
        bindPrices(productItem)
        bindBadges(productItem)
        bindFavorite(productItem)
        borderView.visibility = if (item.promotedItem.hasBorder) View.VISIBLE else View.GONE
        bindVisibilityAndAlpha(productItem)

        productListener.update(productItem.meta)
        rootView.setOnClickListener(productListener)
        // Stores the whole bound item on the root view's tag.
        rootView.tag = item
        subscribeRecyclerEvents()
        salaryTextComponent.visibility =
            if (!item.promotedItem.salaryText.isNullOrBlank()) View.VISIBLE else View.GONE
        salaryTextComponent.updateText(item.promotedItem.salaryText)
    }

    private fun onPayloadUpdate(
        payload: PromotedSuperListProductPayload
    ) {
        // A payload update performs a full bind with the new value, which also restarts the
        // carousel animation.
        bind(payload.newValue)
    }

    private fun startImageAnimation(imageList: List<ProductItemImage>) {
        // The size passed includes the appended duplicate, so the scroller is prepared for one
        // more page than the product has images.
        autoScroller.prepareAnimation(imageList.size)
        autoScroller.startAnimation(LinearOutSlowInInterpolator())
    }
}
