/*
 * Works out the width of a feed carousel card from the screen width. Half the space left after the
 * side margin goes to each card, less a gap for the spacing between items. The create factory
 * picks the margin and the image ratio string from a numeric carousel type.
 */
package com.selmetec.youla.presentation.adapters.carousel

import android.content.Context
import com.selmetec.youla.utils.ScreenUtils
import kotlin.math.roundToInt

/**
 * Card width and image ratio of feed carousel items.
 */
class FeedCarouselCardConfig(deviceScreenWidth: Float, commonMargin: Int = ScreenUtils.dpToPx(24), carouselItemDiff: Int = ScreenUtils.dpToPx(4), val imageRatio: String) {
    /**
     * For example, a 1080 px screen with a margin of 72 px and a gap of 12 px gives (1080 - 72) /
     * 2 - 12 = 492.
     */
    val cardWidth: Int = (((deviceScreenWidth - commonMargin) / 2) - carouselItemDiff).roundToInt()

    companion object {
        fun create(ctx: Context, type: Int): FeedCarouselCardConfig {
            return when (type) {
                // Types 1, 2 and 3 use a wider 44 dp margin, so their cards are narrower. Any
                // other type keeps the default 24 dp margin.
                2 -> FeedCarouselCardConfig(
                    deviceScreenWidth = ScreenUtils.getScreenWidthInPx(ctx).toFloat(),
                    commonMargin = ScreenUtils.dpToPx(44),
                    imageRatio = "H,154:140"
                )
                1, 3 -> FeedCarouselCardConfig(
                    deviceScreenWidth = ScreenUtils.getScreenWidthInPx(ctx).toFloat(),
                    commonMargin = ScreenUtils.dpToPx(44),
                    imageRatio = "H,154:128"
                )
                else -> FeedCarouselCardConfig(
                    deviceScreenWidth = ScreenUtils.getScreenWidthInPx(ctx).toFloat(),
                    imageRatio = "H,164:140"
                )
            }
        }
    }
}
