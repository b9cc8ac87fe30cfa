/*
 * Works out each photo cell's size from the screen width. The width divides the space left after
 * offsets, margins, padding and gaps by maxCount, and the height is that width capped at
 * maxPhotoSize. getPhotoSettings packages both values.
 */
package com.selmetec.youla.presentation.adapters.gallery

import androidx.annotation.Px
import com.selmetec.youla.base.utils.ktx.getDpToPx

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
        val titleTopMargin: Int = getDpToPx(24),
        private val maxCount: Int,
        private val hasFixSize: Boolean
) {
    private val fixPhotoSize = getDpToPx(224)
    private val maxPhotoSize = getDpToPx(168)

    private fun computeWidth(
            screenWidth: Int
    ): Int {
        // In fixed-size mode the trailing offset is sidePadding instead of photosLastOffset, and
        // one gap fewer is subtracted.
        val _photosLastOffset = if (hasFixSize) sidePadding else photosLastOffset
        val _maxCount = if (hasFixSize) maxCount - 1 else maxCount
        // Example: screenWidth 1080, sideOffset 0, sideMargin 0, sidePadding 48, photosLastOffset
        // 48, photosSpace 24, maxCount 3, not fixed size. That gives (1080 - 48 - 48 - 72) / 3 =
        // 304 px before the cap.
        val size = (screenWidth - sideOffset * 2 - sideMargin * 2 - sidePadding - _photosLastOffset - _maxCount * photosSpace) / maxCount
        // In fixed-size mode the computed width is returned even above fixPhotoSize; otherwise it
        // is capped at fixPhotoSize.
        if (size < fixPhotoSize || hasFixSize) {
            return size
        }
        return fixPhotoSize
    }

    private fun computeHeight(
            screenWidth: Int
    ): Int {
        // Height is the computed width capped at maxPhotoSize, so cells stay square until the
        // width passes that cap.
        val size = computeWidth(screenWidth)
        if (size < maxPhotoSize) {
            return size
        }
        return maxPhotoSize
    }

    fun getPhotoSettings(screenWidth: Int): PhotoGalleryPhotoSettings {
        return PhotoGalleryPhotoSettings(computeWidth(screenWidth), computeHeight(screenWidth))
    }
}
