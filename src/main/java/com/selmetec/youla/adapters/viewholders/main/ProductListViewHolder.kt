/*
 * Shows one ProductListItem in the row layout of a product list. Views are looked up once at
 * construction, and bind rewrites all of them on every call, so a recycled row shows only the new
 * item's data. Favorite and product taps go to listeners that are created once over the processor
 * and refreshed with the item's data on each bind. A payload handler updates just the favorite
 * icon through FavoritePayloadHandler, outside of bind.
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
import com.selmetec.youla.presentation.adapters.product.model.ProductListItem
import com.selmetec.youla.models.YPayload
import com.selmetec.youla.views.YBadgeView
import com.selmetec.youla.design.view.discount.DiscountBadgeView
import org.reactivestreams.Processor

class ProductListViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider
) : YViewHolder<ProductListItem>(inflater.inflate(R.layout.item_product_list, parent, false), processor) {

    private val rootView = itemView.findViewById<View>(R.id.root_view)
    private val productImageView = itemView.findViewById<ImageView>(R.id.product_iv)
    private val badgeView = itemView.findViewById<YBadgeView>(R.id.badge_view)
    private val discountBadgeView: DiscountBadgeView = itemView.findViewById(R.id.discount_badge)
    private val priceTextView = itemView.findViewById<TextView>(R.id.price_tv)
    private val oldPriceTextView = itemView.findViewById<TextView>(R.id.old_price_tv)
    private val paymentImageView = itemView.findViewById<ImageView>(R.id.payment_iv)
    private val verifiedImageView = itemView.findViewById<ImageView>(R.id.verified_iv)
    private val nameTextView = itemView.findViewById<TextView>(R.id.name_tv)
    private val favoriteImageView = itemView.findViewById<ImageView>(R.id.favorite_iv)
    private val dateTextView = itemView.findViewById<TextView>(R.id.date_tv)

    private val favoriteListener = FavoriteListener(processor)
    private val productListener = ProductListener(processor)
    /**
     * This handler uses the same favorite view and listener as bind, so a payload update and a
     * later rebind stay consistent.
     */
    private val favoriteHandler = FavoritePayloadHandler(favoriteImageView, favoriteListener)

    init {
        // 314: favorite state payload
        registerHandler(314) { p: Payload ->
            favoriteHandler.handle(p as YPayload.Favorite, true)
        }
    }

    override fun bind(item: ProductListItem) {
        val imageUrl = item.imageUrl
        badgeView.setupBadge(item.badge)
        badgeView.isFocusable = true
        // This layout rounds only the left corners of the image.
        imageLoader.loadImageLeftCorners(productImageView, imageUrl)

        val discountPriceBadge = item.discountBadgePrice
        val shouldShowDiscountBadge = !discountPriceBadge.isNullOrBlank()
        // The badge appears only when the text is not null, empty or whitespace-only.
        discountBadgeView.isVisible = shouldShowDiscountBadge
        if (shouldShowDiscountBadge) {
            // The non-null assertion depends on the blank check just above.
            discountBadgeView.setText(discountPriceBadge!!)
        }
        priceTextView.text = item.price

        val oldPrice = item.oldPrice
        oldPriceTextView.isVisible = !oldPrice.isNullOrBlank()

        if (oldPrice.isNullOrBlank().not()) {
            oldPriceTextView.text = oldPrice
            // Assigning paintFlags drops any flags set before. If the old price is blank, the
            // previous text stays in the view, but the view is hidden.
            oldPriceTextView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }

        nameTextView.text = item.name
        dateTextView.text = item.datePublication
        paymentImageView.isVisible = item.showPayment
        verifiedImageView.isVisible = item.showVerified

        val favInfo: FavoriteInfo = item.favInfo
        favoriteImageView.isVisible = favInfo.isFavIconShown
        // The favorite listener receives this item's favInfo and meta before it becomes the click
        // handler.
        favoriteListener.update(item.favInfo, item.meta)
        favoriteImageView.setOnClickListener(favoriteListener)
        favoriteImageView.setImageResource(favInfo.favImageResource)
        favoriteImageView.contentDescription = favInfo.favDescription
        favoriteImageView.setColorFilter(favInfo.favColor)

        productListener.update(item.meta)
        rootView.setOnClickListener(productListener)
        // Stores the bound item on the root view, so code holding that view can get the current
        // ProductListItem through getTag.
        rootView.setTag(item)
    }
}
