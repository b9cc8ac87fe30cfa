/*
 * Does nothing: load skips loading and returns a new empty token, makeRequest returns a default
 * request, and cancel ignores its token.
 */
package com.selmetec.youla.base.image_loader.api

class StubImageLoader : ImageLoader {
    override fun load(model: Any, target: ImageLoader.LoadTarget, request: ImageLoaderRequest): ImageLoader.TaskToken {
        return object : ImageLoader.TaskToken {}
    }

    override fun makeRequest(): ImageLoaderRequest {
        return ImageLoaderRequest()
    }

    override fun cancel(token: ImageLoader.TaskToken) {
    }
}
