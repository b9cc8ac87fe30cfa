/*
 * Renders one selectable payment card: bank logo, vendor logo or placeholder, title, subtitle, and
 * an optional change-phone button. bind stores the item's meta and fills every view. The click
 * listeners set up in init read that meta and emit a SelectedPaymentType event or a
 * StartChangePhoneNumber event into the processor. The registered payload handler refreshes only
 * the meta, subtitle and selection. The delegate calls the sizing methods once, right after
 * construction.
 */
package com.selmetec.youla.adapter.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DimenRes

import com.selmetec.youla.adapter.VasPaymentTypeItemPayload
import com.selmetec.youla.adapter.VasUIEvent
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.presentation.VasPaymentCardItem
import com.selmetec.youla.models.presentation.VasPaymentTypeMeta
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.base.utils.ktx.setMarginBottom
import com.selmetec.youla.base.utils.ktx.setMarginEnd
import com.selmetec.youla.base.utils.ktx.setMarginStart
import com.selmetec.youla.base.utils.ktx.setMarginTop
import com.selmetec.youla.utils.ktx.setWidth

import org.reactivestreams.Processor

class VasPaymentTypeViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val imageLoader: ImageLoaderProvider,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<VasPaymentCardItem>(
    inflater.inflate(R.layout.vas_item_payment_type, parent, false), processor
) {
    private val containerView: View = itemView.findViewById(R.id.container)
    private val backLogoImageView: ImageView = itemView.findViewById(R.id.logo_card_iv)
    private val vendorLogoImageView: ImageView = itemView.findViewById(R.id.logo_card_system_iv)
    private val vendorLogoPlaceholder: ImageView = itemView.findViewById(R.id.logo_card_system_placeholder_iv)
    private val titleTextView: TextView = itemView.findViewById(R.id.card_title_tv)
    private val subtitleTextView: TextView = itemView.findViewById(R.id.card_subtitle_tv)
    private val actionChangePhone: Button = itemView.findViewById(R.id.change_phone_action_btn)

    /**
     * Both click listeners read this field, so a click before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var meta: VasPaymentTypeMeta

    init {
        containerView.setOnClickListener {
            // The event carries the meta of the most recent bind or payload, not the meta from
            // when the listener was set up, because the field is read at click time.
            processor.onNext(VasUIEvent.SelectedPaymentType(meta))
        }
        actionChangePhone.setOnClickListener {
            processor.onNext(VasUIEvent.StartChangePhoneNumber(meta.phoneNumber))
        }
        // partial updates of the selection state and subtitle
        registerHandler(321) { handle(it as VasPaymentTypeItemPayload) }
    }

    /**
     * Every view is written on each bind, so a recycled holder keeps nothing from the item it
     * showed before.
     */
    override fun bind(item: VasPaymentCardItem) {
        meta = item.meta

        containerView.isSelected = item.isSelected

        // Only the bank logo gets a placeholder; the vendor logo is loaded without one, and its
        // fallback is handled by the separate placeholder view.
        imageLoader.loadImage(backLogoImageView, item.logoBankUrl, item.placeholderLogoBank)

        imageLoader.loadImage(vendorLogoImageView, item.logoVendorUrl)
        titleTextView.text = item.title
        subtitleTextView.text = item.subtitle
        actionChangePhone.visibility = if (item.isPhoneCard) View.VISIBLE else View.GONE
        // Phone card: the change-phone button is visible and both vendor views are gone. Non-phone
        // card with a vendor URL: the vendor logo is visible and the placeholder is gone.
        // Non-phone card with a null or empty URL: the logo is gone and the placeholder is
        // visible. At most one of the two vendor views is ever shown.
        vendorLogoImageView.visibility = if (!item.isPhoneCard && !item.logoVendorUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
        vendorLogoPlaceholder.visibility = if (item.isPhoneCard || !item.logoVendorUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Title, logos and the phone-card layout are left as they are; a change to any of them needs a
     * full bind.
     */
    private fun handle(payload: VasPaymentTypeItemPayload) {
        val newItem = payload.item

        meta = newItem.meta
        subtitleTextView.text = newItem.subtitle
        containerView.isSelected = newItem.isSelected
    }

    /**
     * The value is a dimension resource id, not pixels; it goes unchanged to setWidth on the whole
     * card view.
     */
    fun changeCardWidth(@DimenRes width: Int) {
        itemView.setWidth(width)
    }

    fun changeSideMargins(@DimenRes margin: Int) {
        itemView.setMarginStart(margin)
        itemView.setMarginEnd(margin)
    }

    fun changeVerticalsMargins(@DimenRes margin: Int) {
        itemView.setMarginTop(margin)
        itemView.setMarginBottom(margin)
    }
}
