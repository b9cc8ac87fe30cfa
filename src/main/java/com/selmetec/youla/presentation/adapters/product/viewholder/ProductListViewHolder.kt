/*
 * Inflates item_product_list and binds a ProductListItem into a product card: image, prices,
 * discount, name, date, icons, promotion border, favorite button and salary text. Three payload
 * keys take narrower paths. Key 314 updates only the favorite button through
 * FavoritePayloadHandler, key 326 reruns the full bind, and key 343 reapplies the viewed and
 * transparency state from holderItem. Clicks go through one FavoriteListener and one
 * ProductListener per holder, which each bind updates with the item's meta before they post to the
 * processor. At most one deferred image-load listener is kept, and it is dropped on the next bind.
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
import androidx.core.view.isVisible
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.isTabletAndLandscape
import com.selmetec.youla.base.utils.ktx.bulkSetAlpha
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.ktx.updateVisible
import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.FavoriteButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.discount.DiscountBadgeView
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.adapters.product.FavoriteListener
import com.selmetec.youla.presentation.adapters.product.ProductListener
import com.selmetec.youla.presentation.adapters.product.model.ProductListItem
import com.selmetec.youla.presentation.adapters.product.payload.FavoritePayload
import com.selmetec.youla.presentation.adapters.product.payload.FavoritePayloadHandler
import com.selmetec.youla.presentation.adapters.product.payload.ListProductPayload
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.views.YBadgeView
import org.reactivestreams.Processor

class ProductListViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YViewHolder<ProductListItem>(inflater.inflate(R.layout.item_product_list, parent, false), processor) {
    private val rootView: View = itemView.findViewById(R.id.root_view)
    private val promotionBorder: View = itemView.findViewById(R.id.product_promotion_border_view)
    private val productImage: ImageView = itemView.findViewById(R.id.product_iv)
    private val badgeView: YBadgeView = itemView.findViewById(R.id.badge_view)
    private val discountBadge: DiscountBadgeView = itemView.findViewById(R.id.discount_badge)
    private val priceText: TextView = itemView.findViewById(R.id.price_tv)
    private val oldPriceText: TextView = itemView.findViewById(R.id.old_price_tv)
    private val paymentIcon: ImageView = itemView.findViewById(R.id.payment_iv)
    private val verifiedIcon: ImageView = itemView.findViewById(R.id.verified_iv)
    private val nameText: TextView = itemView.findViewById(R.id.name_tv)
    private val favoriteButton: FavoriteButtonComponent = itemView.findViewById(R.id.favorite_iv)
    private val dateText: TextView = itemView.findViewById(R.id.date_tv)
    private val viewedMark: TextComponent = itemView.findViewById(R.id.viewed_mark_tc)

    /**
     * These listeners are created once per holder and refreshed in bind, and
     * favoritePayloadHandler shares this same favoriteListener and favoriteButton.
     */
    private val favoriteListener: FavoriteListener = FavoriteListener(processor)
    private val productListener: ProductListener =  ProductListener(processor)
    private val favoritePayloadHandler = FavoritePayloadHandler(favoriteButton, favoriteListener)
    private val salaryText: TextComponent = itemView.findViewById(R.id.salary_text_tv)
    /**
     * Holds the layout listener that is still waiting to load an image, so a later bind can detach
     * it. It is null when no load is pending.
     */
    private var pendingLayoutListener: View.OnLayoutChangeListener? = null

    init {
        registerHandler(314) { p ->
            favoritePayloadHandler.handle((p as FavoritePayload).newValue)
        }
        registerHandler(326) {
            bindPayload(it as ListProductPayload)
        }
        // The payload value is ignored, and the state is recomputed from holderItem instead.
        registerHandler(343) { _ ->
            applyItemState(holderItem)
        }

        if (rootView.context.isTabletAndLandscape()) {
            (productImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Задаем соотношение ИШИРИНА:ВЫСОТА как 6:3
                dimensionRatio = "H,6:3"
            }
        }
    }

    private fun bindPayload(payload: ListProductPayload) {
        bind(payload.newValue)
    }

    /**
     * Reads discountBadge.isVisible, so it must run after bind has set that visibility. A viewed
     * item then hides a discount that would otherwise show. Under key 343 alone, a badge hidden
     * earlier stays hidden even if isViewed turns false, until a full bind recomputes it.
     */
    private fun applyItemState(item: ProductListItem) {
        // ImageView.imageAlpha is an integer from 0 to 255, applied to the drawable only and kept
        // separate from the alpha given to the text views.
        productImage.imageAlpha = item.transparencyModel.imageAlpha
        viewedMark.updateVisible(item.isViewed)
        discountBadge.updateVisible(!item.isViewed && discountBadge.isVisible)
        // favoriteButton, discountBadge and viewedMark are not in this list, so they are never
        // faded by badgesAndTextsAlpha.
        bulkSetAlpha(
            item.transparencyModel.badgesAndTextsAlpha,
            priceText, nameText, oldPriceText, dateText,
            badgeView, paymentIcon, verifiedIcon, promotionBorder, salaryText
        )
    }

    override fun bind(item: ProductListItem) {
        // The URL is held in a local so a deferred load uses this bind's URL, not one from a later
        // item.
        val imageUrl = item.imageUrl
        badgeView.setupBadge(item.badge)
        badgeView.isFocusable = true
        // Detaching the previous pending listener stops a recycled holder from later loading the
        // old item's image over the new one.
        pendingLayoutListener?.let(productImage::removeOnLayoutChangeListener)
        pendingLayoutListener = null
        // The image loads now if the view already has a usable size; otherwise the load waits for
        // the next layout change.
        if (!ViewCompat.isLaidOut(productImage) && productImage.width > 0 && productImage.height > 0
            || productImage.isLaidOut && !productImage.isLayoutRequested) {
            imageLoader.load(
                imageUrl,
                ImageLoader.LoadTarget.ImageView(productImage),
                imageLoader.makeRequest().apply {
                    resize(productImage.width, productImage.height)
                    resizeOriginalModel()
                    corners(8.dpToPx, 0, 0, 8.dpToPx, 0, 0)
                    placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_rl8_ui_card)
                }
            )
        } else {
            pendingLayoutListener = object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    view.removeOnLayoutChangeListener(this)
                    // The reference is cleared so the next bind does not try to remove a listener
                    // that is already gone.
                    pendingLayoutListener = null
                    imageLoader.load(
                        imageUrl,
                        ImageLoader.LoadTarget.ImageView(productImage),
                        imageLoader.makeRequest().apply {
                            // тут пришлось захватить width/height из layout change листенера
                            resize(view.width, view.height)
                            resizeOriginalModel()
                            corners(8.dpToPx, 0, 0, 8.dpToPx, 0, 0)
                            placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_rl8_ui_card)
                        }
                    )
                }
            }.also(productImage::addOnLayoutChangeListener)
        }

        // A null or blank discount hides the badge and leaves its old text in place, which is
        // unseen while the badge is hidden.
        discountBadge.isVisible = !item.discountBadgePrice.isNullOrBlank()
        item.discountBadgePrice
            ?.takeIf(String::isNotBlank)
            ?.let { discountBadge.text = it }

        priceText.updateText(item.price)
        oldPriceText.isVisible = !item.oldPrice.isNullOrBlank()
        item.oldPrice
            ?.takeIf(String::isNotBlank)
            ?.let {
                oldPriceText.updateText(item.oldPrice)
                // Assigning replaces any other paint flags, leaving only strike-through and
                // anti-aliasing, and this runs only when an old price is present.
                oldPriceText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }

        nameText.updateText(item.name)
        dateText.updateText(item.datePublication)

        paymentIcon.isVisible = item.showPayment
        verifiedIcon.isVisible = item.showVerified
        promotionBorder.isVisible = item.isBordered

        favoriteButton.setChecked(item.favInfo.isFavorite)
        favoriteButton.isVisible = item.favInfo.isFavIconShown
        // The listener gets this item's favorite info and meta before it is attached, so a click
        // reports the current item.
        favoriteListener.update(item.favInfo, item.meta)
        favoriteButton.setOnClickListener(favoriteListener)
        favoriteButton.setContentDescription(item.favInfo.favDescription)
        
        // Runs after the discount visibility is set because applyItemState reads it.
        applyItemState(item)

        productListener.update(item.meta)
        rootView.setOnClickListener(productListener)
        rootView.tag = item

        // The salary view is hidden when the text is null or blank, but updateText still receives
        // that value.
        salaryText.isVisible = item.salaryText.isNullOrBlank().not();
        salaryText.updateText(item.salaryText)
    }
}
