package com.selmetec.youla.base.image_loader.impl_glide

import android.graphics.Bitmap
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Transformation
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * With both sides positive the size is forced; with one side, a DownscaleTransformation on that
 * side is queued and the size is left alone.
 */
fun RequestBuilder<Bitmap>.resize(
    width: Int, height: Int, transformations: MutableList<Transformation<Bitmap>>
): RequestBuilder<Bitmap> = when {
    width > 0 && height > 0 -> override(width, height)
    width > 0 -> {
        transformations += DownscaleTransformation(width, true)
        this
    }
    height > 0 -> {
        transformations += DownscaleTransformation(height, false)
        this
    }
    else -> this
}

/**
 * Create downscaled bitmap if source bitmap size is bigger than [size]
 * Example if source dimensions are 1024x720 (w x h), transformation is created with
 * size = 256, isWidthDimension = true then the result will be
 * 256x180
 * If size = 256, isWidthDimension = false, the result will be
 * 364x256
 * If size >= 1024 then source bitmap will be returned as is.
 *
 * @param [size] downscale size
 * @param [isWidthDimension] dimension to check and downscale by
 *
 * */
internal class DownscaleTransformation(
	private val size: Int,
	private val isWidthDimension: Boolean
) : BitmapTransformation() {

	override fun transform(
		pool: BitmapPool,
		toTransform: Bitmap,
		outWidth: Int,
		outHeight: Int
	): Bitmap {
		val resultSize = if (isWidthDimension) toTransform.width else toTransform.height
		// Nothing to shrink when the checked side already fits, so the source is returned as is
		// and no pooled bitmap is taken.
		if (resultSize <= size) return toTransform

		val ratio = toTransform.width.toFloat() / toTransform.height.toFloat()
		val newWidth: Int
		val newHeight: Int
		if (isWidthDimension) {
			newWidth = size
			// With 1024x720 the ratio is about 1.422, so width 256 gives height 256 / 1.422 = 180.
			// Float to Int truncates, so the side can come out one pixel short.
			newHeight = (newWidth.toFloat() / ratio).toInt()
		} else {
			newHeight = size
			newWidth = (newHeight.toFloat() * ratio).toInt()
		}

		// Bitmap.config can be null, so ARGB_8888 is used then.
		val outputBitmap = pool.get(
			newWidth, newHeight,
			toTransform.config ?: Bitmap.Config.ARGB_8888
		)

		Canvas(outputBitmap).drawBitmap(
			toTransform,
			Rect(0, 0, toTransform.width, toTransform.height),
			Rect(0, 0, newWidth, newHeight),
			Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
		)

		return outputBitmap
	}

	/**
	 * The key covers size and the dimension flag, so results with different settings are cached
	 * apart. equals and hashCode must compare the same two fields.
	 */
	override fun updateDiskCacheKey(messageDigest: MessageDigest) {
		messageDigest.update(ID_BYTES)

		messageDigest.update(
			ByteBuffer.allocate(8)
				.putInt(size)
				.putInt(if (isWidthDimension) 1 else 0)
				.array()
		)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DownscaleTransformation) return false
		if (size != other.size) return false
		if (isWidthDimension != other.isWidthDimension) return false
		return true
	}

	override fun hashCode(): Int {
		var result = size
		result = 31 * result + isWidthDimension.hashCode()
		return result
	}

	override fun toString(): String {
		return "DownscaleTransformation(size=$size, isWidthDimension=$isWidthDimension)"
	}

	companion object {
		private val ID_BYTES =
			ID.toByteArray(Key.CHARSET)
		private const val ID = "youla.DownscaleTransformation"
	}
}
