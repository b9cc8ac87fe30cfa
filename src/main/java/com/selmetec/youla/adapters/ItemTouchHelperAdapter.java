/*
 * Lets an adapter handle item moves, long-press dragging and per-position dismissal.
 */
package com.selmetec.youla.adapters;

public interface ItemTouchHelperAdapter {
    boolean onItemMove(int from, int to);

    boolean isLongPressDragEnabled();

    boolean canDismissItem(int position);
}
