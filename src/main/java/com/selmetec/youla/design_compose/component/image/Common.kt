/*
 * Supplies the image loader through composition and ties one load to a composable's lifetime,
 * starting it in an effect and cancelling its token on dispose or key change.
 */
package com.selmetec.youla.design_compose.component.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.staticCompositionLocalOf

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.image_loader.api.ImageLoaderRequest

/**
 * Reading this without a provider fails at composition time.
 */
val LocalImageLoader = staticCompositionLocalOf<ImageLoader> {
	error("LocalImageLoader not provided")
}

@Composable
fun LoadImageEffect(
	model: Any,
	request: ImageLoaderRequest,
	target: ImageLoader.LoadTarget
) {
	val imageLoader = LocalImageLoader.current
	DisposableEffect(imageLoader, model, request, target) {
		val token = imageLoader.load(model, target, request)
		onDispose {
			imageLoader.cancel(token)
		}
	}
}
