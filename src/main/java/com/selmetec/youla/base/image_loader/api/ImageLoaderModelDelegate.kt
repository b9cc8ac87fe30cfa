/*
 * Rewrites a load model into a sized image URL: resolve hands the model and request to
 * resizeModel, which returns a new string model or null. Null means no rewrite applies: the
 * strategy is DoNotResize, the model is neither a String nor a Uri, the request has no resize size
 * or a non-positive side, or the URL lacks "images/orig".
 */
package com.selmetec.youla.base.image_loader.api

import android.net.Uri

interface ImageLoaderModelDelegate {
    fun resolve(model: Any, request: ImageLoaderRequest): ImageLoaderModel?

    object YoulaSpecific : ImageLoaderModelDelegate {

        private fun resizeModel(model: Any, request: ImageLoaderRequest): ImageLoaderModel? {
            // Fit maps to true, which adds the "_out" suffix below; Clip maps to false and leaves
            // the suffix off.
            val resize = when (request.resizeOriginalModelStrategy) {
                ImageLoaderRequest.ResizeOriginalModelStrategy.DoNotResize -> return null
                ImageLoaderRequest.ResizeOriginalModelStrategy.Clip -> false
                ImageLoaderRequest.ResizeOriginalModelStrategy.Fit -> true
            }

            val originalModelUrl = when (model) {
                is String -> model
                is Uri -> model.toString()
                else -> return null
            }

            val targetSize = request.resize ?: return null

            // For a 300x200 resize, "…/images/orig/x" becomes "…/images/300_200_out/x" under Fit
            // and "…/images/300_200/x" under Clip; replace rewrites every match.
            if (targetSize.width > 0 && targetSize.height > 0) {
                if (!originalModelUrl.contains("images/orig")) {
                    return null
                }
                val resultUrl = if (resize) {
                    originalModelUrl.replace("images/orig", "images/${targetSize.width}_${targetSize.height}_out")
                } else {
                    originalModelUrl.replace("images/orig", "images/${targetSize.width}_${targetSize.height}")
                }
                return ImageLoaderModel.String(resultUrl)
            }
            return null
        }

        override fun resolve(model: Any, request: ImageLoaderRequest): ImageLoaderModel? {
            return resizeModel(model, request)
        }
    }
}
