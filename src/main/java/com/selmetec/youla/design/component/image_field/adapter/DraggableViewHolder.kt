/*
 * Hooks that DragItemCallback calls when a holder's drag starts and when it ends.
 */
package com.selmetec.youla.design.component.image_field.adapter

interface DraggableViewHolder {
    fun onSelectedChanged()
    fun clearView()
}
