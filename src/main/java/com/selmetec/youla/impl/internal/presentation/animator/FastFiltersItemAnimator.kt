package com.selmetec.youla.impl.internal.presentation.animator

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Fast filters are rebound in place when their state changes, so a changed chip is not
 * cross-faded; adds, moves and removals animate as usual.
 */
class FastFiltersItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
