/*
 * File helpers that delete a directory tree recursively and rewrite an image so its pixels match
 * its EXIF orientation.
 */
package com.selmetec.youla.utils.ktx

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface

import com.selmetec.youla.base.utils.FileUtils

import java.io.File
import java.io.FileOutputStream

/**
 * Children go first because a non-empty directory cannot be deleted; a plain file has null
 * listFiles and is deleted directly.
 */
fun File.clear() {
	val files = listFiles()
	if (files != null) {
		for (file in files) {
			file.clear()
		}
	}
	delete()
}

fun File.normalizeRotation(): File {
	try {
		val ei = ExifInterface(this.path)
		val matrix = Matrix()
		val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

		// Only plain rotations change the matrix; mirrored or other orientation values leave it as
		// identity.
		when (orientation) {
			ExifInterface.ORIENTATION_NORMAL, ExifInterface.ORIENTATION_UNDEFINED -> Unit
			ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
			ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
			ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
		}

		val bitmap = FileUtils.getBitmapFromFile(path)
		val rotatedBitmap = Bitmap.createBitmap(bitmap,0,0, bitmap.width, bitmap.height, matrix, true)

		// rewrite file with rotated bitmap
		val tmp = File.createTempFile("rotate", null, absoluteFile.parentFile)
		try {
			val written = FileOutputStream(tmp).use { stream ->
				val compressed = rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
				stream.flush()
				compressed
			}
			if (written) tmp.renameTo(this)
		} finally {
			// After a successful rename the temp path is gone, so this only removes a leftover.
			tmp.delete()
		}

		// destroy old bitmaps
		bitmap.recycle()
		rotatedBitmap.recycle()
	} catch (e: Exception) { }

	return this
}
