/*
 * Renders one payment card and turns taps into events on the shared processor. A tap on the card
 * sends the stored meta, and a tap on the change-phone button sends that meta's phone number. Bind
 * sets the meta and every view, while the 321 payload handler refreshes only the meta, subtitle
 * and selection state, so the logos and title keep their last bound values. The public sizing
 * methods let the owning adapter resize and space the card view.
 */
package com.selmetec.youla.presentation.view_holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DimenRes
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.models.presentation.VasPaymentCardItem
import com.selmetec.youla.models.presentation.VasPaymentTypeMeta
import com.selmetec.youla.paymentsheet.R
import com.selmetec.youla.presentation.PaymentTypeUIEvents
import com.selmetec.youla.presentation.adapters.VasPaymentTypeItemPayload
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.base.utils.ktx.setMarginBottom
import com.selmetec.youla.base.utils.ktx.setMarginEnd
import com.selmetec.youla.base.utils.ktx.setMarginStart
import com.selmetec.youla.base.utils.ktx.setMarginTop
import com.selmetec.youla.base.utils.ktx.setWidthRes
import org.reactivestreams.Processor

class VasPaymentTypeViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val imageLoader: ImageLoaderProvider,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<VasPaymentCardItem>(
    inflater.inflate(R.layout.vas_item_payment_type, parent, false),
    processor
) {

    private val containerView: View = itemView.findViewById(R.id.container)
    private val backLogoImageView: ImageView = itemView.findViewById(R.id.logo_card_iv)
    private val vendorLogoImageView: ImageView = itemView.findViewById(R.id.logo_card_system_iv)
    private val vendorLogoPlaceholder: ImageView = itemView.findViewById(R.id.logo_card_system_placeholder_iv)
    private val titleTextView: TextView = itemView.findViewById(R.id.card_title_tv)
    private val subtitleTextView: TextView = itemView.findViewById(R.id.card_subtitle_tv)
    private val actionChangePhone: Button = itemView.findViewById(R.id.change_phone_action_btn)

    /**
     * Both click listeners read this, so bind or a 321 payload must run before the first tap;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var meta: VasPaymentTypeMeta

    init {
        containerView.setOnClickListener {
            processor.onNext(PaymentTypeUIEvents.SelectedPaymentType(meta))
        }
        actionChangePhone.setOnClickListener {
            processor.onNext(PaymentTypeUIEvents.StartChangePhoneNumber(meta.phoneNumber))
        }

        // 321 is the payload code for single card updates
        registerHandler(321) { handle(it as VasPaymentTypeItemPayload) }
    }

    override fun bind(item: VasPaymentCardItem) {
        meta = item.meta
        containerView.isSelected = item.isSelected

        imageLoader.loadImage(backLogoImageView, item.logoBankUrl, item.placeholderLogoBank, true)
        // This loads with no placeholder image because the separate placeholder view, toggled
        // below, covers the case of an empty vendor URL.
        imageLoader.loadImage(vendorLogoImageView, item.logoVendorUrl, noPlaceholderImage = true)
        titleTextView.text = item.title
        subtitleTextView.text = item.subtitle
        actionChangePhone.visibility = if (item.isPhoneCard) View.VISIBLE else View.GONE
        // Exactly one of the three indicators is shown. A phone card gets only the change-phone
        // button. Otherwise, an empty vendor URL shows the placeholder and a non-empty one shows
        // the vendor logo. For example, isPhoneCard false with an empty logoVendorUrl leaves only
        // the placeholder visible.
        vendorLogoImageView.visibility = if (!item.isPhoneCard && item.logoVendorUrl.isNotEmpty()) View.VISIBLE else View.GONE
        vendorLogoPlaceholder.visibility =
            if (!item.isPhoneCard && item.logoVendorUrl.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun handle(payload: VasPaymentTypeItemPayload) {
        val item = payload.item
        meta = item.meta
        subtitleTextView.text = item.subtitle
        containerView.isSelected = item.isSelected
    }

    /**
     * Takes a dimension resource id, not a pixel value; the margin methods below take the same
     * kind of argument.
     */
    fun changeCardWidth(@DimenRes width: Int) {
        itemView.setWidthRes(width)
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
