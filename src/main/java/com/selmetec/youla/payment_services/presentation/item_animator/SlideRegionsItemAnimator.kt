package com.selmetec.youla.payment_services.presentation.item_animator

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Shared default for this module's item animator durations.
 */
internal const val DEFAULT_DURATION: Long = 150

/**
 * Animates the payment lists (plans by region, payment types) when a block expands or collapses:
 * rows that stay slide to their new places while the added and removed ones fade, every step
 * taking DEFAULT_DURATION unless the caller sets its own.
 */
class SlideRegionsItemAnimator : DefaultItemAnimator() {
    init {
        addDuration = DEFAULT_DURATION
        removeDuration = DEFAULT_DURATION
        moveDuration = DEFAULT_DURATION
        changeDuration = DEFAULT_DURATION
        supportsChangeAnimations = false
    }
}
