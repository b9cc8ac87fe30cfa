/*
 * Decouples image loading from the field: it loads either a possibly null URL or a local file into
 * an ImageView, with an optional transformation and a callback.
 */
package com.selmetec.youla.design.component.image_field

import android.widget.ImageView
import java.io.File

interface ImageFieldLoader {

	fun loadNetworkImage(
		imageView: ImageView,
		url: String?,
		transformation: ImageFieldTransformation?,
		callback: () -> Unit
	)

	fun loadFile(
		imageView: ImageView,
		file: File,
		transformation: ImageFieldTransformation?,
		callback: () -> Unit
	)
}
