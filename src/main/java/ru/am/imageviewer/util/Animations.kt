package ru.am.imageviewer.util

import android.view.View

private const val DURATION_MS = 200L

/**
 * Fades the view out while sliding it down by its height, then hides it.
 */
fun View.fadeSlideDown() {
    animate().cancel()
    animate()
        .alpha(0f)
        .translationY(height.toFloat())
        .setDuration(DURATION_MS)
        .withEndAction { visibility = View.GONE }
        .start()
}

/**
 * Fades the view out while sliding it up by its height, then hides it.
 */
fun View.fadeSlideUp() {
    animate().cancel()
    animate()
        .alpha(0f)
        .translationY(-height.toFloat())
        .setDuration(DURATION_MS)
        .withEndAction { visibility = View.GONE }
        .start()
}

/**
 * Shows the view and slides it back into place, fading in.
 */
fun View.revealSlide() {
    animate().cancel()
    visibility = View.VISIBLE
    animate()
        .alpha(1f)
        .translationY(0f)
        .setDuration(DURATION_MS)
        .start()
}
