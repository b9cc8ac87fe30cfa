/*
 * Renders one payment-type row in a list that can be collapsed or expanded, and turns taps into
 * UIEvents pushed into the shared processor. A tap on a collapsed row asks for expansion, a tap on
 * an expanded row selects its payment type, and the action label emits its own event. A row is
 * bound either from a full item or from a VasPaymentTypeItemPayload, whose item is rebound in
 * full. Each logo is loaded through the image loader at its view's size, waiting for a layout pass
 * when that size is not yet usable.
 */
package com.selmetec.youla.payment_services.presentation.view_holders

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.setBackgroundResourceWithSafePadding
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.models.presentation.VasPaymentCardItem
import com.selmetec.youla.payment_services.presentation.adapters.VasPaymentTypeItemPayload
import com.selmetec.youla.payment_services.presentation.model.PaymentTypeUIEvents
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class VasPaymentTypeRowViewHolder(
        itemView: View,
        processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoader
) : YViewHolder<VasPaymentCardItem>(itemView, processor) {
    private val logoBankView: ImageView = itemView.findViewById(R.id.card_logo_iv)
    private val logoVendorView: ImageView = itemView.findViewById(R.id.card_system_logo_iv)
    private val newCardLogoView: ImageView = itemView.findViewById(R.id.new_card_logo_iv)
    private val titleView: TextComponent = itemView.findViewById(R.id.title_tc)
    private val subtitleView: TextComponent = itemView.findViewById(R.id.sub_title_tc)
    private val actionView: TextComponent = itemView.findViewById(R.id.action_tc)
    private val expandView: ImageView = itemView.findViewById(R.id.expand_iv)
    private val newView: ImageView = itemView.findViewById(R.id.new_iv)

    /**
     * The listeners read holderItem when the tap happens, not when the holder is built, so they
     * use whatever item is current at that moment.
     */
    init {
        itemView.setOnClickListener {
            if (holderItem.isExpanded) {
                processor.onNext(PaymentTypeUIEvents.SelectedPaymentType(holderItem.meta))
            } else {
                // This branch only runs for a collapsed row, so the flag sent here is always true.
                processor.onNext(PaymentTypeUIEvents.ExpandPayments(!holderItem.isExpanded))
            }
        }
        actionView.setOnClickListener {
            processor.onNext(PaymentTypeUIEvents.ClickPaymentItemAction(holderItem.meta))
        }
    }

    /**
     * Only the first payload is inspected. An empty list leaves the views as the base call left
     * them, and other payload types cause no rebind here.
     */
    override fun bind(payloads: List<Payload>) {
        super.bind(payloads)
        val payload = payloads.firstOrNull()
        when (payload) {
            is VasPaymentTypeItemPayload -> bind(payload.item)
        }
    }

    override fun bind(item: VasPaymentCardItem) {
        itemView.setBackgroundResourceWithSafePadding(item.backgroundResId)
        // Selection shows only on an expanded row, so a selected but collapsed item renders
        // unselected.
        itemView.isSelected = (item.isSelected && item.isExpanded)
        // Load right away when the view size is known, otherwise wait for the next layout pass
        val isLogoBankViewNotLaidOut = !(!ViewCompat.isLaidOut(logoBankView) && logoBankView.width > 0 && logoBankView.height > 0)
                && !(logoBankView.isLaidOut && !logoBankView.isLayoutRequested)
        // The load is deferred unless the view either has a positive size without a completed
        // layout, or is laid out with no layout pending. For example, a laid-out view whose
        // isLayoutRequested is true waits.
        if (isLogoBankViewNotLaidOut) {
            logoBankView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself on its first call, so each deferral loads the
                    // logo once, at the size the view has after that layout.
                    view.removeOnLayoutChangeListener(this)
                    imageLoader.load(
                            item.logoBankUrl,
                            ImageLoader.LoadTarget.ImageView(logoBankView),
                            imageLoader.makeRequest().apply {
                                resize(view.width, view.height)
                                resizeOriginalModel(true)
                                // Only the bank logo gets item.placeholderLogoBank while loading;
                                // the vendor logo request below sets no placeholder.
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

        // The vendor logo follows the same deferral rule, measured on its own view.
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
        titleView.updateText(item.title)
        // A null subtitle hides the view instead of leaving an empty line.
        subtitleView.visibility = if (item.subtitle != null) View.VISIBLE else View.GONE
        subtitleView.updateText(item.subtitle)
        newView.visibility = if (item.isNew) View.VISIBLE else View.GONE
        // Together with the lines below, these flags shape the collapsed look. For a collapsed
        // item with showActionBtn set, the action, vendor logo and new-card logo are all gone and
        // only the expand arrow shows.
        actionView.visibility = if (item.showActionBtn && item.isExpanded) View.VISIBLE else View.GONE
        actionView.updateText(item.actionTitle)
        // The vendor logo is hidden whenever the item is a new-card item or shows the action
        // label, so it never appears beside either.
        logoVendorView.visibility = if (item.showVendor && item.isExpanded && !item.isNewCardItem && !item.showActionBtn) View.VISIBLE else View.GONE
        newCardLogoView.visibility = if (item.isNewCardItem && item.isExpanded) View.VISIBLE else View.GONE
        expandView.visibility = if (item.isExpanded) View.GONE else View.VISIBLE
    }
}
