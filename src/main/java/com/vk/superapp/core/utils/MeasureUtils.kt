/*
 * Builds and reads Android MeasureSpec values for measuring custom views. Sizes are clamped to
 * 0..1073741823 both when a spec is built and when its size is read, so a negative size becomes
 * zero. getAvailableSizeFromSpec gives the room left for content after usedSize, while
 * getMeasurement picks the final size from the spec, the limits and the content size.
 */
package com.vk.superapp.core.utils

import android.view.View.MeasureSpec

object MeasureUtils {
    fun makeSpecExactly(size: Int): Int = makeSpec(size, MeasureSpec.EXACTLY)

    fun makeSpecUnspecified(): Int = makeSpec(0, MeasureSpec.UNSPECIFIED)

    fun makeSpecAtMost(size: Int): Int = makeSpec(size, MeasureSpec.AT_MOST)

    /**
     * The upper bound is 2^30 - 1, the largest size that fits beside the two mode bits, so larger
     * input is capped instead of spilling into the mode.
     */
    fun makeSpec(size: Int, mode: Int): Int = MeasureSpec.makeMeasureSpec(
        size.coerceIn(0..1073741823),
        mode
    )

    @JvmStatic
    fun getAvailableSizeFromSpec(spec: Int, minSize: Int, maxSize: Int, usedSize: Int): Int {
        val specMode = MeasureSpec.getMode(spec)
        val specSize = getSpecSize(spec)
        return when (specMode) {
            MeasureSpec.AT_MOST -> {
                // AT_MOST and EXACTLY use the same rule: the spec size is clamped into
                // minSize..maxSize, then usedSize is subtracted, floored at zero. For example,
                // spec 500, min 100, max 400 and used 50 give 350.
                if (specSize < minSize) {
                    (minSize - usedSize).coerceAtLeast(0)
                } else if (specSize > maxSize) {
                    (maxSize - usedSize).coerceAtLeast(0)
                } else {
                    (specSize - usedSize).coerceAtLeast(0)
                }
            }
            MeasureSpec.EXACTLY -> {
                if (specSize < minSize) {
                    (minSize - usedSize).coerceAtLeast(0)
                } else if (specSize > maxSize) {
                    (maxSize - usedSize).coerceAtLeast(0)
                } else {
                    (specSize - usedSize).coerceAtLeast(0)
                }
            }
            MeasureSpec.UNSPECIFIED -> (maxSize - usedSize).coerceAtLeast(0)
            else -> {
                throw IllegalArgumentException("Unknown specMode: $specMode")
            }
        }
    }

    @JvmStatic
    fun getMeasurement(spec: Int, minSize: Int, maxSize: Int, usedSize: Int, contentSize: Int): Int {
        val specMode = MeasureSpec.getMode(spec)
        val specSize = getSpecSize(spec)
        val contentSizeWithPadding = usedSize + contentSize
        return when (specMode) {
            // The spec size wins when it is below minSize or cannot hold content plus usedSize.
            // Otherwise that sum is clamped to the limits, so spec 300, used 20, content 100, min
            // 50 and max 200 give 120.
            MeasureSpec.AT_MOST -> if (specSize < minSize || specSize < contentSizeWithPadding) {
                specSize
            } else {
                contentSizeWithPadding.coerceAtMost(maxSize).coerceAtLeast(minSize)
            }
            MeasureSpec.EXACTLY -> specSize
            MeasureSpec.UNSPECIFIED -> when {
                contentSizeWithPadding < minSize -> minSize
                contentSizeWithPadding > maxSize -> maxSize
                else -> contentSizeWithPadding
            }
            else -> throw IllegalArgumentException("Unknown specMode: $specMode")
        }
    }

    private fun getSpecSize(spec: Int): Int =
        MeasureSpec.getSize(spec).coerceIn(0..1073741823)
}
