/*
 * Extension functions on ImageLoader that load a FeatureImage either into an ImageView or into a
 * result callback. Each applies the caller's buildRequest block to a new request from makeRequest,
 * then chooses the source from the image's localFilePath, link and network fields. Results arrive
 * as Start, Success or Failure and are routed to the view, the callback or an error handler.
 */
package com.selmetec.youla.data.model

import android.widget.ImageView

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.image_loader.api.ImageLoaderRequest
import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty

import java.io.File

import kotlin.PublishedApi

fun ImageLoader.loadFeatureImageToImageView(
    featureImage: FeatureImage,
    imageView: ImageView,
    buildRequest : ImageLoaderRequest.() -> Unit
) {
    val request = makeRequest().apply(buildRequest)

    // A non-empty local path takes priority; otherwise the link is loaded, and its failures are
    // dropped because onError is empty.
    if (featureImage.localFilePath.isNotNullAndNotEmpty()) {
        load(
            target = ImageLoader.LoadTarget.ImageView(imageView),
            model = File(featureImage.localFilePath.orEmpty()),
            request = makeRequest().apply(buildRequest)
        )
    } else {
        doLoad(
            model = featureImage.link.orEmpty(),
            imageView = imageView,
            request = request,
            onError = {})
    }
}

/**
 * PublishedApi lets public inline code call this internal helper; onError is noinline because the
 * callback lambda captures it.
 */
@PublishedApi
internal inline fun ImageLoader.doLoad(
    model : Any,
    imageView: ImageView,
    request : ImageLoaderRequest,
    noinline onError : () -> Unit
) {
    load(
        target = ImageLoader.LoadTarget.Callback(callback = {
            when(it) {
                is ImageLoader.LoadResult.Start -> {
                    // The Start drawable fills the view until the bitmap arrives.
                    imageView.setImageDrawable(it.drawable)
                }
                is ImageLoader.LoadResult.Success -> {
                    imageView.setImageBitmap(it.bitmap)
                }
                is ImageLoader.LoadResult.Failure -> {
                    onError()
                }
            }
        }),
        model = model,
        request = request
    )
}

fun ImageLoader.loadFeatureImageToCallback(
    featureImage: FeatureImage,
    callback : (result : ImageLoader.LoadResult) -> Unit,
    buildRequest: ImageLoaderRequest.() -> Unit
) {
    val request = makeRequest().apply(buildRequest)

    // Both loads share one request: Start and Success go to callback, Failure goes to onError.
    fun load(
        model : Any,
        onError : (result : ImageLoader.LoadResult) -> Unit
    ) {
        this@loadFeatureImageToCallback.load(
            target = ImageLoader.LoadTarget.Callback {
                when(it) {
                    is ImageLoader.LoadResult.Start -> {
                        callback(it)
                    }
                    is ImageLoader.LoadResult.Success -> {
                        callback(it)
                    }
                    is ImageLoader.LoadResult.Failure -> {
                        onError(it)
                    }
                }
            },
            model = model,
            request = request
        )
    }

    // A failed link load retries with the local file; only the retry's Failure reaches callback,
    // which may receive Start twice.
    if (featureImage.network) {
        // On a network failure, fall back to the local copy of the image
        load(featureImage.link.orEmpty()) { result ->
            load(File(featureImage.localFilePath.orEmpty())) {
                callback(it)
            }
        }
    } else {
        // Here link is read as a file path, and a Failure reaches callback directly.
        load(File(featureImage.link.orEmpty())) { result ->
            callback(result)
        }
    }
}
