package com.vk.core.ui.bottomsheet.internal

import android.view.View
import com.vk.core.util.Screen
import kotlin.math.max

/**
 * Strategy for adjusting the bottom sheet snapping height based on the content size.
 *
 * This class provides a default implementation to measure the content height of a bottom sheet and
 * determine its snapping height. The snapping height can either be configured to adjust dynamically
 * based on the content's measured height or set to a fixed value.
 *
 * @constructor Creates a new instance of the `ContentHeightSnapStrategy`.
 * @param view The view used to measure the content height of the sheet.
 * @param verticalPadding The vertical padding applied to the content view.
 * @param snapHeight The fixed height to apply as the snap height.
 * If negative, the snap height will be dynamically calculated.
 */
internal open class ContentHeightSnapStrategy(
    val view: View,
    protected val verticalPadding: Int = 0,
    private val snapHeight: Int = -1,
    protected val anchorHeight: Int = 0,
    private val animateLayoutChanges: Boolean = false,
    private val continueSettlingIfContentHeightChanges: Boolean = false
) : ContentSnapStrategy() {

    private var snapRatio = DEFAULT_SNAP_RATIO

    /**
     * Indicates whether layout animations should be applied when the content height changes.
     */
    override fun animateLayoutChanges() = animateLayoutChanges

    /**
     * Determines whether the BottomSheet should continue settling if the content's height changes.
     */
    override fun continueSettlingIfContentHeightChanges(): Boolean {
        return continueSettlingIfContentHeightChanges
    }

    /**
     * Measures the maximum height of the content view for the bottom sheet.
     *
     * @param unusedHeight The part of the available height not taken by the bottom sheet.
     * @param availableHeight The total available height for the bottom sheet.
     * @param parentWidth The width of the parent.
     * @return The measured maximum content height.
     */
    override fun measureContentHeight(
        unusedHeight: Int,
        availableHeight: Int,
        parentWidth: Int
    ): Int {
        var maxContentHeight = view.measuredHeight
        if (maxContentHeight == 0) {
            // Measure the view if height is zero
            view.measure(0, 0)
            maxContentHeight = view.measuredHeight
        }

        // Padding is added after measuring, so it counts toward both the minimum check and the 90%
        // threshold.
        maxContentHeight += verticalPadding

        val minHeight = DEFAULT_MIN_EXPANDED_HEIGHT
        // Content that fills more than 90% of the space is treated as full height, which gives a
        // top offset of 0.
        if (maxContentHeight < minHeight) {
            maxContentHeight = minHeight
        } else if (maxContentHeight > availableHeight * TOOLBAR_ANIMATION_THRESHOLD) {
            maxContentHeight = availableHeight
        }

        // The result is the sheet's top offset. For example, with availableHeight 2000 and content
        // 1000 + padding 40, it is 960. It never goes below anchorHeight, even when the content is
        // full height.
        return max(availableHeight - maxContentHeight, anchorHeight)
    }

    /**
     * Measures the snap height of the bottom sheet.
     *
     * If a fixed snap height is defined, it is returned directly. Otherwise, the snap height is
     * dynamically calculated based on the unused and the available height.
     *
     * @param unusedHeight The part of the available height not taken by the bottom sheet.
     * @param availableHeight The total available height for the bottom sheet.
     * @param parentWidth The width of the parent.
     * @return The measured snap height.
     */
    override fun measureSnapHeight(
        unusedHeight: Int,
        availableHeight: Int,
        parentWidth: Int
    ): Int {
        // Any non-negative value is used as is, including 0. Only a negative value, the default
        // -1, enables the dynamic calculation.
        if (snapHeight >= 0) {
            return snapHeight
        }

        // A snap point exists only when the sheet takes more than 90% of the height. For example,
        // with available 2000 and unused 100, 1900 > 1800 gives a snap height of 1554. With unused
        // 300 it gives 0.
        val snapHeight = if (availableHeight - unusedHeight > availableHeight * TOOLBAR_ANIMATION_THRESHOLD) {
            (availableHeight * snapRatio).toInt()
        } else {
            0
        }

        return snapHeight
    }

    /**
     * The 0.9 threshold is shared by the full-height clamp and the snap check, so changing it
     * moves both at once.
     */
    protected companion object {
        const val DEFAULT_SNAP_RATIO = 0.777f
        const val TOOLBAR_ANIMATION_THRESHOLD = 0.9f
        val DEFAULT_MIN_EXPANDED_HEIGHT = Screen.dp(1)
    }
}
