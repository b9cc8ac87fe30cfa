/*
 * Binds one promoted product card in a feed list and turns its taps into UI events sent on the
 * shared processor. Each bind copies the item's text, prices, images, favourite state and owner
 * details into views found once at construction. It also points the root view and action button at
 * listeners refreshed with the item's meta. A payload handler registered at construction updates
 * only the favourite icon on partial rebinds. After every bind the action button is drawn
 * outlined, then a delayed runnable on the item view switches it to the filled style unless a
 * later bind cancels it first.
 */
package com.selmetec.youla.adapters.viewholders.main.ad

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.feed.impl.FavoriteListener
import com.selmetec.youla.feed.impl.FavoritePayloadHandler
import com.selmetec.youla.feed.impl.ProductListener
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.YPayload
import com.selmetec.youla.views.YBadgeView
import com.selmetec.youla.design.view.discount.DiscountBadgeView
import org.reactivestreams.Processor

class ProductPromoViewHolder(
        private val inflater: LayoutInflater,
        private val parent: ViewGroup,
        processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider) : YViewHolder<YAdapterItem.PromotedItem>(inflater.inflate(R.layout.item_product_promotion, parent, false), processor)
{

    /**
     * Delay in milliseconds before the action button switches to the filled style, read from an
     * integer resource once per holder and widened to Long for postDelayed.
     */
    private val delayedAdFillButton = itemView.resources.getInteger(R.integer.delayed_ad_fill_button).toLong()

    /**
     * Kept as one instance so removeCallbacks in bind can find and cancel the exact runnable
     * queued by the previous bind.
     */
    private val fillButtonRunnable = Runnable { setFilledButton() }

    private val rootView: View = itemView.findViewById(R.id.root_view)
    private val imageView: ImageView = itemView.findViewById(R.id.product_iv)
    private val dateTextView: TextView = itemView.findViewById(R.id.date_tv)
    private val priceTextView: TextView = itemView.findViewById(R.id.price_tv)
    private val oldPriceTextView: TextView = itemView.findViewById(R.id.old_price_tv)
    private val nameTextView: TextView = itemView.findViewById(R.id.name_tv)
    private val favoriteImageView: ImageView = itemView.findViewById(R.id.favorite_iv)
    private val badgeView: YBadgeView = itemView.findViewById(R.id.badge_view)
    private val paymentImageView: ImageView = itemView.findViewById(R.id.payment_iv)
    private val verifiedImageView: ImageView = itemView.findViewById(R.id.verified_iv)

    private val avatarImageView: ImageView = itemView.findViewById(R.id.avatar_iv)
    private val ownerNameTextView: TextView = itemView.findViewById(R.id.owner_name_tv)
    private val ownerRatingBar: RatingBar = itemView.findViewById(R.id.owner_rb)

    private val discountBadgeView: DiscountBadgeView = itemView.findViewById(R.id.discount_badge)
    private val ownerActionButton: TextView = itemView.findViewById(R.id.action_btn)

    private val favoriteListener: FavoriteListener = FavoriteListener(processor)
    private val productListener: ProductListener = ProductListener(processor)
    private val favoriteHandler: FavoritePayloadHandler = FavoritePayloadHandler(favoriteImageView, favoriteListener)

    init {
        // favorite state payload
        registerHandler(314) { payload -> favoriteHandler.handle(payload as YPayload.Favorite, true) }
    }

    /**
     * Inside with(item), bare names such as price, meta and isOwner read the item's properties,
     * not the holder's.
     */
    override fun bind(item : YAdapterItem.PromotedItem) = with(item) {
        rootView.setOnClickListener(productListener)

        imageLoader.loadImageAllCorners(imageView, imageUrl)

        dateTextView.text = datePublication
        priceTextView.text = price
        priceTextView.isFocusable = true
        priceTextView.contentDescription = priceContentDesc

        oldPriceTextView.run {
            val isOldPriceExists = !oldPrice.isNullOrBlank()
            // Visibility is set on every bind in both cases, since a recycled view may still be
            // shown or hidden from the previous item.
            visibility = if(isOldPriceExists) View.VISIBLE else View.GONE

            if (isOldPriceExists) {
                text = oldPrice
                // Assigning replaces all previous paint flags with strike-through plus anti-alias,
                // crossing out the old price.
                paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }
        }

        nameTextView.text = name

        // Read once into a local so the icon setup below uses one snapshot of the favourite info.
        val favInfo = favInfo
        favoriteImageView.visibility = if (favInfo.isFavIconShown) View.VISIBLE else View.GONE
        // update listener
        favoriteListener.update(this.favInfo, meta)
        // icon
        favoriteImageView.run {
            setOnClickListener(favoriteListener)
            setImageResource(favInfo.favImageResource)
            contentDescription = favInfo.favDescription
            setColorFilter(favInfo.favColor)
        }

        badgeView.run {
            setupBadge(badge)
            isFocusable = true
        }

        // payment icon
        paymentImageView.visibility = if(showPayment) View.VISIBLE else View.GONE
        // verified icon
        verifiedImageView.visibility = if(showVerified) View.VISIBLE else View.GONE

        // avatar
        imageLoader.loadImageRounded(avatarImageView, ownerImageUrl)

        // owner name
        ownerNameTextView.run {
            text = ownerName
            // Despite the name, the id goes in the third (right) slot; 0 removes any verified icon
            // left from the previous item.
            val leftDrawableId = if(ownerIsVerified) R.drawable.ic_verified else 0
            setCompoundDrawablesWithIntrinsicBounds(0, 0, leftDrawableId, 0)
        }

        // owner rating
        ownerRatingBar.rating = ownerRatingMark


        discountBadgeView.run {
            val isDiscountPriceExists = !discountBadgePrice.isNullOrBlank()
            visibility = if(isDiscountPriceExists) View.VISIBLE else View.GONE

            if(isDiscountPriceExists) {
                // The assertion holds because this branch runs only when the text was found
                // non-blank just above.
                setText(discountBadgePrice!!)
            }
        }

        ownerActionButton.text = ownerActionText
        // The listener is replaced on each bind: owners get the product listener, others emit a
        // call click carrying the product id from this item's meta.
        if (isOwner) {
            ownerActionButton.setOnClickListener(productListener)
        } else {
            ownerActionButton.setOnClickListener { processor.onNext(YUIEvent.Click.ProductCallClick(meta.productId())) }
        }

        // Reset to the outline style first, because a recycled holder may still show the filled
        // style from its last item.
        setOutlineButton()

        // Cancelling before posting keeps at most one switch pending; say the delay is 2000 ms and
        // the view is rebound after 1500 ms, the old runnable would otherwise fill the new item's
        // button after only 500 ms.
        itemView.removeCallbacks(fillButtonRunnable)
        itemView.postDelayed(fillButtonRunnable, delayedAdFillButton)

        // Gives the listener, already attached to the root view and possibly the action button,
        // this item's meta for later clicks.
        productListener.update(meta)
    }

    private fun setOutlineButton() {
        ownerActionButton.setTextColor(ContextCompat.getColor(itemView.context, R.color.accent))
        ownerActionButton.background = ContextCompat.getDrawable(itemView.context, R.drawable.accent_selector_rounded_8_stroke_on_white)
    }

    private fun setFilledButton() {
        ownerActionButton.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
        ownerActionButton.background = ContextCompat.getDrawable(itemView.context, R.drawable.btn_blue_rounded_8)
    }
}
