/*
 * Renders a selectable item as a title plus a check icon and reports clicks to a shared processor.
 * The click listener is attached once per holder in init and emits a SelectableItemClick carrying
 * the bound item's id, while bind restyles the row each time it runs.
 */
package com.selmetec.youla.wallet.selectable_bottomsheet.view_holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import com.selmetec.youla.wallet.selectable_bottomsheet.model.WalletSelectableItem
import org.reactivestreams.Processor

class WalletSelectableItemViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<WalletSelectableItem>(
    parent.inflate(R.layout.item_selectable),
    processor
) {
    private val titleView: TextComponent = itemView.findViewById(R.id.title_tv)
    private val checkIcon: ImageView = itemView.findViewById(R.id.check_iv)

    init {
        itemView.setOnClickListener { emitItemClick(processor,this,it) }
    }

    private fun emitItemClick(
        processor: Processor<UIEvent, UIEvent>,
        holder: WalletSelectableItemViewHolder,
        view: View
    ) {
        // holderItem is read at click time, not when the listener is attached, so the id sent is
        // whatever holderItem holds at that moment.
        processor.onNext(WalletUIEvent.SelectableItemClick(holder.holderItem.id))
    }

    override fun bind(item: WalletSelectableItem) {
        titleView.updateText(item.title)
        // GONE, not INVISIBLE, so unchecked rows reserve no space for the icon.
        checkIcon.visibility = if (item.isChecked) View.VISIBLE else View.GONE
        // Both branches set a color so a reused holder never keeps the previous row's highlight.
        if (item.isChecked) {
            titleView.setTextColorResource(com.selmetec.youla.base.design_resources.R.color.text_link)
        } else {
            titleView.setTextColorResource(com.selmetec.youla.base.design_resources.R.color.text_primary)
        }
    }
}
