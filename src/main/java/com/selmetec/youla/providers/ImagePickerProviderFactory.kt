/*
 * Creates an image picker provider for one activity, folder and photo limit.
 */
package com.selmetec.youla.providers

import android.app.Activity
import android.os.Bundle

interface ImagePickerProviderFactory {
    fun create(activity: Activity, state: Bundle?, folder: String, maxPhotoCount: Int = 10): ImagePickerProvider
}
