/*
 * Shows one product as a block card and reports its clicks to the shared event processor. Views
 * are found once when the holder is built, and bind refills all of them from the item, setting
 * visibility each time because holders are reused. Payloads update a bound card: id 314 refreshes
 * only the favorite icon, and id 327 rebinds the whole item.
 */
package com.selmetec.youla.core_item.view_holder

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.adapters.item.product.ProductBlockItem
import com.selmetec.youla.core_item.R
import com.selmetec.youla.core_item.listener.FavoriteListener
import com.selmetec.youla.core_item.listener.ProductListener
import com.selmetec.youla.core_item.payload.BlockProductPayload
import com.selmetec.youla.core_item.payload.FavoritePayload
import com.selmetec.youla.core_item.payload.FavoritePayloadHandler
import com.selmetec.youla.models.Payload
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ktx.updateWith
import com.selmetec.youla.views.YBadgeView
import com.selmetec.youla.design.view.discount.DiscountBadgeView

import org.reactivestreams.Processor

class ProductBlockViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider
) : YViewHolder<ProductBlockItem>(inflater.inflate(R.layout.item_product_block, parent, false), processor) {

    private val promoBorderView : View = itemView.findViewById(R.id.product_promotion_border_view)
    private val priceTextView : TextView = itemView.findViewById(R.id.price_tv)
    private val oldPriceTextView : TextView = itemView.findViewById(R.id.old_price_tv)
    private val nameTextView : TextView = itemView.findViewById(R.id.name_tv)
    private val favoriteImageView : ImageView = itemView.findViewById(R.id.favorite_iv)
    private val contentWrapper: View = itemView.findViewById(R.id.root_view)
    private val badgeView : YBadgeView = itemView.findViewById(R.id.badge_view)
    private val paymentImageView : ImageView = itemView.findViewById(R.id.payment_iv)
    private val verifiedImageView : ImageView = itemView.findViewById(R.id.verified_iv)
    private val dateTv : TextView = itemView.findViewById(R.id.date_tv)
    private val discountBadgeView: DiscountBadgeView = itemView.findViewById(R.id.discount_badge)
    private val productImageView : ImageView = itemView.findViewById(R.id.product_iv)

    /**
     * One listener pair lives as long as the holder; bind points them at the current item, and
     * favoriteHandler updates this same favoriteListener, so payload and bind share its state.
     */
    private val favoriteListener = FavoriteListener(processor)
    private val productListener = ProductListener(processor)
    private val favoriteHandler = FavoritePayloadHandler(favoriteImageView, favoriteListener)

    /**
     * The ids match the default ids of FavoritePayload and BlockProductPayload; each lambda casts
     * without checking, so a payload of another type sent under these ids throws
     * ClassCastException.
     */
    init {
        // Tinting here matches bind, which always applies favColor, so the icon looks the same
        // after either path.
        registerHandler(314) { p: Payload -> favoriteHandler.handle(p as FavoritePayload, applyColorFilter = true) }
        registerHandler(327) { p: Payload -> handle(p as BlockProductPayload) }
    }

    override fun bind(item: ProductBlockItem) {
        dateTv.updateWith(item.datePublication)

        val discountBadgePrice = item.discountBadgePrice
        // Null or blank hides the badge: null, "" and " " all give GONE. hasDiscount is true only
        // for a non-null value of the same local, so the !! cannot throw.
        val hasDiscount = !discountBadgePrice.isNullOrBlank()
        discountBadgeView.visibility = if (hasDiscount) View.VISIBLE else View.GONE
        if (hasDiscount) {
            discountBadgeView.setText(discountBadgePrice!!)
        }

        imageLoader.loadImageAllCorners(productImageView, item.imageUrl)
        with(badgeView) {
            setupBadge(item.badge)
            isFocusable = true
        }
        priceTextView.updateWith(item.price)
        with(priceTextView) {
            contentDescription = item.priceContentDesc
            isFocusable = true
        }

        // Visibility is set on every bind, not only when showing, so a recycled holder never keeps
        // a previous item's old price.
        val hasOldPrice = !item.oldPrice.isNullOrBlank()
        oldPriceTextView.visibility = if (hasOldPrice) View.VISIBLE else View.GONE
        if (hasOldPrice) {
            oldPriceTextView.updateWith(item.oldPrice)
            // Assignment replaces all existing paint flags with strike-through and anti-alias
            // rather than adding to them.
            oldPriceTextView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }


        paymentImageView.visibility = if (item.showPayment) View.VISIBLE else View.GONE
        verifiedImageView.visibility = if (item.showVerified) View.VISIBLE else View.GONE

        nameTextView.updateWith(item.name)

        promoBorderView.visibility = if(item.isBordered) View.VISIBLE else View.GONE

        val favInfo: FavoriteInfo = item.favInfo

        // The listener gets this item's favorite state and meta before it is attached; the same
        // instance is attached again on each bind.
        favoriteListener.update(item.favInfo, item.meta)
        favoriteImageView.setOnClickListener(favoriteListener)
        favoriteImageView.visibility = if (favInfo.isFavIconShown) View.VISIBLE else View.GONE
        favoriteImageView.setImageResource(favInfo.favImageResource)
        favoriteImageView.contentDescription = favInfo.favDescription
        favoriteImageView.setColorFilter(favInfo.favColor)

        // Clicks anywhere on the content wrapper go through productListener with this item's meta.
        productListener.update(item.meta)
        contentWrapper.setOnClickListener(productListener)
    }

    /**
     * A block payload carries no diff; it rebinds every view from newValue, loading the image
     * again too.
     */
    private fun handle(payload: BlockProductPayload) {
        bind(payload.newValue)
    }
}
