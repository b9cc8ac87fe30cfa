package com.vk.core.ui.bottomsheet.internal

import android.content.Context
import com.vk.core.util.Screen
import kotlin.math.max

/**
 * Snap strategy that adjusts the peek height of the bottom sheet based on the device's screen orientation.
 * It provides two different peek heights: one for vertical (portrait) orientation and another for horizontal (landscape) orientation.
 *
 * @param context The context used to determine screen orientation.
 */
internal class PeekHeightWithOrientationSnapStrategy(
    private val context: Context,
    private val percent: DependsOnOrientationSnapStrategy.Percent,
    private val minSnapHeight: Int = 0
) : ContentSnapStrategy() {

    /**
     * Measures the height of the bottom sheet in the expanded (or collapsed) state based on the screen orientation.
     * In portrait mode, the status bar height is used, while in landscape mode, it uses a percentage of the available height.
     *
     * @param unusedHeight The part of the available height not taken by the bottom sheet (not used in the current implementation).
     * @param availableHeight The available height for the bottom sheet in pixels.
     * @param parentWidth The width of the parent (not used in the current implementation).
     * @return The height of the bottom sheet in the expanded state, adjusted for the current screen orientation.
     */
    override fun measureContentHeight(
        unusedHeight: Int,
        availableHeight: Int,
        parentWidth: Int
    ): Int = when {
        // In portrait, the top offset is the status bar height, so the expanded sheet stops just
        // below the status bar. In landscape, it is the complement of the snap fraction.
        Screen.isOrientationVertical(context) -> Screen.getStatusBarHeight(context)
        else -> ((1f - percent.getValue(context)) * availableHeight).toInt()
    }

    /**
     * Measures the height of the bottom sheet in the collapsed (or snap) state based on the screen orientation.
     * In portrait mode, the snap height is calculated from the percentage of the available height plus a padding,
     * not lower than the minimum snap height, while in landscape mode, only the percentage of the available height is used.
     *
     * @param unusedHeight The part of the available height not taken by the bottom sheet (not used in the current implementation).
     * @param availableHeight The available height for the bottom sheet in pixels.
     * @param parentWidth The width of the parent (not used in the current implementation).
     * @return The height of the bottom sheet in the collapsed state, adjusted for the current screen orientation.
     */
    override fun measureSnapHeight(
        unusedHeight: Int,
        availableHeight: Int,
        parentWidth: Int
    ): Int = when {
        // In portrait, the snap height gets 16dp of padding and a floor of minSnapHeight. The
        // landscape branch has neither.
        Screen.isOrientationVertical(context) -> {
            val snapHeight = (availableHeight * percent.getValue(context)).toInt()
            val paddingInternal = Screen.dp(16)
            val computedPeekHeight = snapHeight + paddingInternal
            // Both arguments evaluate to the larger of computedPeekHeight and minSnapHeight. For
            // example, 1000 + 16dp with minSnapHeight 1200 gives 1200 when 16dp is under 200px.
            max(
                computedPeekHeight,
                if (computedPeekHeight > minSnapHeight) computedPeekHeight else minSnapHeight
            )
        }
        else -> (availableHeight * percent.getValue(context)).toInt()
    }
}
