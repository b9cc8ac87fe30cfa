/*
 * Adapts the callback-based ImageLoader to an RxJava Single: each subscription builds a request,
 * applies the caller's configuration to it and starts a load whose callback completes the Single.
 */
package com.selmetec.youla.base.push.domain.interactor.load

import android.graphics.Bitmap
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.image_loader.api.ImageLoaderRequest
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class ImageLoadOnSubscribe(
    private val imageLoader: ImageLoader,
    private val url: String,
    private val requestConfigurer: ImageLoaderRequest.() -> Unit
) : SingleOnSubscribe<Bitmap> {
    override fun subscribe(emitter: SingleEmitter<Bitmap>) {
        // Success emits the bitmap, a Failure without a cause still errors with a bare Exception,
        // and any other result emits nothing.
        val result: (ImageLoader.LoadResult) -> Unit = {
            when (it) {
                is ImageLoader.LoadResult.Success -> emitter.onSuccess(it.bitmap)
                is ImageLoader.LoadResult.Failure -> emitter.onError(it.cause ?: Exception())
                else -> Unit
            }
        }

        val loadTarget = ImageLoader.LoadTarget.Callback(result)
        val request = imageLoader.makeRequest().apply(requestConfigurer)
        imageLoader.load(url, loadTarget, request)
    }
}
