/*
 * Pixel size given to a single gallery photo cell.
 */
package com.selmetec.youla.presentation.adapters.gallery

import androidx.annotation.Px

class PhotoGalleryPhotoSettings(
        @Px
        val width: Int,
        @Px
        val height: Int
)
