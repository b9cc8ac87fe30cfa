/*
 * Item animator that keeps the default animations except moves, which finish at once so moved
 * items jump into place.
 */
package com.selmetec.youla.store.common.presentation.animator

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class StoreNoMoveItemAnimator: DefaultItemAnimator() {

    override fun animateMove(holder: RecyclerView.ViewHolder?, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        dispatchMoveFinished(holder)
        return false
    }
}
