/*
 * Cancellation handles returned by the Picasso loader: View for ImageView loads, Tag for callback
 * and preload requests.
 */
package com.selmetec.youla.base.image_loader.impl_picasso

import android.widget.ImageView
import com.selmetec.youla.base.image_loader.api.ImageLoader

sealed interface Token : ImageLoader.TaskToken {
	class View(val view: ImageView) : Token {
		override fun toString(): String = "Token(view=$view)"
	}

	class Tag(val tag: Any) : Token {
		override fun toString(): String = "Token(tag=$tag)"
	}
}
