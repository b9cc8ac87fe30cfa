/*
 * Turns off RecyclerView move animations by reporting each move as finished at once and returning
 * false.
 */
package com.selmetec.youla.views.recycler

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class NoMoveItemAnimator : DefaultItemAnimator() {
    override fun animateMove(holder: RecyclerView.ViewHolder?, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        dispatchMoveFinished(holder)
        return false
    }
}
