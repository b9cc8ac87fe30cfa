/*
 * Row for one block in the store editing list that turns user input into events on the shared
 * processor. A row tap sends BlockClick with the block id and type. The menu icon sends
 * BlockMenuClick, which also carries the actions and the current adapter position. Touching the
 * handle starts a drag by sending StartDragAndDrop with this holder. bind only updates the title,
 * the description and the status icon.
 */
package com.selmetec.youla.store.common.presentation.view_holder

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.model.getIconRes
import com.selmetec.youla.store.common.presentation.drag_and_drop.DragAndDropUiEvent
import com.selmetec.youla.store.common.presentation.drag_and_drop.DragAndDropViewHolder
import com.selmetec.youla.store.common.presentation.model.StoreEditBlockItem
import com.selmetec.youla.store.edit.presentation.model.StoreEditListBlocksUiEvent

import org.reactivestreams.Processor

/**
 * Блок на экране редактирования витрины.
 */
@SuppressLint("ClickableViewAccessibility")
internal class StoreEditBlockViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<StoreEditBlockItem>(itemView, processor),
    DragAndDropViewHolder {

    private val titleTc: TextComponent = itemView.findViewById(R.id.title_tc)
    private val descriptionTc: TextComponent = itemView.findViewById(R.id.description_tc)
    private val statusIv: ImageView = itemView.findViewById(R.id.status_iv)
    private val menuIv: ImageView = itemView.findViewById(R.id.menu_iv)
    private val handleIv: ImageView = itemView.findViewById(R.id.handle_iv)

    init {
        itemView.setOnClickListener {
            processor.onNext(
                StoreEditListBlocksUiEvent.BlockClick(
                    holderItem.id,
                    holderItem.type
                )
            )
        }
        menuIv.setOnClickListener {
            // The menu event carries the adapter position, so taps that arrive while the holder
            // has no position, such as during removal or a pending layout, are dropped.
            if (RecyclerView.NO_POSITION != adapterPosition) {
                processor.onNext(
                    StoreEditListBlocksUiEvent.BlockMenuClick(
                        holderItem.id,
                        holderItem.actions,
                        adapterPosition,
                        holderItem.type
                    )
                )
            }
        }
        handleIv.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                processor.onNext(DragAndDropUiEvent.StartDragAndDrop(this))
                true
            } else false
        }
    }

    override fun bind(item: StoreEditBlockItem) {
        titleTc.updateText(item.title)
        descriptionTc.updateText(item.description)
        // The status icon is visible only when the block has a moderation reason, but its image is
        // always set from the publication status.
        statusIv.isVisible = item.hasModerationReason
        statusIv.setImageResource(item.publicationStatus.getIconRes())
    }
}
