/*
 * Shows a StoreBlockTypeActionItem title in a TextComponent row. Each tap on the row becomes a
 * Select event on the shared processor, carrying the holder's current adapter position.
 */
package com.selmetec.youla.store.edit.actions_list.presentation.view_holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.edit.actions_list.presentation.model.StoreActionsBottomSheetUiEvent
import com.selmetec.youla.store.edit.actions_list.presentation.model.StoreBlockTypeActionItem
import org.reactivestreams.Processor

class StoreBlockTypesActionsViewHolder(
        itemView: View,
        processor: Processor<UIEvent, UIEvent>
) : YViewHolder<StoreBlockTypeActionItem>(itemView, processor) {
    /**
     * The inflated row view must itself be a TextComponent, otherwise construction fails with
     * ClassCastException.
     */
    private val textComponent = itemView as TextComponent
    init {
        itemView.setOnClickListener { view ->
            if (this.adapterPosition != RecyclerView.NO_POSITION) {
                processor.onNext(StoreActionsBottomSheetUiEvent.Select(this.adapterPosition))
            }
        }
    }

    override fun bind(item: StoreBlockTypeActionItem) {
        textComponent.updateText(item.title)
    }
}
