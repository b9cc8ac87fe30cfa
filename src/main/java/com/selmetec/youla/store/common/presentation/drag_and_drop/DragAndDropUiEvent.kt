/*
 * Drag-and-drop UIEvents: ItemMove and StopDragAndDrop carry source and destination adapter
 * positions, and StartDragAndDrop carries the dragged view holder.
 */
package com.selmetec.youla.store.common.presentation.drag_and_drop

import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.presentation.events.UIEvent

sealed class DragAndDropUiEvent : UIEvent {
    class ItemMove(val fromPosition: Int, val toPosition: Int) : DragAndDropUiEvent()
    class StartDragAndDrop(val holder: RecyclerView.ViewHolder) : DragAndDropUiEvent()
    class StopDragAndDrop(val fromPosition: Int, val toPosition: Int) : DragAndDropUiEvent()
}
