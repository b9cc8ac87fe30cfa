package com.selmetec.youla.views.pickertransformers

import android.view.View
import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager

/**
 * Item transformer of the year picker: the centred item is shown at full size and opacity, the
 * others shrink and fade with their distance from the centre.
 */
class ScaleTransformer : GalleryLayoutManager.ItemTransformer {

    override fun transformItem(layoutManager: GalleryLayoutManager, item: View, fraction: Float) {
        item.pivotX = item.width / 2f
        item.pivotY = item.height / 2f
        val distance = Math.min(1f, Math.abs(fraction))
        val scale = 1f - MAX_SHRINK * distance
        item.scaleX = scale
        item.scaleY = scale
        item.alpha = 1f - MAX_FADE * distance
    }

    private companion object {
        const val MAX_SHRINK = 0.3f
        const val MAX_FADE = 0.5f
    }
}
