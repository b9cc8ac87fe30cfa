/*
 * Maps the request's single optional transform to a list of ImageLoaderTransform objects. The list
 * is empty when there is no transform. It can also be empty when a Corners transform has all radii
 * zero and no border.
 */
package com.selmetec.youla.base.image_loader.impl_common

import com.selmetec.youla.base.image_loader.api.ImageLoaderRequest

fun createRequestTransformations(request: ImageLoaderRequest): List<ImageLoaderTransform> {
    return when (val transform = request.transform) {
        null -> emptyList()
        is ImageLoaderRequest.Transform.MaxSize -> {
            listOf(MaxSizeTransform(transform.maxSize))
        }
        is ImageLoaderRequest.Transform.CircleCrop -> {
            listOf(CircleCropTransform(transform.borderSize, transform.borderColor))
        }
        is ImageLoaderRequest.Transform.Corners -> {
            // A border needs a non-zero color and a positive size, the same test CornersTransform
            // uses before stroking.
            val shouldMakeCorners = transform.topLeft != 0 || transform.topRight != 0 || transform.bottomRight != 0 || transform.bottomLeft != 0
            val shouldMakeBorder = transform.borderColor != 0 && transform.borderSize > 0
            if (shouldMakeCorners || shouldMakeBorder) {
                // Each radius is repeated as x and y to give circular corners. The order is
                // top-left, top-right, bottom-right, bottom-left, as addRoundRect expects.
                val corners = floatArrayOf(
                    transform.topLeft.toFloat(), transform.topLeft.toFloat(),
                    transform.topRight.toFloat(), transform.topRight.toFloat(),
                    transform.bottomRight.toFloat(), transform.bottomRight.toFloat(),
                    transform.bottomLeft.toFloat(), transform.bottomLeft.toFloat()
                )
                return listOf(CornersTransform(corners, transform.borderSize, transform.borderColor))
            } else {
                return emptyList()
            }
        }
    }
}
