/*
 * Binds one product row: its image, name, prices, discount badge and promotion icons. A click
 * sends a ChooseProductClick event into the shared clicks processor. Promotion icons are built in
 * code on each bind, with spacers placed between them.
 */
package com.selmetec.youla.choose_product.adapter

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.choose_product.R
import com.selmetec.youla.choose_product.events.ChooseProductUiEvent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.getDpToPx
import com.selmetec.youla.design.view.discount.DiscountBadgeView
import io.reactivex.processors.PublishProcessor

class ChooseProductViewHolder(
    private val clicks: PublishProcessor<UIEvent>,
    v: View,
    private val imageLoader: ImageLoaderProvider
) : RecyclerView.ViewHolder(v) {

    private val discountBadge: DiscountBadgeView = v.findViewById(R.id.discount_badge)
    private val productImage: ImageView = v.findViewById(R.id.product_iv)
    private val nameView: TextView = v.findViewById(R.id.name_tv)
    private val oldPriceView: TextView = v.findViewById(R.id.old_price_tv)
    private val priceView: TextView = v.findViewById(R.id.price_tv)
    private val promotionsWrapper : LinearLayout = v.findViewById(R.id.promotions_wrapper)

    /**
     * Icon sizes are computed once per holder and reused on every bind.
     */
    private val iconSize = getDpToPx(20)
    private val iconSpacing = getDpToPx(8)

    private fun addPromotionIcons(iconUrls: List<String>) {
        // Recycled holders still hold the icons from their previous item, so they are cleared
        // before new ones are added.
        promotionsWrapper.removeAllViews()

        iconUrls.forEach { url ->
            val icon = ImageView(itemView.context).apply {
                layoutParams = ViewGroup.LayoutParams(iconSize, iconSize)
            }

            // A spacer goes only between icons, never before the first; three URLs give icon,
            // spacer, icon, spacer, icon, which is five children.
            if (promotionsWrapper.childCount > 0) {
                val spacer = View(itemView.context).apply {
                    layoutParams = ViewGroup.LayoutParams(iconSpacing, iconSize)
                }
                promotionsWrapper.addView(spacer)
            }

            promotionsWrapper.addView(icon)
            imageLoader.loadImageRounded(icon, url)
        }
    }

    fun bind(item: ChooseProductItem) {
        itemView.run {
            // A new listener is set on each bind so that a click reports the item bound at that
            // moment, not a stale one.
            setOnClickListener { onItemClick(this@ChooseProductViewHolder, item, it) }
        }
        imageLoader.loadImageLeftCorners(productImage, item.picUrl)
        discountBadge.setText(item.discount)
        discountBadge.visibility = if (item.discount.isNotEmpty()) View.VISIBLE else View.GONE
        // With a discount, the main price shows priceText and the struck-through old price is
        // visible; without one, oldPrice fills the main price field and the old-price view is
        // hidden.
        priceView.setText(if (item.discount.isNotEmpty()) item.priceText else item.oldPrice)
        oldPriceView.setText(item.oldPrice)
        oldPriceView.visibility = if (item.discount.isNotEmpty()) View.VISIBLE else View.GONE
        // OR-ing the flag has no further effect on repeat binds, so the strike-through stays set
        // across reuse.
        oldPriceView.paintFlags = oldPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        nameView.setText(item.name)
        // When there are no promotions the wrapper is only hidden, and its earlier children stay
        // until the next non-empty bind.
        val hasPromotions = item.promotionIconUrls.isNotEmpty()
        promotionsWrapper.visibility = if (hasPromotions) View.VISIBLE else View.GONE
        if (hasPromotions) {
            addPromotionIcons(item.promotionIconUrls)
        }
    }

    private fun onItemClick(holder: ChooseProductViewHolder, item: ChooseProductItem, view: View) {
        holder.clicks.onNext(ChooseProductUiEvent.ChooseProductClick(item))
    }
}
