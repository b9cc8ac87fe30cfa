/*
 * Computes a carousel card's pixel width from the screen width, the margins and how many cards
 * fit, and picks the image aspect ratio string for each carousel type constant.
 */
package com.selmetec.youla.presentation.adapters.carousel

import android.content.Context
import com.selmetec.youla.utils.ScreenUtils
import kotlin.math.roundToInt

data class CarouselCardConfig(val deviceScreenWidth: Float,
							  val commonMargin: Int= ScreenUtils.dpToPx(24),
							  val carouselItemDiff: Int = ScreenUtils.dpToPx(4),
							  val imageRatio: String,
							  val countOnScreen: Int = 2) {
	/**
	 * With a 1080 px screen, commonMargin 72 and carouselItemDiff 12, two cards give (1080 − 72) /
	 * 2 − 12 = 492.
	 */
	val cardWidth = (((deviceScreenWidth - commonMargin) / countOnScreen) - carouselItemDiff).roundToInt()

	companion object {
		fun create(ctx: Context, type: Int): CarouselCardConfig {
			// Unknown types fall back to the carouselType settings.
			return when (type) {
				similarsType -> CarouselCardConfig(ScreenUtils.getScreenWidthInPx(ctx).toFloat(),
						ScreenUtils.dpToPx(44),
						imageRatio = "H,154:140")
				carouselType -> CarouselCardConfig(ScreenUtils.getScreenWidthInPx(ctx).toFloat(),
						imageRatio = "H,164:140")
				subscriptionType -> CarouselCardConfig(ScreenUtils.getScreenWidthInPx(ctx).toFloat(),
						ScreenUtils.dpToPx(44),
						imageRatio = "H,154:128")
				savedSearchesType -> CarouselCardConfig(ScreenUtils.getScreenWidthInPx(ctx).toFloat(),
						imageRatio =  "H,164:140")
				// One card per screen, with a wider gap.
				imageListType -> CarouselCardConfig(ScreenUtils.getScreenWidthInPx(ctx).toFloat(),
						ScreenUtils.dpToPx(36),
						ScreenUtils.dpToPx(8),
						imageRatio = "H,324:194",
						countOnScreen = 1)
				else -> CarouselCardConfig(ScreenUtils.getScreenWidthInPx(ctx).toFloat(),
						imageRatio = "H,164:140")
			}
		}
	}
}
