/*
 * Binds a selectable promotion row: title, duration, description, a circular icon, a discount
 * badge, prices and an optional info button. A full bind sets every field. A payload registered
 * under VAS_PROMOTION_PAYLOAD rebinds only the fields that change with selection and price, and
 * leaves the title, description and icon alone. Clicks on the row and on the info button turn into
 * VasUIEvents pushed into the shared processor, which handles the actual selection and details
 * display. Icon loading waits until the view has a measured size, because that size is passed to
 * the image request.
 */
package com.selmetec.youla.adapter.view_holder

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.selmetec.youla.adapter.VasPromotion
import com.selmetec.youla.adapter.VasUIEvent
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.discount.DiscountBadgeView
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.presentation.VasPromotionItem
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import java.util.Locale
import org.reactivestreams.Processor

class VasPromotionRowViewHolder(
    parent: ViewGroup,
    @LayoutRes layoutRes: Int,
    private val imageLoader: ImageLoader,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<VasPromotionItem>(parent.inflate(layoutRes), processor) {

    private val container: ConstraintLayout = itemView.findViewById(R.id.container_cl)
    private val discountBadge: DiscountBadgeView = itemView.findViewById(R.id.discount_bv)
    private val titleView: TextComponent = itemView.findViewById(R.id.title_vas_tc)
    private val durationView: TextComponent = itemView.findViewById(R.id.duration_vas_tc)
    private val descriptionView: TextComponent = itemView.findViewById(R.id.description_vas_tc)
    private val priceView: TextComponent = itemView.findViewById(R.id.price_tc)
    private val oldPriceView: TextComponent = itemView.findViewById(R.id.old_price_tc)
    private val iconView: ImageView = itemView.findViewById(R.id.icon_vas_promotion_iv)
    private val checkedIcon: ImageView = itemView.findViewById(R.id.checked_iv)
    private val infoButton: View = itemView.findViewById(R.id.info_button)

    /**
     * Listeners and the payload handler are set up once per holder, not in bind. Because of this
     * they read holderItem at click time.
     */
    init {
        container.setOnClickListener {
            onContainerClick(processor, this, it)
        }
        infoButton.setOnClickListener {
            onInfoClick(this, processor, it)
        }
        registerHandler(VAS_PROMOTION_PAYLOAD) {
            onPromotionPayload(this, it)
        }
    }

    /**
     * Any payload sent under this key must be a VasPromotion. Any other type makes the cast throw.
     */
    private fun onPromotionPayload(tHolder: VasPromotionRowViewHolder, payload: Payload) {
        (payload as VasPromotion).let { tHolder.bindPromotion(it) }
    }

    private fun bindPromotion(payload: VasPromotion) {
        val item = payload.item
        // Lowercasing uses the device locale. A null duration is passed to updateText as null.
        durationView.updateText(item.duration?.lowercase(Locale.getDefault()))
        setSelected(item.isSelected)
        setDiscount(item.discount)
        setPrices(item.price, item.oldPrice, item.isOldPriceCrossed)
        setInfoVisible(item.hasDetailsPopup)
    }

    /**
     * An empty string hides the badge. The badge text is only written when it will be shown.
     */
    private fun setDiscount(discount: String) {
        discountBadge.visibility = if (discount.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (discount.isNotEmpty()) {
            discountBadge.text = discount
        }
    }

    private fun setInfoVisible(hasDetailsPopup: Boolean) {
        infoButton.visibility = if (hasDetailsPopup) View.VISIBLE else View.GONE
    }

    /**
     * When the old price is not crossed, the flags are reset to anti-aliasing only. This removes a
     * strike-through that a recycled row may still carry from an earlier item.
     */
    private fun setPrices(price: String, oldPrice: String, isOldPriceCrossed: Boolean) {
        if (isOldPriceCrossed) {
            oldPriceView.paintFlags = oldPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            oldPriceView.paintFlags = Paint.ANTI_ALIAS_FLAG
        }
        priceView.updateText(price)
        oldPriceView.updateText(oldPrice)
    }

    private fun setSelected(isSelected: Boolean) {
        container.isSelected = isSelected
        checkedIcon.visibility = if (isSelected) View.VISIBLE else View.GONE
    }

    /**
     * The image is circle-cropped and resized to the given view size. The oval placeholder shows
     * while it loads.
     */
    private fun loadIcon(item: VasPromotionItem, width: Int, height: Int) {
        val request = imageLoader.makeRequest().apply {
            circleCrop()
            resize(width, height)
            resizeOriginalModel(true)
            placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_oval_ui_card)
        }
        imageLoader.load(item.iconPromotionUrl, ImageLoader.LoadTarget.ImageView(iconView), request)
    }

    override fun bind(item: VasPromotionItem) {
        titleView.updateText(item.title)
        durationView.updateText(item.duration?.lowercase(Locale.getDefault()))
        descriptionView.updateText(item.description)

        iconView.apply {
            when {
                // ViewCompat reports the view as not yet laid out, but it already has a size, so
                // that size can be used right away.
                !ViewCompat.isLaidOut(this) && width > 0 && height > 0 -> {
                    loadIcon(item, width, height)
                }
                // The size is not known yet or is about to change. The listener fires once and
                // removes itself before loading, so later layouts do not reload the icon. It
                // captures this item, so if the holder is rebound before that layout, the icon of
                // that item is loaded.
                !isLaidOut || isLayoutRequested -> {
                    // Wait for the next layout pass to know the icon size
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            v.removeOnLayoutChangeListener(this)
                            loadIcon(item, v.width, v.height)
                        }
                    })
                }
                else -> {
                    // The view is laid out and stable, so its current size is final.
                    loadIcon(item, width, height)
                }
            }
        }

        setSelected(item.isSelected)
        setDiscount(item.discount)
        setPrices(item.price, item.oldPrice, item.isOldPriceCrossed)
        setInfoVisible(item.hasDetailsPopup)
    }

    /**
     * Asks for this row's promotion to be selected, identified by holderItem.meta. The selection
     * state shown on screen changes only when a new bind or payload arrives.
     */
    private fun onContainerClick(
        processor: Processor<UIEvent, UIEvent>,
        tHolder: VasPromotionRowViewHolder,
        v: View?
    ) {
        processor.onNext(VasUIEvent.SelectedPromotion(tHolder.holderItem.meta))
    }

    /**
     * An unselected row is selected first, and then its details are requested. The two events
     * reach the processor in that order.
     */
    private fun onInfoClick(
        tHolder: VasPromotionRowViewHolder,
        processor: Processor<UIEvent, UIEvent>,
        v: View?
    ) {
        if (!tHolder.holderItem.isSelected) {
            processor.onNext(VasUIEvent.SelectedPromotion(tHolder.holderItem.meta))
        }
        processor.onNext(VasUIEvent.ShowVasDetails(tHolder.holderItem))
    }

    companion object {
        /**
         * The key under which the payload handler is registered, matched against incoming
         * partial-update payloads.
         */
        private const val VAS_PROMOTION_PAYLOAD = 317
    }
}
