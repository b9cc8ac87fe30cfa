/*
 * Crops a bitmap to its central square and draws it, with rounded corners, into a new bitmap. key
 * returns the same string whatever the radius.
 */
package com.selmetec.youla.design.component.image_field

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.selmetec.youla.base.utils.ktx.nonNullConfig

class ImageFieldTransformation(
	private val cornerRadiusDp: Float
) {

	fun key(): String {
		return "rounded"
	}

	fun transform(source: Bitmap): Bitmap {
		// For example, 300x200 gives size 200, x = 50 and y = 0.
		val size = Math.min(source.width, source.height)

		val x = (source.width - size) / 2
		val y = (source.height - size) / 2

		val squaredBitmap = Bitmap.createBitmap(source, x, y, size, size)
		// createBitmap may return the source itself when the crop covers all of it; in that case
		// the source is not recycled here.
		if (squaredBitmap != source)
			source.recycle()

		val bitmap = Bitmap.createBitmap(
			size,
			size,
			source.nonNullConfig
		)

		val canvas = Canvas(bitmap)
		val paint = Paint()
		val shader = BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
		paint.shader = shader
		paint.isAntiAlias = true

		val rectF = RectF(0f, 0f, size.toFloat(), size.toFloat())
		canvas.drawRoundRect(rectF, cornerRadiusDp, cornerRadiusDp, paint)

		// The intermediate square is freed after drawing, so only the new rounded bitmap is
		// returned.
		squaredBitmap.recycle()
		return bitmap
	}
}
