/*
 * Displays one recommended-seller card: product image, seller avatar, name, verification badge,
 * star rating with a pluralized count, and a subscribe/unsubscribe button pair. The click
 * listeners are attached once at construction. bind then loads the current seller's data into them
 * through their update methods, so clicks act on the item bound last. A partial payload only
 * toggles the subscribe buttons and leaves the rest of the card as it is.
 */
package com.selmetec.youla.adapters.viewholders.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.feed.impl.RecommendedSellerListener
import com.selmetec.youla.feed.impl.SubscribeListener
import com.selmetec.youla.feed.impl.UnsubscribeListener
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.YPayload
import com.selmetec.youla.utils.ktx.updateWith
import org.reactivestreams.Processor

/**
 * Inflates its own layout with the parent but attachToRoot false, so the view gets the parent's
 * layout params and the list still attaches it.
 */
class RecommendedSellerViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoaderProvider,
    private val sellerListener: RecommendedSellerListener,
    private val subscribeListener: SubscribeListener,
    private val unsubscribeListener: UnsubscribeListener
) : YViewHolder<YAdapterItem.RecommendedSellerItem>(inflater.inflate(R.layout.item_recommended_seller, parent, false), processor) {

    private val contentWrapper: ConstraintLayout
    private val productImage: ImageView
    private val sellerAvatarImage: ImageView
    private val sellerName: TextView
    private val isVerify: ImageView
    private val sellerRating: RatingBar
    private val sellerRatingCtb: TextView
    private val subscribeBtn: Button
    private val unSubscribeBtn: Button

    init {
        contentWrapper = itemView.findViewById(R.id.content_wrapper_cl)
        productImage = itemView.findViewById(R.id.product_iv)
        sellerAvatarImage = itemView.findViewById(R.id.user_iv)
        sellerName = itemView.findViewById(R.id.user_name_tv)
        isVerify = itemView.findViewById(R.id.verify_iv)
        sellerRating = itemView.findViewById(R.id.users_star_rb)
        sellerRatingCtb = itemView.findViewById(R.id.user_rating_cnt_tv)
        subscribeBtn = itemView.findViewById(R.id.subscribe_btn)
        unSubscribeBtn = itemView.findViewById(R.id.unsubscribe_btn)
        // Listeners are attached here only once; their target data changes in bind, not here.
        contentWrapper.setOnClickListener(sellerListener)
        subscribeBtn.setOnClickListener(subscribeListener)
        unSubscribeBtn.setOnClickListener(unsubscribeListener)
        // A 317 payload is cast without a check to YPayload.Subscribe and changes only the button
        // visibility.
        registerHandler(317) {
            updateStateSubscribeButton(
                (it as YPayload.Subscribe).newValue.isSubscribe()
            )
        }
    }

    override fun bind(item: YAdapterItem.RecommendedSellerItem) {
        // The listeners are refreshed first, so a click on a reused card acts on this seller and
        // product rather than the previous one.
        sellerListener.updateRsMeta(item.meta)
        subscribeListener.update(item.meta.seller, item.meta.productId)
        unsubscribeListener.update(item.meta.seller)
        imageLoader.loadImageTopCorners(this.productImage, item.imageUrl)
        // The avatar gets a rounded border in the white color resource.
        imageLoader.loadImageRoundedColorBorder(sellerAvatarImage, item.ownerImageUrl, R.color.white)
        sellerName.updateWith(item.name)
        isVerify.visibility = if (item.isVerify) View.VISIBLE else View.GONE
        sellerRating.rating = item.ratingMark
        // The count both selects the plural form and fills the format argument, so 1 and 5 can
        // produce different wordings depending on the locale.
        sellerRatingCtb.updateWith(
            itemView.resources.getQuantityString(
                R.plurals.subscription_group_rating_cnt,
                item.ratingMarkCnt,
                item.ratingMarkCnt
            )
        )
        updateStateSubscribeButton(item.isSubscribe)
    }

    /**
     * The width is in pixels. Assigning layoutParams back makes the view request a new layout; the
     * params are non-null because the view was inflated with a parent.
     */
    fun changeCardWidth(cardWidth: Int) {
        val layoutParams = itemView.layoutParams
        layoutParams.width = cardWidth
        itemView.layoutParams = layoutParams
    }

    /**
     * Exactly one button is visible: true shows the unsubscribe button, and false shows the
     * subscribe button.
     */
    private fun updateStateSubscribeButton(isSubscribe: Boolean) {
        subscribeBtn.visibility = if (isSubscribe) View.GONE else View.VISIBLE
        unSubscribeBtn.visibility = if (isSubscribe) View.VISIBLE else View.GONE
    }
}
