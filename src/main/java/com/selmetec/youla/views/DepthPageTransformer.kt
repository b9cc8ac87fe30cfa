package com.selmetec.youla.views

import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

/**
 * Page transformer for the photo pagers: the page leaving to the left slides out as usual, the
 * page under it fades in and grows from MIN_SCALE, so it seems to come up from below. Works for
 * both ViewPager and ViewPager2.
 */
class DepthPageTransformer : ViewPager.PageTransformer, ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width
        when {
            // Off-screen to the left.
            position < -1 -> page.alpha = 0f
            // Moving out to the left: the default slide.
            position <= 0 -> {
                page.alpha = 1f
                page.translationX = 0f
                page.scaleX = 1f
                page.scaleY = 1f
            }
            // Coming in from below: fade in and grow, held in place against the pager's slide.
            position <= 1 -> {
                page.alpha = 1 - position
                page.translationX = pageWidth * -position
                val scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position))
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
            }
            // Off-screen to the right.
            else -> page.alpha = 0f
        }
    }

    private companion object {
        const val MIN_SCALE = 0.75f
    }
}
