package com.selmetec.youla.feed.impl

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Decides whether feed changes are composed: always while the screen is visible, and only for
 * maxUpdatesWhenNotVisible changes while it is hidden.
 */
class AllowComposeFeedStrategy(
    isVisibleOnInit: Boolean,
    private val maxUpdatesWhenNotVisible: Int
) {

    private val visible = AtomicBoolean(isVisibleOnInit)
    private val remainingUpdates = AtomicInteger(maxUpdatesWhenNotVisible)

    fun allowCompose(): Boolean {
        if (visible.get()) return true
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
