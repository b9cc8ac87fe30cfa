/*
 * Sizes gallery photos in pixels for a given screen width. The width is the space left after
 * offsets, margins, padding and gaps, divided by maxCount. The height follows that width but is
 * capped.
 */
package com.selmetec.youla.core_item.models

import androidx.annotation.Px

import com.selmetec.youla.presentation.adapters.gallery.PhotoGalleryPhotoSettings
import com.selmetec.youla.utils.getDpToPx

class PhotoGallerySettings(
    @Px
    val sideOffset: Int,
    @Px
    val sideMargin: Int,
    @Px
    val sidePadding: Int,
    @Px
    val photosLastOffset: Int,
    @Px
    val photosSpace: Int,
    @Px
    val titleTopMargin: Int = 24.getDpToPx(),
    private val maxCount: Int,
    private val hasFixSize: Boolean
) {

    private val maxPhotoWidth = 224.getDpToPx()
    private val maxPhotoHeight = 168.getDpToPx()

    private fun getPhotoHeight(screenWidth: Int) =
        getPhotoWidth(screenWidth).let { if (it >= maxPhotoHeight) maxPhotoHeight else it }

    private fun getPhotoWidth(screenWidth: Int): Int {
        // In fixed-size mode, maxCount photos have maxCount - 1 gaps and sidePadding as trailing
        // space. Otherwise there are maxCount gaps and photosLastOffset is the trailing space.
        val offset = (if (hasFixSize) sidePadding else photosLastOffset)
        val itemMaxCount = (if (hasFixSize) maxCount - 1 else maxCount)
        val width =
            (screenWidth - sideOffset * 2 - sideMargin * 2 - sidePadding - offset - itemMaxCount * photosSpace) / maxCount
        // The width cap applies only when the size is not fixed.
        return if (width >= maxPhotoWidth && !hasFixSize) maxPhotoWidth else width
    }

    fun getPhotoSettings(screenWidth: Int) =
        PhotoGalleryPhotoSettings(getPhotoWidth(screenWidth), getPhotoHeight(screenWidth))

}
