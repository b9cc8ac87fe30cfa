/*
 * Binds one product block cell of a list: inflates item_product_block, looks up its child views
 * once, then fills them from a ProductBlockItem in bind. Partial updates arrive as payloads
 * dispatched by id. Id 314 refreshes only the favorite button, 327 rebinds the whole item, and 343
 * reapplies only the alpha and viewed-mark visuals. Clicks on the root and the favorite button go
 * through listeners built on the same processor given to the base holder. The product image is
 * loaded at the image view's pixel size, so loading is delayed until that size is known.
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
import androidx.core.view.ViewCompat

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.image_loader.api.ImageLoader.LoadTarget
import com.selmetec.youla.base.utils.isTabletAndLandscape
import com.selmetec.youla.base.utils.ktx.bulkSetAlpha
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.ktx.updateVisible
import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.FavoriteButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.discount.DiscountBadgeView
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.adapters.product.FavoriteListener
import com.selmetec.youla.presentation.adapters.product.ProductListener
import com.selmetec.youla.presentation.adapters.product.model.ProductBlockItem
import com.selmetec.youla.presentation.adapters.product.payload.BlockProductPayload
import com.selmetec.youla.presentation.adapters.product.payload.FavoritePayload
import com.selmetec.youla.presentation.adapters.product.payload.FavoritePayloadHandler
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.views.YBadgeView

import org.reactivestreams.Processor

/**
 * The layout is inflated with attachToRoot false so that the RecyclerView, not the inflater, adds
 * the cell to the parent.
 */
class ProductBlockViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YViewHolder<ProductBlockItem>(
    inflater.inflate(R.layout.item_product_block, parent, false),
    processor
) {
    /**
     * Every child view is found once per holder and reused on every rebind, so these ids must
     * exist in item_product_block or construction fails.
     */
    private val promotionBorderView: View = itemView.findViewById(R.id.product_promotion_border_view)
    private val priceView: TextView = itemView.findViewById(R.id.price_tv)
    private val oldPriceView: TextView = itemView.findViewById(R.id.old_price_tv)
    private val nameView: TextView = itemView.findViewById(R.id.name_tv)
    private val favoriteButton: FavoriteButtonComponent = itemView.findViewById(R.id.favorite_iv)
    private val rootView: View = itemView.findViewById(R.id.root_view)
    private val badgeView: YBadgeView = itemView.findViewById(R.id.badge_view)
    private val paymentIcon: ImageView = itemView.findViewById(R.id.payment_iv)
    private val verifiedIcon: ImageView = itemView.findViewById(R.id.verified_iv)
    private val dateView: TextView = itemView.findViewById(R.id.date_tv)
    private val discountBadgeView: DiscountBadgeView = itemView.findViewById(R.id.discount_badge)
    private val productImageView: ImageView = itemView.findViewById(R.id.product_iv)
    private val viewedMarkView : TextComponent = itemView.findViewById(R.id.viewed_mark_tc)

    /**
     * Both listeners share this holder's processor and stay attached across rebinds; bind
     * refreshes their data instead of creating new listeners.
     */
    private val favoriteListener = FavoriteListener(processor)
    private val productListener = ProductListener(processor)
    /**
     * Kotlin runs property initializers in declaration order, so favoriteButton and
     * favoriteListener are already set here; moving this above them would pass uninitialized
     * references.
     */
    private val favoritePayloadHandler: FavoritePayloadHandler =
        FavoritePayloadHandler(favoriteButton, favoriteListener)
    private val salaryTextView : TextComponent = itemView.findViewById(R.id.salary_text_tv)

    init {
        // Favorite payloads touch only the favorite button through the handler, so the rest of the
        // cell is not redrawn.
        registerHandler(314) { payload ->
            favoritePayloadHandler.handle((payload as FavoritePayload).newValue)
        }
        // A block payload carries a full ProductBlockItem and goes through the normal bind.
        registerHandler(327) { payload ->
            (payload as BlockProductPayload).bindBlockPayload()
        }
        // The payload with id 343, the id ViewedMarkPayload carries, reapplies alpha and the
        // viewed mark from holderItem without reloading the image or text.
        registerHandler(343) {
            holderItem.applyItemVisuals()
        }

        // In ConstraintLayout, "H,6:3" makes the height follow the width at a 6:3 ratio, so a
        // 600px-wide image becomes 300px tall on tablets in landscape.
        if (rootView.context.isTabletAndLandscape()) {
            val layoutParams = productImageView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = "H,6:3"
        }
    }

    private fun BlockProductPayload.bindBlockPayload() {
        bind(newValue)
    }

    /**
     * Applies the dimming state: the image gets imageAlpha, and all badges, texts and icons share
     * badgesAndTextsAlpha. It is called both from bind and from the 343 payload, so any view added
     * to the cell that should dim must also be listed here.
     */
    private fun ProductBlockItem.applyItemVisuals() {
        productImageView.imageAlpha = transparencyModel.imageAlpha

        viewedMarkView.updateVisible(isViewed)

        bulkSetAlpha(
            transparencyModel.badgesAndTextsAlpha,
            priceView,
            nameView,
            oldPriceView,
            dateView,
            discountBadgeView,
            badgeView,
            paymentIcon,
            verifiedIcon,
            promotionBorderView,
            salaryTextView
        )
    }

    override fun bind(item: ProductBlockItem) {
        dateView.updateText(item.datePublication)

        val discountBadgePrice: String? = item.discountBadgePrice
        // Both null and blank text hide the badge, so "" or "  " never shows an empty badge.
        if (discountBadgePrice.isNullOrBlank()) {
            discountBadgeView.visibility = GONE
        } else {
            discountBadgeView.visibility = VISIBLE
            discountBadgeView.setText(discountBadgePrice)
        }

        // The image is requested at the view's current pixel size. If the view is not laid out yet
        // but already has a size (for example 300x200 from an earlier use), it loads at once. If
        // it still needs layout, it waits for the next layout pass. Otherwise, when it is laid out
        // with no pending layout, it loads immediately.
        productImageView.let { target ->
            if (!ViewCompat.isLaidOut(target) && target.width > 0 && target.height > 0) {
                imageLoader.load(
                    item.imageUrl,
                    LoadTarget.ImageView(productImageView),
                    imageLoader.makeRequest().apply {
                        resize(
                            width = target.width,
                            height = target.height
                        )
                        resizeOriginalModel()
                        cornersAll(8.getDpToPx())
                        placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_r8_ui_card)
                    }
                )
            } else if (!target.isLaidOut || target.isLayoutRequested) {
                // The listener removes itself on its first call, so it fires only once per
                // registration, and it uses the view's size after that layout.
                target.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                        view.removeOnLayoutChangeListener(this)
                        imageLoader.load(
                            item.imageUrl,
                            LoadTarget.ImageView(productImageView),
                            imageLoader.makeRequest().apply {
                                resize(
                                    width = view.width,
                                    height = view.height
                                )
                                resizeOriginalModel()
                                cornersAll(8.getDpToPx())
                                placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_r8_ui_card)
                            }
                        )
                    }
                })
            } else {
                // The view is laid out with no pending layout, so its width and height are final.
                imageLoader.load(
                    item.imageUrl,
                    LoadTarget.ImageView(productImageView),
                    imageLoader.makeRequest().apply {
                        resize(
                            width = target.width,
                            height = target.height
                        )
                        resizeOriginalModel()
                        cornersAll(8.getDpToPx())
                        placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_r8_ui_card)
                    }
                )
            }
        }


        // The badge model is passed through to YBadgeView as is, and the badge is made focusable
        // for accessibility navigation.
        val badge = item.badge
        badgeView.setupBadge(badge)
        badgeView.isFocusable = true

        priceView.updateText(item.price)
        priceView.contentDescription = item.priceContentDesc
        priceView.isFocusable = true

        val oldPrice: String? = item.oldPrice
        // As with the discount badge, a null or blank old price hides the view entirely.
        if (oldPrice.isNullOrBlank()) {
            oldPriceView.visibility = GONE
        } else {
            oldPriceView.visibility = VISIBLE

            oldPriceView.updateText(item.oldPrice)
            // Assigning paintFlags replaces all earlier flags with exactly strike-through plus
            // anti-alias, so the old price is always crossed out.
            oldPriceView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }

        paymentIcon.visibility = if (item.showPayment) VISIBLE else GONE
        verifiedIcon.visibility = if (item.showVerified) VISIBLE else GONE

        nameView.updateText(item.name)

        promotionBorderView.visibility = if (item.isBordered) VISIBLE else GONE

        val favoriteValue = item.favInfo
        // The listener receives this item's favorite info and meta before it is attached, so a
        // click reflects the item currently bound rather than one from a previous bind.
        favoriteListener.update(item.favInfo, item.meta)
        favoriteButton.setOnClickListener(favoriteListener)

        favoriteButton.setChecked(favoriteValue.isFavorite)
        favoriteButton.visibility = if (favoriteValue.isFavIconShown) VISIBLE else GONE
        favoriteButton.contentDescription = favoriteValue.favDescription

        // Visuals are applied after the fields are filled, so alpha covers every view regardless
        // of the branches above.
        item.applyItemVisuals()

        // The root click listener is updated with this item's meta in the same way as the favorite
        // listener.
        productListener.update(item.meta)
        rootView.setOnClickListener(productListener)

        val salaryTxt = item.salaryText
        // Visibility is decided before the text is set, so a null or blank salary hides the view
        // even though updateText still receives it.
        salaryTextView.visibility = if (salaryTxt.isNullOrBlank()) GONE else VISIBLE
        salaryTextView.updateText(item.salaryText)
    }
}
