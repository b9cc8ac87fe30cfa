/*
 * Turns a raw image source into a typed model. A delegate may resolve it first, and otherwise the
 * value's own runtime type picks the wrapper.
 */
package com.selmetec.youla.base.image_loader.api

import androidx.annotation.DrawableRes
import android.net.Uri
import java.io.File

sealed interface ImageLoaderModel {
    data class Resource(@DrawableRes val model: Int) : ImageLoaderModel
    data class File(val model: java.io.File) : ImageLoaderModel
    data class String(val model: kotlin.String) : ImageLoaderModel
    data class Uri(val model: android.net.Uri) : ImageLoaderModel
}

fun ImageLoaderModelDelegate?.resolveWithFallback(model: Any, request: ImageLoaderRequest): ImageLoaderModel? {
    val resolved = this?.resolve(model, request)
    if (resolved != null) {
        return resolved
    }
    // An Int becomes a drawable resource id, and any type outside these four yields null.
    return when (model) {
        is String -> ImageLoaderModel.String(model)
        is Uri -> ImageLoaderModel.Uri(model)
        is File -> ImageLoaderModel.File(model)
        is Int -> ImageLoaderModel.Resource(model)
        else -> null
    }
}
