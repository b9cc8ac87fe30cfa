package com.selmetec.youla.store.common.presentation.animator

import androidx.recyclerview.widget.DefaultItemAnimator

/*
 * Item animator with a short move duration.
 */
class StoreFastMoveItemAnimator : DefaultItemAnimator() {
    /**
     * Move animations last 100 ms instead of the default duration.
     */
    init {
        moveDuration = 100
    }
}
