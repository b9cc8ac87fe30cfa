/*
 * Turns a model and an ImageLoaderRequest into one Glide bitmap request and starts it into an
 * ImageView, a callback or a preload. load resolves the model, picks a RequestManager, applies
 * placeholder, error, resize, cache and transition options, then collects transformations in
 * order. The returned token keeps the Glide target and its RequestManager so cancel can clear it
 * later. Any exception while building is logged, and a token that cancel ignores is returned.
 */
package com.selmetec.youla.base.image_loader.impl_glide

import android.content.Context
import android.graphics.Bitmap

import androidx.fragment.app.FragmentActivity

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.image_loader.api.ImageLoaderModel
import com.selmetec.youla.base.image_loader.api.ImageLoaderModelDelegate
import com.selmetec.youla.base.image_loader.api.ImageLoaderRequest
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.base.image_loader.api.resolveWithFallback
import com.selmetec.youla.base.image_loader.impl_common.createRequestTransformations
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.request.target.Target

import timber.log.Timber

class ImageLoaderGlide(
    private val contextProvider: () -> Context,
    private val modelDelegate: ImageLoaderModelDelegate = ImageLoaderModelDelegate.YoulaSpecific,
    private val baseRequest: ImageLoaderRequest? = null,
    private val recyclerBitmapListener: () -> Unit
) : ImageLoader, ImageLoaderProvider {

    /**
     * Only tokens made by load can be cleared; UnknownTarget and foreign tokens are ignored.
     */
    override fun cancel(token: ImageLoader.TaskToken) {
        if (token !is GlideTaskToken) {
            return
        }
        // Clears through the same RequestManager that started the load, and only logs any
        // exception at debug level.
        try {
            token.glide.clear(token.target)
        } catch (t: Exception) {
            Timber.d(t)
        }
    }

    override fun load(
        model: Any,
        target: ImageLoader.LoadTarget,
        request: ImageLoaderRequest
    ): ImageLoader.TaskToken = try {
        // common
        val placeholder = request.placeholder
        val error = request.error
        val resize = request.resize
        val contentPolicy = request.contentPolicy
        val animated = request.animated
        val transformations = mutableListOf<Transformation<Bitmap>>()

        // A null result means no supported model type. That case is logged below instead of
        // throwing.
        val resolvedModel = modelDelegate.resolveWithFallback(model, request)
        // An ImageView target ties the load to the view's lifecycle. Other targets use the
        // provided context.
        val requestManager =
            if (target is ImageLoader.LoadTarget.ImageView) {
                Glide.with(target.imageView)
            } else {
                val provider = contextProvider()
                // Glide refuses to start a load for a destroyed activity, so that case falls back
                // to the application context.
                if (provider is FragmentActivity && !provider.isDestroyed) {
                    Glide.with(provider)
                } else {
                    Glide.with(provider.applicationContext)
                }
            }
        // model
        var glideRequest = when (resolvedModel) {
            is ImageLoaderModel.File -> requestManager.asBitmap().load(resolvedModel.model)
            is ImageLoaderModel.String -> requestManager.asBitmap().load(resolvedModel.model)
            is ImageLoaderModel.Uri -> requestManager.asBitmap().load(resolvedModel.model)
            is ImageLoaderModel.Resource -> requestManager.asBitmap().load(resolvedModel.model)
            null -> {
                class ModelNotSupported(model: Any) :
                    Throwable("Model with type ${model::class.simpleName} not supported")
                Timber.e(ModelNotSupported(model))
                // Keeps building a request so a token is still returned for an unsupported model.
                requestManager.asBitmap().load("") // load empty string
            }
        }

        // params
        placeholder?.let { res ->
            glideRequest = when (res) {
                is ImageLoaderRequest.Resource.Drawable -> glideRequest.placeholder(res.drawable)
                is ImageLoaderRequest.Resource.Id -> glideRequest.placeholder(res.id)
            }
        }
        error?.let { res ->
            glideRequest = when (res) {
                is ImageLoaderRequest.Resource.Drawable -> glideRequest.error(res.drawable)
                is ImageLoaderRequest.Resource.Id -> glideRequest.error(res.id)
            }
        }
        resize?.let { size ->
            if (size.width > 0 || size.height > 0) {
                // If both sides are positive, Glide's override sets the size. If only one is
                // positive, a DownscaleTransformation is added to the list instead. For example,
                // width 256 and height 0 add DownscaleTransformation(256, true).
                glideRequest = glideRequest.resize(size.width, size.height, transformations)
                // The fit transformation goes after any downscale, so with Crop the list becomes
                // [Downscale, CenterCrop].
                when (size.fit) {
                    ImageLoaderRequest.Resize.Fit.Crop -> transformations.add(CenterCrop())
                    ImageLoaderRequest.Resize.Fit.Inside -> transformations.add(CenterInside())
                    ImageLoaderRequest.Resize.Fit.Stretch -> transformations.add(StretchTransformation())
                }
            } else {
                Timber.e(
                    IllegalArgumentException(
                        "at least one resize dimension should be positive. width=${size.width}, height=${size.height}"
                    )
                )
            }
        }
        if (!contentPolicy.useMemoryCache) {
            glideRequest = glideRequest.skipMemoryCache(true)
        }
        if (!contentPolicy.useDiskCache) {
            glideRequest = glideRequest.diskCacheStrategy(DiskCacheStrategy.NONE)
        }
        // The prefix check also matches https. Non-network models such as files or resources still
        // load when network is off.
        if (!contentPolicy.useNetwork && isHttpModel(resolvedModel)) {
            glideRequest = glideRequest.onlyRetrieveFromCache(true)
        }
        // One of the two transitions is always set, so a base transition is never left in place.
        glideRequest = if (animated) {
            glideRequest.transition(BitmapTransitionOptions.withCrossFade())
        } else {
            glideRequest.transition(GenericTransitionOptions.withNoTransition())
        }
        // transformations
        transformations += createRequestTransformations(request)
            .map { transform -> ImageLoaderTransformAdapter(transform) }
        // The list order holds: resize downscale, then fit, then the request's own transformations
        // from createRequestTransformations, each wrapped for Glide.
        if (transformations.isNotEmpty()) {
            glideRequest = glideRequest.transform(*transformations.toTypedArray())
        }

        // target
        val taskTargetToken = when (target) {
            is ImageLoader.LoadTarget.ImageView -> {
                GlideTaskToken(glideRequest.into(target.imageView), requestManager)
            }
            is ImageLoader.LoadTarget.Callback -> {
                // The adapter is both listener and target, so it gets the data source and
                // exception before its target callbacks run.
                val glideCallback = GlideCallbackAdapter(model, resolvedModel, target.callback, recyclerBitmapListener)
                val t = glideRequest
                    .priority(Priority.NORMAL)
                    .addListener(glideCallback)
                    .into(glideCallback)
                GlideTaskToken(t, requestManager)
            }
            // Preloads run at LOW priority, below callback loads at NORMAL.
            ImageLoader.LoadTarget.Preload -> {
                val t = glideRequest
                    .priority(Priority.LOW)
                    .preload()
                GlideTaskToken(t, requestManager)
            }
        }

        taskTargetToken

    } catch (t: Exception) {
        Timber.d(t)
        UnknownTarget
    }

    /**
     * Each call gives a new request from baseRequest's copy(), or a default ImageLoaderRequest
     * when no base is set.
     */
    override fun makeRequest(): ImageLoaderRequest = baseRequest?.copy() ?: ImageLoaderRequest()

    /**
     * Only String and Uri models can count as network. For a Uri, a null scheme gives false.
     */
    private fun isHttpModel(model: ImageLoaderModel?): Boolean = when (model) {
        is ImageLoaderModel.String -> model.model.startsWith("http")
        is ImageLoaderModel.Uri -> model.model.scheme?.startsWith("http") == true
        else -> false
    }

    private class GlideTaskToken(val target: Target<Bitmap>, val glide: RequestManager) : ImageLoader.TaskToken {
        override fun toString(): String = "Token(target=$target)"
    }

    /**
     * Returned when building the request throws; cancel treats it as a no-op.
     */
    private data object UnknownTarget : ImageLoader.TaskToken
}
