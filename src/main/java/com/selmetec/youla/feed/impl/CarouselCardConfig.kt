/*
 * Holds carousel card sizing: cardWidth is computed once at construction from screen width and
 * margins, and create picks the margin and image ratio by an integer type, reading the screen
 * width in pixels from the context.
 */
package com.selmetec.youla.feed.impl

import android.content.Context
import com.selmetec.youla.utils.ScreenUtils
import kotlin.math.roundToInt

data class CarouselCardConfig(
        val deviceScreenWidth: Float,
        val commonMargin: Int = ScreenUtils.dpToPx(24),
        val carouselItemDiff: Int = ScreenUtils.dpToPx(4),
        val imageRatio: String
) {
    /**
     * This is half the width left after commonMargin, minus carouselItemDiff, rounded. For
     * example, width 1080, margin 132 and diff 12 give (1080 - 132) / 2 - 12 = 462.
     */
    val cardWidth = ((deviceScreenWidth - commonMargin) / 2 - carouselItemDiff).roundToInt()

    companion object {

        fun create(ctx: Context, type: Int) = when(type) {
            1 -> {
                CarouselCardConfig(
                        deviceScreenWidth = ScreenUtils.getScreenWidthInPx(ctx).toFloat(),
                        commonMargin = ScreenUtils.dpToPx(44),
                        imageRatio = "H,154:128"
                )
            }
            2 -> {
                CarouselCardConfig(
                        deviceScreenWidth = ScreenUtils.getScreenWidthInPx(ctx).toFloat(),
                        commonMargin = ScreenUtils.dpToPx(44),
                        imageRatio = "H,154:140"
                )
            }
            else -> CarouselCardConfig(ScreenUtils.getScreenWidthInPx(ctx).toFloat(), imageRatio = "H,164:140")
        }

    }
}
