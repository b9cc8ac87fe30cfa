package com.selmetec.youla.base.image_loader.api

import android.net.Uri
import java.io.File

/**
 * The delegate's result wins. With no delegate, or a null result, the raw type is wrapped
 * directly; unknown types give null.
 */
fun ImageLoaderModelDelegate?.resolveWithFallback(model: Any, request: ImageLoaderRequest): ImageLoaderModel? {
    val resolved = this?.resolve(model, request)
    if (resolved != null) {
        return resolved
    }
    return when (model) {
        is String -> ImageLoaderModel.String(model)
        is Uri -> ImageLoaderModel.Uri(model)
        is File -> ImageLoaderModel.File(model)
        is Int -> ImageLoaderModel.Resource(model)
        else -> null
    }
}
