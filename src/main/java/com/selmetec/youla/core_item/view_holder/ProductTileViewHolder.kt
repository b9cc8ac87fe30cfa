/*
 * Draws a ProductTileItem onto a product tile view. The views are looked up once, when the holder
 * is built, and bind() copies the item's image, prices, flags, favourite state and styling onto
 * them. Two registered payload handlers cover partial updates: one refreshes only the favourite
 * icon, and the other runs a full bind with the new item. The favourite icon and the root view
 * take listeners passed in from outside. Each bind refreshes them with the item before setting
 * them as click listeners. changeCardWidth and changeImageConstraint resize the tile and its image
 * apart from bind.
 */
package com.selmetec.youla.core_item.view_holder

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.adapters.item.product.ProductTileItem
import com.selmetec.youla.base.utils.isTabletAndLandscape
import com.selmetec.youla.core_item.R
import com.selmetec.youla.core_item.listener.FavoriteListener
import com.selmetec.youla.core_item.listener.ProductListener
import com.selmetec.youla.core_item.payload.FavoritePayload
import com.selmetec.youla.core_item.payload.FavoritePayloadHandler
import com.selmetec.youla.core_item.payload.TileProductPayload
import com.selmetec.youla.design.view.discount.DiscountBadgeView
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ktx.updateWith
import com.selmetec.youla.views.YBadgeView
import org.reactivestreams.Processor

/**
 * Product tile of the older lists. The delegate passes the listeners, so a carousel can hand in
 * ones that add its own meta to the clicks; each holder keeps its pair and updates them on bind.
 */
class ProductTileViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider,
        private val favoriteListener: FavoriteListener,
        private val productListener: ProductListener
) : YViewHolder<ProductTileItem>(
        inflater.inflate(R.layout.item_product_tile, parent, false),
        processor
) {

    /**
     * The root takes the product click listener, background, padding and the bound item as its
     * tag; changeImageConstraint acts only when it is a ConstraintLayout.
     */
    private val rootView: View = itemView.findViewById(R.id.root_view)
    private val promoBorderView: View = itemView.findViewById(R.id.product_promotion_border_view)
    /**
     * The id is kept as well as the view because the ConstraintSet in changeImageConstraint
     * addresses the image by id.
     */
    private val productImageId = R.id.product_iv
    private val productImageView: ImageView = itemView.findViewById(productImageId)
    private val badgeView: YBadgeView = itemView.findViewById(R.id.badge_view)
    private val discountBadgeView: DiscountBadgeView = itemView.findViewById(R.id.discount_badge)
    private val priceTextView: TextView = itemView.findViewById(R.id.price_tv)
    private val oldPriceTextView: TextView = itemView.findViewById(R.id.old_price_tv)
    private val paymentImageView: ImageView = itemView.findViewById(R.id.payment_iv)
    private val verifiedImageView: ImageView = itemView.findViewById(R.id.verified_iv)
    private val nameTextView: TextView = itemView.findViewById(R.id.name_tv)
    private val favoriteImageView: ImageView = itemView.findViewById(R.id.favorite_iv)
    /**
     * Built once per holder from the icon and the shared favourite listener; the favourite payload
     * handler passes its payloads here.
     */
    private val favoriteHandler = FavoritePayloadHandler(favoriteImageView, favoriteListener)

    init {
        // payload type ids: 314 favorite change, 325 tile product change
        registerHandler(314) { favoriteHandler.handle(it as FavoritePayload) }
        // The tile product payload carries a complete new item in newValue, so it goes through the
        // full bind instead of a partial update.
        registerHandler(325) { bind((it as TileProductPayload).newValue) }
    }

    override fun bind(item: ProductTileItem) {
        badgeView.setupBadge(item.badge)
        badgeView.isFocusable = true

        imageLoader.loadImageTopCorners(productImageView, item.imageUrl)

        val discountBadgePrice = item.discountBadgePrice
        // A null or blank discount price hides the badge.
        val showDiscount = !discountBadgePrice.isNullOrBlank()
        discountBadgeView.visibility = if (showDiscount) VISIBLE else GONE
        if (showDiscount) {
            // The !! cannot throw, because showDiscount is true only for a non-null value.
            discountBadgeView.setText(discountBadgePrice!!)
        }

        priceTextView.updateWith(item.price)

        val oldPrice = item.oldPrice
        val showOldPrice = !oldPrice.isNullOrBlank()
        // Visibility is set both ways on every bind because holders are recycled; without this, a
        // tile without an old price would keep the previous item's struck-through text.
        oldPriceTextView.visibility = if (showOldPrice) VISIBLE else GONE
        if (showOldPrice) {
            oldPriceTextView.updateWith(oldPrice)
            // Assigning replaces any other paint flags, leaving exactly anti-aliased
            // struck-through drawing.
            oldPriceTextView.paintFlags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
        }

        nameTextView.updateWith(item.name)

        paymentImageView.visibility = if (item.showPayment) VISIBLE else GONE
        verifiedImageView.visibility = if (item.showVerified) VISIBLE else GONE
        promoBorderView.visibility = if (item.isBordered) VISIBLE else GONE

        val favInfo = item.favInfo
        favoriteImageView.visibility = if (favInfo.isFavIconShown) VISIBLE else GONE
        // The listeners are reused across binds, so they are refreshed with this item first.
        favoriteListener.update(favInfo, item.meta)
        favoriteImageView.setOnClickListener(favoriteListener)
        favoriteImageView.setImageResource(favInfo.favImageResource)
        favoriteImageView.contentDescription = favInfo.favDescription

        rootView.setBackgroundResource(item.backgroundRes)
        // rootContentPadding is a dimension resource id, turned into pixels and applied to all
        // four sides; for example 8dp at density 2.0 gives 16 px.
        val padding = rootView.resources.getDimensionPixelSize(item.rootContentPadding)
        rootView.setPadding(padding, padding, padding, padding)

        productListener.update(item.meta)
        rootView.setOnClickListener(productListener)
        // The tag lets code that holds only the root view get back the item bound last.
        rootView.tag = item
    }

    /**
     * Sets an exact pixel width and keeps the height; the layout params exist because the view was
     * inflated against its parent.
     */
    fun changeCardWidth(cardWidth: Int) {
        val layoutParams = itemView.layoutParams
        layoutParams.width = cardWidth
        // Assigned back so the new width triggers a layout request.
        itemView.layoutParams = layoutParams
    }

    /**
     * ratio is a ConstraintLayout dimension ratio string such as "1:1" or "H,3:4" and applies to
     * the image only. Cloning first keeps every other constraint, and applyTo writes the edited
     * set back. A root that is not a ConstraintLayout is left unchanged.
     */
    fun changeImageConstraint(ratio: String) {
        // Tablets in landscape keep the ratio of the layout.
        if (rootView is ConstraintLayout && !rootView.context.isTabletAndLandscape()) {
            ConstraintSet().apply {
                clone(rootView)
                setDimensionRatio(productImageId, ratio)
                applyTo(rootView)
            }
        }
    }
}
