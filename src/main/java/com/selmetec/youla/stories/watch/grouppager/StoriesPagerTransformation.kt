package com.selmetec.youla.stories.watch.grouppager

import android.view.View

import androidx.viewpager.widget.ViewPager

// Cube in ViewPager Android
class StoriesPagerTransformation(
        private val distanceMultiplier: Int = 20
) : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        when {
            // Only pages within one page of centre are transformed. A width of 0 means the page is
            // not laid out yet, so it is left unchanged.
            position >= -1 && position <= 1 && page.width > 0 -> {
                // [-1,1]
                page.alpha = 1f
                page.translationX = 0f
                // Example: a width of 1080 gives a camera distance of 21600.
                page.cameraDistance = (page.width * distanceMultiplier).toFloat()
                // Pivoting on the edge shared with the neighbour makes pages turn like cube faces.
                // Example: position 0.5 gives 45°.
                page.pivotX = if (position < 0) page.width.toFloat() else 0f
                // Set the pivot point of this transform at 50% of the height of the transformed view.
                page.pivotY = page.height * .5f
                page.rotationY = 90f * position

            }
            // Pages fully off-screen are hidden.
            page.width > 0 -> page.alpha = 0f
            else -> Unit
        }
    }
}
