/*
 * Binds one product row of a discount picker, with no payload handling, so every bind rewrites all
 * views from the item. The item's checked flag decides which price shows, whether the badge and
 * the struck-through old price appear, and the cashback colour. Clicks are pushed to the clicks
 * processor.
 */
package com.selmetec.youla.adapters.viewholders

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.design.view.discount.DiscountBadgeView

import io.reactivex.processors.PublishProcessor

class ProductDiscountVH(
    private val clicks: PublishProcessor<UIEvent>,
    v: View,
    private val imageLoader: ImageLoaderProvider
) : RecyclerView.ViewHolder(v) {
    private val productIv: ImageView = v.findViewById(R.id.product_iv)
    private val discountBadge: DiscountBadgeView = v.findViewById(R.id.discount_badge)
    private val priceTv: TextView = v.findViewById(R.id.price_tv)
    private val oldPriceTv: TextView = v.findViewById(R.id.old_price_tv)
    private val checkBoxIv: ImageView = v.findViewById(R.id.check_iv)
    private val nameTv: TextView = v.findViewById(R.id.name_tv)
    private val cashbackTv: TextView = v.findViewById(R.id.cashback_tv)

    /**
     * Both cashback colours are resolved once per holder, not on every bind.
     */
    private val activeCashbackColor = ContextCompat.getColor(v.context, R.color.accent)
    private val inactiveCashbackColor = ContextCompat.getColor(v.context, R.color.text_inactive)

    fun bind(item: YAdapterItem.ProductDiscountItem) {
        // Sends the checked state as it was bound; the row itself does not flip it.
        itemView.setOnClickListener { clicks.onNext(YUIEvent.Click.DiscountProductClick(item.id, item.checked)) }

        imageLoader.loadImageLeftCorners(productIv, item.picUrl)
        discountBadge.setText(item.discount)
        discountBadge.visibility = if (item.checked) View.VISIBLE else View.GONE
        // For example, with price "900" and oldPrice "1000", a checked row shows "900" with "1000"
        // struck through beside it, and an unchecked row shows only "1000" in priceTv.
        priceTv.text = if (item.checked) item.price else item.oldPrice
        oldPriceTv.run {
            text = item.oldPrice
            visibility = if (item.checked) View.VISIBLE else View.GONE
            // OR-ing the flag keeps the other paint flags and makes repeated binds idempotent.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        checkBoxIv.run {
            isSelected = item.checked
            visibility = View.VISIBLE
        }
        nameTv.text = item.name
        cashbackTv.run {
            text = item.bonusCount
            setTextColor(if (item.checked) activeCashbackColor else inactiveCashbackColor)
        }
    }
}
