/*
 * Binds one order row: it fills the price, title and period text, picks the icon and price style
 * from the sale flag, and sends the bound item to the consumer when the row is tapped.
 */
package com.selmetec.youla.bottom_sheets.order

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.core.R
import com.selmetec.youla.utils.ktx.setTextColorResource
import io.reactivex.functions.Consumer

class OrderBottomSheetViewHolder(
    private val consumer: Consumer<OrderBottomSheetItem>,
    private val view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * Both typefaces are created once per holder and reused on every bind.
     */
    private val mediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    private val regularTypeface = Typeface.create("sans-serif", Typeface.NORMAL)

    private val iconImageView = view.findViewById<ImageView>(R.id.icon_image_view)
    private val periodTextView = view.findViewById<TextView>(R.id.period_text_view)
    private val priceTextView = view.findViewById<TextView>(R.id.price_text_view)
    private val titleTextView = view.findViewById<TextView>(R.id.title_text_view)

    fun bind(item: OrderBottomSheetItem) {
        priceTextView.text = item.price
        titleTextView.text = item.title
        // A non-empty period gets a trailing separator, so "month" becomes "month, ". A null or
        // empty period is set unchanged, which leaves the view blank.
        periodTextView.text = if (item.period.isNullOrEmpty()) item.period else "${item.period}, "

        // Sale rows ignore item.icon and show the fixed percent icon with an accented medium
        // price. Holders are recycled, so each branch must set all three properties.
        if (item.hasSale) {
            iconImageView.setImageResource(R.drawable.ic_percent_24)
            priceTextView.typeface = mediumTypeface
            priceTextView.setTextColorResource(R.color.accent)
        } else {
            iconImageView.setImageDrawable(item.icon)
            priceTextView.typeface = regularTypeface
            priceTextView.setTextColorResource(R.color.text_secondary)
        }

        view.setOnClickListener { consumer.accept(item) }
    }
}
