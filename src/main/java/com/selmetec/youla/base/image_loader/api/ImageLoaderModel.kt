package com.selmetec.youla.base.image_loader.api

import androidx.annotation.DrawableRes

/**
 * Nested names shadow String, File and Uri, hence the fully qualified property types.
 */
sealed interface ImageLoaderModel {
    data class Resource(@DrawableRes val model: Int) : ImageLoaderModel
    data class File(val model: java.io.File) : ImageLoaderModel
    data class String(val model: kotlin.String) : ImageLoaderModel
    data class Uri(val model: android.net.Uri) : ImageLoaderModel
}
