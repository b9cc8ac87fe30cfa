/*
 * Holds one add-new-card row inflated from bank_card_new_item. On bind it attaches the click
 * callback to the root view and swaps the background drawable between an accent outline when the
 * item is selected and a divider outline otherwise.
 */
package com.selmetec.youla.features.user_cards.presentation.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.data.model.bank_cards.CreditCardItem

class AddNewCardViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.bank_card_new_item, parent, false)) {
    private val rootView: View = itemView.findViewById(R.id.credit_card_root)
    private val backgroundView: View = itemView.findViewById(R.id.credit_card_background)

    fun bind(item: CreditCardItem.AddNewCard, click: (CreditCardItem.AddNewCard) -> Unit) {
        // The listener captures this bind's item, and a later bind replaces the listener, so a
        // recycled holder reports only the item it currently shows.
        rootView.setOnClickListener { click(item) }
        if (item.isSelected) {
            backgroundView.background =
                ContextCompat.getDrawable(
                    rootView.context,
                    com.selmetec.youla.base.design_resources.R.drawable.shape_r8_accent_stroke_1_5
                )
        } else {
            backgroundView.background =
                ContextCompat.getDrawable(
                    rootView.context,
                    com.selmetec.youla.base.design_resources.R.drawable.shape_r8_divider_stroke_1
                )
        }
    }
}
