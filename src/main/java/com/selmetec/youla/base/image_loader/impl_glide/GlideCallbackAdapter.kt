/*
 * Passes one Glide bitmap load back to a lambda by acting as both the request's listener and its
 * target. Glide calls the listener methods first and stores the failure exception and data source
 * in the two mutable fields. The target methods then read those fields to build the Start, Failure
 * or Success result. It holds per-load state, so each load gets its own instance.
 */
package com.selmetec.youla.base.image_loader.impl_glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.image_loader.api.ImageLoaderModel
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

class GlideCallbackAdapter(
    private val model: Any,
    private val resolvedModel: ImageLoaderModel?,
    private val callback: (ImageLoader.LoadResult) -> Unit,
    recyclerBitmapListener: () -> Unit
) : CustomTarget<Bitmap>(), RequestListener<Bitmap> {

    /**
     * Set by the listener-side onLoadFailed and read when the Failure result is built; stays null
     * if Glide gave no exception.
     */
    private var loadException: GlideException? = null
    /**
     * Set in the listener-side onResourceReady before the target-side onResourceReady reads it;
     * null when the data source has no mapping.
     */
    private var contentSource: ImageLoader.ContentSource? = null
    private val recyclerListener = recyclerBitmapListener

    override fun onLoadFailed(
        exception: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        loadException = exception
        // Returning false lets Glide go on to the target's onLoadFailed, which is where the
        // callback fires.
        return false
    }

    /**
     * Glide calls this when the request begins, so the callback gets Start with the placeholder
     * before any Success or Failure.
     */
    override fun onLoadStarted(placeholder: Drawable?) {
        callback(ImageLoader.LoadResult.Start(model, resolvedModel, placeholder))
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        callback(ImageLoader.LoadResult.Failure(model, resolvedModel, errorDrawable, loadException))
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Both disk cache kinds and LOCAL collapse to Disk. Any other source stays null and is
        // reported as Remote later.
        contentSource = when (dataSource) {
            DataSource.LOCAL -> ImageLoader.ContentSource.Disk
            DataSource.REMOTE -> ImageLoader.ContentSource.Remote
            DataSource.MEMORY_CACHE -> ImageLoader.ContentSource.Memory
            DataSource.RESOURCE_DISK_CACHE -> ImageLoader.ContentSource.Disk
            DataSource.DATA_DISK_CACHE -> ImageLoader.ContentSource.Disk
            else -> null
        }
        // Returning false keeps Glide delivering the bitmap to the target method below, which
        // sends the actual Success.
        return false
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // A bitmap already recycled by the time it arrives is not passed on. Only recyclerListener
        // is invoked, and the callback gets no result for this load.
        when (!resource.isRecycled) {
            true -> callback(
                ImageLoader.LoadResult.Success(
                    model, resolvedModel, resource, contentSource ?: ImageLoader.ContentSource.Remote
                )
            )
            false -> recyclerListener()
        }
    }

    /**
     * Clearing, for example through cancel, sends nothing to the callback.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        // ignored
    }
}
