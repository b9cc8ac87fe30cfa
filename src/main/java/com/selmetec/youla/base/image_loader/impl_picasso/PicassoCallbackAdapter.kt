/*
 * Bridges a Picasso Target to one LoadResult callback, so each start, success and failure becomes
 * one event. Every event carries both the caller's original model and the model actually resolved
 * from it.
 */
package com.selmetec.youla.base.image_loader.impl_picasso

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.image_loader.api.ImageLoaderModel
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class PicassoCallbackAdapter(
	private val model: Any,
	private val resolvedModel: ImageLoaderModel?,
	private val callback: (ImageLoader.LoadResult) -> Unit
) : Target {
	
	override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
		val contentSource =
			when (from) {
				// Memory and disk hits are both reported as Disk; a network load, or no source
				// given, is reported as Remote.
				Picasso.LoadedFrom.MEMORY,
				Picasso.LoadedFrom.DISK         -> ImageLoader.ContentSource.Disk
				else                            -> ImageLoader.ContentSource.Remote
			}
		
		if (bitmap == null) {
			// A null bitmap counts as a failure with no error drawable, so callers never get a
			// Success without a bitmap.
			callback(ImageLoader.LoadResult.Failure(model, resolvedModel, null, NullPointerException("resulting bitmap")))
			return
		}
		
		callback(ImageLoader.LoadResult.Success(model, resolvedModel, bitmap, contentSource))
	}
	
	override fun onBitmapFailed(errorDrawable: Drawable?) {
		callback(
			ImageLoader.LoadResult.Failure(
				model,
				resolvedModel,
				errorDrawable,
				Throwable("onBitmapFailed")
			)
		)
	}
	
	override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
		callback(ImageLoader.LoadResult.Start(model, resolvedModel, placeHolderDrawable))
	}
}
