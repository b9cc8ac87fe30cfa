/*
 * Builds the "add new card" tile from its own layout and binds its click and its selected look.
 * The layout is inflated with the parent so it gets layout params, but it is not attached, which
 * leaves attaching to the RecyclerView.
 */
package com.selmetec.youla.adapters.viewholders.bank_cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.models.bank_cards.CreditCardItem

class AddNewCardViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
) : RecyclerView.ViewHolder(
        inflater.inflate(R.layout.bank_card_new_item, parent, false)) {

    private val root: View = itemView.findViewById(R.id.credit_card_root)
    private val background: View = itemView.findViewById(R.id.credit_card_background)

    fun bind(item: CreditCardItem.AddNewCard, click: (CreditCardItem.AddNewCard) -> Unit) {
        root.setOnClickListener { click.invoke(item) }
        if (item.isSelected) {
            background.background = ContextCompat.getDrawable(root.context, R.drawable.bank_card_selected_background)
        } else {
            background.background = null
        }
    }
}
