/*
 * Plays the splash entrance: the logo animates to its natural scale while the label takes the
 * brand drawable, slides up and fades to opaque. Both animations run for 500 ms on hardware layers
 * with a fast-out-slow-in curve.
 */
package com.selmetec.youla

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.selmetec.youla.utils.ScreenUtils

class YSplashScreen(private val rootView: View, private val drawable: Drawable) {
    private val LABEL_ANIMATION_DURATION = 500L
    private val LOGO_ANIMATION_DURATION = 500L
    /**
     * Negative, so the label moves up by 24 dp converted to pixels.
     */
    private val LABEL_TRANSLATION_Y_PX = -ScreenUtils.dpToPxFloat(24f)
    private val LOGO_SCALE = 1f
    private val interpolator = FastOutSlowInInterpolator()

    fun showSplash() {
        // Animates toward scale 1 from whatever scale the logo currently holds.
        rootView.findViewById<ImageView>(R.id.logo_iv)
                .animate()
                .withLayer()
                .setDuration(LOGO_ANIMATION_DURATION)
                .setInterpolator(interpolator)
                .scaleX(LOGO_SCALE)
                .scaleY(LOGO_SCALE)
        rootView.findViewById<ImageView>(R.id.label_iv).apply {
            setImageDrawable(drawable)
        }.animate()
                .withLayer()
                .setDuration(LABEL_ANIMATION_DURATION)
                .setInterpolator(interpolator)
                .translationY(LABEL_TRANSLATION_Y_PX)
                .alpha(1.0f)
    }
}
