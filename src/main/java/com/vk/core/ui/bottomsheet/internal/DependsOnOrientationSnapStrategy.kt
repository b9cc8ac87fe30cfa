package com.vk.core.ui.bottomsheet.internal

import android.content.Context
import androidx.annotation.FloatRange
import com.vk.core.util.Screen

/**
 * A snap strategy that dynamically adjusts the snap height and content height of a bottom sheet
 * based on the device's screen orientation (portrait or album).
 *
 * @param context The context used to retrieve the screen orientation.
 * @param percent A [Percent] object representing the percentage of the snap height for portrait
 * and album orientations.
 *
 * @constructor Creates an instance of the strategy that adjusts snap height and content height based
 * on the orientation of the device.
 */
internal class DependsOnOrientationSnapStrategy(
    private val context: Context,
    private val percent: Percent
) : ContentSnapStrategy() {

    /**
     * A class that holds two percentage values for portrait and album orientations, used to calculate
     * the snap height based on the current screen orientation.
     *
     * @param portrait The percentage value for portrait mode. Must be between 0.0 and 1.0.
     * @param album The percentage value for album mode. Must be between 0.0 and 1.0.
     */
    class Percent(
        @FloatRange(0.0, 1.0) val portrait: Float,
        @FloatRange(0.0, 1.0) val album: Float
    ) {
        /**
         * Any orientation that is not horizontal falls back to the portrait value.
         */
        fun getValue(context: Context): Float =
            if (Screen.isOrientationHorizontal(context)) album else portrait
    }

    /**
     * Measures the maximum content height of the bottom sheet based on the available height and
     * the current screen orientation.
     *
     * @param unusedHeight The part of the available height not taken by the bottom sheet, not used in this implementation.
     * @param availableHeight The total available height for the content.
     * @param parentWidth The width of the parent, not used in this implementation.
     * @return The calculated maximum content height.
     */
    override fun measureContentHeight(
        unusedHeight: Int,
        availableHeight: Int,
        parentWidth: Int
    ): Int {
        // This is the complement of the snap fraction. For example, with portrait 0.6 and
        // availableHeight 2000, the top offset is 800 and the snap height is 1200. The two values
        // add up to the available height, apart from truncation.
        return ((1f - percent.getValue(context)) * availableHeight).toInt()
    }

    /**
     * Measures the snap height of the bottom sheet based on the available height and
     * the current screen orientation.
     *
     * @param unusedHeight The part of the available height not taken by the bottom sheet, not used in this implementation.
     * @param availableHeight The total available height for the snap height.
     * @param parentWidth The width of the parent, not used in this implementation.
     * @return The calculated snap height.
     */
    override fun measureSnapHeight(
        unusedHeight: Int,
        availableHeight: Int,
        parentWidth: Int
    ): Int {
        // Float multiplication truncates toward zero through toInt(). For example, 0.333 × 1000
        // gives 333.
        return (percent.getValue(context) * availableHeight).toInt()
    }
}
