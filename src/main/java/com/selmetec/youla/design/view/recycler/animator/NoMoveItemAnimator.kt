/*
 * Keeps DefaultItemAnimator's animations except moves, which are skipped.
 */
package com.selmetec.youla.design.view.recycler.animator

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class NoMoveItemAnimator : DefaultItemAnimator() {
    override fun animateMove(
        holder: RecyclerView.ViewHolder?,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int,
    ): Boolean {
        // Finishing at once and returning false leaves no pending move, so the item simply appears
        // at its new spot.
        dispatchMoveFinished(holder)
        return false
    }
}
