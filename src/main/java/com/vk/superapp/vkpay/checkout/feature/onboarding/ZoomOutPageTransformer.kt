/*
 * Zoom-out effect for ViewPager2 pages. Pages within one page width of the centre shrink to no
 * less than 85% and fade to no less than 50% opacity. Pages further away are only made invisible.
 */
package com.vk.superapp.vkpay.checkout.feature.onboarding

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs
import kotlin.math.max

@Suppress("MagicNumber")
internal class ZoomOutPageTransformer : ViewPager2.PageTransformer {

    private val minScale: Float = 0.85f
    private val minAlpha: Float = 0.5f

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height

        when {
            // Only alpha is changed here; scale and translation keep their last values.
            position < -1 -> { // [-Infinity,-1)
                view.alpha = 0f
            }

            position <= 1 -> { // [-1,1]
                // Scale falls linearly with distance and then holds at the floor: position 0.1
                // gives 0.9, and 0.5 gives 0.85.
                val scaleFactor = max(minScale, 1 - abs(position))
                val vertMargin = pageHeight * (1 - scaleFactor) / 2
                val horzMargin = pageWidth * (1 - scaleFactor) / 2

                // The shift pulls the shrunken page toward the centre. For a 1000 by 1000 page at
                // scale 0.9 both margins are 50, so a left page moves 25 right and a right page
                // moves 25 left.
                if (position < 0) {
                    view.translationX = horzMargin - vertMargin / 2
                } else {
                    view.translationX = -horzMargin + vertMargin / 2
                }

                view.scaleX = scaleFactor
                view.scaleY = scaleFactor

                // Maps scale 0.85..1 onto alpha 0.5..1, so scale 0.9 gives 0.5 + 0.05 / 0.15 *
                // 0.5, about 0.67.
                view.alpha = minAlpha + (scaleFactor - minScale) /
                        (1 - minScale) * (1 - minAlpha)
            }

            else -> { // (1,+Infinity]
                view.alpha = 0f
            }
        }
    }
}
