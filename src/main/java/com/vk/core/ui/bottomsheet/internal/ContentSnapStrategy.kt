package com.vk.core.ui.bottomsheet.internal

import kotlin.math.max

/**
 * An abstract class that defines a strategy for measuring and adjusting the snap height and content
 * height of a bottom sheet.
 *
 * Subclasses should implement this class to define specific behavior for how the snap height and
 * content height should be determined based on the screen and available space.
 */
abstract class ContentSnapStrategy {

    /**
     * A class that holds the maximum content height and snap height to be used by the bottom sheet.
     *
     * @param snapHeight The height at which the bottom sheet should snap to when scrolling.
     * @param maxHeight The maximum height of the content view.
     */
    open class OutParams(
        var snapHeight: Int = 0,
        var maxHeight: Int = 0
    )

    /**
     * Returns whether layout change animations should be applied.
     *
     * By default, this function returns `false`.
     */
    open fun animateLayoutChanges() = false

    /**
     * Defines whether the BottomSheet should continue settling to a new state if the height
     * of the content within the sheet changes.
     *
     * By default, this function returns `false`.
     */
    open fun continueSettlingIfContentHeightChanges() = false

    /**
     * Handles the change in view size and updates the bottom sheet's parameters accordingly.
     *
     * @param unusedHeight The part of the available height not taken by the bottom sheet.
     * @param availableHeight The height of the visible window.
     * @param parentHeight The exact parent height.
     * @param parentWidth The exact parent width.
     * @param params The output parameters object to store the results.
     */
    fun onViewSizeChanged(
        unusedHeight: Int,
        availableHeight: Int,
        parentHeight: Int,
        parentWidth: Int,
        params: OutParams
    ) {
        // The content result is treated as a top offset. A negative value, such as -1 from the
        // peek and fullscreen strategies, is stored as 0.
        val contentHeight = measureContentHeight(unusedHeight, availableHeight, parentWidth)
        params.maxHeight = max(0, contentHeight)
        // The snap height is computed from the exact parent height, not the visible window height,
        // and it is stored without clamping.
        val snapHeight = measureSnapHeight(unusedHeight, parentHeight, parentWidth)
        params.snapHeight = snapHeight
    }

    /**
     * Measures and returns the maximum content height for the bottom sheet.
     *
     * This method is responsible for calculating how much space the content inside the bottom sheet
     * requires, based on the given unused height, available height, and parent width.
     *
     * @param unusedHeight The part of the available height not taken by the bottom sheet.
     * @param availableHeight The height of the visible window.
     * @param parentWidth The width of the parent.
     * @return The maximum content height to be used.
     */
    abstract fun measureContentHeight(
        unusedHeight: Int,
        availableHeight: Int,
        parentWidth: Int
    ): Int

    /**
     * Measures and returns the snap height of the bottom sheet.
     *
     * The snap height is the height at which the bottom sheet will "snap" to when the user scrolls
     * or flicks it. This height is dependent on the visible screen size and available space.
     *
     * @param unusedHeight The part of the available height not taken by the bottom sheet.
     * @param availableHeight The height of the visible window.
     * @param parentWidth The width of the parent.
     * @return The snap height to apply.
     */
    abstract fun measureSnapHeight(
        unusedHeight: Int,
        availableHeight: Int,
        parentWidth: Int
    ): Int
}
