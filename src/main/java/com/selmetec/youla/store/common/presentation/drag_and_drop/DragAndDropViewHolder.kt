/*
 * Marker interface: the touch callback only drags holders implementing it.
 */
package com.selmetec.youla.store.common.presentation.drag_and_drop

interface DragAndDropViewHolder
