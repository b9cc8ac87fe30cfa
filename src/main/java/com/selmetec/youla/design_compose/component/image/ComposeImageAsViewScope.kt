/*
 * Extends the state scope with resizing to the drawn target, defaulting to Crop.
 */
package com.selmetec.youla.design_compose.component.image

import com.selmetec.youla.base.image_loader.api.ImageLoaderRequest

interface ComposeImageAsViewScope : ComposeImageAsStateScope {
	fun resizeToTarget(
		fit: ImageLoaderRequest.Resize.Fit = ImageLoaderRequest.Resize.Fit.Crop
	)
}
