/*
 * Shows one moderation-error block as a row with the block name and an optional type label. A tap
 * on the row becomes an ErrorBlockClick event that is pushed into the shared processor for the
 * view model to handle.
 */
package com.selmetec.youla.store.edit.moderation_errors.presentation.view_holder

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.R
import com.selmetec.youla.store.domain.models.AvailableBlockType
import com.selmetec.youla.store.edit.moderation_errors.presentation.model.StoreEditErrorBlockItem
import com.selmetec.youla.store.edit.moderation_errors.presentation.model.StoreEditModerationErrorsUiEvent
import org.reactivestreams.Processor

class StoreEditErrorBlockViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<StoreEditErrorBlockItem>(itemView, processor) {

    private val blockName: TextComponent = itemView.findViewById(R.id.block_name_tc)
    private val blockType: TextComponent = itemView.findViewById(R.id.block_type_tc)

    override fun bind(item: StoreEditErrorBlockItem) {
        // The listener is set again on every bind, so the lambda captures the item this holder
        // shows now and not one from an earlier binding.
        itemView.setOnClickListener { onBlockClick(item) }
        blockType.visibility = if (item.isBlockTypeVisible) View.VISIBLE else View.GONE
        blockName.updateText(item.blockName)
        blockType.updateText(item.blockTypeName)
    }

    private fun onBlockClick(item: StoreEditErrorBlockItem) {
        // A missing block type is sent as UNKNOWN and a missing page id as an empty string, so the
        // event never carries null. The view model treats UNKNOWN as unsupported unless the item
        // type is store_info_type.
        processor.onNext(
            StoreEditModerationErrorsUiEvent.ErrorBlockClick(
                item.id,
                item.type,
                item.blockType ?: AvailableBlockType.UNKNOWN,
                item.pageId ?: ""
            )
        )
    }
}
