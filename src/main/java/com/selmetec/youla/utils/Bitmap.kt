/*
 * Classifies decoded image bounds as a tall portrait photo.
 */
package com.selmetec.youla.utils

import android.graphics.BitmapFactory

/**
 * Zero width returns false instead of dividing. For example, 1000×1400 gives 1.4, so the result is
 * true.
 */
fun BitmapFactory.Options.isVerticalPhoto() = if (outWidth == 0) {
    false
} else {
    outHeight.toFloat() / outWidth > 1.320f
}
