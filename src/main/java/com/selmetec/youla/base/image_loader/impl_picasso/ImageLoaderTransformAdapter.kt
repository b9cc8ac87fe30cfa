/*
 * Runs a shared ImageLoaderTransform as a Picasso Transformation, keeping the source's own size as
 * the output size and allocating new bitmaps for it.
 */
package com.selmetec.youla.base.image_loader.impl_picasso

import android.graphics.Bitmap
import com.selmetec.youla.base.image_loader.impl_common.ImageLoaderTransform
import com.squareup.picasso.Transformation

class ImageLoaderTransformAdapter(
	private val transform: ImageLoaderTransform
) : Transformation, ImageLoaderTransform.BitmapFactory {
	
	override fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
		return Bitmap.createBitmap(width, height, config)
	}
	
	override fun key(): String = transform.key

	override fun transform(source: Bitmap?): Bitmap? {
		if (source == null) return null
		
		val result = transform.transform(
			source = source,
			outputWidth = source.width,
			outputHeight = source.height,
			bitmapFactory = this
		)
		
		// Picasso expects the source to be recycled when a transformation returns a different
		// bitmap; when the transform returns the same bitmap, it must stay alive.
		if (result !== source) {
			source.recycle()
		}
		
		return result
	}
}
