package com.selmetec.youla.base.image_loader.api

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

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
