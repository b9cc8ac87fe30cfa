package com.vk.core.ui.bottomsheet.internal

/**
 * Snap strategy when we don't want any peek height and we want to display
 * the content in full screen mode.
 */
internal class NoPeekFullscreenSnapStrategy : ContentSnapStrategy() {

    override fun measureContentHeight(
        unusedHeight: Int,
        availableHeight: Int,
        parentWidth: Int
    ): Int {
        // -1 is clamped to 0 by onViewSizeChanged, so the sheet reaches the top. With a snap
        // height of 0, there is no peek position.
        return -1
    }

    override fun measureSnapHeight(
        unusedHeight: Int,
        availableHeight: Int,
        parentWidth: Int
    ): Int = 0
}
