/*
 * Binds one order row. It loads the product thumbnail sized to the image view and fills in the
 * price, name, status and date. It also toggles the unread marker, the discount badge and the
 * struck-through old price. Tapping the row posts a ClickOrder event carrying the bound order id.
 * The image request needs the view's pixel size, so bind either loads at once or waits for the
 * next layout pass.
 */
package com.selmetec.youla.safe_deal.deals.presentation.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.selmetec.youla.base.design_resources.R as DesignR
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.discount.DiscountBadgeView
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.safe_deal.R
import com.selmetec.youla.safe_deal.deals.domain.OrdersPageUiAction
import org.reactivestreams.Processor

class OrderViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader,
) : YViewHolder<OrderAdapterItem>(itemView, processor) {
    private val productImageView: ImageView = itemView.findViewById(R.id.product_iv)
    private val discountBadge: DiscountBadgeView = itemView.findViewById(R.id.discount_badge)
    private val priceView: TextComponent = itemView.findViewById(R.id.price_tv)
    private val oldPriceView: TextComponent = itemView.findViewById(R.id.old_price_tv)
    private val nameView: TextComponent = itemView.findViewById(R.id.name_tv)
    private val statusView: TextComponent = itemView.findViewById(R.id.status_tv)
    private val dateView: TextComponent = itemView.findViewById(R.id.date_tv)
    private val unreadView: View = itemView.findViewById(R.id.unread_view)

    init {
        // holderItem is read at click time, so the id sent is that of the item currently bound,
        // not the one bound when the listener was attached.
        itemView.setOnClickListener { sendClickOrder(processor, this, it) }
    }

    private fun sendClickOrder(
        processor: Processor<UIEvent, UIEvent>,
        holder: OrderViewHolder,
        view: View,
    ) {
        processor.onNext(OrdersPageUiAction.ClickOrder(holder.holderItem.orderId))
    }

    override fun bind(item: OrderAdapterItem) {
        val imageWidth: Int
        val imageHeight: Int
        // First case: the view has not been laid out yet but already reports a nonzero size. That
        // size is used as is; for example, a width of 120 and a height of 90 give a 120x90
        // request.
        if (!ViewCompat.isLaidOut(productImageView) && productImageView.width > 0 && productImageView.height > 0) {
            imageWidth = productImageView.width
            imageHeight = productImageView.height
            imageLoader.load(
                item.productImage,
                ImageLoader.LoadTarget.ImageView(productImageView),
                imageLoader.makeRequest().apply {
                    resize(imageWidth, imageHeight)
                    resizeOriginalModel(true)
                    placeholder(DesignR.drawable.shape_rl8_ui_card)
                    // corners gets 8 dp for its first and last arguments and 0 for the two middle
                    // ones, the same in all three branches.
                    corners(8.dpToPx, 0, 0, 8.dpToPx)
                },
            )
        } else if (productImageView.isLaidOut && !productImageView.isLayoutRequested) {
            imageWidth = productImageView.width
            imageHeight = productImageView.height
            imageLoader.load(
                item.productImage,
                ImageLoader.LoadTarget.ImageView(productImageView),
                imageLoader.makeRequest().apply {
                    resize(imageWidth, imageHeight)
                    resizeOriginalModel(true)
                    placeholder(DesignR.drawable.shape_rl8_ui_card)
                    corners(8.dpToPx, 0, 0, 8.dpToPx)
                },
            )
        } else {
            // Otherwise the size is not known yet. The load waits for the next layout change and
            // takes the size from the view at that moment.
            productImageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // The listener removes itself first, so it fires only once for this bind and
                    // later layout changes do not start another load.
                    v.removeOnLayoutChangeListener(this)
                    imageLoader.load(
                        item.productImage,
                        ImageLoader.LoadTarget.ImageView(productImageView),
                        imageLoader.makeRequest().apply {
                            // Here the size comes from v at callback time, not from locals
                            // captured during bind.
                            resize(v.width, v.height)
                            resizeOriginalModel(true)
                            placeholder(DesignR.drawable.shape_rl8_ui_card)
                            corners(8.dpToPx, 0, 0, 8.dpToPx)
                        },
                    )
                }
            })
        }

        // The text fields are overwritten on every bind, so a reused holder never keeps the
        // previous order's values.
        priceView.updateText(item.priceText)
        nameView.updateText(item.nameText)
        statusView.updateText(item.statusText)
        dateView.updateText(item.dateText)
        unreadView.isVisible = item.unread
        // The optional fields are hidden explicitly when null. Without that, a reused holder would
        // keep the previous row's badge or old price.
        if (item.discountText != null) {
            discountBadge.text = item.discountText
            discountBadge.isVisible = true
        } else {
            discountBadge.isVisible = false
        }
        if (item.oldPriceText != null) {
            oldPriceView.updateText(item.oldPriceText)
            // Assigning paintFlags replaces the whole set, so ANTI_ALIAS is added alongside
            // STRIKE_THRU.
            oldPriceView.paintFlags =
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            oldPriceView.isVisible = true
        } else {
            oldPriceView.isVisible = false
        }
    }
}
