/*
 * Declares the configuration calls that an image load accepts: placeholder and error content as a
 * painter or color, resize, handling of the original model's size, and content policy.
 */
package com.selmetec.youla.design_compose.component.image

import androidx.annotation.Px
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

import com.selmetec.youla.base.image_loader.api.ImageLoaderRequest

interface ComposeImageAsStateScope {
	fun placeholder(painter: Painter)

	fun placeholder(color: Color)

	fun error(painter: Painter)

	fun error(color: Color)

	fun resize(resize: ImageLoaderRequest.Resize)

	/**
	 * Pixel shorthand; fit defaults to Crop.
	 */
	fun resize(
		@Px width: Int,
		@Px height: Int,
		fit: ImageLoaderRequest.Resize.Fit = ImageLoaderRequest.Resize.Fit.Crop
	) {
		resize(ImageLoaderRequest.Resize(width, height, fit))
	}

	fun resizeOriginalModel(strategy: ImageLoaderRequest.ResizeOriginalModelStrategy = ImageLoaderRequest.ResizeOriginalModelStrategy.Clip)

	/**
	 * Boolean shorthand: true maps to Fit, and false or omitted maps to Clip.
	 */
	fun resizeOriginalModel(fit: Boolean = false) {
		resizeOriginalModel(
			strategy =
				if(fit) ImageLoaderRequest.ResizeOriginalModelStrategy.Fit
				else ImageLoaderRequest.ResizeOriginalModelStrategy.Clip
		)
	}

	fun contentPolicy(policy: ImageLoaderRequest.ContentPolicy)
}
