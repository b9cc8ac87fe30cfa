/*
 * Binds one draggable page row of the store page list and turns user input on it into UI events
 * sent through the shared processor. Tapping the row sends PageClick, tapping the menu icon sends
 * PageMenuClick with the page's actions, and pressing the handle sends StartDragAndDrop carrying
 * this holder. bind only updates the status icon, the title and whether the row is clickable.
 */
package com.selmetec.youla.store.edit.presentation.view_holder

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.model.getIconRes
import com.selmetec.youla.store.common.presentation.drag_and_drop.DragAndDropUiEvent
import com.selmetec.youla.store.common.presentation.drag_and_drop.DragAndDropViewHolder
import com.selmetec.youla.store.edit.presentation.model.StoreEditDragAndDropPageItem
import com.selmetec.youla.store.edit.presentation.model.StoreEditListPagesUiEvent
import org.reactivestreams.Processor

@SuppressLint("ClickableViewAccessibility")
class StoreEditDragAndDropPageViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<StoreEditDragAndDropPageItem>(itemView, processor), DragAndDropViewHolder {

    private val statusIcon: ImageView = itemView.findViewById(R.id.status_iv)
    private val titleComponent: TextComponent = itemView.findViewById(R.id.title_tc)
    private val menuIcon: ImageView = itemView.findViewById(R.id.menu_iv)
    private val handleIcon: ImageView = itemView.findViewById(R.id.handle_iv)

    init {
        // The listeners read holderItem when the tap happens, not when the holder is built, so the
        // same listeners serve whatever item is bound to this holder at that moment.
        itemView.setOnClickListener {
            processor.onNext(
                StoreEditListPagesUiEvent.PageClick(holderItem.id, holderItem.slug)
            )
        }
        menuIcon.setOnClickListener {
            processor.onNext(
                StoreEditListPagesUiEvent.PageMenuClick(holderItem.id, holderItem.actions)
            )
        }
        // Only ACTION_DOWN is consumed, so a drag starts as soon as the handle is pressed; every
        // other action returns false and is left to other touch handling.
        handleIcon.setOnTouchListener { v, event ->
            when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    processor.onNext(DragAndDropUiEvent.StartDragAndDrop(this))
                    true
                }
                else -> false
            }
        }
    }

    override fun bind(item: StoreEditDragAndDropPageItem) {
        statusIcon.setImageResource(item.publicationStatus.getIconRes())
        statusIcon.visibility = if(item.isStatusIconVisible)View.VISIBLE else View.GONE
        // This runs after the init block, so it overrides the clickable flag that
        // setOnClickListener turned on; rows whose item has isClickable false then stop taking
        // taps.
        itemView.isClickable = item.isClickable
        titleComponent.updateText(item.title)
    }
}
