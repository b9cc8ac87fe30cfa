/*
 * Fills a product list row from a ProductListItem and sends the row's taps into a shared UI event
 * processor. The constructor inflates the row layout and looks up each child view once. It also
 * builds a favorite listener and a product listener that both wrap the processor. bind then sets
 * the texts, the image and the visibility flags, and refreshes both listeners with the current
 * item's data. Partial updates arrive as payloads through handlers registered by type id: favorite
 * payloads go to a handler for the favorite icon, and list product payloads rebind the whole row.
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
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.adapters.item.product.ProductListItem
import com.selmetec.youla.core_item.R
import com.selmetec.youla.core_item.listener.FavoriteListener
import com.selmetec.youla.core_item.listener.ProductListener
import com.selmetec.youla.core_item.payload.FavoritePayload
import com.selmetec.youla.core_item.payload.FavoritePayloadHandler
import com.selmetec.youla.core_item.payload.ListProductPayload
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ktx.updateWith
import com.selmetec.youla.views.YBadgeView
import com.selmetec.youla.design.view.discount.DiscountBadgeView
import org.reactivestreams.Processor

class ProductListViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider
) : YViewHolder<ProductListItem>(
        inflater.inflate(R.layout.item_product_list, parent, false),
        processor
) {

    /**
     * Child views are found once in init and reused on every bind, so bind itself never searches
     * the view tree.
     */
    private val rootView: View
    private val promoBorderView: View
    private val productImageView: ImageView
    private val badgeView: YBadgeView
    private val discountBadgeView: DiscountBadgeView
    private val priceTextView: TextView
    private val oldPriceTextView: TextView
    private val paymentImageView: ImageView
    private val verifiedImageView: ImageView
    private val nameTextView: TextView
    private val favoriteImageView: ImageView
    private val dateTextView: TextView
    /**
     * Each listener is created once per holder and changed in bind through update, so after
     * recycling, taps carry the most recently bound item's data.
     */
    private val favoriteListener: FavoriteListener
    private val productListener: ProductListener
    private val favoriteHandler: FavoritePayloadHandler

    init {
        val view = itemView
        favoriteListener = FavoriteListener(processor)
        productListener = ProductListener(processor)
        rootView = view.findViewById(R.id.root_view)
        promoBorderView = view.findViewById(R.id.product_promotion_border_view)
        productImageView = view.findViewById(R.id.product_iv)
        badgeView = view.findViewById(R.id.badge_view)
        discountBadgeView = view.findViewById(R.id.discount_badge)
        priceTextView = view.findViewById(R.id.price_tv)
        oldPriceTextView = view.findViewById(R.id.old_price_tv)
        paymentImageView = view.findViewById(R.id.payment_iv)
        verifiedImageView = view.findViewById(R.id.verified_iv)
        nameTextView = view.findViewById(R.id.name_tv)
        favoriteImageView = view.findViewById(R.id.favorite_iv)
        dateTextView = view.findViewById(R.id.date_tv)

        // This must come after the favoriteImageView lookup above, because the handler is built
        // from that view.
        favoriteHandler = FavoritePayloadHandler(favoriteImageView, favoriteListener)
        // payload type ids: 314 favorite change, 326 list product change
        registerHandler(314) { favoriteHandler.handle(it as FavoritePayload, true) }
        // A list product payload carries a whole new item, so it is handled as a full rebind
        // rather than a change to one field.
        registerHandler(326) { handle(it as ListProductPayload) }
    }

    override fun bind(item: ProductListItem) {
        val imageUrl = item.imageUrl
        val badge = item.badge

        badgeView.setupBadge(badge)
        badgeView.isFocusable = true

        imageLoader.loadImageLeftCorners(productImageView, imageUrl)

        val discountBadgePrice = item.discountBadgePrice
        // A null or blank discount, such as "" or " ", gives false and hides the badge, so the !!
        // below runs only when the value is non-null.
        val showDiscount = discountBadgePrice?.isNotBlank() ?: false
        discountBadgeView.visibility = if (showDiscount) VISIBLE else GONE
        if (showDiscount) {
            discountBadgeView.setText(discountBadgePrice!!)
        }

        priceTextView.updateWith(item.price)

        val oldPrice = item.oldPrice
        val showOldPrice = oldPrice?.isNotBlank() ?: false
        // An old price is handled the same way: null or blank hides the view.
        oldPriceTextView.visibility = if (showOldPrice) VISIBLE else GONE
        if (showOldPrice) {
            oldPriceTextView.updateWith(item.oldPrice)
            // Assigning paintFlags replaces the view's other paint flags, leaving only
            // anti-aliasing and strike-through.
            oldPriceTextView.paintFlags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
        }

        nameTextView.updateWith(item.name)
        dateTextView.updateWith(item.datePublication)

        // Each flag sets visibility both ways, so a recycled row never keeps the previous item's
        // icons.
        paymentImageView.visibility = if (item.showPayment) VISIBLE else GONE
        verifiedImageView.visibility = if (item.showVerified) VISIBLE else GONE
        promoBorderView.visibility = if (item.isBordered) VISIBLE else GONE

        val favInfo = item.favInfo
        favoriteImageView.visibility = if (favInfo.isFavIconShown) VISIBLE else GONE
        // The listener gets the new favInfo and meta before it is attached, so the next tap uses
        // this item's values.
        favoriteListener.update(item.favInfo, item.meta)
        favoriteImageView.setOnClickListener(favoriteListener)
        favoriteImageView.setImageResource(favInfo.favImageResource)
        favoriteImageView.contentDescription = favInfo.favDescription
        favoriteImageView.setColorFilter(favInfo.favColor)

        productListener.update(item.meta)
        rootView.setOnClickListener(productListener)
        // The bound item is stored as the root view's tag, replacing the previous item.
        rootView.tag = item
    }

    /**
     * Calls bind with payload.newValue, so every field and both listeners are refreshed, not only
     * the field that changed.
     */
    private fun handle(payload: ListProductPayload) {
        bind(payload.newValue)
    }
}
