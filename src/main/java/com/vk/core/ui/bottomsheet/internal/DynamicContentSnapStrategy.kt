package com.vk.core.ui.bottomsheet.internal

import com.vk.core.util.Screen

/**
 * A strategy for dynamically adjusting the snap height and content height of a bottom sheet
 * based on the available height and predefined or dynamically computed values.
 *
 * @param animateLayoutChanges A flag indicating whether layout changes should be animated.
 * @param continueSettlingIfContentHeightChanges A flag indicating whether the bottom sheet
 * should continue settling when the content height changes.
 * @param defaultMinExpandedHeight The default minimum height for the expanded state of the bottom sheet.
 *
 * @constructor Creates an instance of the `DynamicContentSnapStrategy`. The content height can either
 * be preset or computed dynamically based on the unused height and available height.
 */
internal class DynamicContentSnapStrategy @JvmOverloads constructor(
    val animateLayoutChanges: Boolean = true,
    private val continueSettlingIfContentHeightChanges: Boolean = false,
    private val defaultMinExpandedHeight: Int = DEFAULT_MIN_EXPANDED_HEIGHT
) : ContentSnapStrategy() {

    private companion object {
        private val DEFAULT_MIN_EXPANDED_HEIGHT = Screen.dp(254)
        /**
         * This one ratio is used both to clamp nearly full content to full height and to decide
         * whether a snap height exists.
         */
        private val MAX_CONTENT_RATIO = 0.9f
        private val DEFAULT_SNAP_RATIO = 0.777f
    }

    /**
     * A ratio used to calculate the minimum height for the bottom sheet based on the available height.
     * Only values in the range (0.0, 1.0) are considered valid.
     */
    var minHeightRatio = 0f

    /**
     * A ratio used to calculate the snap height for the bottom sheet based on the available height.
     */
    var snapRatio = DEFAULT_SNAP_RATIO

    /**
     * A preset height value that overrides the dynamically computed height if set.
     */
    var presetHeight: Int = 0

    /**
     * Indicates whether layout animations should be applied when the content height changes.
     */
    override fun animateLayoutChanges() = animateLayoutChanges

    /**
     * Determines whether the BottomSheet should continue settling when the content height changes.
     */
    override fun continueSettlingIfContentHeightChanges() = continueSettlingIfContentHeightChanges

    /**
     * Measures and returns the content height for the bottom sheet.
     * The content height is computed based on the available height and constraints like minimum
     * and maximum heights.
     *
     * @param unusedHeight The part of the available height not taken by the bottom sheet.
     * @param availableHeight The available height for the bottom sheet.
     * @param parentWidth The width of the parent.
     * @return The computed content height for the bottom sheet.
     */
    override fun measureContentHeight(
        unusedHeight: Int,
        availableHeight: Int,
        parentWidth: Int
    ): Int {
        var maxContentHeight = availableHeight - unusedHeight
        // The bounds are exclusive, so 0 (the default) and 1 both fall back to
        // defaultMinExpandedHeight. For example, a ratio of 0.5 with available 2000 gives a
        // minimum of 1000.
        val minHeight = when (minHeightRatio > 0f && minHeightRatio < 1f) {
            true -> (availableHeight * minHeightRatio).toInt()
            false -> defaultMinExpandedHeight
        }

        when {
            // A positive presetHeight bypasses both the minimum and the 90% clamp. If it exceeds
            // availableHeight, the result is negative and is clamped to 0 upstream.
            presetHeight > 0 -> maxContentHeight = presetHeight
            maxContentHeight < minHeight -> maxContentHeight = minHeight
            // For example, with available 2000 and unused 100, the content is 1900. That exceeds
            // 1800, so it is clamped to 2000 and the top offset becomes 0.
            maxContentHeight > availableHeight * MAX_CONTENT_RATIO -> {
                maxContentHeight = availableHeight
            }
        }

        // This is the top offset, not the content height. For example, with available 2000, unused
        // 500 and a minimum of 1000, it is 2000 − 1500 = 500.
        return availableHeight - maxContentHeight
    }

    /**
     * Measures and returns the snap height of the bottom sheet.
     * The snap height is dynamically computed based on the available height and the unused height.
     *
     * @param unusedHeight The part of the available height not taken by the bottom sheet.
     * @param availableHeight The available height for the bottom sheet.
     * @param parentWidth The width of the parent.
     * @return The computed snap height for the bottom sheet.
     */
    override fun measureSnapHeight(
        unusedHeight: Int,
        availableHeight: Int,
        parentWidth: Int
    ): Int {
        // The sheet gets a snap point only when the unused part is under 10%. For example, with
        // available 2000 and unused 100, the snap height is (2000 × 0.777).toInt() = 1554.
        val snapHeight = if (availableHeight - unusedHeight > availableHeight * MAX_CONTENT_RATIO) {
            (availableHeight * snapRatio).toInt()
        } else {
            0
        }

        return snapHeight
    }
}
