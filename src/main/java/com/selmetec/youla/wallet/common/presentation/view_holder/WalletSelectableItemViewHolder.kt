/*
 * Shows one row of a selectable wallet list and reports taps on it. The holder inflates the row
 * layout and binds the title and checked state from a WalletSelectableItem. A tap sends a
 * SelectableItemClick event with the bound item's id into the shared processor, so whoever
 * subscribes to that processor decides what selection means.
 */
package com.selmetec.youla.wallet.common.presentation.view_holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.presentation.model.WalletSelectableItem
import com.selmetec.youla.wallet.models.WalletUIEvent
import org.reactivestreams.Processor

class WalletSelectableItemViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<WalletSelectableItem>(parent.inflate(R.layout.item_requisites_type), processor) {

    private val titleView: TextComponent = itemView.findViewById(R.id.title_tv)
    private val checkIcon: ImageView = itemView.findViewById(R.id.check_iv)

    init {
        // The listener is set once, but it reads holderItem at click time, so a recycled holder
        // reports the item it is bound to now.
        itemView.setOnClickListener { onItemClick(processor, this, it) }
    }

    private fun onItemClick(processor: Processor<UIEvent, UIEvent>, holder: WalletSelectableItemViewHolder, view: View) {
        processor.onNext(WalletUIEvent.SelectableItemClick(holder.holderItem.id))
    }

    override fun bind(item: WalletSelectableItem) {
        titleView.updateText(item.title)
        // GONE leaves no empty space for the icon on unchecked rows.
        checkIcon.visibility = if (item.isChecked) View.VISIBLE else View.GONE
        // Both branches set the colour because holders are reused: without the else, a row that
        // was once checked would keep the accent colour after being rebound to an unchecked item.
        if (item.isChecked) {
            titleView.setTextColorResource(R.color.accent)
        } else {
            titleView.setTextColorResource(R.color.yds_black)
        }
    }
}
