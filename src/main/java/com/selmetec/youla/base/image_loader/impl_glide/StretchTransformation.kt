/*
 * A Glide bitmap transformation that returns the input bitmap unchanged when it already has the
 * target size, and otherwise makes a filtered scaled copy. The bitmap pool is not used. The
 * disk-cache key, equals and hashCode all come from the one fixed ID, so every instance counts as
 * the same transformation and they share cache entries.
 */
package com.selmetec.youla.base.image_loader.impl_glide

import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Scales the bitmap to exactly the target size, ignoring its aspect ratio (the Stretch fit of
 * ImageLoaderRequest.Resize).
 */
class StretchTransformation : BitmapTransformation() {

    /**
     * For example, 200x100 drawn into 100x100 gives a 100x100 bitmap squeezed horizontally.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        if (toTransform.width == outWidth && toTransform.height == outHeight) {
            toTransform
        } else {
            Bitmap.createScaledBitmap(toTransform, outWidth, outHeight, true)
        }

    /**
     * The digest, equals and hashCode must agree, or Glide's memory and disk caches would disagree
     * about matching entries.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun equals(other: Any?): Boolean = other is StretchTransformation

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "com.selmetec.youla.base.image_loader.impl_glide.StretchTransformation"
        val ID_BYTES: ByteArray = ID.toByteArray(Key.CHARSET)
    }
}
