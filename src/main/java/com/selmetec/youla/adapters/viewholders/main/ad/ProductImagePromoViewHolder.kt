/*
 * Binds a promoted image card in a list. The constructor inflates the promotion layout, looks up
 * the border, image, premium label and badge views once, and sends taps anywhere on the card to
 * the supplied click listener. Each bind loads the image with corner rounding chosen by the item's
 * corner type, sets the border background, and shows or hides the premium label and the badge.
 */
package com.selmetec.youla.adapters.viewholders.main.ad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.views.YBadgeView
import org.reactivestreams.Processor

class ProductImagePromoViewHolder(
    private val inflater: LayoutInflater,
    private val parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    private val clickListener: View.OnClickListener,
    private val imageLoader: ImageLoaderProvider
) : YViewHolder<YAdapterItem.PromotedImageCardItem>(
    inflater.inflate(R.layout.item_product_promotion_image, parent, false),
    processor
) {
    private val borderImage: View = itemView.findViewById(R.id.product_border_view)
    private val imageView: ImageView = itemView.findViewById(R.id.product_iv)
    private val badgeView: YBadgeView = itemView.findViewById(R.id.badge_view)
    private val premiumTextView: TextView = itemView.findViewById(R.id.premium_badge_tv)

    init {
        itemView.setOnClickListener(clickListener)
    }

    override fun bind(item: YAdapterItem.PromotedImageCardItem) {
        // Rounded corners follow the card's position in the row
        when(item.cornerType) {
            "full" -> imageLoader.loadImageAllCorners(imageView, item.imageUrl)
            "start" -> imageLoader.loadImageLeftCorners(imageView, item.imageUrl)
            "end" -> imageLoader.loadImageRightCorners(imageView, item.imageUrl)
            "none" -> imageLoader.loadImage(imageView, item.imageUrl)
        }

        borderImage.setBackgroundResource(item.backgroundRes)
        premiumTextView.visibility = if (item.hasBadgePremium)
            View.VISIBLE
        else
            View.GONE

        // Visibility is set on every bind, not just when a badge exists, so a recycled holder
        // drops the previous item's badge; setupBadge runs only when a badge is present.
        badgeView.visibility = if (item.badge != null) View.VISIBLE else View.GONE
        item.badge?.let { badgeView.setupBadge(it) }
    }
}
