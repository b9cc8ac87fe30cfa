/*
 * Draws one option row of the selection list, marking the checked row with a visible check icon
 * and an accent title colour, and on tap sends a DialogSelected event with the row's adapter
 * position.
 */
package com.selmetec.youla.wallet.requisites.type

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.models.WalletUIEvent
import org.reactivestreams.Processor

class WalletRequisitesFieldSelectableViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>
) :
    YViewHolder<WalletRequisitesFieldSelectableItem>(
        parent.inflate(R.layout.item_requisites_type),
        processor
    ) {

    private val titleView = itemView.findViewById<TextComponent>(R.id.title_tv)
    private val checkIcon = itemView.findViewById<ImageView>(R.id.check_iv)

    override fun bind(item: WalletRequisitesFieldSelectableItem) {
        titleView.setText(item.title)

        // INVISIBLE rather than GONE keeps the icon's space, so checked and unchecked rows lay out
        // alike.
        checkIcon.visibility = if (item.isChecked) View.VISIBLE else View.INVISIBLE
        if (item.isChecked) {
            titleView.setTextColorResource(R.color.accent)
        } else {
            titleView.setTextColorResource(R.color.yds_black)
        }

        itemView.setOnClickListener {
            // adapterPosition is read at tap time, not at bind time, so it reflects the row's
            // current place in the adapter.
            processor.onNext(WalletUIEvent.Requisites.DialogSelected(adapterPosition))
        }
    }
}
