/*
 * Computes a carousel card's pixel width from the screen width and pairs it with an image
 * aspect-ratio string. create chooses the outer margin, card gap, ratio and cards-per-screen from
 * a carousel type constant.
 */
package com.selmetec.youla.core_item.models

import android.content.Context

import com.selmetec.youla.utils.ScreenUtils

import kotlin.math.roundToInt

data class CarouselCardConfig
    (val deviceScreenWidth: Float,
     val commonMargin: Int = ScreenUtils.dpToPx(24),
     val carouselItemDiff: Int = ScreenUtils.dpToPx(4),
     val imageRatio: String,
     val countOnScreen: Int = 2)
{
    // Fixed at construction. The margin is taken off the screen width, the rest is split across
    // countOnScreen cards, then the gap is taken off each card and the result is rounded. For
    // example, a 1080 px screen with a 72 px margin, a 12 px gap and 2 cards gives (1080 - 72) / 2
    // - 12 = 492.
    val cardWidth: Int = ((deviceScreenWidth - commonMargin) / countOnScreen - carouselItemDiff).roundToInt()

    companion object {
        fun create(ctx: Context, type: Int): CarouselCardConfig {
            return when (type) {
                carouselType -> CarouselCardConfig(ScreenUtils.getScreenWidthInPx(ctx).toFloat(), imageRatio = "H,164:140")
                subscriptionType -> CarouselCardConfig(ScreenUtils.getScreenWidthInPx(ctx).toFloat(), commonMargin = ScreenUtils.dpToPx(44), imageRatio = "H,154:128")
                similarsType -> CarouselCardConfig(ScreenUtils.getScreenWidthInPx(ctx).toFloat(), commonMargin = ScreenUtils.dpToPx(44), imageRatio = "H,154:140")
                imageListType -> CarouselCardConfig(ScreenUtils.getScreenWidthInPx(ctx).toFloat(), commonMargin = ScreenUtils.dpToPx(36), carouselItemDiff = ScreenUtils.dpToPx(8), imageRatio = "H,324:194", countOnScreen = 1)
                else -> CarouselCardConfig(ScreenUtils.getScreenWidthInPx(ctx).toFloat(), imageRatio = "H,164:140")
            }
        }
    }
}
