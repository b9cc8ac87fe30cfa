/*
 * Binds one selectable product row. bind fills price, old price, discount, name, badge, image,
 * opacity and checkbox state from a ProductListSelectedItem, while a payload handler updates only
 * the checkbox when the selection changes. Clicks and long clicks on the root view become
 * ProductListSelectedUIEvent values that carry the id in selectedId and are pushed into the shared
 * processor. Both bind and the payload handler rewrite selectedId, so the click listeners set once
 * in init report the item most recently bound or updated.
 */
package com.selmetec.youla.core_item.view_holder

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.core_item.R
import com.selmetec.youla.core_item.models.ProductListSelectedItem
import com.selmetec.youla.core_item.models.ProductListSelectedUIEvent
import com.selmetec.youla.core_item.payload.ProductListSelectedPayload
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.views.YBadgeView
import com.selmetec.youla.design.view.discount.DiscountBadgeView
import org.reactivestreams.Processor

class ProductListSelectedItemViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoaderProvider
) : YViewHolder<ProductListSelectedItem>(view, processor) {

    private val rootView : View = view.findViewById(R.id.root_view)
    private val productImage : ImageView = view.findViewById(R.id.product_iv)
    private val discountBadge : DiscountBadgeView = view.findViewById(R.id.discount_badge)
    private val priceText : TextView = view.findViewById(R.id.price_tv)
    private val oldPriceText : TextView = view.findViewById(R.id.old_price_tv)
    private val checkboxImage : ImageView = view.findViewById(R.id.checkbox_iv)
    private val nameText : TextView = view.findViewById(R.id.name_tv)
    private val badgeView : YBadgeView = view.findViewById(R.id.badge_view)
    /**
     * The companion senders read this at click time. The listeners do not capture it, because they
     * are created only once in init.
     */
    private var selectedId = ""

    init {
        nameText.apply {
            setSingleLine(true)
        }
        badgeView.apply {
            visibility = View.VISIBLE
        }

        // Passing this lets the shared companion functions read the holder's current selectedId.
        rootView.setOnClickListener{ sendClick(processor, this, it)}
        rootView.setOnLongClickListener{ sendLongClick(processor, this, it )}

        // The payload is cast with as, so any payload other than a ProductListSelectedPayload that
        // reaches this handler throws ClassCastException.
        registerHandler(321){
                payload ->
            handleSelection(payload as ProductListSelectedPayload)
        }
    }



    /**
     * checkboxImage and badgeView are left out, so the item's opacity does not change their alpha.
     */
    private fun applyAlpha(alpha: Float){
        rootView.alpha = alpha
        productImage.alpha = alpha
        discountBadge.alpha = alpha
        priceText.alpha = alpha
        oldPriceText.alpha = alpha
        nameText.alpha = alpha
    }

    /**
     * Updates only the id and the checkbox; text, badges, image and opacity stay as the last full
     * bind set them.
     */
    private fun handleSelection(productListSelectedPayload: ProductListSelectedPayload){
        with(productListSelectedPayload.item)
        {
            selectedId = this.id
            checkboxImage.visibility = if (isCheckboxVisible) View.VISIBLE else View.GONE
            checkboxImage.isSelected = isChecked
        }
    }

    override fun bind(item : ProductListSelectedItem){
        selectedId = item.id
        applyAlpha(item.opacity)

        checkboxImage.visibility = if (item.isCheckboxVisible) View.VISIBLE else View.GONE
        checkboxImage.isSelected = item.isChecked

        discountBadge.apply {
            text = item.discount
            visibility = if(item.discount.isNotEmpty()) View.VISIBLE else View.GONE
        }

        priceText.text = item.price

        oldPriceText.apply {
            text = item.oldPrice
            visibility = if (item.oldPrice.isNotEmpty()) View.VISIBLE else View.GONE
            // OR keeps the existing flags, and adding strike-through again on a rebind changes
            // nothing, so repeated binds are harmless.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        nameText.text = item.name

        badgeView.setupBadge(item.badge)

        imageLoader.loadImageLeftCorners(productImage, item.picUrl)
    }

    private companion object{
        fun sendClick(uiProcessor: Processor<UIEvent, UIEvent>, pivh : ProductListSelectedItemViewHolder, view: View){
            uiProcessor.onNext(ProductListSelectedUIEvent.ClickProduct(pivh.selectedId))
        }

        /**
         * Returning true marks the long press as consumed, so releasing it does not also fire the
         * click listener.
         */
        fun sendLongClick(uiProcessor: Processor<UIEvent, UIEvent>, pivh : ProductListSelectedItemViewHolder, view: View) : Boolean{
            uiProcessor.onNext(ProductListSelectedUIEvent.LongClickProduct(pivh.selectedId))
            return true
        }

    }
}
