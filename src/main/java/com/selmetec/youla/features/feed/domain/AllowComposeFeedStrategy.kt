/*
 * While visible, composing is always allowed; while hidden, only maxUpdatesWhenNotVisible more
 * calls return true, and becoming visible or resetBackground refills that budget.
 */
package com.selmetec.youla.features.feed.domain

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class AllowComposeFeedStrategy(private val maxUpdatesWhenNotVisible: Int) {

    private val visible = AtomicBoolean(false)
    private val remainingUpdates = AtomicInteger(maxUpdatesWhenNotVisible)

    fun allowCompose(): Boolean {
        if (visible.get()) return true
        // With a budget of 2, hidden calls return true, true, then false, and the counter keeps
        // falling below zero.
        return remainingUpdates.getAndDecrement() > 0
    }

    fun resetBackground() {
        remainingUpdates.set(maxUpdatesWhenNotVisible)
    }

    fun setVisible(isVisible: Boolean) {
        if (isVisible) {
            remainingUpdates.set(maxUpdatesWhenNotVisible)
        }
        visible.set(isVisible)
    }
}
