package com.selmetec.youla.base.image_loader.api

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.Transformation
import io.reactivex.Single
import java.util.LinkedList

interface ImageLoader {
    fun load(
        model: Any,
        target: LoadTarget,
        request: ImageLoaderRequest
    ): TaskToken

    /**
     * Pass the token that load returned for the request to cancel.
     */
    /**
     * Loads with a request set up by [request].
     */
    fun load(
        model: Any,
        target: LoadTarget,
        request: ImageLoaderRequest.() -> Unit
    ): TaskToken = load(model, target, makeRequest(request))

    fun cancel(token: TaskToken)

    fun makeRequest(): ImageLoaderRequest

    /**
     * A new request set up by [builder].
     */
    fun makeRequest(builder: ImageLoaderRequest.() -> Unit): ImageLoaderRequest =
        makeRequest().apply(builder)

    /**
     * Loads [url] off any view. The list holds the one loaded bitmap, or nothing for a null or
     * empty url; a failed load ends the Single with an error. 0 for width or height keeps the
     * original size. [transformation] runs on a copy, so a cached bitmap is never changed.
     */
    fun loadImageFromURL(
        url: String?,
        width: Int,
        height: Int,
        transformation: Transformation?
    ): Single<LinkedList<Bitmap>> {
        if (url.isNullOrEmpty()) return Single.just(LinkedList())
        return Single.create { emitter ->
            val request = makeRequest()
            if (width > 0 && height > 0) request.resize(width, height, ImageLoaderRequest.Resize.Fit.Inside)
            val token = load(url, LoadTarget.Callback { result ->
                when (result) {
                    is LoadResult.Success -> {
                        val bitmap = transformation?.transform(
                            result.bitmap.copy(result.bitmap.config ?: Bitmap.Config.ARGB_8888, false)
                        ) ?: result.bitmap
                        emitter.onSuccess(LinkedList(listOf(bitmap)))
                    }
                    is LoadResult.Failure ->
                        emitter.tryOnError(result.cause ?: IllegalStateException("Image not loaded: $url"))
                    is LoadResult.Start -> Unit
                }
            }, request)
            emitter.setCancellable { cancel(token) }
        }
    }

    /**
     * [url] at its original size.
     */
    fun loadImageFromURL(url: String?): Single<LinkedList<Bitmap>> = loadImageFromURL(url, 0, 0, null)

    /**
     * [url] scaled down to fit inside the screen, so a large picture does not take more memory
     * than the display can show.
     */
    fun loadScreenOptimizedImage(url: String?): Single<LinkedList<Bitmap>> {
        val metrics = Resources.getSystem().displayMetrics
        return loadImageFromURL(url, metrics.widthPixels, metrics.heightPixels, null)
    }

    enum class ContentSource {
        Memory,
        Disk,
        Remote
    }

    /**
     * Start and Failure carry only an optional drawable; only Success has a bitmap and its content
     * source.
     */
    sealed interface LoadResult {
        data class Start(
            val model: Any,
            val resolvedModel: ImageLoaderModel?,
            val drawable: Drawable?
        ) : LoadResult

        data class Failure(
            val model: Any,
            val resolvedModel: ImageLoaderModel?,
            val drawable: Drawable?,
            val cause: Throwable?
        ) : LoadResult

        data class Success(
            val model: Any,
            val resolvedModel: ImageLoaderModel?,
            val bitmap: Bitmap,
            val contentSource: ContentSource
        ) : LoadResult
    }

    sealed interface LoadTarget {
        /**
         * Preload has no view or callback to deliver the result to.
         */
        object Preload : LoadTarget {
            override fun toString(): String = "Target(preload)"
        }

        class Callback(val callback: (LoadResult) -> Unit) : LoadTarget {
            override fun toString(): String = "Target(listener=$callback)"
        }

        class ImageView(val imageView: android.widget.ImageView) : LoadTarget {
            override fun toString(): String = "Target(imageView=$imageView)"
        }
    }

    interface TaskToken
}
