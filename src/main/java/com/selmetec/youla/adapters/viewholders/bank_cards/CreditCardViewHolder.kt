/*
 * Binds one saved bank card: bank and vendor logos loaded through Picasso, the vendor name, the
 * masked card number, a click callback and the selected background. Each image view either gets a
 * new load or has its pending request cancelled and a fixed image set. This way a recycled row
 * never shows the previous card's logo.
 */
package com.selmetec.youla.adapters.viewholders.bank_cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.models.bank_cards.CreditCardItem
import com.squareup.picasso.Picasso

class CreditCardViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
) : RecyclerView.ViewHolder(
        inflater.inflate(R.layout.bank_card_item, parent, false)) {

    private val logoIV: ImageView = itemView.findViewById(R.id.logoIV)
    private val vendorIV: ImageView = itemView.findViewById(R.id.vendorIV)
    private val vendorTV: TextView = itemView.findViewById(R.id.vendorTV)
    private val cardTV: TextView = itemView.findViewById(R.id.cardTV)
    private val root: View = itemView.findViewById(R.id.credit_card_root)
    private val background: View = itemView.findViewById(R.id.credit_card_background)

    fun bind(item: CreditCardItem.CreditCard, click: (CreditCardItem.CreditCard) -> Unit) {
        // Picasso loads only a non-blank URL. The placeholder shows while the bank icon
        // loads.
        if (!item.bankIcon.isNullOrBlank()) {
            Picasso
                    .with(itemView.context)
                    .load(item.bankIcon)
                    .placeholder(R.drawable.icon_banklogo_nobank_40)
                    .fit()
                    .centerCrop()
                    .into(logoIV)
        } else {
            // Cancelling stops a load started by an earlier bind of this holder from landing in
            // the view after the fallback logo is set.
            Picasso.with(itemView.context).cancelRequest(logoIV)
            logoIV.setImageResource(R.drawable.icon_banklogo_nobank_40)
        }
        if (!item.vendorIcon.isNullOrBlank()) {
            Picasso
                    .with(itemView.context)
                    .load(item.vendorIcon)
                    .fit()
                    .centerCrop()
                    .into(vendorIV)
        } else {
            Picasso.with(itemView.context).cancelRequest(vendorIV)
            // There is no fallback vendor image, so the view is left empty.
            vendorIV.setImageDrawable(null)
        }
        vendorTV.text = item.vendorName
        // The mask is formatted into a string resource, so the text around it comes from
        // resources.
        cardTV.text = itemView.resources.getString(R.string.bank_card_mask_placeholder, item.mask)
        root.setOnClickListener { click.invoke(item) }
        if (item.isSelected) {
            background.background = ContextCompat.getDrawable(root.context, R.drawable.bank_card_selected_background)
        } else {
            // Clearing matters for recycled holders that last showed a selected card.
            background.background = null
        }
    }
}
