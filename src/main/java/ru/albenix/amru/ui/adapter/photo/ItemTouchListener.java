/*
 * Receives each step of a drag reorder and the drop that ends it.
 */
package ru.albenix.amru.ui.adapter.photo;

public interface ItemTouchListener {
    void onItemMove(int fromPosition, int toPosition);

    void onItemDropped(int fromPosition, int toPosition);
}
