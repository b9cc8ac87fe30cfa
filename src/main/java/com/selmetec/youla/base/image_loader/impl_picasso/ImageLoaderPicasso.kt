/*
 * Builds a Picasso request from a generic image model and an ImageLoaderRequest, and sends it to
 * an ImageView, a result callback or a plain preload. load resolves the model through the
 * delegate. It then applies placeholder, error image, resize, cache and network policy, fade and
 * transformations in that order before choosing priority and target. Each start returns a Token
 * that cancel maps back to Picasso's per-view or per-tag cancellation.
 */
package com.selmetec.youla.base.image_loader.impl_picasso

import android.graphics.drawable.Drawable
import android.net.Uri
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.image_loader.api.ImageLoaderModel
import com.selmetec.youla.base.image_loader.api.ImageLoaderModelDelegate
import com.selmetec.youla.base.image_loader.api.ImageLoaderRequest
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.base.image_loader.api.resolveWithFallback
import com.selmetec.youla.base.image_loader.impl_common.createRequestTransformations
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import timber.log.Timber
import java.util.concurrent.atomic.AtomicInteger

/**
 * getDrawable lets resource-id placeholders and error images reach Picasso as ready Drawables; the
 * default returns null, so ids pass through unchanged.
 */
class ImageLoaderPicasso(
	private val picasso: Picasso,
	private val modelDelegate: ImageLoaderModelDelegate = ImageLoaderModelDelegate.YoulaSpecific,
	private val baseRequest: ImageLoaderRequest? = null,
	private val getDrawable: (resId: Int) -> Drawable? = NullDrawableFunction
) : ImageLoader, ImageLoaderProvider {
	
	/**
	 * Gives each preload its own tag, so cancelling one preload token leaves other preloads
	 * running.
	 */
	private val preloadTagCounter = AtomicInteger(0)
	
	/**
	 * A View token cancels whatever request Picasso currently has bound to that ImageView; a Tag
	 * token cancels every request carrying that tag.
	 */
	override fun cancel(token: ImageLoader.TaskToken) {
		when (token) {
			is Token.View -> picasso.cancelRequest(token.view)
			is Token.Tag -> picasso.cancelTag(token.tag)
		}
	}
	
	override fun load(
		model: Any,
		target: ImageLoader.LoadTarget,
		request: ImageLoaderRequest
	): ImageLoader.TaskToken {
		
		// A resource id of zero or below names no drawable, so that placeholder is dropped instead
		// of being passed on.
		val placeholder = request.placeholder?.takeUnless { it is ImageLoaderRequest.Resource.Id && it.id <= 0 }
		val error = request.error
		val resize = request.resize
		val contentPolicy = request.contentPolicy
		val animated = request.animated
		val resolvedModel = modelDelegate.resolveWithFallback(model, request)
		
		// Create a RequestCreator based on model
		var creator = when (resolvedModel) {
			is ImageLoaderModel.String -> picasso.load(resolvedModel.model.takeIf { it.isNotEmpty() })
			is ImageLoaderModel.File -> picasso.load(resolvedModel.model)
			is ImageLoaderModel.Resource -> {
				// Resource id 0 is handled like a missing model: a null path makes Picasso issue
				// no request and show only the placeholder.
				if (resolvedModel.model != 0) picasso.load(resolvedModel.model) else picasso.load(null as String?)
			}
			is ImageLoaderModel.Uri -> picasso.load(resolvedModel.model)
			// No supported model could be resolved; the error is logged, but a request is still
			// built so the options below and the returned token work as usual.
			null -> {
				class ModelNotSupported(model: Any) : Throwable("Model with type ${model::class.simpleName} not supported")
				Timber.e(ModelNotSupported(model))
				picasso.load(Uri.parse(""))
			}
		}
		
		if (placeholder != null) {
			creator =
				when (placeholder) {
					is ImageLoaderRequest.Resource.Drawable -> creator.placeholder(placeholder.drawable)
					is ImageLoaderRequest.Resource.Id -> {
						// A Drawable from getDrawable is preferred; with the default lookup it is
						// null and Picasso resolves the id itself.
						val drawable = getDrawable(placeholder.id)
						if (drawable != null) {
							creator.placeholder(drawable) ?: creator.placeholder(placeholder.id)
						} else {
							creator.placeholder(placeholder.id)
						}
					}
				}
		}
		
		if (error != null) {
			creator =
				when (error) {
					is ImageLoaderRequest.Resource.Drawable -> creator.error(error.drawable)
					is ImageLoaderRequest.Resource.Id -> {
						val drawable = getDrawable(error.id)
						if (drawable != null) {
							creator.error(drawable) ?: creator.error(error.id)
						} else {
							creator.error(error.id)
						}
					}
				}
		}
		
		if (resize != null) {
			// Picasso needs at least one positive side. A negative side is clamped to 0, which
			// keeps the aspect ratio: (300, -1) becomes resize(300, 0). With a 0 side
			// there is nothing to crop or fit, and Picasso's centerCrop/centerInside need both sides.
			if (resize.width > 0 || resize.height > 0) {
				val safeWidth = Math.max(0, resize.width)
				val safeHeight = Math.max(0, resize.height)
				
				creator = creator.resize(safeWidth, safeHeight)
				
				creator =
					if (safeWidth == 0 || safeHeight == 0) creator else when (resize.fit) {
						ImageLoaderRequest.Resize.Fit.Crop -> creator.centerCrop()
						ImageLoaderRequest.Resize.Fit.Inside -> creator.centerInside()
						ImageLoaderRequest.Resize.Fit.Stretch -> creator
					}
			} else {
				// When both sides are 0 or below, the problem is logged and the image loads
				// unresized instead of failing.
				Timber.e(
					IllegalArgumentException(
						"at least one resize dimension should be positive. width=${resize.width}, height=${resize.height}"
					)
				)
			}
		}
		
		// NO_CACHE skips reading from Picasso's memory cache, and NO_STORE skips writing the
		// result into it.
		if (!contentPolicy.useMemoryCache) {
			creator = creator
				.memoryPolicy(MemoryPolicy.NO_CACHE)
				.memoryPolicy(MemoryPolicy.NO_STORE)
		}
		
		if (!contentPolicy.useDiskCache) {
			creator = creator
				.networkPolicy(NetworkPolicy.NO_CACHE)
				.networkPolicy(NetworkPolicy.NO_STORE)
		}
		
		// OFFLINE lets the image come only from the disk cache, never from the network.
		if (!contentPolicy.useNetwork) {
			creator = creator
				.networkPolicy(NetworkPolicy.OFFLINE)
		}
		
		if (!animated) {
			creator = creator.noFade()
		}
		
		val transformations = createRequestTransformations(request)
			.map { ImageLoaderTransformAdapter(it) }
		creator = creator.transform(transformations)
		
		return when (target) {
			is ImageLoader.LoadTarget.ImageView -> {
				// Targets that show the image use NORMAL priority, while preloads below use LOW so
				// they yield to them.
				creator
					.priority(Picasso.Priority.NORMAL)
					.into(target.imageView)
				Token.View(target.imageView)
			}
			is ImageLoader.LoadTarget.Callback -> {
				// The adapter also serves as the tag, so the returned Token.Tag cancels exactly
				// this request.
				val callback = PicassoCallbackAdapter(model, resolvedModel, target.callback)
				creator
					.priority(Picasso.Priority.NORMAL)
					.tag(callback)
					.into(callback)
				Token.Tag(callback)
			}
			ImageLoader.LoadTarget.Preload -> {
				// Example: the first preload gets tag 0 and the next gets tag 1; fetch fills the
				// caches without delivering the image anywhere.
				val tag = preloadTagCounter.getAndIncrement()
				creator
					.priority(Picasso.Priority.LOW)
					.tag(tag)
					.fetch()
				Token.Tag(tag)
			}
		}
	}
	
	/**
	 * Returns baseRequest's copy() when a base was configured, otherwise a request with default
	 * values.
	 */
	override fun makeRequest(): ImageLoaderRequest {
		return baseRequest?.copy() ?: ImageLoaderRequest()
	}
}
