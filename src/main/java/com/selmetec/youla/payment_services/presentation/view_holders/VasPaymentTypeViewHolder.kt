/*
 * Renders a payment card item and reports taps through the shared processor. A tap on the
 * container selects the card's payment type, and the action button emits its own event; both carry
 * the last bound meta. A full bind sets selection, text, logos and which vendor view shows. A
 * payload handler registered with the base class updates only meta, subtitle and selection. Both
 * logos load at their views' size, waiting for a layout pass when that size is not yet usable, and
 * callers can change the width and margins through dimension resources.
 */
package com.selmetec.youla.payment_services.presentation.view_holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.setMarginBottom
import com.selmetec.youla.base.utils.ktx.setMarginEnd
import com.selmetec.youla.base.utils.ktx.setMarginStart
import com.selmetec.youla.base.utils.ktx.setMarginTop
import com.selmetec.youla.base.utils.ktx.setWidthRes
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.models.presentation.VasPaymentCardItem
import com.selmetec.youla.payment_services.models.presentation.VasPaymentTypeMeta
import com.selmetec.youla.payment_services.presentation.adapters.VasPaymentTypeItemPayload
import com.selmetec.youla.payment_services.presentation.model.PaymentTypeUIEvents
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class VasPaymentTypeViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        private val imageLoader: ImageLoader,
        processor: Processor<UIEvent, UIEvent>
) : YViewHolder<VasPaymentCardItem>(inflater.inflate(R.layout.vas_item_payment_type, parent, false), processor) {
    /**
     * Set by bind and by bindPayload. The listeners read it at tap time, so a tap before either
     * has run throws UninitializedPropertyAccessException.
     */
    private lateinit var meta: VasPaymentTypeMeta
    private val container: View = itemView.findViewById(R.id.container)
    private val logoBankView: ImageView = itemView.findViewById(R.id.logo_card_iv)
    private val logoVendorView: ImageView = itemView.findViewById(R.id.logo_card_system_iv)
    private val logoVendorPlaceholderView: ImageView = itemView.findViewById(R.id.logo_card_system_placeholder_iv)
    private val titleView: TextView = itemView.findViewById(R.id.card_title_tv)
    private val subtitleView: TextView = itemView.findViewById(R.id.card_subtitle_tv)
    private val actionButton: Button = itemView.findViewById(R.id.action_btn)

    init {
        container.setOnClickListener {
            processor.onNext(PaymentTypeUIEvents.SelectedPaymentType(meta))
        }
        actionButton.setOnClickListener {
            processor.onNext(PaymentTypeUIEvents.ClickPaymentItemAction(meta))
        }
        // The handler casts with as, so a payload of any other type delivered under key 321 throws
        // ClassCastException.
        registerHandler(321) {
            bindPayload(it as VasPaymentTypeItemPayload)
        }
    }

    /**
     * Partial update: the logos, title and action button keep what the last full bind set.
     */
    private fun bindPayload(payload: VasPaymentTypeItemPayload) {
        val item = payload.item

        meta = item.meta
        subtitleView.text = item.subtitle
        container.isSelected = item.isSelected
    }

    /**
     * Takes a dimension resource ID, not a pixel value, and applies it to the whole item view.
     */
    fun changeCardWidth(@DimenRes width: Int) = itemView.setWidthRes(width)

    /**
     * Start and end get the same dimension resource, so the card is inset equally on both sides.
     */
    fun changeSideMargins(@DimenRes margin: Int) {
        itemView.setMarginStart(margin)
        itemView.setMarginEnd(margin)
    }

    /**
     * Top and bottom get the same dimension resource.
     */
    fun changeVerticalsMargins(@DimenRes margin: Int) {
        itemView.setMarginTop(margin)
        itemView.setMarginBottom(margin)
    }

    /**
     * Unlike bindPayload, this rebinds every view, including reloading both logos.
     */
    override fun bind(item: VasPaymentCardItem) {
        meta = item.meta
        container.isSelected = item.isSelected
        // Load right away when the view size is known, otherwise wait for the next layout pass
        val isLogoBankViewNotLaidOut = !(!ViewCompat.isLaidOut(logoBankView) && logoBankView.width > 0 && logoBankView.height > 0)
                && !(logoBankView.isLaidOut && !logoBankView.isLayoutRequested)
        // The load is deferred unless the view already has a positive size before its first
        // layout, or is laid out with no layout pending. When deferred, a one-shot listener loads
        // the logo at the size measured in that pass.
        if (isLogoBankViewNotLaidOut) {
            logoBankView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    imageLoader.load(
                            item.logoBankUrl,
                            ImageLoader.LoadTarget.ImageView(logoBankView),
                            imageLoader.makeRequest().apply {
                                resize(view.width, view.height)
                                resizeOriginalModel(true)
                                // Only the bank logo has a loading placeholder. The separate
                                // vendor placeholder view stands in for an empty URL, not for an
                                // image that is still loading.
                                placeholder(item.placeholderLogoBank)
                            }
                    )
                }
            })
        } else {
            imageLoader.load(
                    item.logoBankUrl,
                    ImageLoader.LoadTarget.ImageView(logoBankView),
                    imageLoader.makeRequest().apply {
                        resize(logoBankView.width, logoBankView.height)
                        resizeOriginalModel(true)
                        placeholder(item.placeholderLogoBank)
                    }
            )
        }

        // Same deferral rule as the bank logo, so each logo is sized by its own view.
        val isLogoVendorViewNotLaidOut = !(!ViewCompat.isLaidOut(logoVendorView) && logoVendorView.width > 0 && logoVendorView.height > 0)
                && !(logoVendorView.isLaidOut && !logoVendorView.isLayoutRequested)
        if (isLogoVendorViewNotLaidOut) {
            logoVendorView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    imageLoader.load(
                            item.logoVendorUrl,
                            ImageLoader.LoadTarget.ImageView(logoVendorView),
                            imageLoader.makeRequest().apply {
                                resize(view.width, view.height)
                                resizeOriginalModel(true)
                            }
                    )
                }
            })
        } else {
            imageLoader.load(
                    item.logoVendorUrl,
                    ImageLoader.LoadTarget.ImageView(logoVendorView),
                    imageLoader.makeRequest().apply {
                        resize(logoVendorView.width, logoVendorView.height)
                        resizeOriginalModel(true)
                    }
            )
        }
        titleView.text = item.title
        subtitleView.text = item.subtitle
        actionButton.visibility = if (item.showActionBtn) View.VISIBLE else View.GONE
        actionButton.updateText(item.actionTitle)
        // With showVendor set, exactly one of the vendor logo and its placeholder shows: a
        // non-empty URL shows the logo and an empty one shows the placeholder. With showVendor
        // false, both are gone.
        logoVendorView.visibility = if (item.showVendor && item.logoVendorUrl.isNotEmpty()) View.VISIBLE else View.GONE
        logoVendorPlaceholderView.visibility = if (item.showVendor && item.logoVendorUrl.isEmpty()) View.VISIBLE else View.GONE
    }
}
