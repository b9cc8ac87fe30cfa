/*
 * Wraps a library-neutral ImageLoaderTransform as a Glide BitmapTransformation. The transform gets
 * the source bitmap's own size and takes new bitmaps from Glide's BitmapPool. Its key string feeds
 * the disk cache key. Being a data class, two adapters are equal when their wrapped transforms are
 * equal.
 */
package com.selmetec.youla.base.image_loader.impl_glide

import android.graphics.Bitmap

import com.selmetec.youla.base.image_loader.impl_common.ImageLoaderTransform
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

data class ImageLoaderTransformAdapter(
    private val transform: ImageLoaderTransform
) : BitmapTransformation() {

    /**
     * The width and height passed are the source bitmap's, not Glide's outWidth and outHeight.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        transform.transform(
            toTransform,
            toTransform.width,
            toTransform.height,
            PoolBitmapFactory(pool)
        )

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(transform.key.toByteArray(Key.CHARSET))
    }

    /**
     * Lets the transform allocate from Glide's pool, so bitmaps can be reused.
     */
    private class PoolBitmapFactory(
        private val pool: BitmapPool
    ) : ImageLoaderTransform.BitmapFactory {

        override fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
            return pool.get(width, height, config)
        }
    }
}
