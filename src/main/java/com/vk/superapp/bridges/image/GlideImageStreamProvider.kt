/*
 * Downloads the image at a URL through Glide into its disk cache and returns a stream over the
 * cached file. The call blocks until the load finishes.
 */
package com.vk.superapp.bridges.image

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.vk.superapp.SuperappKitCommon
import com.vk.superapp.core.image.SuperappImageStreamProvider
import com.vk.superapp.core.utils.WebLogger
import java.io.FileInputStream
import java.io.InputStream

object GlideImageStreamProvider : SuperappImageStreamProvider {

    override fun getImageInputStream(url: String): InputStream? {
        return try {
            val file = Glide.with(SuperappKitCommon.config.appContext)
                .asFile()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .submit()
                .get()
            FileInputStream(file)
        } catch (e: Throwable) {
            // Any failure is logged and turned into null rather than thrown, so callers must
            // handle a missing stream.
            WebLogger.e(LoadFailedException("Failed to load $url", e))
            null
        }
    }

    private class LoadFailedException(message: String, cause: Throwable?) : Exception(message, cause)

}
