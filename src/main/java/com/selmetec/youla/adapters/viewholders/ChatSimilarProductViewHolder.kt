/*
 * Binds one similar-product card in a chat list and sends its clicks into the shared UIEvent
 * processor. The constructor inflates the layout and looks up every child view once, so bind only
 * sets their state. The product and favorite listeners are also created once; each bind passes the
 * current item's data into them through update() and reattaches them. Favorite changes can also
 * arrive as a payload, which goes through favoriteHandler to the same favorite icon and listener
 * that bind sets up.
 */
package com.selmetec.youla.adapters.viewholders

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.feed.impl.FavoriteListener
import com.selmetec.youla.feed.impl.FavoritePayloadHandler
import com.selmetec.youla.feed.impl.ProductListener
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.YPayload
import com.selmetec.youla.views.LablesChipGroup
import com.selmetec.youla.views.YBadgeView
import com.selmetec.youla.design.view.discount.DiscountBadgeView
import org.reactivestreams.Processor

class ChatSimilarProductViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider
): YViewHolder<YAdapterItem.ChatSimilarProductItem>(inflater.inflate(R.layout.item_product_chat_similar, parent, false), processor){
    private val rootView: View = itemView.findViewById(R.id.root_view)
    private val productImageView: ImageView = itemView.findViewById(R.id.product_iv)
    private val badgeView: YBadgeView = itemView.findViewById(R.id.badge_view)
    private val discountBadgeView: DiscountBadgeView = itemView.findViewById(R.id.discount_badge)
    private val priceTextView: TextView = itemView.findViewById(R.id.price_tv)
    private val oldPriceTextView: TextView = itemView.findViewById(R.id.old_price_tv)
    private val paymentImageView: ImageView = itemView.findViewById(R.id.payment_iv)
    private val verifiedImageView: ImageView = itemView.findViewById(R.id.verified_iv)
    private val nameTextView: TextView = itemView.findViewById(R.id.name_tv)
    private val favoriteImageView: ImageView = itemView.findViewById(R.id.favorite_iv)
    private val lablesChipGroup: LablesChipGroup = itemView.findViewById(R.id.fields_chp_grp)
    private val description: TextView = itemView.findViewById(R.id.description_tv)

    /**
     * Created once per holder and reused across binds; bind calls update() with the current item's
     * meta so clicks after recycling refer to the new item.
     */
    private val productListener: ProductListener = ProductListener(processor)
    private val favoriteListener: FavoriteListener = FavoriteListener(processor)
    /**
     * Shares favoriteImageView and favoriteListener with bind, so payload updates and full binds
     * act on the same icon and listener.
     */
    private val favoriteHandler: FavoritePayloadHandler = FavoritePayloadHandler(favoriteImageView, favoriteListener)

    init {
        // A payload registered under key 314 is cast to YPayload.Favorite and handed to
        // favoriteHandler, so only the favorite state changes instead of a full rebind.
        registerHandler(314) { payload -> favoriteHandler.handle(payload as YPayload.Favorite) }
    }

    override fun bind(item: YAdapterItem.ChatSimilarProductItem) {
        val imageUrl = item.imageUrl
        val badge = item.badge
        badgeView.setupBadge(badge)
        badgeView.isFocusable = true
        imageLoader.loadImageTopCorners(productImageView, imageUrl)
        // The badge shows only for a non-null, non-blank text; for example "  " hides it. The !!
        // below cannot throw because hasDiscount already rules out null.
        item.discountBadgePrice.isNullOrBlank().not().let { hasDiscount ->
            discountBadgeView.visibility = if (hasDiscount) View.VISIBLE else View.GONE
            if (hasDiscount) {
                discountBadgeView.setText(item.discountBadgePrice!!)
            }
        }
        priceTextView.text = item.price
        // Same rule as the discount badge: a null or blank old price hides the view; otherwise it
        // is drawn struck through.
        item.oldPrice.isNullOrBlank().not().let { hasOldPrice ->
            oldPriceTextView.visibility = if (hasOldPrice) View.VISIBLE else View.GONE
            if (hasOldPrice) {
                oldPriceTextView.text = item.oldPrice
                // Assigning paintFlags replaces every existing flag, so the result is only
                // strike-through plus anti-aliasing.
                oldPriceTextView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }
        }
        nameTextView.text = item.name
        paymentImageView.visibility = if (item.showPayment) View.VISIBLE else View.GONE
        verifiedImageView.visibility = if (item.showVerified) View.VISIBLE else View.GONE
        lablesChipGroup.setLables(item.labels)
        // Unlike the price fields, only null or empty hides the description, so a blank string
        // such as " " is still shown.
        item.description.let {
            if (it.isNullOrEmpty()){
                description.visibility = View.GONE
            } else {
                description.visibility = View.VISIBLE
                description.text = item.description
            }
        }

        // isFavIconShown, favImageResource and favDescription are read from item.favInfo through
        // this receiver.
        with(item.favInfo){
            favoriteImageView.visibility = if(!isFavIconShown)View.GONE else View.VISIBLE
            favoriteListener.update(item.favInfo,item.meta)
            favoriteImageView.setOnClickListener(favoriteListener)
            favoriteImageView.setImageResource(favImageResource)
            favoriteImageView.contentDescription = favDescription
        }

        productListener.update(item.meta)
        rootView.setOnClickListener(productListener)
        // Stores the bound item on the root view so code holding only the view can read it back.
        rootView.tag = item
    }
}
