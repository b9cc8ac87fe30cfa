/*
 * Renders one order option row and passes a tap on it to the consumer the holder was built with.
 * Every visible property is set in bind, so a recycled holder carries nothing over from its
 * previous item.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.order

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.delivery.api.model.OrderBottomSheetItem
import com.selmetec.youla.delivery.impl.R
import io.reactivex.functions.Consumer
import com.selmetec.youla.base.design_resources.R as DesignR

internal class OrderBottomSheetViewHolder(
    private val consumer: Consumer<OrderBottomSheetItem>,
    private val view: View
) : RecyclerView.ViewHolder(view) {
    /**
     * Both typefaces are created once per holder and swapped on the price depending on whether the
     * item has a sale.
     */
    private val mediumTypeface: Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    private val regularTypeface: Typeface = Typeface.create("sans-serif", Typeface.NORMAL)
    private val iconImageView: ImageView = view.findViewById(R.id.icon_image_view)
    private val periodTextView: TextView = view.findViewById(R.id.period_text_view)
    private val priceTextView: TextView = view.findViewById(R.id.price_text_view)
    private val titleTextView: TextView = view.findViewById(R.id.title_text_view)

    private fun onItemClick(item: OrderBottomSheetItem, v: View) {
        consumer.accept(item)
    }

    @SuppressLint("SetTextI18n")
    fun bind(item: OrderBottomSheetItem) {
        priceTextView.text = item.price
        titleTextView.text = item.title

        // A non-empty period gets a trailing comma and space, so "2 days" becomes "2 days, ". A
        // null or empty period is set as is, which clears the view.
        if (!item.period.isNullOrEmpty()) {
            periodTextView.text = "${item.period}, "
        } else {
            periodTextView.text = item.period
        }

        // Both branches set the icon, typeface and colour, because a holder bound to a sale item
        // may later show one without a sale.
        if (item.hasSale) {
            iconImageView.setImageResource(DesignR.drawable.ic_percent_24)
            priceTextView.typeface = mediumTypeface
            priceTextView.setTextColorResource(DesignR.color.text_link)
        } else {
            iconImageView.setImageDrawable(item.icon)
            priceTextView.typeface = regularTypeface
            priceTextView.setTextColorResource(DesignR.color.text_secondary)
        }

        // Reset on every bind so the listener always reports the item now shown.
        view.setOnClickListener { onItemClick(item, it) }
    }
}
