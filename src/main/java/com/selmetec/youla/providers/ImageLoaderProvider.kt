package com.selmetec.youla.providers

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.image_loader.api.ImageLoaderRequest
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.squareup.picasso.Callback
import com.squareup.picasso.Transformation
import com.selmetec.youla.views.picasso_transforms.CircleTransform
import com.squareup.picasso.NetworkPolicy
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import java.util.WeakHashMap

/**
 * The screens' image loading calls. Both loaders (Glide and Picasso) implement it, so the one
 * ImageLoader instance of the graph serves as the provider too (see ImageLoaderModule).
 */
interface ImageLoaderProvider : ImageLoader {

    fun loadImage(
        imageView: ImageView,
        urlImage: String?,
        @DrawableRes placeholder: Int = 0,
        noFade: Boolean = false,
        noPlaceholderImage: Boolean = false,
        callback: Callback? = null
    ) {
        val request = makeRequest()
        if (placeholder != 0 && !noPlaceholderImage) request.placeholder(placeholder)
        if (noPlaceholderImage) imageView.setImageDrawable(null)
        if (noFade) request.disableAnimation()
        into(imageView, urlImage, request, null, callback)
    }

    fun loadImage(imageView: ImageView, model: Any?, placeholder: Drawable?, transformation: Transformation?) {
        val request = makeRequest()
        placeholder?.let { request.placeholder(it) }
        into(imageView, model, request, transformation, null)
    }

    fun loadImage(imageView: ImageView, url: String?, transformation: Transformation) {
        into(imageView, url, makeRequest(), transformation, null)
    }

    fun loadImage(
        imageView: ImageView,
        image: Any?,
        placeholder: Drawable? = null,
        error: Drawable? = null,
        transforms: Transformation? = null,
        crossFade: Boolean = false
    ) {
        val request = makeRequest()
        placeholder?.let { request.placeholder(it) }
        error?.let { request.error(it) }
        if (!crossFade) request.disableAnimation()
        into(imageView, image, request, transforms, null)
    }

    /**
     * Loads [image] (a FeatureImage, a file or a url) with a placeholder resource and a Picasso
     * transformation.
     */
    fun loadImage(imageView: ImageView, image: Any?, @DrawableRes placeholder: Int, transformation: Transformation?) {
        loadImage(imageView, image, placeholder, transformation, false, false, null)
    }

    /**
     * [noFade] and [noPlaceholderImage] act as in the first loadImage; a [placeholderDrawable] (the
     * picture already on screen) stands in for the placeholder resource.
     */
    fun loadImage(
        imageView: ImageView,
        image: Any?,
        @DrawableRes placeholder: Int?,
        transformation: Transformation?,
        noFade: Boolean,
        noPlaceholderImage: Boolean,
        placeholderDrawable: Drawable?
    ) {
        val request = makeRequest()
        when {
            placeholderDrawable != null -> request.placeholder(placeholderDrawable)
            placeholder != null && placeholder != 0 && !noPlaceholderImage -> request.placeholder(placeholder)
        }
        if (noPlaceholderImage && placeholderDrawable == null) imageView.setImageDrawable(null)
        if (noFade) request.disableAnimation()
        into(imageView, image, request, transformation, null)
    }

    fun loadImage(view: ImageView, file: File, crop: Boolean = false, callback: Callback? = null) {
        if (crop) view.scaleType = ImageView.ScaleType.CENTER_CROP
        into(view, file, makeRequest(), null, callback)
    }

    /**
     * Loads [model] (a File or a url) scaled down to [resizeWidth] x [resizeHeight]; [crop] fills
     * the view, otherwise the whole image fits inside. [disableMemoryCache] skips the memory cache
     * for content that was just written (a new file under a reused name).
     */
    fun loadImageResized(
        view: ImageView,
        model: Any?,
        resizeWidth: Int,
        resizeHeight: Int,
        crop: Boolean = false,
        disableMemoryCache: Boolean = false,
        callback: Callback? = null
    ) {
        view.scaleType = if (crop) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
        val request = makeRequest()
        if (resizeWidth > 0 && resizeHeight > 0) {
            request.resize(
                resizeWidth, resizeHeight,
                if (crop) ImageLoaderRequest.Resize.Fit.Crop else ImageLoaderRequest.Resize.Fit.Inside
            )
        }
        if (disableMemoryCache) {
            request.contentPolicy(ImageLoaderRequest.ContentPolicy.default.copy(useMemoryCache = false))
        }
        into(view, model, request, null, callback)
    }

    /**
     * Loads [model] (a File or a url) scaled down to [resizeWidth] x [resizeHeight] into a Picasso
     * [target]: the start, the failure and the loaded bitmap go to its three callbacks. [crop]
     * fills the size, otherwise the whole image fits inside.
     */
    fun loadImageResized(
        target: com.squareup.picasso.Target,
        model: Any?,
        placeholder: Drawable?,
        crop: Boolean,
        resizeWidth: Int,
        resizeHeight: Int
    ) {
        val resolved = resolveModel(model)
        if (resolved == null) {
            target.onBitmapFailed(placeholder)
            return
        }
        val request = makeRequest()
        placeholder?.let { request.placeholder(it) }
        if (resizeWidth > 0 && resizeHeight > 0) {
            request.resize(
                resizeWidth, resizeHeight,
                if (crop) ImageLoaderRequest.Resize.Fit.Crop else ImageLoaderRequest.Resize.Fit.Inside
            )
        }
        load(resolved, ImageLoader.LoadTarget.Callback { result ->
            when (result) {
                is ImageLoader.LoadResult.Start -> target.onPrepareLoad(result.drawable)
                is ImageLoader.LoadResult.Failure -> target.onBitmapFailed(result.drawable)
                is ImageLoader.LoadResult.Success -> target.onBitmapLoaded(
                    result.bitmap,
                    when (result.contentSource) {
                        ImageLoader.ContentSource.Memory -> com.squareup.picasso.Picasso.LoadedFrom.MEMORY
                        ImageLoader.ContentSource.Disk -> com.squareup.picasso.Picasso.LoadedFrom.DISK
                        ImageLoader.ContentSource.Remote -> com.squareup.picasso.Picasso.LoadedFrom.NETWORK
                    }
                )
            }
        }, request)
    }

    fun loadImageRounded(imageView: ImageView, url: String?) {
        into(imageView, url, makeRequest().circleCrop(), null, null)
    }

    fun loadImageRoundedBorder(
        view: ImageView,
        url: String?,
        @DrawableRes imageRes: Int? = null,
        @DrawableRes errorRes: Int? = null,
        @ColorRes borderColor: Int = com.selmetec.youla.base.colors.R.color.ui_stroke,
        @Px borderSize: Int = 1.dpToPx
    ) {
        val request = makeRequest().circleCrop(borderSize, ContextCompat.getColor(view.context, borderColor))
        imageRes?.let { request.placeholder(it) }
        (errorRes ?: imageRes)?.let { request.error(it) }
        into(view, url, request, null, null)
    }

    fun loadImageRoundedColorBorder(imageView: ImageView, url: String?, @ColorRes borderColor: Int) {
        val color = ContextCompat.getColor(imageView.context, borderColor)
        into(imageView, url, makeRequest().circleCrop(1.dpToPx, color), null, null)
    }

    fun loadImageAllCorners(
        imageView: ImageView,
        url: String?,
        gravity: Int = Gravity.CENTER,
        noTransform: Boolean = false,
        crossfade: Boolean = false
    ) {
        // A banner pinned to the start keeps its left edge and proportions.
        if (gravity == Gravity.START || gravity == Gravity.LEFT) imageView.scaleType = ImageView.ScaleType.FIT_START
        val request = makeRequest()
        if (!noTransform) request.cornersAll(CORNER_RADIUS_DP.dpToPx)
        if (!crossfade) request.disableAnimation()
        into(imageView, url, request, null, null)
    }

    fun loadImageTopCorners(imageView: ImageView, url: String?) {
        val radius = CORNER_RADIUS_DP.dpToPx
        into(imageView, url, makeRequest().corners(topLeft = radius, topRight = radius), null, null)
    }

    fun loadImageSmallTopCorners(imageView: ImageView, url: String?) {
        val radius = SMALL_CORNER_RADIUS_DP.dpToPx
        into(imageView, url, makeRequest().corners(topLeft = radius, topRight = radius), null, null)
    }

    fun loadImageAllSmallCorners(imageView: ImageView, url: String?) {
        into(imageView, url, makeRequest().cornersAll(SMALL_CORNER_RADIUS_DP.dpToPx), null, null)
    }

    fun loadImageLeftCorners(imageView: ImageView, url: String?) {
        val radius = CORNER_RADIUS_DP.dpToPx
        into(imageView, url, makeRequest().corners(topLeft = radius, bottomLeft = radius), null, null)
    }

    fun loadImageRightCorners(imageView: ImageView, url: String?) {
        val radius = CORNER_RADIUS_DP.dpToPx
        into(imageView, url, makeRequest().corners(topRight = radius, bottomRight = radius), null, null)
    }

    /**
     * The cover bitmap of a local story: the image at [contentUri] (a file uri or a path), read
     * synchronously and scaled down by powers of two to at most [COVER_MAX_SIDE] px a side; null
     * when it cannot be read. Call it off the main thread.
     */
    fun getStoryCover(contentUri: String): Bitmap? {
        val path = android.net.Uri.parse(contentUri).path ?: contentUri
        val bounds = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
        android.graphics.BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > COVER_MAX_SIDE) sample *= 2
        return android.graphics.BitmapFactory.decodeFile(
            path,
            android.graphics.BitmapFactory.Options().apply { inSampleSize = sample }
        )
    }

    /**
     * Loads the bitmap of [url] off any view; 0 for width or height keeps the original size. The
     * list holds the one loaded bitmap; a failed load ends the Single with an error.
     */
    fun loadImageFromURL(url: String, width: Int, height: Int, circle: Boolean): Single<List<Bitmap>> =
        Single.create { emitter ->
            val request = makeRequest()
            if (width > 0 && height > 0) request.resize(width, height)
            if (circle) request.circleCrop()
            val token = load(url, ImageLoader.LoadTarget.Callback { result ->
                when (result) {
                    is ImageLoader.LoadResult.Success -> emitter.onSuccess(listOf(result.bitmap))
                    is ImageLoader.LoadResult.Failure ->
                        emitter.tryOnError(result.cause ?: IllegalStateException("Image not loaded: $url"))
                    is ImageLoader.LoadResult.Start -> Unit
                }
            }, request)
            emitter.setCancellable { cancel(token) }
        }

    /**
     * Puts [model] into [imageView]. A Picasso [transformation] or a [callback] needs the bitmap,
     * so then the result comes through a callback target; the last load of a view cancels the
     * one before it.
     */
    private fun into(
        imageView: ImageView,
        model: Any?,
        request: ImageLoaderRequest,
        transformation: Transformation?,
        callback: Callback?
    ) {
        synchronized(pendingLoads) { pendingLoads.remove(imageView) }?.let { cancel(it) }
        val resolved = resolveModel(model)
        if (resolved == null || (resolved is String && resolved.isEmpty())) {
            when (val placeholder = request.placeholder) {
                is ImageLoaderRequest.Resource.Id -> imageView.setImageResource(placeholder.id)
                is ImageLoaderRequest.Resource.Drawable -> imageView.setImageDrawable(placeholder.drawable)
                null -> imageView.setImageDrawable(null)
            }
            callback?.onError()
            return
        }
        if (transformation == null && callback == null) {
            val plainToken = load(resolved, ImageLoader.LoadTarget.ImageView(imageView), request)
            synchronized(pendingLoads) { pendingLoads[imageView] = plainToken }
            return
        }
        val token = load(resolved, ImageLoader.LoadTarget.Callback { result ->
            when (result) {
                is ImageLoader.LoadResult.Start -> result.drawable?.let { imageView.setImageDrawable(it) }
                is ImageLoader.LoadResult.Failure -> {
                    result.drawable?.let { imageView.setImageDrawable(it) }
                    callback?.onError()
                }
                is ImageLoader.LoadResult.Success -> {
                    // Picasso transformations may recycle their source, so they get a copy of
                    // the loader's (possibly cached) bitmap.
                    val bitmap = transformation?.transform(
                        result.bitmap.copy(result.bitmap.config ?: Bitmap.Config.ARGB_8888, true)
                    ) ?: result.bitmap
                    imageView.setImageBitmap(bitmap)
                    callback?.onSuccess()
                }
            }
        }, request)
        synchronized(pendingLoads) { pendingLoads[imageView] = token }
    }

    /**
     * Cancels the load still pending for [imageView], if any.
     */
    fun cancelRequest(imageView: ImageView) {
        synchronized(pendingLoads) { pendingLoads.remove(imageView) }?.let { cancel(it) }
    }

    /**
     * The transformation of story video previews. They are shown untransformed, so a prefetch with
     * it fills the same cache entry the preview reads.
     */
    val videoStoryTransform: Transformation? get() = null

    /**
     * Loads [url] into the caches only. Non-zero [width] and [height] resize it, centre-cropped
     * when [crop] and fitted inside otherwise; a circle transformation caches the circle crop.
     * [onlyScaleDown] stays for the callers' form: a cached picture is never scaled up. With
     * NetworkPolicy.OFFLINE only the caches are asked, so a miss ends in an error.
     */
    fun loadToCache(
        url: String?,
        width: Int,
        height: Int,
        transformation: Transformation?,
        crop: Boolean,
        onlyScaleDown: Boolean,
        networkPolicy: NetworkPolicy?
    ): Completable = Completable.create { emitter ->
        if (url.isNullOrEmpty()) {
            emitter.tryOnError(IllegalArgumentException("No image url"))
            return@create
        }
        val request = makeRequest()
        if (width > 0 && height > 0) {
            request.resize(width, height, if (crop) ImageLoaderRequest.Resize.Fit.Crop else ImageLoaderRequest.Resize.Fit.Inside)
        }
        if (transformation is CircleTransform) request.circleCrop()
        if (networkPolicy == NetworkPolicy.OFFLINE) {
            request.contentPolicy(ImageLoaderRequest.ContentPolicy(useMemoryCache = true, useDiskCache = true, useNetwork = false))
        }
        val token = load(url, ImageLoader.LoadTarget.Callback { result ->
            when (result) {
                is ImageLoader.LoadResult.Success -> emitter.onComplete()
                is ImageLoader.LoadResult.Failure ->
                    emitter.tryOnError(result.cause ?: IllegalStateException("Image not cached: $url"))
                is ImageLoader.LoadResult.Start -> Unit
            }
        }, request)
        emitter.setCancellable { cancel(token) }
    }

    private fun resolveModel(model: Any?): Any? = when (model) {
        is com.selmetec.youla.models.FeatureImage -> model.link
        is com.selmetec.youla.data.model.FeatureImage -> model.link
        else -> model
    }

    companion object {
        internal const val CORNER_RADIUS_DP = 8
        internal const val SMALL_CORNER_RADIUS_DP = 4
        internal const val COVER_MAX_SIDE = 720

        internal val pendingLoads = WeakHashMap<ImageView, ImageLoader.TaskToken>()
    }
}
