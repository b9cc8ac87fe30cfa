/*
 * Shows one ProductBlockItem in the product block card layout. The layout is inflated once in the
 * constructor, and each child view is looked up once and kept in a field. Every bind call
 * overwrites the text, visibility, images and click handlers on those cached views, so nothing
 * from the previously bound item carries over when the holder is recycled. Clicks go through one
 * FavoriteListener and one ProductListener built over the shared processor. A registered payload
 * handler can refresh the favorite icon without a full rebind.
 */
package com.selmetec.youla.adapters.viewholders.main

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo
import com.selmetec.youla.feed.impl.FavoriteListener
import com.selmetec.youla.feed.impl.FavoritePayloadHandler
import com.selmetec.youla.feed.impl.ProductListener
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.Payload
import com.selmetec.youla.presentation.adapters.product.model.ProductBlockItem
import com.selmetec.youla.models.YPayload
import com.selmetec.youla.views.YBadgeView
import com.selmetec.youla.design.view.discount.DiscountBadgeView
import org.reactivestreams.Processor

class ProductBlockViewHolder(
    private val inflater: LayoutInflater,
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoaderProvider
) : YViewHolder<ProductBlockItem>(inflater.inflate(R.layout.item_product_block, parent, false), processor) {

    private val priceTextView = itemView.findViewById<TextView>(R.id.price_tv)
    private val oldPriceTextView = itemView.findViewById<TextView>(R.id.old_price_tv)
    private val nameTextView = itemView.findViewById<TextView>(R.id.name_tv)
    private val favoriteImageView = itemView.findViewById<ImageView>(R.id.favorite_iv)
    private val contentWrapper = itemView.findViewById<View>(R.id.root_view)
    private val badgeView = itemView.findViewById<YBadgeView>(R.id.badge_view)
    private val paymentImageView = itemView.findViewById<ImageView>(R.id.payment_iv)
    private val verifiedImageView = itemView.findViewById<ImageView>(R.id.verified_iv)
    private val dateTv = itemView.findViewById<TextView>(R.id.date_tv)
    private val discountBadgeView: DiscountBadgeView = itemView.findViewById(R.id.discount_badge)

    private val productImageView = itemView.findViewById<ImageView>(R.id.product_iv)

    /**
     * These listeners are created once and reused. Each bind calls update on them before attaching
     * them, so a tap reports whichever item is bound at that moment.
     */
    private val favoriteListener = FavoriteListener(processor)
    private val productListener = ProductListener(processor)
    /**
     * This handler works on the same image view and listener that bind configures, so payload
     * updates and full binds change the same objects.
     */
    private val favoriteHandler = FavoritePayloadHandler(favoriteImageView, favoriteListener)

    init {
        // 314: favorite state payload
        registerHandler(314) { p: Payload ->
            favoriteHandler.handle(p as YPayload.Favorite, true)
        }
    }

    override fun bind(item: ProductBlockItem) {
        dateTv.text = item.datePublication

        val discountBadgePrice = item.discountBadgePrice
        val shouldShowDiscountBadge = !discountBadgePrice.isNullOrBlank()
        // The badge is hidden when the text is null, empty or whitespace-only.
        discountBadgeView.isVisible = shouldShowDiscountBadge
        if (shouldShowDiscountBadge) {
            // The non-null assertion relies on the blank check just above.
            discountBadgeView.setText(discountBadgePrice!!)
        }
        imageLoader.loadImageAllCorners(productImageView, item.imageUrl)

        badgeView.setupBadge(item.badge)
        badgeView.isFocusable = true

        priceTextView.text = item.price
        priceTextView.contentDescription = item.priceContentDesc
        priceTextView.isFocusable = true

        val oldPrice = item.oldPrice
        oldPriceTextView.isVisible = !oldPrice.isNullOrBlank()
        if (!oldPrice.isNullOrBlank()) {
            oldPriceTextView.text = oldPrice
            // Assignment replaces all existing paint flags with strike-through plus anti-alias.
            // When the old price is blank, the previous text stays in the view, but the view is
            // hidden.
            oldPriceTextView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or
                    Paint.ANTI_ALIAS_FLAG
        }
        paymentImageView.isVisible = item.showPayment
        verifiedImageView.isVisible = item.showVerified

        nameTextView.text = item.name

        val favInfo: FavoriteInfo = item.favInfo
        favoriteListener.update(item.favInfo, item.meta)
        favoriteImageView.setOnClickListener(favoriteListener)

        // The icon, description and tint all come from FavoriteInfo. When isFavIconShown is false,
        // the icon is hidden but still configured.
        favoriteImageView.isVisible = favInfo.isFavIconShown
        favoriteImageView.setImageResource(favInfo.favImageResource)
        favoriteImageView.contentDescription = favInfo.favDescription
        favoriteImageView.setColorFilter(favInfo.favColor)

        productListener.update(item.meta)
        contentWrapper.setOnClickListener(productListener)
    }
}
