/*
 * Shows a promoted vacancy card with title, price, owner details, images, a favorite icon and an
 * action button. Listeners are created once in init, sending UI events into the shared processor,
 * and bind refreshes them with each item's data. bind must run before the action button is clicked
 * by a non-owner, because that click reads the lateinit meta. Each bind resets the action button
 * to an outline style and posts a delayed runnable that later switches it to a filled style,
 * cancelling any runnable still pending from an earlier bind.
 */
package com.selmetec.youla.adapters.viewholders.main.ad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.feed.impl.FavoriteListener
import com.selmetec.youla.feed.impl.FavoritePayloadHandler
import com.selmetec.youla.feed.impl.ProductListener
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.Payload
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.YPayload
import com.selmetec.youla.models.list.YAdapterItemMeta
import com.selmetec.youla.views.YBadgeView
import com.selmetec.youla.R

import org.reactivestreams.Processor

class ProductVacancyPromoViewHolder(
    private val inflater: LayoutInflater,
    private val parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoaderProvider
) : YViewHolder<YAdapterItem.PromotedVacancyItem>(inflater.inflate(R.layout.item_product_promotion_vacancy, parent, false), processor) {

    /**
     * The owner name may use two lines when no company line is shown, and one line when the
     * company is shown.
     */
    private val NAME_MAX_COUNT_LINE_WITHOUT_COMPANY = 2
    private val NAME_MAX_COUNT_LINE_WITH_COMPANY = 1
    /**
     * Read from an integer resource and passed to postDelayed, so it counts milliseconds.
     */
    private val delayedAdFillButton: Long =
        itemView.resources.getInteger(R.integer.delayed_ad_fill_button).toLong()
    /**
     * A single instance is kept so that removeCallbacks in bind can cancel the one posted earlier.
     */
    private val fillButtonRunnable = Runnable { setFilledButton() }

    private val rootView: View = itemView.findViewById(R.id.root_view)
    private val favoriteImageView: ImageView = itemView.findViewById(R.id.favorite_iv)
    private val titleTextView: TextView = itemView.findViewById(R.id.title_tv)
    private val priceTextView: TextView = itemView.findViewById(R.id.price_tv)
    private val priceDescriptionTextView: TextView = itemView.findViewById(R.id.price_description_tv)
    private val descriptionTextView: TextView = itemView.findViewById(R.id.message_tv)
    private val addressTextView: TextView = itemView.findViewById(R.id.address_tv)
    private val imageView: ImageView = itemView.findViewById(R.id.product_iv)

    private var badgeView: YBadgeView = itemView.findViewById(R.id.badge_view)
    private var avatarImageView: ImageView = itemView.findViewById(R.id.avatar_iv)
    private var ownerNameTextView: TextView = itemView.findViewById(R.id.owner_name_tv)
    private var ownerCompanyTextView: TextView = itemView.findViewById(R.id.company_tv)
    private var ownerActionButton: TextView = itemView.findViewById(R.id.action_btn)

    private val favoriteListener: FavoriteListener
    private val productListener: ProductListener
    private val favoriteHandler: FavoritePayloadHandler

    /**
     * Both are set in every bind and read by the action button click handler.
     */
    private var isOwner: Boolean = false
    private lateinit var meta: YAdapterItemMeta.ProductMeta

    init {

        favoriteListener = FavoriteListener(processor)
        productListener = ProductListener(processor)
        // The handler shares the same icon view and listener that bind configures.
        favoriteHandler = FavoritePayloadHandler(favoriteImageView, favoriteListener)

        // Favorite payload
        registerHandler(314, { payload: Payload ->
            favoriteHandler.handle(payload as YPayload.Favorite, true)
        })

        // Owners get the normal product click, through the productListener that bind updates with
        // meta. Everyone else emits ProductRespondClick with the product id and a hint string.
        ownerActionButton.setOnClickListener {
            if (isOwner) productListener.onClick(it)
            else processor.onNext(
                YUIEvent.Click.ProductRespondClick(
                    meta.productId(), itemView.resources.getString(R.string.promo_vacancy_hint_message)
                )
            )
        }
    }

    override fun bind(item: YAdapterItem.PromotedVacancyItem) {
        rootView.setOnClickListener(productListener)
        isOwner = item.isOwner
        meta = item.meta

        titleTextView.text = item.name
        priceTextView.text = item.price
        priceDescriptionTextView.text = item.priceDescription
        descriptionTextView.text = item.description
        // An empty description is hidden so it takes no space.
        descriptionTextView.visibility = if (descriptionTextView.text.isNotEmpty()) View.VISIBLE else View.GONE
        addressTextView.text = item.address
        badgeView.setupBadge(item.badge)

        ownerNameTextView.text = item.ownerName
        // A resource id of 0 sets no drawable, so unverified owners get no icon. Verified owners
        // get the icon in the end (right) slot.
        val verifyIcon = if (item.ownerIsVerified) R.drawable.ic_verified else 0
        ownerNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, verifyIcon, 0)
        ownerCompanyTextView.text = item.ownerCompany
        // For example, an empty company gives maxLines 2 and hides the company view. A non-empty
        // company gives one line for the name plus the company line.
        ownerNameTextView.maxLines =
            ( if (ownerCompanyTextView.text.isEmpty()) NAME_MAX_COUNT_LINE_WITHOUT_COMPANY
            else NAME_MAX_COUNT_LINE_WITH_COMPANY )
        ownerCompanyTextView.visibility = if (ownerCompanyTextView.text.isNotEmpty()) View.VISIBLE else View.GONE

        imageLoader.loadImageAllCorners(imageView, item.imageUrl)
        imageLoader.loadImageRounded(avatarImageView, item.ownerImageUrl)

        favoriteImageView.visibility =
            if (item.favInfo.isFavIconShown) View.VISIBLE else View.GONE
        // The listener is updated before it is attached, so clicks carry this item's favorite info
        // and meta.
        favoriteListener.update(item.favInfo, item.meta)
        favoriteImageView.setOnClickListener(favoriteListener)
        favoriteImageView.setImageResource(item.favInfo.favImageResource)
        favoriteImageView.contentDescription = item.favInfo.favDescription
        favoriteImageView.setColorFilter(item.favInfo.favColor)

        ownerActionButton.text = item.ownerActionText

        productListener.update(item.meta)

        // A recycled holder may still show the filled style from its previous item, so the button
        // starts outlined again.
        setOutlineButton()

        // Cancelling first stops an earlier item's timer from filling this button too soon. The
        // fill then runs delayedAdFillButton after this bind.
        itemView.removeCallbacks(fillButtonRunnable)
        itemView.postDelayed(fillButtonRunnable, delayedAdFillButton)
    }

    private fun setOutlineButton() {
        ownerActionButton.setTextColor(ContextCompat.getColor(itemView.context, R.color.accent))
        ownerActionButton.background = ContextCompat.getDrawable(itemView.context, R.drawable.accent_selector_rounded_8_stroke_on_white)
    }

    /**
     * Runs only through fillButtonRunnable, on the view's message queue.
     */
    private fun setFilledButton() {
        ownerActionButton.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
        ownerActionButton.background = ContextCompat.getDrawable(itemView.context, R.drawable.btn_blue_rounded_8)
    }
}
