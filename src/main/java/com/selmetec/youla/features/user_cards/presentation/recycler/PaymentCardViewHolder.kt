/*
 * Binds one payment card row in a list. `bind` loads the bank and vendor icons sized to their
 * views, shows or hides the withdrawal border and check mark, and dims or recolors the row by
 * expiry state. The two click listeners set up once in `init` turn taps into `PaymentCardClick`
 * events pushed into the shared processor; the only difference between them is `isMoreClickType`.
 * The private `doOnSizeReady` helper delays each icon load until its target view has a usable
 * size.
 */
package com.selmetec.youla.features.user_cards.presentation.recycler

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.bulkSetAlpha
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.YAdapterItem
import org.reactivestreams.Processor

class PaymentCardViewHolder(
    v: View,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YViewHolder<YAdapterItem.PaymentCard>(v, processor) {
    private val clickWrapper = itemView.findViewById<View>(R.id.click_wrapper)
    private val borderView = itemView.findViewById<View>(R.id.border_view)

    private val bankIconIv: ImageView = itemView.findViewById(R.id.bank_icon_iv)

    private val moreBtnIv = itemView.findViewById<View>(R.id.more_btn_iv)
    private val vendorIconIv: ImageView = itemView.findViewById(R.id.vendor_icon_iv)
    private val titleTc: TextView = itemView.findViewById(R.id.title_tc)
    private val descriptionTc: TextView = itemView.findViewById(R.id.description_tc)
    private val checkedIv: ImageView = itemView.findViewById(R.id.checked_iv)

    init {
        // The more button fires even for expired cards, with `isMoreClickType` true. Fields are
        // read from `holderItem` at tap time, so the event describes whatever item is bound when
        // tapped.
        moreBtnIv.setOnClickListener { view ->
            processor.onNext(
                LegacyYUIEvent.Click.PaymentCardClick(
                    isMoreClickType = true,
                    cardId = holderItem.id,
                    mask = holderItem.mask,
                    vendorNameWithMaskTitle = holderItem.vendorNameWithMaskTitle,
                    isWithDrawal = holderItem.isWithDrawal,
                    isExpired = holderItem.isExpired
                )
            )
        }
        clickWrapper.setOnClickListener { view ->
            if (holderItem.isExpired) return@setOnClickListener
            processor.onNext(
                LegacyYUIEvent.Click.PaymentCardClick(
                    isMoreClickType = false,
                    cardId = holderItem.id,
                    mask = holderItem.mask,
                    vendorNameWithMaskTitle = holderItem.vendorNameWithMaskTitle,
                    isWithDrawal = holderItem.isWithDrawal,
                    isExpired = holderItem.isExpired
                )
            )
        }
    }

    override fun bind(item: YAdapterItem.PaymentCard) {
        // The load runs inside `doOnSizeReady` so that `resize` gets the icon view's real width
        // and height rather than zero before layout.
        bankIconIv.doOnSizeReady {
            imageLoader.load(
                item.bankIcon,
                ImageLoader.LoadTarget.ImageView(bankIconIv),
                imageLoader.makeRequest().apply {
                    resize(it.width, it.height)
                    resizeOriginalModel()
                }
            )
        }

        vendorIconIv.doOnSizeReady {
            imageLoader.load(
                item.vendorIcon,
                ImageLoader.LoadTarget.ImageView(vendorIconIv),
                imageLoader.makeRequest().apply {
                    resize(it.width, it.height)
                    resizeOriginalModel()
                }
            )
        }

        // Border and check mark are shown together, and only when `isWithDrawal` is true.
        borderView.isVisible = item.isWithDrawal
        checkedIv.isVisible = item.isWithDrawal
        titleTc.updateText(item.vendorNameWithMaskTitle)
        descriptionTc.updateText(item.expirationDate)

        val alpha: Float
        val expirationDateColor: Int
        // `isExpired` is tested first, so a card that is both expired and expiring soon gets the
        // expired look: red date and alpha 0.24. Expiring soon gives red at alpha 1, and any other
        // card gets the hint color at alpha 1.
        if (item.isExpired) {
            // Всё плохо
            expirationDateColor = R.color.red
            alpha = 0.24f
        } else if (item.isExpiringSoon) {
            expirationDateColor = R.color.red
            alpha = 1f
        } else {
            expirationDateColor = R.color.hint
            alpha = 1f
        }
        // Only the icons and title fade; the description keeps full opacity and shows state by
        // color alone.
        bulkSetAlpha(alpha, bankIconIv, vendorIconIv, titleTc)
        descriptionTc.setTextColor(itemView.context.getColorCompat(expirationDateColor))
    }
}

/**
 * Runs [action] right away when the view already has a size or is laid out,
 * otherwise waits for the next layout pass.
 */
private inline fun View.doOnSizeReady(crossinline action: (View) -> Unit) {
    // Not yet laid out but already sized, so the action can run now with that width and height.
    if (!ViewCompat.isLaidOut(this) && width > 0 && height > 0) {
        action(this)
    } else if (!isLaidOut || isLayoutRequested) {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself before running, so the action fires once per call
                // rather than on every later layout.
                view.removeOnLayoutChangeListener(this)
                action(view)
            }
        })
    } else {
        // Laid out with no pending request, so the current size is final and the action runs
        // immediately.
        action(this)
    }
}
