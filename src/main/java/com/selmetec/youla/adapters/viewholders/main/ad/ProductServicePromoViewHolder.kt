/*
 * Binds one promoted service card whose images sit in a nested list, and emits taps as UI events
 * on the shared processor. Unlike the product card, the root and action-button listeners are set
 * once in init and read the isOwner and meta fields, so bind must copy those from each item before
 * any click is handled. Bind fills the text, owner and favourite views, hands the image list to
 * the nested adapter and restarts the outline-to-filled timer on the action button. A payload
 * handler registered in init updates just the favourite icon.
 */
package com.selmetec.youla.adapters.viewholders.main.ad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.view.recycler.itemdecorator.SpaceItemDecorator
import com.selmetec.youla.feed.adapter.PromoImageAdapter
import com.selmetec.youla.feed.impl.FavoriteListener
import com.selmetec.youla.feed.impl.FavoritePayloadHandler
import com.selmetec.youla.feed.impl.ProductListener
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.YPayload
import com.selmetec.youla.models.list.YAdapterItemMeta
import org.reactivestreams.Processor

class ProductServicePromoViewHolder(
        private val inflater: LayoutInflater,
        private val parent: ViewGroup,
        processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider
) : YViewHolder<YAdapterItem.PromotedServiceItem>(inflater.inflate(R.layout.item_product_promotion_service, parent, false), processor) {

    private val delayedAdFillButton = itemView.resources.getInteger(R.integer.delayed_ad_fill_button).toLong()
    private val fillButtonRunnable = Runnable { setFilledButton() }

    private val rootView: View = itemView.findViewById(R.id.root_view)

    private val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
    private val favoriteImageView: ImageView = itemView.findViewById(R.id.favorite_iv)
    private val nameTextView: TextView = itemView.findViewById(R.id.name_tv)
    private val priceTextView: TextView = itemView.findViewById(R.id.price_tv)
    private val messageTextView: TextView = itemView.findViewById(R.id.message_tv)

    private val avatarImageView: ImageView = itemView.findViewById(R.id.avatar_iv)
    private val ownerNameTextView: TextView = itemView.findViewById(R.id.owner_name_tv)
    private val ownerRatingBar: RatingBar = itemView.findViewById(R.id.owner_rb)
    private val ownerActionButton: TextView = itemView.findViewById(R.id.action_btn)

    private val favoriteListener: FavoriteListener = FavoriteListener(processor)
    private val productListener: ProductListener = ProductListener(processor)
    private val favoriteHandler: FavoritePayloadHandler = FavoritePayloadHandler(favoriteImageView, favoriteListener)

    /**
     * Nested adapter shares this holder's processor, product listener and image loader; it is
     * created once and only its items change per bind.
     */
    private val adapter: PromoImageAdapter = PromoImageAdapter(inflater, processor, productListener, imageLoader)
    /**
     * Set only in bind; a non-owner tap on the action button before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var meta: YAdapterItemMeta.ProductMeta
    private var isOwner: Boolean = false;

    init {
        // favorite state payload
        registerHandler(314) { payload -> favoriteHandler.handle(payload as YPayload.Favorite, true) }

        // Added once here, since adding decorations in bind would stack a new spacing each time
        // the holder is recycled.
        recyclerView.addItemDecoration(SpaceItemDecorator(R.dimen.promo_image_offset_divider))
        recyclerView.adapter = adapter

        // One listener for the life of the holder; it decides at tap time from the fields bind
        // last wrote, so it matches the item now shown.
        ownerActionButton.setOnClickListener {
            if (isOwner) {
                productListener.onClick(it)
            } else {
                processor.onNext(YUIEvent.Click.ProductCallClick(meta.productId()))
            }
        }

        rootView.setOnClickListener(productListener)
    }

    override fun bind(item: YAdapterItem.PromotedServiceItem) = with(item) {
        // Ends in Unit: bind returns nothing, and postDelayed's Boolean is not the result.
        // Copied to fields first so the click handlers from init act on the current item.
        this@ProductServicePromoViewHolder.isOwner = this.isOwner
        this@ProductServicePromoViewHolder.meta = this.meta

        priceTextView.text = item.price
        nameTextView.text = item.name
        messageTextView.text = item.message

        ownerNameTextView.text = item.ownerName
        // The id goes in the third (right) slot; 0 clears a verified icon left from an earlier
        // item.
        val leftDrawableId = if (item.ownerIsVerified) R.drawable.ic_verified else 0
        ownerNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, leftDrawableId, 0)
        ownerRatingBar.rating = item.ownerRatingMark
        ownerActionButton.text = item.ownerActionText

        val favInfo = favInfo
        favoriteImageView.visibility = if (favInfo.isFavIconShown) View.VISIBLE else View.GONE
        // update listener
        favoriteListener.update(this.favInfo, meta)
        // icon
        favoriteImageView.run {
            // The favourite listener is reattached on each bind, after being refreshed above with
            // this item's favourite info and meta.
            setOnClickListener(favoriteListener)
            setImageResource(favInfo.favImageResource)
            contentDescription = favInfo.favDescription
            setColorFilter(favInfo.favColor)
        }

        // avatar
        imageLoader.loadImageRounded(avatarImageView, ownerImageUrl)

        // Same listener instance the nested adapter and root view use, so their clicks report this
        // item's meta from now on.
        productListener.update(meta)

        adapter.setItems(item.images)

        // Restart the style cycle: outline now, then the filled style after the resource delay,
        // with any runnable from an earlier bind cancelled so it cannot fire early on this item.
        setOutlineButton()

        itemView.removeCallbacks(fillButtonRunnable)
        itemView.postDelayed(fillButtonRunnable, delayedAdFillButton)
        Unit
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
