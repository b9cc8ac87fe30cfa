/*
 * Binds one product row: picture, name, prices with an optional discount, and a click that reports
 * the row's item.
 */
package com.selmetec.youla.chooseproduct

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.YAdapterItem.ChooseProductItem
import io.reactivex.processors.PublishProcessor
import kotlinx.android.synthetic.main.item_choose_product.view.*

class ChooseProductViewHolder(
    private val clicks: PublishProcessor<UIEvent>,
    v: View,
    private val imageLoader: ImageLoaderProvider
) : RecyclerView.ViewHolder(v) {

    fun bind(item: ChooseProductItem) {
        // Set again on every bind so a recycled row reports the item it shows now.
        itemView.setOnClickListener {
            clicks.onNext(YUIEvent.Click.ChooseProductClick(item))
        }

        // picture
        imageLoader.loadImageLeftCorners(itemView.product_iv, item.picUrl)

        // price stuff
        itemView.discount_badge.setText(item.discount)
        itemView.discount_badge.visibility = if (item.discount.isNotEmpty()) View.VISIBLE else View.GONE

        // With a discount, price_tv shows price and old_price_tv shows oldPrice struck through, so
        // discount -20%, price 800 and oldPrice 1000 give 800 and a crossed-out 1000. Without one,
        // price_tv shows oldPrice and the old price is hidden.
        itemView.price_tv.text = if (item.discount.isNotEmpty()) item.price else item.oldPrice
        itemView.old_price_tv.text = item.oldPrice
        itemView.old_price_tv.visibility = if (item.discount.isNotEmpty()) View.VISIBLE else View.GONE
        itemView.old_price_tv.paintFlags = itemView.old_price_tv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // name
        itemView.name_tv.text = item.name
    }
}
