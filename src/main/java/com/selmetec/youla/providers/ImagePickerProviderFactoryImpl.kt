/*
 * Builds ImagePickerProviderImpl instances by combining the per-screen arguments of each create
 * call with the content resolver, Picasso and DirectoryManager held by the factory.
 */
package com.selmetec.youla.providers

import android.app.Activity
import android.content.ContentResolver
import android.os.Bundle
import com.selmetec.youla.presentation.provider.DirectoryManager
import com.squareup.picasso.Picasso

class ImagePickerProviderFactoryImpl(private val contentResolver: ContentResolver,
                                     private val picasso: Picasso,
                                     private val directoryManager: DirectoryManager) : ImagePickerProviderFactory {

    /**
     * The default of 10 declared on the interface applies whenever a caller omits maxPhotoCount.
     */
    override fun create(activity: Activity, state: Bundle?, folder: String, maxPhotoCount: Int): ImagePickerProvider {
        return ImagePickerProviderImpl(activity,
                contentResolver,
                picasso,
                directoryManager,
                state,
                folder,
                maxPhotoCount)
    }
}
